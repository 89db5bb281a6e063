/*
 * Robolectric tests of the entry form. Each test launches FormActivity fresh, fills its text
 * fields by id and presses submit. Validation stops at the first failing field, in the fixed order
 * name, date of birth, address, country, phone and about, and shows the message on that field's
 * TextInputLayout. It then requires the terms checkbox. Only a fully valid, accepted form raises a
 * confirmation dialog, whose positive button starts VideoUploadActivity with a UserModel built
 * from the fields and the stored user's email. The sponsor banner, once visible, opens its page
 * through a view Intent.
 */
package com.zalrador.comedychampion.ui.userform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.R;
import com.zalrador.comedychampion.data.model.UserModel;
import com.zalrador.comedychampion.ui.videoupload.VideoUploadActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FormActivityTest extends AppTestBase {

    /**
     * These are the layouts that can carry an error, in the order the form validates them.
     * submitExpecting checks every one of them after each submit.
     */
    private static final int[] FIELDS = {R.id.tilFullName, R.id.tilDob, R.id.tilAddress, R.id.tilCountry,
            R.id.tilContactPhone, R.id.tilAbout};

    private FormActivity form;

    @Before
    public void open() {
        form = launch(FormActivity.class);
    }

    /**
     * Text goes into the inner edit fields (the tiet ids), while errors are read from the
     * enclosing layouts (the til ids).
     */
    private void fill(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Submits and checks that the given field shows the message and no other field shows one. */
    private void submitExpecting(int field, String message) {
        form.findViewById(R.id.btnSubmit).performClick();
        for (int id : FIELDS) {
            CharSequence error = ((TextInputLayout) form.findViewById(id)).getError();
            // Passing 0 as the field matches no id, so it demands that no layout shows an error.
            // Errors are compared as strings because getError returns a CharSequence.
            assertEquals(id == field ? message : null, error == null ? null : error.toString());
        }
    }

    private void fillValid() {
        fill(R.id.tietFullName, "Asha Rai");
        fill(R.id.tietDob, "2000-01-31");
        fill(R.id.tietAddress, "Patan, Lalitpur");
        fill(R.id.tietCountry, "Nepal");
        fill(R.id.tietPhoneNumber, "9800000001");
        fill(R.id.tietAbout, "I do stand-up comedy");
    }

    @Test
    public void sponsorBannerOpensTheAdPage() {
        // The banner only becomes visible after a wait, so the click waits until it is shown.
        waitFor("the sponsor banner", () -> form.findViewById(R.id.ivAds).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.ivAds).performClick();
        Intent page = nextStarted(form);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://jokebooks.example", page.getDataString());
    }

    @Test
    public void fieldsAreCheckedInOrderThenTheTerms() {
        submitExpecting(R.id.tilFullName, "Empty name");
        fill(R.id.tietFullName, "Asha Rai");
        submitExpecting(R.id.tilDob, "Empty dob");
        fill(R.id.tietDob, "2000-01-31");
        submitExpecting(R.id.tilAddress, "Empty temporary address");
        fill(R.id.tietAddress, "Patan, Lalitpur");
        submitExpecting(R.id.tilCountry, "Empty country");
        fill(R.id.tietCountry, "Nepal");
        submitExpecting(R.id.tilContactPhone, "Empty Phone No.");
        // Nine digits are refused here and ten digits pass two lines below, so the length rule
        // accepts 10 or more.
        fill(R.id.tietPhoneNumber, "980000000");
        submitExpecting(R.id.tilContactPhone, "Phone no. must be greater than 10 characters.");
        fill(R.id.tietPhoneNumber, "9800000001");
        submitExpecting(R.id.tilAbout, "Empty About.");
        fill(R.id.tietAbout, "I do standup comedy");
        submitExpecting(R.id.tilAbout, "About must be at least 20 characters");
        fill(R.id.tietAbout, "I do stand-up comedy");

        submitExpecting(0, null);
        assertEquals("Please accept the terms and condition", toastText());
        // No confirmation dialog may appear while the terms are unaccepted.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void confirmingOpensTheVideoUploadWithTheFormValues() {
        // The email in the sent UserModel comes from the stored user, not from a form field, so a
        // user is stored first.
        storeUser("asha@example.com", "Asha");
        fillValid();
        ((CheckBox) form.findViewById(R.id.cbAgreeToTerms)).setChecked(true);
        form.findViewById(R.id.btnSubmit).performClick();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This runs the main thread's pending work after the dialog click, so the next activity
        // has been started before nextStarted reads it.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = nextStarted(form);
        assertEquals(VideoUploadActivity.class.getName(), next.getComponent().getClassName());
        UserModel user = next.getParcelableExtra(VideoUploadActivity.DATA);
        assertEquals("asha@example.com", user.getEmail());
        // Joining with "|" checks all six fields in one assertion, and a failure shows every value
        // side by side.
        assertEquals("Asha Rai|2000-01-31|Patan, Lalitpur|Nepal|9800000001|I do stand-up comedy",
                String.join("|", user.getName(), user.getDob(), user.getAddress(), user.getCountry(),
                        user.getPhone(), user.getAbout()));
    }
}
