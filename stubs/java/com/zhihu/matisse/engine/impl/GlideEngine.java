/*
 * Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl), which no registry serves:
 * the image engine that draws thumbnails with Glide. The app only hands it to imageEngine(); the
 * system picker that the stand-in starts draws its own thumbnails.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
