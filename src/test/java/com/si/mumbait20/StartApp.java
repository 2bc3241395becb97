package com.si.mumbait20;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command, not part of the test run: serves the data folder of -Ddata (default
 * stubs/data) with the stand-in content server, starts the launcher, follows it to the landing
 * screen, prints the texts that screen shows and saves it as target/landing.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        Activity launcher = AppTestSupport.launch();
        if (!launcher.isFinishing()) {
            System.out.println("The launcher opened no screen and shows: "
                    + AppTestSupport.texts(launcher.getWindow().getDecorView()));
        }
        assertTrue(launcher.isFinishing());
        final Activity landing = AppTestSupport.follow(shadowOf(launcher).getNextStartedActivity());
        AppTestSupport.waitFor(10000, () -> {
            View progress = landing.findViewById(R.id.rl_progress_bar);
            return progress == null || progress.getVisibility() != View.VISIBLE;
        });
        AppTestSupport.waitFor(1500, () -> false);
        System.out.println("Landing screen: " + landing.getClass().getSimpleName());
        for (String text : AppTestSupport.texts(landing.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        View screen = landing.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/landing.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/landing.png");
    }
}
