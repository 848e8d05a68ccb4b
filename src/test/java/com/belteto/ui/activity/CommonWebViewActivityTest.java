/*
 * Drives the common web view screen by calling its client callbacks directly. The page title and
 * URL come from intent extras, progress shows the top bar, and a load error swaps the page for a
 * tappable retry text. App-scheme links are intercepted, and the back key walks page history
 * before leaving. The shadow records loads, reloads and back steps in place of real page traffic.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belteto.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    /**
     * Only compared with the last loaded URL; nothing is fetched.
     */
    private static final String URL = "https://app.example/index.php/Home/message/index/id/2";

    @Test
    public void loadsThePageWithProgressRetryHistoryAndAppLinks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("webUrl", URL).putExtra("title", "推荐客户成交即可获得佣金");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        ShadowWebView shadowWeb = shadowOf(web);
        View progress = page.findViewById(R.id.top_progress);
        TextView badNet = page.findViewById(R.id.tv_center_badnet);

        assertEquals("推荐客户成交即可获得佣金", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(URL, shadowWeb.getLastLoadedUrl());

        // Hidden first, so the next assertion proves the progress callback shows the bar.
        progress.setVisibility(View.INVISIBLE);
        shadowWeb.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // a failed load ends with the retry text; tapping it reloads
        shadowWeb.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        // Eight seconds of looper time run any delayed work the error handler posted before the
        // views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(View.VISIBLE, badNet.getVisibility());
        // One tap hides the retry text, shows the page again and issues exactly one reload.
        badNet.performClick();
        assertEquals(View.INVISIBLE, badNet.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(1, shadowWeb.getReloadInvocations());

        // belteto:// links are the app's own pages, others stay in the web view
        assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "belteto://help"));
        assertFalse(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "https://app.example/a.html"));

        // back walks the page history first
        shadowWeb.setCanGoBack(true);
        // onKeyDown returns true when the page can go back, consuming the key, so the activity
        // stays open.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(page.isFinishing());
    }
}
