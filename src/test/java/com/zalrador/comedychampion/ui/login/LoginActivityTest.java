/*
 * Covers LoginActivity's ways out. Skip goes to home with no user, and a stored user jumps
 * straight to home. A Google account sign-in has its result fed back through Robolectric: success
 * must log in through the stub backend and store exactly one UserModel with the backend's access
 * token. A cancelled sign-in stores nobody and starts nothing. The last test signs out from
 * HomeActivity's drawer and checks that both the stored user and the voting status are cleared.
 */
package com.zalrador.comedychampion.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.R;
import com.zalrador.comedychampion.data.local.PreferenceLab;
import com.zalrador.comedychampion.data.local.database.AppDatabase;
import com.zalrador.comedychampion.data.model.UserModel;
import com.zalrador.comedychampion.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

public class LoginActivityTest extends AppTestBase {

    /**
     * Reads every stored user from the AppDatabase DAO each time it is called, so tests see the
     * screen's latest writes.
     */
    private static List<UserModel> users() {
        return AppDatabase.Companion.getAppDatabase(RuntimeEnvironment.getApplication()).dbDao().getAllUser();
    }

    @Test
    public void skipOpensHomeWithoutAUser() {
        LoginActivity login = launch(LoginActivity.class);
        assertEquals("Login with Google", findText(login.getWindow().getDecorView(), "Login with Google").getText().toString());

        login.findViewById(R.id.tvSkipNow).performClick();

        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // Skipping must not create a user.
        assertTrue(users().isEmpty());
    }

    @Test
    public void storedUserGoesStraightToHome() {
        storeUser("ram@example.com", "Ram");

        LoginActivity login = launch(LoginActivity.class);

        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The stored-user path both starts home and finishes the login screen, so it does not stay
        // on the back stack.
        assertTrue(login.isFinishing());
    }

    @Test
    public void googleAccountLogsInThroughTheBackend() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // A result intent carrying an account extra represents a successful Google sign-in.
        Intent account = new Intent().putExtra("googleSignInAccount", googleAccount());

        returnFromGoogle(login, account);
        waitFor("the login to finish", () -> !users().isEmpty());

        List<UserModel> stored = users();
        assertEquals(1, stored.size());
        // The stored access token must equal what backend.login gives for the same email.
        assertEquals(backend.login("sita@example.com"), stored.get(0).getAccessToken());
        assertEquals("Sita Sharma", stored.get(0).getName());
        assertEquals("http://127.0.0.1/sita.png", stored.get(0).getImage());
        assertEquals("google", stored.get(0).getLoginPortal());
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void failedGoogleSignInStoresNobody() {
        LoginActivity login = launch(LoginActivity.class);
        // A status extra with CANCELED represents a cancelled sign-in.
        Intent failure = new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.CANCELED));

        returnFromGoogle(login, failure);
        // Drains the main looper so any work queued by the result has run before the test asserts
        // that nothing happened.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(users().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough for every drawer row to be laid out
    public void signOutFromTheDrawerClearsTheUserAndReturnsToLogin() {
        // A user and an open voting status are set first, so sign-out has both to clear.
        storeUser("ram@example.com", "Ram");
        PreferenceLab.Companion.get(RuntimeEnvironment.getApplication()).setVotingStatus(true);
        HomeActivity home = launch(HomeActivity.class);

        // Clicks the drawer's Sign Out row by its text. The h1000dp screen keeps that row laid
        // out.
        clickText(home, "Sign Out");

        assertTrue(users().isEmpty());
        assertTrue(!PreferenceLab.Companion.get(RuntimeEnvironment.getApplication()).getVotingStatus());
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** Plays the sign-in activity's part: the result intent comes back for the request it was started with. */
    private static void returnFromGoogle(LoginActivity login, Intent result) {
        // Pressing the button starts the sign-in activity for a result, and that request is taken
        // from the queue of for-result starts.
        login.findViewById(R.id.tvGoogleLogin).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The same start is also removed from the plain started-activity queue, so a later
        // nextStarted sees only the home intent.
        shadowOf(login).getNextStartedActivity();
        // Delivers the result against the original request intent so the activity matches it to
        // the request it made.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private static GoogleSignInAccount googleAccount() throws Exception {
        // The constructor is looked up by reflection with this exact parameter list and made
        // accessible. Any mismatch with the library makes getDeclaredConstructor throw.
        Constructor<GoogleSignInAccount> constructor = GoogleSignInAccount.class.getDeclaredConstructor(int.class,
                String.class, String.class, String.class, String.class, Uri.class, String.class, long.class,
                String.class, List.class, String.class, String.class);
        constructor.setAccessible(true);
        // The email, display name and photo URI here are the values the login test expects to find
        // on the stored user.
        return constructor.newInstance(3, "1001", "google-id-token", "sita@example.com", "Sita Sharma",
                Uri.parse("http://127.0.0.1/sita.png"), null, Long.MAX_VALUE / 2000, "sita",
                Collections.<Scope>emptyList(), "Sita", "Sharma");
    }
}
