/*
 * Opens ContestantActivity for one fixed contestant and presses the vote button under different
 * conditions. These are: the voting status in PreferenceLab, a stored user or none, the default
 * time zone, a VPN transport on the active network, and a backend told to fail. Each test checks
 * what the user sees (a snackbar, a toast or the login screen). It also checks the stub backend's
 * vote count for the contestant, which must stay 0 whenever no vote is sent.
 */
package com.zalrador.comedychampion.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.R;
import com.zalrador.comedychampion.data.local.PreferenceLab;
import com.zalrador.comedychampion.data.model.ContestantModel;
import com.zalrador.comedychampion.ui.contestant.ContestantActivity;
import com.zalrador.comedychampion.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.TimeZone;

public class ContestantVotingTest extends AppTestBase {

    /**
     * The contestant id put into the model and later used to read the backend's vote count.
     */
    private static final String MIRA = "GRN-101";

    /**
     * The voting status is written before launch so the screen starts in the state the test wants.
     * The contestant travels in the "data" extra.
     */
    private static ContestantActivity profile(boolean votingOpen) {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceLab.Companion.get(app).setVotingStatus(votingOpen);
        ContestantModel mira = new ContestantModel("Harbor City", "", "Observational comedy about city buses.", 1, false,
                "Mira Quill", "", MIRA, 12, false);
        return launch(ContestantActivity.class, new Intent(app, ContestantActivity.class).putExtra("data", mira));
    }

    private static void vote(ContestantActivity profile) {
        profile.findViewById(R.id.btnVoteNow).performClick();
    }

    @Test
    public void openVoteReachesTheBackendAndShowsItsMessage() {
        storeUser("gita@example.com", "Gita");
        ContestantActivity profile = profile(true);

        vote(profile);

        // The snackbar text comes from the backend's answer, so it is polled rather than read
        // right after the click.
        waitFor("the backend's answer", () -> "Your vote for Mira Quill has been counted.".equals(snackbarText(profile)));
        assertEquals(1, backend.votes(MIRA));
    }

    @Test
    public void closedVotingSaysSo() {
        storeUser("gita@example.com", "Gita");
        ContestantActivity profile = profile(false);

        vote(profile);

        // Read without waiting: the closed-voting toast appears on the click itself, and no vote
        // reaches the backend.
        assertEquals("Voting closed.", toastText());
        assertEquals(0, backend.votes(MIRA));
    }

    @Test
    public void loggedOutVoterIsSentToLogin() {
        ContestantActivity profile = profile(true);

        vote(profile);

        assertEquals(LoginActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }

    @Test
    public void nepalTimeZoneOffersEsewaInsteadOfVoting() {
        storeUser("gita@example.com", "Gita");
        // The default zone is process-wide, so it is saved and restored in finally. Otherwise
        // later tests would run in this zone.
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"));
        try {
            ContestantActivity profile = profile(true);

            vote(profile);

            waitFor("the eSewa offer", () -> "Vote using Esewa".equals(snackbarText(profile)));
        } finally {
            TimeZone.setDefault(before);
        }
        // Checked after the zone is restored. The payment offer replaces the vote, so none is
        // counted.
        assertEquals(0, backend.votes(MIRA));
    }

    @Test
    public void voteOverAVpnIsRefused() {
        storeUser("gita@example.com", "Gita");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Gives the current active network VPN capabilities before the screen is launched, so the
        // vote press sees a VPN.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        ContestantActivity profile = profile(true);

        vote(profile);

        assertEquals("VPN not allowed!!", toastText());
        assertEquals(0, backend.votes(MIRA));
    }

    @Test
    public void refusedVoteShowsTheBackendsMessage() {
        storeUser("gita@example.com", "Gita");
        // Set before launch so the vote call gets a 429 with this message. The message must then
        // appear both as a snackbar and as a toast.
        backend.failWith(429, "You have already voted today.");
        ContestantActivity profile = profile(true);

        vote(profile);

        waitFor("the refusal", () -> "You have already voted today.".equals(snackbarText(profile)));
        assertEquals("You have already voted today.", toastText());
    }
}
