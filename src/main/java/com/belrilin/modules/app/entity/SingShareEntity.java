package com.belrilin.modules.app.entity;

/**
 * An entry of the share sheet: its label and icon drawable (0 for none).
 */
public class SingShareEntity {

    private String title;
    private int image;

    public SingShareEntity(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
