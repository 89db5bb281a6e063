/*
 * A base class for app tests under Robolectric. Each test gets the stub backend in backend, reset,
 * with the app's static singletons cleared before and after. The helpers poll with waitFor, which
 * idles the main looper so posted values arrive, and they launch screens, find and click views by
 * exact text, and read toasts and snackbars.
 */
package com.zalrador.comedychampion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrador.comedychampion.data.local.PreferenceLab;
import com.zalrador.comedychampion.data.local.database.AppDatabase;
import com.zalrador.comedychampion.data.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import showapi.StubBackend;

/**
 * Runs each test against a fresh stub backend state and fresh app singletons. The app's static
 * database and preference instances outlive Robolectric's per-test data directory, so they are
 * dropped here before and after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set before each test; subclasses use it to script failures, log users in and read what was
     * sent.
     */
    protected StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StubBackend.start();
        backend.reset();
        dropStatics();
    }

    @After
    public void dropAppStatics() throws Exception {
        dropStatics();
    }

    private static void dropStatics() throws Exception {
        // The field names must match those in AppDatabase and PreferenceLab; after a rename,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        setStatic(AppDatabase.class, "instance");
        setStatic(PreferenceLab.class, "sPreferenceLab");
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The receiver is null because the field is static.
        field.set(null, null);
    }

    /** Runs the main looper and waits for background work until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        waitFor(what, condition, true);
    }

    private static void waitFor(String what, Callable<Boolean> condition, boolean runMainLooper) {
        // A 15-second deadline polled every 20 ms, so a condition that is never met fails after at
        // most about 750 checks.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (runMainLooper) {
                // Idling runs queued main-thread work, such as postValue deliveries, before each
                // check.
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                // An exception from the condition ends the wait at once as an AssertionError named
                // by what; it is not retried.
                throw new AssertionError(what, e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /**
     * Leaves the screen once the backend holds what it sent but before its answer is delivered,
     * then gives the answer time to arrive and runs the main looper.
     */
    protected static void leaveBeforeTheAnswer(ActivityController<?> screen, String sent, Callable<Boolean> stored)
            throws InterruptedException {
        // Waits without idling the main looper, so anything posted there stays queued until after
        // the screen is destroyed.
        waitFor(sent, stored, false);
        screen.pause().stop().destroy();
        // Gives the answer half a second to arrive in the background; idling then delivers it to
        // the destroyed screen.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity through its whole visible lifecycle. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives create, start and resume and makes the activity visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        // An explicit intent for the class, with no extras.
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity that the given one started, or fails. */
    protected static Intent nextStarted(Activity activity) {
        // Consumes the intent, so a second call returns the next started activity, or fails if
        // there is none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("No activity was started");
        }
        return intent;
    }

    /** Clicks the nearest clickable view around the text view showing exactly this text. */
    protected static void clickText(Activity activity, String text) {
        View view = findText(activity, text);
        if (view == null) {
            fail("No view shows " + text);
        }
        // Climbs to the nearest clickable ancestor, so a label inside a clickable row clicks the
        // row; the text must sit inside some clickable view.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    protected static TextView findText(View view, String text) {
        // An exact match through contentEquals, so "Submit" does not match "Submit now".
        // Visibility is not checked, and the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, whether a plain one or a FancyToast (a toast with a text view); null if none. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast whose whole view is a TextView is read from that view; otherwise Robolectric's
        // recorded toast text is used.
        return toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The text of the snackbar showing in the activity's window, or null. */
    protected static String snackbarText(Activity activity) {
        // Looks up the Material snackbar's text id; the result is null when no snackbar is in this
        // window.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Stores a signed-in user as LoginActivity does, with a token the stub issued. */
    protected UserModel storeUser(String email, String name) {
        // The second value is the token that backend.login issues for the email; tests read it
        // back with getAccessToken.
        UserModel user = new UserModel("", backend.login(email), "", "", "", email, name, 0, "", "bearer", "", "google", "", false);
        AppDatabase.Companion.getAppDatabase(RuntimeEnvironment.getApplication()).dbDao().addUser(user);
        return user;
    }
}
