package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;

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
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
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
}
