/*
 * Registers an empty app-level Glide module so Glide's annotation processing generates the
 * GlideApp entry point.
 */
package cn.lorrilia.baselibrary.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomGlideModule extends AppGlideModule {
}
