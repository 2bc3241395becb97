package com.si.mumbait20;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentapi.ContentServer;

/** Runs the stand-in content server and follows the app's start as Android would. */
public class AppTestSupport {

    /** The port of R.string.config_url. */
    static final int PORT = 8787;
    static HttpServer sServer;

    /** Serves the folder of -Ddata, stubs/data by default. */
    static void startServer() throws Exception {
        if (sServer == null) {
            sServer = ContentServer.start(new File(System.getProperty("data", "stubs/data")), PORT);
        }
    }

    static void stopServer() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", waitFor(10000, condition));
    }

    /** Starts the app's launcher activity, found as Android finds it, until it opens a screen or shows a message. */
    static Activity launch() throws Exception {
        Activity activity = follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        waitFor(10000, () -> activity.isFinishing() || !texts(activity.getWindow().getDecorView()).isEmpty());
        return activity;
    }

    /** Opens the screen of the intent, as Android would. */
    @SuppressWarnings("unchecked")
    static Activity follow(Intent next) throws Exception {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
