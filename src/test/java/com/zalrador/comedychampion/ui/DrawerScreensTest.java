/*
 * Checks the navigation drawer and the list screens it leads to against content served by the stub
 * backend. Each drawer row is clicked on one HomeActivity, and the started intent is checked for
 * its target class. That screen is then launched with the same intent and polled until the
 * expected texts appear. The other tests click controls inside RecyclerView rows, found by walking
 * up from a visible text, and check the action, data or extras of the intent they start.
 */
package com.zalrador.comedychampion.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.R;
import com.zalrador.comedychampion.ui.about.AboutActivity;
import com.zalrador.comedychampion.ui.auditionvenue.AuditionVenueActivity;
import com.zalrador.comedychampion.ui.feedback.FeedbackActivity;
import com.zalrador.comedychampion.ui.home.HomeActivity;
import com.zalrador.comedychampion.ui.judges.JudgesActivity;
import com.zalrador.comedychampion.ui.map.MapsActivity;
import com.zalrador.comedychampion.ui.notification.UserNotificationActivity;
import com.zalrador.comedychampion.ui.selfie.SelfieActivity;
import com.zalrador.comedychampion.ui.sponsor.SponsorsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class DrawerScreensTest extends AppTestBase {

    /**
     * Shared by the drawer test and the map test, so both look up the same second venue row.
     */
    private static final String VALLEY_HALL = "Valley Community Hall, 4 Cedar Road";

    /**
     * Polls until every given text is on screen at the same time. The joined texts name the wait,
     * for example "Rosa Delgado, Felix Arnaud" for the judges screen.
     */
    private static void waitShown(Activity screen, String... texts) {
        waitFor(String.join(", ", texts), () -> {
            for (String text : texts) {
                if (findText(screen, text) == null) return false;
            }
            return true;
        });
    }

    /** The list row that shows the text. */
    private static View row(Activity screen, String text) {
        // Waits first because the row exists only after the list is filled from the backend.
        waitShown(screen, text);
        // The walk stops only at a direct child of a RecyclerView, so the text must sit inside a
        // list row.
        View view = findText(screen, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough for every drawer row to be laid out
    @SuppressWarnings("unchecked")
    public void eachDrawerItemOpensItsScreenWhichShowsWhatTheStubServes() {
        HomeActivity home = launch(HomeActivity.class);
        // Each entry is {drawer label, expected activity class, texts that screen must show}. An
        // empty text array means only the started intent is checked and the screen is never
        // launched.
        Object[][] items = {
                {"About Show", AboutActivity.class, new String[]{
                        "Grinmark Stage is a weekly TV contest where stand-up comedians compete for the audience's vote.",
                        "https://grinmark.example"}},
                {"Judges", JudgesActivity.class, new String[]{"Rosa Delgado", "Felix Arnaud"}},
                {"Audition Venue", AuditionVenueActivity.class, new String[]{
                        "Old Harbor Theatre, 12 Dock Street", "19 May 2024, 1:00 PM", VALLEY_HALL, "26 May 2024, 1:00 PM"}},
                {"Feedback", FeedbackActivity.class, new String[0]},
                {"Selfie & Share", SelfieActivity.class, new String[0]},
                {"Sponsors", SponsorsActivity.class, new String[]{"Giggle Cola", "Joke Books Weekly"}},
        };
        for (Object[] item : items) {
            // All clicks go to the same HomeActivity, and each started intent is taken right after
            // its click so rows and screens stay paired.
            row(home, (String) item[0]).performClick();
            Intent intent = nextStarted(home);
            Class<Activity> screen = (Class<Activity>) item[1];
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            // The screen is launched with the exact intent the drawer produced, so any extras the
            // drawer adds reach it.
            if (((String[]) item[2]).length > 0) waitShown(launch(screen, intent), (String[]) item[2]);
        }
    }

    @Test
    public void notificationsShowNewestFirstWithImageOnlyWhereGiven() {
        UserNotificationActivity screen = launch(UserNotificationActivity.class);
        // Waiting for both titles makes sure both rows are bound before child positions are read.
        waitShown(screen, "Voting is open", "New episode tonight");
        RecyclerView list = screen.findViewById(R.id.rvUserNotification);
        // Child 0 is the top row. With newest first it must be "New episode tonight", which has no
        // image, while the older row below it shows one.
        View newest = list.getChildAt(0);
        assertEquals("New episode tonight", ((TextView) newest.findViewById(R.id.tvNotificationTitle)).getText().toString());
        assertEquals(View.GONE, newest.findViewById(R.id.ivNotificationImage).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivNotificationImage).getVisibility());
    }

    @Test
    public void viewInMapOpensTheMapAtThatVenue() {
        AuditionVenueActivity screen = launch(AuditionVenueActivity.class);
        // The button is taken from the Valley Hall row rather than the first row, so the extras
        // must match that second venue.
        row(screen, VALLEY_HALL).findViewById(R.id.btnViewInMap).performClick();

        Intent intent = nextStarted(screen);
        assertEquals(MapsActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 passed to getDoubleExtra would fail these checks if the extra were
        // absent. The 1e-9 tolerance only absorbs floating-point rounding.
        assertEquals(34.0522, intent.getDoubleExtra(MapsActivity.LATITUDE, 0), 1e-9);
        assertEquals(-118.2437, intent.getDoubleExtra(MapsActivity.LONGITUDE, 0), 1e-9);
        assertEquals(VALLEY_HALL, intent.getStringExtra(MapsActivity.VENUE));
        MapsActivity map = launch(MapsActivity.class, intent);
        // The map's action bar title must be the venue name passed in the VENUE extra.
        assertEquals(VALLEY_HALL, map.getSupportActionBar().getTitle());
    }

    @Test
    public void judgeFacebookIconOpensTheJudgesLink() {
        JudgesActivity screen = launch(JudgesActivity.class);
        // This is the second judge's Facebook icon. Its tap must start a plain ACTION_VIEW on that
        // judge's link, not an app screen.
        row(screen, "Felix Arnaud").findViewById(R.id.ivFacebook).performClick();

        Intent intent = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://social.example/felix.arnaud", intent.getDataString());
    }
}
