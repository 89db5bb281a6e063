package com.zalrador.comedychampion.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.data.model.ApiResponse;
import com.zalrador.comedychampion.data.model.CCApiRespose;
import com.zalrador.comedychampion.data.model.ContestantModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app's own ApiService and CallbackWrapper against the stub backend. */
public class ApiServiceStubTest extends AppTestBase {

    private static ApiService api() {
        return ApiManager.INSTANCE.get(RuntimeEnvironment.getApplication());
    }

    /** Sends the call through a CallbackWrapper: {success response, failure message}. */
    private static Object[] send(Observable<? extends CCApiRespose> call) {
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

    private static int voteCount(String uniqueId) {
        LiveData<ApiResponse<CCApiRespose<List<ContestantModel>>>> live = api().getContestant();
        live.observeForever(response -> { });
        waitFor("contestants", () -> live.getValue() != null);
        for (ContestantModel contestant : live.getValue().body.getData()) {
            if (contestant.getUnqiueId().equals(uniqueId)) return contestant.getVoteCount();
        }
        throw new AssertionError(uniqueId);
    }

    @Test
    public void votingTwiceRaisesTheCountByTwo() {
        int before = voteCount("GRN-102");
        assertNull(send(api().voteNow("GRN-102"))[1]);
        assertEquals("Your vote for Teo Brandt has been counted.", ((CCApiRespose) send(api().voteNow("GRN-102"))[0]).getMessage());
        assertEquals(before + 2, voteCount("GRN-102"));
    }

    @Test
    public void eachAuditionGetsANewUniqueId() {
        MediaType text = MediaType.parse("multipart/form-data");
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            MultipartBody.Part video = i == 0 ? MultipartBody.Part.createFormData("video", "clip.mp4",
                    RequestBody.create(MediaType.parse("video/mp4"), new byte[] {1, 2, 3, 4, 5})) : null;
            ids[i] = ((CCApiRespose) send(api().sendAuditionData(RequestBody.create(text, "Ann Lee"),
                    RequestBody.create(text, "5550100"), RequestBody.create(text, "Nowhere"), null, null, null,
                    RequestBody.create(text, i == 0 ? "normal" : "link"),
                    RequestBody.create(text, i == 0 ? "" : "https://video.example/ann"), video))[0]).getUniqueId();
        }
        assertNotNull(ids[0]);
        assertNotEquals(ids[0], ids[1]);
        assertEquals("5", backend.auditions().get(0).get("videoSize"));
    }

    @Test
    public void refusalsReachOnFailureWithTheStubsMessage() {
        assertEquals("No contestant has the id NOPE-1.", send(api().voteNow("NOPE-1"))[1]);
        assertEquals("The email field is required.", send(api().sendFeedback("Ann", "", "Great show", ""))[1]);
        assertEquals(0, backend.feedback().size());
    }
}
