/*
 * Computes a width and height that fit a target height while keeping the picture's aspect ratio.
 */
package com.drabera.yoyu.common.utils;

public class PictureSize {

    private int originalWidth;
    private int originalHeight;

    private int scaledWidth;
    private int scaledHeight;

    private float scale;

    public static PictureSize scaleToHeight(int originalWidth, int originalHeight, int height) {
        PictureSize size = new PictureSize();

        size.originalWidth = originalWidth;
        size.originalHeight = originalHeight;
        // Example: 800×600 scaled to height 300 gives a scale of 0.5 and a width of 400; the width
        // is truncated toward zero.
        size.scale = (height + 0.0f) / originalHeight;
        size.scaledWidth = (int) (originalWidth * size.scale);
        size.scaledHeight = height;

        return size;
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }

}
