// Replacement for the Aliyun VOD player view's colour themes (not served by any registry); the
// replacement SimpleVodPlayerView takes the theme but draws no controls of its own.
package com.aliyun.vodplayerview.widget;

public class AliyunVodPlayerView {
    public enum Theme {
        Red
    }
}
