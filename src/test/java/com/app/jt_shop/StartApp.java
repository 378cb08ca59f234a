/*
 * Launches the app as a user would see it and records each screen. It starts the backend
 * replacement, builds the launcher activity through Robolectric and lets the main looper settle.
 * It then prints each shown text and saves one PNG per screen. Each activity that a screen starts
 * in the app's own package is queued and visited the same way, breadth first.
 */
package com.app.jt_shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start example (not a test): starts the backend replacement, launches the manifest's launcher
 * activity under Robolectric, follows each activity that it starts as Android would, prints the
 * visible texts of each screen and writes a PNG of it under target/screens/.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, so the first screen's requests have it to talk to.
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Deque<Intent> starts = new ArrayDeque<>();
        starts.add(launch);
        File dir = new File("target/screens");
        dir.mkdirs();
        // At most ten screens are visited, so two screens that keep starting each other still end.
        for (int n = 1; !starts.isEmpty() && n <= 10; n++) {
            Intent intent = starts.poll();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Fifty rounds of idling with 20 ms sleeps give about one second, so work done off the
            // main thread can post its results before capture.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + n + " " + type.getSimpleName());
            printTexts(root);
            // A view never laid out has a 0 size, which Bitmap.createBitmap rejects, so each side
            // is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, n + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   -> " + png);
            // getNextStartedActivity consumes each start, so this drains them all. Only explicit
            // intents into this package are queued, because implicit intents and other apps'
            // screens cannot be built here.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                    starts.add(next);
                }
            }
        }
    }

    /**
     * Depth first. A view not shown cuts off its whole subtree, and buttons and edit fields print
     * too, being TextViews.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
