/*
 * Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine), which no registry serves: what
 * draws the thumbnails of Matisse's own grid. The system picker that the stand-in starts draws its
 * own, so nothing here is called.
 */
package com.zhihu.matisse.engine;

/**
 * Empty, unlike Matisse's interface, which declares the thumbnail and image loading methods.
 */
public interface ImageEngine {
}
