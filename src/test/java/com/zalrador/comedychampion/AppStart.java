/*
 * Runs as a JUnit test under Robolectric. After the backend starts, it resolves the launcher
 * activity through the package manager, drives it through setup and an idle main looper, and then
 * walks the view tree.
 */
package com.zalrador.comedychampion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import showapi.StubBackend;

/**
 * The README's start command (not a test): starts the stub backend, launches the manifest's
 * launcher activity in Robolectric and prints the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubBackend.start();
        // Robolectric answers from the manifest; without a launcher activity this intent is null.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs create, start and resume and makes the window visible, so isShown can be true
        // below.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Idling lets main-thread work posted during startup, such as LiveData posts, reach the
        // screen before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Depth-first walk. Buttons and edit fields are TextViews too, so their non-empty texts
        // print; hidden views and empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
