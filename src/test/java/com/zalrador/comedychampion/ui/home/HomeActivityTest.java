/*
 * Launches HomeActivity against the stub backend and waits until news, contestants, slider pages
 * and both video rows are on screen, then taps each kind of item. Every tap is checked through the
 * next started intent. For news and contestants, the target is also launched with that intent and
 * its views are read. Other tests replace the slider list through HomeSliderAdapter, flip a stored
 * user's registered flag for the audition entry, and make the backend fail to check the error
 * toast.
 */
package com.zalrador.comedychampion.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.R;
import com.zalrador.comedychampion.data.local.database.AppDatabase;
import com.zalrador.comedychampion.data.model.UserModel;
import com.zalrador.comedychampion.ui.auditionresult.AuditionResultActivity;
import com.zalrador.comedychampion.ui.contestant.ContestantActivity;
import com.zalrador.comedychampion.ui.feed.NewsDetailActivity;
import com.zalrador.comedychampion.ui.userform.FormActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeActivityTest extends AppTestBase {

    /**
     * Texts that home() must find before any test proceeds: two news headlines and three
     * contestant names.
     */
    private static final String[] SHOWN = {"Auditions open in three cities", "Voting rules for the first round",
            "Mira Quill", "Teo Brandt", "Ada Fenwick"};

    /**
     * Polls until every SHOWN text exists, the slider pager has at least one page attached and the
     * video list has exactly two rows bound. This way later taps by child index find a view.
     */
    private static HomeActivity home() {
        HomeActivity home = launch(HomeActivity.class);
        waitFor("the stub's news, contestants, slider and videos", () -> {
            for (String text : SHOWN) if (findText(home, text) == null) return false;
            return ((ViewPager) home.findViewById(R.id.vpHomeSlider)).getChildCount() > 0
                    && ((RecyclerView) home.findViewById(R.id.rvHomeYoutube)).getChildCount() == 2;
        });
        return home;
    }

    /** The list row or page that holds the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void showsTheStubsSliderNewsAndContestants() {
        HomeActivity home = home();

        // The adapter count is checked rather than the child count, since a ViewPager attaches
        // only some of its pages as children.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vpHomeSlider)).getAdapter().getCount());
    }

    @Test
    public void newsTapOpensItsDetail() {
        HomeActivity home = home();

        row(findText(home, "Voting rules for the first round")).performClick();

        Intent intent = nextStarted(home);
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity detail = launch(NewsDetailActivity.class, intent);
        assertEquals("Voting rules for the first round", ((TextView) detail.findViewById(R.id.headline_news)).getText().toString());
        // The detail screen shows the date inside a "Published on" sentence, not as a bare value.
        assertEquals("Published on 09 May 2024", ((TextView) detail.findViewById(R.id.source_news)).getText().toString());
        assertEquals("Every viewer can vote by email, once per contestant a day.",
                ((TextView) detail.findViewById(R.id.headline_news1)).getText().toString().trim());
    }

    @Test
    public void contestantTapOpensTheProfileWithItsPerformance() {
        HomeActivity home = home();

        row(findText(home, "Teo Brandt")).performClick();

        Intent intent = nextStarted(home);
        assertEquals(ContestantActivity.class.getName(), intent.getComponent().getClassName());
        ContestantActivity profile = launch(ContestantActivity.class, intent);
        assertEquals("Teo Brandt", ((TextView) profile.findViewById(R.id.tvContestantName)).getText().toString());
        assertEquals("Pine Valley", ((TextView) profile.findViewById(R.id.tvContestantAddress)).getText().toString());
        TabLayout tabs = profile.findViewById(R.id.tlContestantProfile);
        // Only one tab, "Performance", is expected for this contestant.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Performance", tabs.getTabAt(0).getText().toString());
        // The tab's fragment attaches after the activity starts, so its text view is polled before
        // being read.
        waitFor("the performance page", () -> profile.findViewById(R.id.tv_fragment_single_info) != null);
        assertEquals("One-liners and a ukulele.",
                ((TextView) profile.findViewById(R.id.tv_fragment_single_info)).getText().toString());
    }

    @Test
    public void sliderAndVideoTapsPlayTheirVideos() {
        HomeActivity home = home();

        ((ViewPager) home.findViewById(R.id.vpHomeSlider)).getChildAt(0).findViewById(R.id.ivItemHomeCoverImage).performClick();
        // Each intent is taken right after its own click, so the slider and video results are not
        // mixed up.
        Intent slider = nextStarted(home);
        ((RecyclerView) home.findViewById(R.id.rvHomeYoutube)).getChildAt(1).findViewById(R.id.ivItemHomeCoverImage).performClick();
        Intent video = nextStarted(home);

        assertEquals(FullScreenPlayerVideo.class.getName(), slider.getComponent().getClassName());
        // The newest slider comes first.
        assertEquals("Zp3mWc8yN5e", slider.getStringExtra("videoId"));
        assertEquals(FullScreenPlayerVideo.class.getName(), video.getComponent().getClassName());
        assertEquals("Wd9kPx1aJ7u", video.getStringExtra("videoId"));
    }

    @Test
    public void newSliderEntriesRebuildTheShownPages() {
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.vpHomeSlider);
        HomeSliderAdapter adapter = (HomeSliderAdapter) pager.getAdapter();
        View shown = pager.getChildAt(0);

        // subList(1, 2) keeps only the second slider entry, so the new first page must play that
        // entry's video.
        adapter.updateList(adapter.getList().subList(1, 2));
        // Runs pending main-looper work so the pager has rebuilt from the new list before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // The old page being detached shows the pager rebuilt its pages instead of keeping the one
        // bound to the removed entry.
        assertNull(shown.getParent());
        pager.getChildAt(0).findViewById(R.id.ivItemHomeCoverImage).performClick();
        assertEquals("Qk7bLr2xT0a", nextStarted(home).getStringExtra("videoId"));
    }

    @Test
    public void auditionEntryOpensTheFormOrTheResultOfARegisteredUser() {
        // storeUser returns the stored model, which is changed and written back below.
        UserModel user = storeUser("sita@example.com", "Sita");
        HomeActivity home = home();
        View entry = home.findViewById(R.id.btnAudition);
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        // An unregistered user is sent to the form.
        assertEquals(FormActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // The user is marked registered and written through the DAO. The next click must read this
        // flag and open the result screen instead.
        user.setRegistered(true);
        AppDatabase.Companion.getAppDatabase(RuntimeEnvironment.getApplication()).dbDao().addUser(user);
        entry.performClick();
        Intent result = nextStarted(home);
        assertEquals(AuditionResultActivity.class.getName(), result.getComponent().getClassName());
        // The default of true makes the assertion fail if the "data" extra is missing, so it
        // checks that false was really passed.
        assertFalse(result.getBooleanExtra("data", true));
    }

    @Test
    public void backendErrorIsShownAsAToast() {
        // Set before launch so the home screen's first loads fail with status 500. The toast must
        // show the message after an "ERROR : " prefix.
        backend.failWith(500, "Server is resting");

        launch(HomeActivity.class);

        waitFor("the error toast", () -> "ERROR : Server is resting".equals(toastText()));
    }
}
