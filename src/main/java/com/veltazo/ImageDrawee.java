package com.veltazo;

/**
 * A page view of the image viewer that frees its image when its page is destroyed.
 */
public interface ImageDrawee {
    void recycle();
}
