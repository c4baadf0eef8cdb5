/*
 * Checks the key-value handler that WebJsBridgeHandlers registers on a BridgeWebView by playing
 * the page's side of the bridge. answerTo sends a message URL through the web view's client, then
 * reads the JavaScript call the bridge loads back and strips it down to the answer. Writes reach
 * KvDao on a background thread, so the tests poll until the stored key exists before reading it
 * back.
 */
package com.lorridor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebViewClient;

import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.lorridor.common.database.history.KvDao;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page's XSJKV calls reach the app's handler and its answer goes back to the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class WebJsBridgeHandlersTest {

    /** What the page sends for WebViewJavascriptBridge.callHandler('XSJKV', data, callback). */
    private static String answerTo(BridgeWebView webView, String callbackId, String data) {
        // shouldOverrideUrlLoading must take the message-scheme URL; it carries the handler name,
        // the callback id and the URI-encoded data.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, BridgeWebView.MESSAGE_SCHEME + "?handler=XSJKV&callbackId="
                + callbackId + "&data=" + Uri.encode(data)));
        // The answer arrives as the last URL the web view loaded, a javascript: call to
        // _handleResponse.
        String js = shadowOf(webView).getLastLoadedUrl();
        // JSONObject.quote wraps the id in quotes, so for "cb_1" the prefix ends in
        // _handleResponse("cb_1",.
        String prefix = "javascript:WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ",";
        assertTrue(js, js.startsWith(prefix));
        // Cutting the prefix and the last two characters, which close the call, leaves the answer
        // as a quoted JSON string.
        return js.substring(prefix.length(), js.length() - 2);
    }

    @Test
    public void storedValueIsAnsweredBackAndAMissingKeyIsAFailure() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeWebView webView = new BridgeWebView(activity);
        WebJsBridgeHandlers.registerKeyValueHandler(activity, webView);

        // A write answers with msg OK and no value.
        assertEquals(JSONObject.quote("{\"msg\":\"OK\"}"), answerTo(webView, "cb_1", "{\"key\":\"coins\",\"value\":\"42\"}"));
        // The app's database writes run on its own background thread.
        for (int i = 0; i < 300 && KvDao.getInstance().get("coins").isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The stored string "42" comes back as the number 42.
        assertEquals(JSONObject.quote("{\"msg\":\"OK\",\"value\":42}"), answerTo(webView, "cb_2", "{\"key\":\"coins\"}"));
        // A key that was never stored answers msg Failure with a null value.
        assertEquals(JSONObject.quote("{\"msg\":\"Failure\",\"value\":null}"), answerTo(webView, "cb_3", "{\"key\":\"none\"}"));
        // Data with no key answers with the error message and no value.
        assertEquals(JSONObject.quote("{\"msg\":\"error:key is null\"}"), answerTo(webView, "cb_4", "{}"));
    }

    @Test
    public void storedTextIsAnsweredAsAJsonString() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeWebView webView = new BridgeWebView(activity);
        WebJsBridgeHandlers.registerKeyValueHandler(activity, webView);

        answerTo(webView, "cb_1", "{\"key\":\"greeting\",\"value\":\"hello\"}");
        // The value here is a JSON object rather than a string, so both kinds are written before
        // being read back.
        answerTo(webView, "cb_2", "{\"key\":\"prefs\",\"value\":{\"sound\":true}}");
        for (int i = 0; i < 300 && (KvDao.getInstance().get("greeting").isEmpty() || KvDao.getInstance().get("prefs").isEmpty()); i++) {
            Thread.sleep(10);
        }
        // Text that does not read as a number goes back as a JSON string.
        assertEquals(JSONObject.quote("{\"msg\":\"OK\",\"value\":\"hello\"}"), answerTo(webView, "cb_3", "{\"key\":\"greeting\"}"));
        // A stored object still goes back as the object.
        assertEquals(JSONObject.quote("{\"msg\":\"OK\",\"value\":{\"sound\":true}}"), answerTo(webView, "cb_4", "{\"key\":\"prefs\"}"));
    }
}
