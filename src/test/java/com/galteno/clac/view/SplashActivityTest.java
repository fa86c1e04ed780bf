/*
 * Checks the launch flow from the splash screen. launch builds the splash from the package
 * manager's launch intent, and before consent a user-hint dialog blocks the way until the user
 * agrees or finally refuses. Consent is stored under agreepolicy in pk_rate_config only once the
 * main screen is set up, not by the splash. With the flag already set, the splash shows its ad,
 * skips the dialog and starts the main screen after at least two seconds. MainActivityTest reuses
 * launch to reach the main screen.
 */
package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;
import com.galteno.clac.utils.SharedPreferencesUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTest {

    /**
     * Starts the app as the launcher does: before consent the user-hint dialog shows.
     */
    public static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checking the component first ensures the manifest still names SplashActivity as the
        // launcher, so tests start where a user would.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Drains the main looper so work posted by the click has run before the caller checks
        // dialogs or started activities.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void launchBeforeConsentShowsTheUserHint() {
        launch();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(((TextView) hint.findViewById(R.id.tv_content)).getText().toString().startsWith("用户需知"));
        assertEquals("同意", ((TextView) hint.findViewById(R.id.tv_agree)).getText().toString());
        assertEquals("不同意", ((TextView) hint.findViewById(R.id.tv_disagree)).getText().toString());
    }

    @Test
    public void agreeingOpensTheMainScreenWhichRecordsConsentAndStartsAnalytics() {
        SplashActivity splash = launch();
        assertEquals(View.GONE, splash.ad.getVisibility());
        Dialog hint = ShadowDialog.getLatestDialog();
        // Neither back nor a touch outside dismisses the hint; only its buttons close it.
        hint.onBackPressed();
        hint.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(hint.isShowing());
        click(hint, R.id.tv_agree);
        assertFalse(hint.isShowing());
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Right after agreeing the flag is still false; building MainActivity from the started
        // intent is what sets it and starts analytics.
        assertFalse(SharedPreferencesUtils.isAgreePolicy());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(SharedPreferencesUtils.isAgreePolicy());
        assertTrue(UMConfigure.isStarted());
    }

    @Test
    public void secondPolicyMentionIsAnUnderlinedLinkToThePolicyPage() {
        SplashActivity splash = launch();
        Spanned text = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText();
        String policy = "《PK汇率隐私政策》";
        // The policy title appears twice; searching again from one past the first match finds the
        // second, which carries the only clickable span.
        int start = text.toString().indexOf(policy, text.toString().indexOf(policy) + 1);
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(start, text.getSpanStart(links[0]));
        assertEquals(start + policy.length(), text.getSpanEnd(links[0]));
        // A fresh paint is passed through every style on that range, so the checks see the
        // combined underline and colour the spans draw with.
        TextPaint paint = new TextPaint();
        for (CharacterStyle style : text.getSpans(start, start + policy.length(), CharacterStyle.class)) {
            style.updateDrawState(paint);
        }
        assertTrue(paint.isUnderlineText());
        assertEquals(ContextCompat.getColor(splash, R.color.selected_color), paint.getColor());
        // The link is fired with a null widget and opens the policy page in WebViewActivity.
        links[0].onClick(null);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("PK汇率隐私政策", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("path").contains("privacy_policy"));
    }

    @Test
    public void disagreeingAsksAgainThenExitsOrContinues() {
        SplashActivity splash = launch();
        Dialog hint = ShadowDialog.getLatestDialog();
        click(hint, R.id.tv_disagree);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出", ((TextView) confirm.findViewById(R.id.tv_item_dialog_cancel)).getText().toString());
        // The confirm dialog's cancel button (确定退出) closes both dialogs and finishes the splash
        // without starting anything.
        click(confirm, R.id.tv_item_dialog_cancel);
        assertFalse(confirm.isShowing());
        assertFalse(hint.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A fresh launch shows the hint again; this time the confirm dialog's affirm button
        // (同意并继续) closes it and continues to the main screen.
        SplashActivity again = launch();
        hint = ShadowDialog.getLatestDialog();
        click(hint, R.id.tv_disagree);
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("同意并继续", ((TextView) confirm.findViewById(R.id.tv_item_dialog_affirm)).getText().toString());
        click(confirm, R.id.tv_item_dialog_affirm);
        assertFalse(hint.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterConsentTheAdShowsAndTheMainScreenOpensAfterTwoSeconds() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("pk_rate_config", Context.MODE_PRIVATE)
                .edit().putBoolean("agreepolicy", true).commit();
        // Wall-clock time is taken before launch, so the check below measures at least 2000 ms
        // from launch to the started main screen.
        long start = System.currentTimeMillis();
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.ad.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
