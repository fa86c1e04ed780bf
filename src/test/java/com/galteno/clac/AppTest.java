package com.galteno.clac;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galteno.clac.app.MyApplication;
import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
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
        set("com.galteno.clac.utils.SharedPreferencesUtils", "mInstance", null);
        set("com.galteno.clac.utils.ToastUitl", "toast", null);
        set("com.galteno.clac.app.AppManager", "instance", null);
        // A tap's debounce is lifted by a main-looper task that a test may leave unrun.
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        UMConfigure.stop();
    }

    private static void set(String className, String fieldName, Object value) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Sets the active network (null: offline) and returns the one before. */
    public static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return was;
    }

    /** Runs a step with the app pointed at a port where no server answers. */
    public static <T> T failing(Callable<T> step) throws Exception {
        String url = System.getProperty("clac.base.url");
        System.setProperty("clac.base.url", "http://localhost:1/");
        try {
            MyApplication.getApplication().onCreate();
            return step.call();
        } finally {
            System.setProperty("clac.base.url", url);
        }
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
