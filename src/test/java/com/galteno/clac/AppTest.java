package com.galteno.clac;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import rateserver.RateServer;

/**
 * Base of the app's tests: the server replacement from stubs/ runs on a free local port and the app
 * is pointed at it, as a run does. The app's static singletons outlive one test's application, so
 * they are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = RateServer.start(0);
            System.setProperty("clac.base.url", "http://localhost:" + server.getAddress().getPort() + "/");
        }
    }

    @After
    public void clearSingletons() throws Exception {
        clear("com.galteno.clac.utils.SharedPreferencesUtils", "mInstance");
        clear("com.galteno.clac.utils.ToastUitl", "toast");
        clear("com.galteno.clac.app.AppManager", "instance");
        UMConfigure.stop();
    }

    private static void clear(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds; answers come from the server on other threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
