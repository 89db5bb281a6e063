/*
 * Fills the feedback form's four text fields, presses submit, and checks either the stub backend's
 * stored feedback or the TextInputLayout errors. A complete form must reach the backend with each
 * field under its own key and then clear every field. Leaving the screen before the answer must
 * keep the typed text. Any missing or malformed field must set only its own error and send
 * nothing.
 */
package com.zalrador.comedychampion.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class FeedbackActivityTest extends AppTestBase {

    /**
     * Each test assigns this before calling submit, error or text, since all three read views from
     * it.
     */
    private FeedbackActivity activity;

    /**
     * Phone is the fourth argument. An empty phone still lets the form be sent, as the second test
     * shows.
     */
    private void submit(String name, String email, String feedback, String phone) {
        ((EditText) activity.findViewById(R.id.tietFullName)).setText(name);
        ((EditText) activity.findViewById(R.id.tietEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.tietFeedback)).setText(feedback);
        ((EditText) activity.findViewById(R.id.tietPhoneNumber)).setText(phone);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    private CharSequence error(int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void filledFormReachesTheBackendAndClears() {
        activity = launch(FeedbackActivity.class);
        submit("Sita Rai", "sita@example.com", "More shows please", "9800000000");

        // Both conditions are polled together because the fields clear only once the answer
        // arrives, not when submit is clicked.
        waitFor("feedback stored", () -> backend.feedback().size() == 1 && text(R.id.tietFullName).isEmpty());
        Map<String, String> sent = backend.feedback().get(0);
        assertEquals("Sita Rai", sent.get("name"));
        assertEquals("sita@example.com", sent.get("email"));
        assertEquals("More shows please", sent.get("feedback"));
        assertEquals("9800000000", sent.get("phone"));
        assertEquals("", text(R.id.tietEmail) + text(R.id.tietFeedback) + text(R.id.tietPhoneNumber));
    }

    @Test
    public void leavingWhileSendingDropsTheAnswer() throws Exception {
        // Built with a controller instead of launch so the test can take the screen through its
        // lifecycle before the answer arrives.
        ActivityController<FeedbackActivity> screen = Robolectric.buildActivity(FeedbackActivity.class).setup();
        activity = screen.get();
        submit("Sita Rai", "sita@example.com", "More shows please", "");

        leaveBeforeTheAnswer(screen, "feedback stored", () -> backend.feedback().size() == 1);

        // The name still shown proves the late answer was not applied to the screen that was left.
        assertEquals("Sita Rai", text(R.id.tietFullName));
    }

    @Test
    public void eachMissingOrMalformedFieldShowsItsOwnErrorAndSendsNothing() {
        activity = launch(FeedbackActivity.class);

        // Only the name is empty here, so the email and feedback errors must stay null, which
        // shows each field is checked on its own.
        submit("", "sita@example.com", "Great", "");
        assertEquals("Empty Name", error(R.id.tilFullName).toString());
        assertNull(error(R.id.tilEmail));
        assertNull(error(R.id.tilFeedback));

        // Later submissions reuse the same screen, each changing one field of an otherwise valid
        // set and checking only that field's error.
        submit("Sita", "", "Great", "");
        assertEquals("Empty Email", error(R.id.tilEmail).toString());

        // "sita@" has an at sign but no domain, which must count as malformed rather than empty.
        submit("Sita", "sita@", "Great", "");
        assertEquals("Invalid Email", error(R.id.tilEmail).toString());

        submit("Sita", "sita@example.com", "", "");
        assertEquals("Empty Feedback", error(R.id.tilFeedback).toString());

        // No send began: sending opens the "Sending Feedback" dialog first.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(backend.feedback().isEmpty());
    }
}
