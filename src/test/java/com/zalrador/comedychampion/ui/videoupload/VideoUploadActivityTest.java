/*
 * Robolectric tests of the audition upload screen, which takes a UserModel in its DATA extra. It
 * submits either a link or one picked video to the backend, then opens AuditionResultActivity.
 * Before each test a stored user is filled with form values and passed in, and the activity is
 * built through an ActivityController kept in a field, so a test can take it through its lifecycle
 * while a request is running. Helpers type a link and press submit, hand a file back as the
 * picker's result, and wait for the result screen. Assertions read the audition the backend
 * recorded and the user row in the app database.
 */
package com.zalrador.comedychampion.ui.videoupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.vincent.filepicker.filter.entity.VideoFile;
import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.R;
import com.zalrador.comedychampion.data.local.database.AppDatabase;
import com.zalrador.comedychampion.data.model.UserModel;
import com.zalrador.comedychampion.ui.auditionresult.AuditionResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

public class VideoUploadActivityTest extends AppTestBase {

    private ActivityController<VideoUploadActivity> controller;
    private VideoUploadActivity screen;

    @Before
    public void open() {
        UserModel user = storeUser("asha@example.com", "Asha");
        user.setName("Asha Rai");
        user.setDob("2000-01-31");
        user.setAddress("Patan, Lalitpur");
        user.setCountry("Nepal");
        user.setPhone("9800000001");
        user.setAbout("I do stand-up comedy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoUploadActivity.class)
                .putExtra(VideoUploadActivity.DATA, user);
        // setup runs create, start and resume, so the screen takes clicks right away. The
        // controller is kept for leaveBeforeTheAnswer.
        controller = Robolectric.buildActivity(VideoUploadActivity.class, intent).setup();
        screen = controller.get();
    }

    private void submit(String link) {
        ((TextView) screen.findViewById(R.id.tietLink)).setText(link);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    /** Picks a 40 KB file through the picker screen's result. */
    private File pick(long durationMs) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[40 * 1024]);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.llSelectVideo).performClick();
        Intent picker = nextStarted(screen);
        // A MaxNumber of 1 means the picker is asked for a single video.
        assertEquals(1, picker.getIntExtra("MaxNumber", 0));
        ArrayList<VideoFile> picked = new ArrayList<>();
        picked.add(new VideoFile(file.getPath(), "clip.mp4", durationMs));
        // The picked list comes back under the extra name ResultPickVideo, as the result of the
        // Intent the click started.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickVideo", picked));
        return file;
    }

    private Intent awaitResultScreen() {
        // The answer to the upload comes after a wait, so the result screen is started late and
        // must be waited for.
        waitFor("the result screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = nextStarted(screen);
        assertEquals(AuditionResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void linkSubmissionRegistersTheUserAndShowsTheCode() {
        submit("https://videos.example/asha");
        Intent next = awaitResultScreen();

        // Exactly one audition must be recorded, with type link, the typed link and the form's
        // name. Its uniqueId must match the one the app stored for the user.
        assertEquals(1, backend.auditions().size());
        Map<String, String> audition = backend.auditions().get(0);
        assertEquals("link", audition.get("type"));
        assertEquals("https://videos.example/asha", audition.get("link"));
        assertEquals("Asha Rai", audition.get("name"));
        UserModel stored = AppDatabase.Companion.getAppDatabase(screen).dbDao().getAllUser().get(0);
        // The user is marked registered only after the backend's answer. The leaving test checks
        // that it stays unregistered when the answer is dropped.
        assertTrue(stored.isRegistered());
        assertEquals(audition.get("uniqueId"), stored.getUniqueId());

        // Robolectric records started activities without running them, so the result screen is
        // launched here from the captured Intent.
        AuditionResultActivity result = launch(AuditionResultActivity.class, next);
        assertEquals("Hello, Asha Rai", ((TextView) result.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(stored.getUniqueId(), ((TextView) result.findViewById(R.id.tvUserAuditionCode)).getText().toString());
    }

    @Test
    public void leavingDuringTheUploadDropsItsAnswer() throws Exception {
        submit("https://videos.example/asha");

        // The screen is left once the backend holds the audition, so the request got through but
        // its answer comes after the screen is gone. Then no result screen may start and the user
        // must stay unregistered.
        leaveBeforeTheAnswer(controller, "the audition stored", () -> backend.auditions().size() == 1);

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(AppDatabase.Companion.getAppDatabase(screen).dbDao().getAllUser().get(0).isRegistered());
    }

    @Test
    public void invalidLinkIsRefused() {
        // Text with spaces and no scheme fails the link check, so no request reaches the backend.
        submit("videos dot example");
        assertEquals("Invalid link.", toastText());
        assertTrue(backend.auditions().isEmpty());
    }

    @Test
    public void pickedVideoIsSentAsTheVideoPartWithProgress() throws Exception {
        File file = pick(300000);
        // Child 1 of the ViewSwitcher is the view that appears after a pick.
        assertEquals(1, ((ViewSwitcher) screen.findViewById(R.id.vsLayout)).getDisplayedChild());
        // 300000 ms is exactly 5 min, 0 sec, and 40960 bytes / 1024 gives 40.
        assertEquals("5 min, 0 sec", ((TextView) screen.findViewById(R.id.tvVideoDuration)).getText().toString());
        assertEquals("40 Kb", ((TextView) screen.findViewById(R.id.tvVideoSize)).getText().toString());

        // An empty link with a picked video submits the video alone.
        submit("");
        awaitResultScreen();

        Map<String, String> audition = backend.auditions().get(0);
        assertEquals("normal", audition.get("type"));
        assertEquals("clip.mp4", audition.get("videoFileName"));
        // videoFileName and videoSize come from the multipart file part named video, where the
        // size is the part's byte count. It must therefore equal the file's 40960 bytes.
        assertEquals(String.valueOf(file.length()), audition.get("videoSize"));
        // When the upload completes, the progress text reads 100 % and the uploading group is
        // hidden.
        assertEquals("Uploaded 100 %", ((TextView) screen.findViewById(R.id.tvUploadProgress)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.grpUploadingUI).getVisibility());
    }

    @Test
    public void videoWithLinkOrLongerThanFiveMinutesIsRefused() throws Exception {
        // 300001 ms is one millisecond over five minutes. The first submit hits the
        // link-plus-video rule, which is checked before the duration; the second submit, with no
        // link, hits the duration rule.
        pick(300001);
        submit("https://videos.example/asha");
        assertEquals("Please select only one method of submission either video upload or link", toastText());
        submit("");
        assertEquals("Please add video with maximum duration of 5 minutes", toastText());
        assertTrue(backend.auditions().isEmpty());
    }
}
