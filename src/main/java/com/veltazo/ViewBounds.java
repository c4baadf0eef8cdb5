package com.veltazo;

/**
 * Position and size of a source view on screen, and the size of the image it shows (0 when
 * unknown).
 */
public class ViewBounds {
    private final float x;
    private final float y;
    private final int width;
    private final int height;
    private final int imageWidth;
    private final int imageHeight;

    public ViewBounds(float x, float y, int width, int height, int imageWidth, int imageHeight) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
