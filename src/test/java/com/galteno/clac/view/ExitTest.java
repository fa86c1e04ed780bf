/*
 * Tests the double-back exit from a main screen reached through the splash, which is kept in the
 * passed array so it can be checked too. The first back only shows a toast and leaves everything
 * running. A second back within two seconds stops analytics and finishes every tracked activity,
 * the splash included. A gap longer than two seconds counts as a new first press and shows the
 * toast again.
 */
package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExitTest extends AppTest {

    /**
     * Agrees on the splash, which stays open under the main screen that starts analytics.
     */
    static MainActivity mainThroughSplash(Activity[] splash) {
        // The one-element array carries the splash out, because the method returns only the main
        // screen.
        splash[0] = SplashActivityTest.launch();
        SplashActivityTest.click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash[0]).getNextStartedActivity()).setup().get();
    }

    @Test
    public void secondBackWithinTwoSecondsEndsAnalyticsAndFinishesEveryActivity() {
        Activity[] splash = new Activity[1];
        MainActivity main = mainThroughSplash(splash);
        assertTrue(UMConfigure.isStarted());
        main.onBackPressed();
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(UMConfigure.isStarted());
        main.onBackPressed();
        assertFalse(UMConfigure.isStarted());
        assertTrue(main.isFinishing());
        // The test never finished the splash itself, so its finishing shows that the exit reaches
        // every activity and not only the current one.
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void backAfterMoreThanTwoSecondsToastsAgain() throws Exception {
        MainActivity main = mainThroughSplash(new Activity[1]);
        int toasts = ShadowToast.shownToastCount();
        main.onBackPressed();
        // 2.1 seconds is past the two-second window, so the next back counts as a first press
        // again.
        Thread.sleep(2100);
        main.onBackPressed();
        // Two toasts, one per press, and the screen stays open; only the press right after the
        // second one exits.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
