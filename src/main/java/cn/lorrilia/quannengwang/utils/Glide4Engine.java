package cn.lorrilia.quannengwang.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse's image engine, handed to the picker by each screen that picks pictures.
 */
public class Glide4Engine implements ImageEngine {
}
