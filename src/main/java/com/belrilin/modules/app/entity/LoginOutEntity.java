package com.belrilin.modules.app.entity;

/**
 * An option of the bottom LoginOutDialog: its text and text colour resource (0 for the default).
 */
public class LoginOutEntity {

    private String title;
    private int color;

    public LoginOutEntity(String title) {
        this.title = title;
    }

    public LoginOutEntity(String title, int color) {
        this.title = title;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }
}
