/*
 * Checks through Robolectric's android.net.Uri that ClickUrlHandler turns an etype=2 ad link with
 * an eurl into that eurl carrying a clickid query parameter, and leaves other links unchanged.
 */
package com.taobao.alimama.cps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CPS click ids: made only for etype=2 ad links with an eurl and no earlier attribution. */
@RunWith(RobolectricTestRunner.class)
public class ClickUrlHandlerTest {

    @Test
    public void clickIdIsAddedOnlyToQualifyingAdLinks() {
        String url = "https://ad.example/c?etype=2&eurl=x&eads=AD1";
        String tagged = ClickUrlHandler.appendClickId(url);
        String clickId = Uri.parse(tagged).getQueryParameter("clickid");
        // With eads=AD1 the id is A22_AD1_ and then digits, and the link returned is the eurl
        // value x, not the ad link.
        assertTrue(clickId, clickId.matches("A22_AD1_\\d+"));
        assertTrue(tagged.startsWith("x?clickid="));

        // Without eads, CPS takes the id's middle part.
        assertTrue(ClickUrlHandler.createClickIdForUrl("https://ad.example/c?etype=2&eurl=x").startsWith("A22_CPS_"));

        String attributed = "https://ad.example/c?etype=2&eurl=x&ali_trackid=1";
        // An ali_trackid counts as earlier attribution, so the link comes back as given.
        assertEquals(attributed, ClickUrlHandler.appendClickId(attributed));
        assertEquals("https://ad.example/c?etype=1&eurl=x", ClickUrlHandler.appendClickId("https://ad.example/c?etype=1&eurl=x"));
        assertNull(ClickUrlHandler.createClickIdForUrl("https://ad.example/c?etype=2&eurl="));
    }
}
