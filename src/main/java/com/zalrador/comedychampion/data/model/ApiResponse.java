/*
 * Wraps either a finished Retrofit response or a thrown failure so that error is null exactly when
 * the call succeeded, and callers branch on isSuccessful() rather than on body.
 */
package com.zalrador.comedychampion.data.model;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * The outcome of one Retrofit call that LiveDataCallAdapterFactory delivers: the parsed body of a
 * successful response, or the failure. For an HTTP error the failure's message is the "message"
 * field of the JSON error body, as CallbackWrapper reads it.
 */
public class ApiResponse<T> {

    public final T body;

    public final Throwable error;

    public ApiResponse(Throwable error) {
        this.body = null;
        this.error = error;
    }

    public ApiResponse(Response<T> response) {
        if (response.isSuccessful()) {
            body = response.body();
            error = null;
        } else {
            String message;
            try {
                // If the error body is missing, is not JSON or lacks "message", the caught
                // exception's own message is used instead, and that may be null.
                message = new JSONObject(response.errorBody().string()).getString("message");
            } catch (Exception e) {
                message = e.getMessage();
            }
            body = null;
            error = new Exception(message);
        }
    }

    public boolean isSuccessful() {
        return error == null;
    }
}
