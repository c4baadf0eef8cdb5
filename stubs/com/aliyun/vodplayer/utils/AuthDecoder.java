// Replacement for the Aliyun player's play-auth decoder: the play auth is Base64 of a JSON text.
package com.aliyun.vodplayer.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AuthDecoder {
    /** The decoded text, or null when the play auth is empty or not Base64. */
    public static String decode(String playAuth) {
        if (playAuth == null || playAuth.isEmpty()) {
            return null;
        }
        try {
            return new String(Base64.decode(playAuth, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
