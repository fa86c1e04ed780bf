/*
 * Drives the about page through the app's real navigation. settings() consents and opens settings
 * from the main screen, open() taps a settings row and builds the activity from the recorded
 * intent, and about() waits for the loading dialog to close. The tests check the page's texts and
 * that the page falls back to its cached text when offline or when no server answers.
 */
package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTest {

    /** Opens the settings from the main screen's R.id.main_back. */
    static SettingActivity settings() throws Exception {
        MainActivity main = MainActivityTest.launchAfterConsent();
        main.findViewById(R.id.main_back).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the settings row at pos and builds the screen it started. */
    static <T extends Activity> T open(SettingActivity settings, int pos, Class<T> type) {
        // performItemClick runs the list's listener, which records the started intent for
        // getNextStartedActivity below; row 1 opens the about page and row 0 the contact page.
        shadowOf((ListView) settings.findViewById(R.id.listview)).performItemClick(pos);
        T screen = Robolectric.buildActivity(type, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Idling runs work posted during setup before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static AboutActivity about(SettingActivity settings) throws Exception {
        AboutActivity about = open(settings, 1, AboutActivity.class);
        waitFor(() -> !about.dialog.isShowing());
        return about;
    }

    @Test
    public void aboutShowsTheVersionAndTheServersText() throws Exception {
        AboutActivity about = about(settings());
        assertEquals("关于", about.titleText.getText().toString());
        assertEquals("1.0", about.version.getText().toString());
        assertTrue(about.content.getText().toString().startsWith("rateCalculator 1.0\n汇率计算器："));
        about.back.performClick();
        assertTrue(about.isFinishing());
    }

    static String content(SettingActivity settings) throws Exception {
        return about(settings).content.getText().toString();
    }

    @Test
    public void withoutAnAnswerTheCachedTextShows() throws Exception {
        SettingActivity settings = settings();
        NetworkInfo online = network(null);
        // Offline with nothing cached yet, the content is empty.
        assertEquals("", content(settings));
        network(online);
        String text = content(settings);
        network(null);
        // Offline after one successful load, the page shows the text cached from that load.
        assertEquals(text, content(settings));
        network(online);
        // failing points the app at a port where nothing listens, so a matching text shows that
        // the cache also covers a failed request, not only a missing network.
        assertEquals(text, failing(() -> content(settings)));
    }
}
