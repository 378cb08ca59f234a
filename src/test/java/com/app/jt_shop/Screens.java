package com.app.jt_shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.jt_shop.common.ACache;
import com.app.jt_shop.ui.login.LoginActivity;

import org.simple.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: a fresh backend replacement, waiting for replies on the main looper, following
 * the activities that a screen starts, and logging in.
 */
public class Screens {

    /**
     * The account and passwords of the backend replacement's seed data.
     */
    public static final String LOGIN = "JT100001";
    public static final String PASSWORD = "123456";
    public static final String TRADE_PASSWORD = "654321";

    /**
     * Starts the backend replacement with its seed data, forgets any cached login and drops the
     * event subscribers that screens of earlier tests left registered.
     */
    public static void freshBackend() {
        Backend.start();
        // Each test starts logged out.
        ACache.get(RuntimeEnvironment.getApplication()).clear();
        try {
            // Reads the private subscribers field of EventBus, so clearing it removes every
            // registration on the default bus.
            Field subscribers = EventBus.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((List<?>) subscribers.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in with the seed account through the login screen, as the app does. */
    public static void logIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_name, LOGIN);
        type(login, R.id.login_password, PASSWORD);
        click(login.findViewById(R.id.login_btn));
        // Logging in is done when the login screen finishes.
        waitUntil(login::isFinishing);
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Real time, not looper time: each round runs the main looper, then sleeps 10 ms so that
        // background replies can arrive.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // fail throws, so the caller stops here.
        fail("condition not met in 5 s");
    }

    /** Lets the main looper run what is posted within the given time (delays, debounces). */
    public static void idleFor(long millis) {
        // Moves the looper's clock forward, so delayed posts run without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Waits for the latest toast to read the text. */
    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The next activity that {@code from} started whose class is {@code type}, created and
     * resumed as Android would (other starts, such as the permission request, are passed over).
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each intent taken here is consumed; the ones passed over are gone for later calls.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                // setup() takes the activity through create, start and resume.
                return Robolectric.buildActivity(type, intent).setup().get();
            }
        }
        fail("no start of " + type.getSimpleName());
        // Not reached; fail has already thrown.
        return null;
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        view.performClick();
        // Runs what the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
