/*
 * Checks the web page reached from the splash dialog's text: the test launches the splash screen,
 * clicks the first ClickableSpan in the dialog's tv_content, builds WebViewActivity from the
 * intent the splash then started, and verifies the title, the loaded URL, JavaScript and DOM
 * storage, and that the back view finishes the activity.
 */
package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WebViewActivityTest extends AppTest {

    @Test
    public void policyPageShowsItsTitleAndLoadsItsPath() {
        SplashActivity splash = SplashActivityTest.launch();
        Spanned text = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText();
        // Passing null as the view works only while the span's onClick does not use its argument.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(null);
        Intent open = shadowOf(splash).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();

        assertEquals(open.getStringExtra("title"), text(page.getWindow().getDecorView(), R.id.title_text));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(open.getStringExtra("path"), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}
