/*
 * Runs as a plain program through main, which runs its single JUnit test, prints the trace of each
 * failure and exits with 0 on success or 1 otherwise. The test moves in a fixed order: launch the
 * splash, dump the latest dialog's visible texts, tap agree, build MainActivity from the intent
 * the splash started, and wait until the rate list has rows before dumping that screen. Each dump
 * walks the view tree depth first. Each image save draws the window's decor view into a bitmap and
 * only prints a note on failure, so a run without native graphics still finishes.
 */
package com.galteno.clac;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galteno.clac.view.MainActivity;
import com.galteno.clac.view.SplashActivity;
import com.galteno.clac.view.SplashActivityTest;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command's launcher (see README): with the server replacement running, it launches the
 * app from SplashActivity under Robolectric, prints what the consent dialog shows, agrees, and
 * prints the main screen with the rates it loaded. Where native graphics work, each screen is also
 * saved as a PNG under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /**
     * The exit code is how a calling script tells success from failure.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = SplashActivityTest.launch();
        Dialog hint = ShadowDialog.getLatestDialog();
        System.out.println("== SplashActivity: the user-hint dialog");
        print(hint.getWindow().getDecorView());
        save(hint.getWindow().getDecorView(), "target/start-consent.png");

        System.out.println("== 同意 tapped: MainActivity");
        hint.findViewById(R.id.tv_agree).performClick();
        // getNextStartedActivity returns the intent recorded by the agree tap, so that tap must
        // come first; with no started activity it would return null.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView rows = main.findViewById(R.id.clac_target_list);
        // The rates arrive on another thread, so rows appear only after waitFor has let the main
        // looper deliver them.
        waitFor(() -> rows.getChildCount() > 0);
        print(main.getWindow().getDecorView());
        save(main.getWindow().getDecorView(), "target/start-main.png");
    }

    private static void print(View view) {
        // A hidden view ends the walk there, so texts inside a gone group never print even if its
        // children are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()) {
                // Continuation lines get the same two-space indent as the first, e.g. "a\nb"
                // prints as "  a" and "  b".
                System.out.println("  " + text.replace("\n", "\n  "));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The size comes from the laid-out view; a view with zero width or height makes
            // createBitmap throw, and the catch turns that into a note.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("  (saved " + path + ")");
        } catch (Exception | LinkageError e) {
            System.out.println("  (no PNG: " + e + ")");
        }
    }
}
