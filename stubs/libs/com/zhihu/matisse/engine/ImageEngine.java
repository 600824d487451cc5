// Stand-in for Matisse 0.5 (not served): the image-loading contract the app's Glide4Engine implements.
package com.zhihu.matisse.engine;

/** The picker's image loader; the stand-in picker lists file names and loads no pictures. */
public interface ImageEngine {
}
