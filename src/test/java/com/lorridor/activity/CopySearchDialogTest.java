/*
 * Robolectric tests of the popup that offers to search copied text when a screen comes back to the
 * front. comeBackWith keeps one IncomeListActivity per test. The first call builds it; later calls
 * pause it, change the clipboard and resume it. It then gives the looper half a second and returns
 * the dialog via shown, which yields null unless the latest dialog is a showing CopySearchDialog.
 * The tests cover a plain title being searched, short or cancelled text not being offered, and a
 * link the backend resolves into a title with link conversion.
 */
package com.lorridor.activity;

import static com.belrilin.modules.app.AppSteps.BUYER;
import static com.belrilin.modules.app.AppSteps.signIn;
import static com.belrilin.modules.app.AppSteps.started;
import static com.belrilin.modules.app.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.TestXsjApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The clipboard search popup: a screen coming to the front offers to search what was copied. */
@RunWith(RobolectricTestRunner.class)
public class CopySearchDialogTest {

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * The screen is null until the first comeBackWith and is then resumed on each later call;
     * JUnit makes a new test instance per test, so tests don't share it.
     */
    private ActivityController<IncomeListActivity> screen;

    /** Leaves the app, copies the text elsewhere, then brings the app's screen to the front. */
    private Dialog comeBackWith(String copied) {
        if (screen != null) {
            // Pausing first means the clipboard changes while the app is in the background, as
            // when copying in another app.
            screen.pause();
        }
        clipboard().setPrimaryClip(ClipData.newPlainText("", copied));
        screen = screen == null ? Robolectric.buildActivity(IncomeListActivity.class).setup() : screen.resume();
        // Half a second of looper time lets work that runs after the resume finish before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shown();
    }

    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog of another type, or one already dismissed, counts as no offer.
        return dialog instanceof CopySearchDialog && dialog.isShowing() ? dialog : null;
    }

    private static void tap(Dialog dialog, int id) {
        Screens.tapThrough(dialog.findViewById(id));
        // Idling after the tap runs what the tap posted to the main looper, such as starting a
        // screen or dismissing the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copiedTitleIsOfferedAndSearched() {
        signIn(BUYER);
        Dialog dialog = comeBackWith("Linen shirt, white");
        assertEquals("Linen shirt, white", ((TextView) dialog.findViewById(R.id.copy_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.exchange).getVisibility());
        tap(dialog, R.id.confirm);
        Intent search = started();
        // The text is URL-encoded into q: spaces become + and the comma becomes %2C.
        assertEquals("xsj://search?q=Linen+shirt%2C+white&searchType=1", search.getDataString());
        assertFalse(dialog.isShowing());
        // After the search, the clipboard holds no text.
        assertNull(clipboard().getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void cancelledOrShortTextIsNotOfferedAgain() {
        signIn(BUYER);
        // A three-letter copy brings up no popup.
        assertNull(comeBackWith("mug"));
        tap(comeBackWith("Green tea from the hills"), R.id.cancel);
        // Clearing the dialog record stops the cancelled dialog from being found by the next
        // check.
        ShadowDialog.reset();
        // The same text, once cancelled, is not offered again.
        assertNull(comeBackWith("Green tea from the hills"));
    }

    @Test
    public void resolvedLinkOffersTheTitleAndLinkConversion() {
        // With isReqCopy set on the account, the copied text is sent to the backend, so the popup
        // shows only after its reply, hence the wait below.
        TestXsjApp.backend().store().user(BUYER).info.addProperty("isReqCopy", 1);
        signIn(BUYER);
        comeBackWith("Wireless earbuds https://s.example/x");
        waitFor(() -> shown() != null);
        Dialog dialog = shown();
        // The backend's reply gives the title without the link.
        assertEquals("Wireless earbuds", ((TextView) dialog.findViewById(R.id.copy_content)).getText().toString());
        tap(dialog, R.id.exchange);
        // The conversion button routes to transform with the whole copied text, link included,
        // encoded as content.
        assertTrue(started().getDataString().startsWith("xsj://app/transform?content=Wireless+earbuds+https"));
    }
}
