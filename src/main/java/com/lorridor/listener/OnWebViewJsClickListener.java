package com.lorridor.listener;

/**
 * Told by a web page's JS bridge ("XSJReply") what the page sent, as the raw message string.
 */
public interface OnWebViewJsClickListener {

    void onJsClick(String data);
}
