/*
 * Drives real ApiService calls, taken from ApiManager for the Robolectric application, through a
 * CallbackWrapper and records which callback fired. Tests use it to check that refusals from the
 * stub backend reach onFailure carrying the backend's own message, and that a refused feedback is
 * not stored.
 */
package com.zalrador.comedychampion.data.remote;

import static org.junit.Assert.assertEquals;

import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.data.model.CCApiRespose;

import io.reactivex.Observable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app's own ApiService and CallbackWrapper against the stub backend. */
public class ApiServiceStubTest extends AppTestBase {

    private static ApiService api() {
        return ApiManager.INSTANCE.get(RuntimeEnvironment.getApplication());
    }

    /** Sends the call through a CallbackWrapper: {success response, failure message}. */
    private static Object[] send(Observable<? extends CCApiRespose> call) {
        // Slot 0 holds the success response and slot 1 the failure message, and a slot stays null
        // if its callback never ran. The array is returned right after subscribing and read at
        // once, so the test relies on the callback having run before subscribeWith returns.
        Object[] result = new Object[2];
        call.subscribeWith(new CallbackWrapper<CCApiRespose>() {
            @Override
            protected void onSuccess(CCApiRespose response) {
                result[0] = response;
            }

            @Override
            protected void onFailure(String message, int code) {
                result[1] = message;
            }
        });
        return result;
    }

    @Test
    public void refusalsReachOnFailureWithTheStubsMessage() {
        assertEquals("No contestant has the id NOPE-1.", send(api().voteNow("NOPE-1"))[1]);
        assertEquals("The email field is required.", send(api().sendFeedback("Ann", "", "Great show", ""))[1]);
        // A refused feedback must leave nothing stored on the stub.
        assertEquals(0, backend.feedback().size());
    }
}
