/*
 * Opens settings from the main screen's main_back view and checks where each entry leads: the two
 * list items and the privacy link start their activities, read from the shadow's started-intent
 * queue, and the back view closes the screen. The back check sends a real touch through the window
 * instead of performClick, so it also shows the touch reaches that view.
 */
package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SettingActivityTest extends AppTest {

    @Test
    public void settingsOpenContactAboutAndPolicyAndBackCloses() throws Exception {
        MainActivity main = MainActivityTest.launchAfterConsent();
        // Robolectric records started activities without launching them, so the settings intent is
        // read from the main activity's shadow and built by hand.
        main.findViewById(R.id.main_back).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        ShadowActivity shadow = shadowOf(setting);
        assertEquals("设置", text(setting.getWindow().getDecorView(), R.id.title_text));

        ListView list = setting.findViewById(R.id.listview);
        // clickFirstItemContainingText taps the first list row whose text contains the label.
        shadowOf(list).clickFirstItemContainingText("联系我们");
        assertEquals(CooperationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadowOf(list).clickFirstItemContainingText("关于");
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        setting.findViewById(R.id.privacy).performClick();
        Intent page = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("PK汇率隐私政策", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("path").contains("privacy_policy"));

        // The back placeholder carries the word 返回, and a touch on it reaches back.
        assertEquals("返回", text(setting.getWindow().getDecorView(), R.id.back_text));
        View back = setting.findViewById(R.id.back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // x and y are the centre of back in window coordinates, which is what events dispatched to
        // the decor view use.
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        View decor = setting.getWindow().getDecorView();
        // DOWN then UP at one point forms a tap; the view posts its click, so the looper must run
        // before isFinishing is checked.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
    }
}
