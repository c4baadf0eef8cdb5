/*
 * Keeps one lazily created, process-wide wrapper around the system clipboard service, bound to the
 * application context, and lets callers wipe the current clip; later getInstance calls ignore
 * their context argument.
 */
package com.lorridor.utils;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * 粘贴板Helper
 */
public class ClipboardHelper {

    private static ClipboardHelper instance;
    private Context appContext;
    ClipboardManager clipboardManager;

    private ClipboardHelper(Context context) {
        // The application context is kept so the singleton never holds on to the Activity that
        // first asked for it.
        appContext = context.getApplicationContext();
        clipboardManager = (ClipboardManager) appContext.
                getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static synchronized ClipboardHelper getInstance(Context context) {
        if (instance == null)
            instance = new ClipboardHelper(context);
        return instance;

    }

    /**
     * 清空剪切板
     */
    public void clearClipboard() {
        // getSystemService can return null, in which case clearing silently does nothing.
        if (clipboardManager != null) {
            try {
                // The current clip is set back first and the text is then nulled; any exception
                // from either step is printed and swallowed.
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                clipboardManager.setText(null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
