/*
 * Base RxJava observer for the Retrofit Observable calls. It passes each emitted response to
 * onSuccess and turns any error into a message and a status code for onFailure, so subclasses
 * implement only those two methods.
 */
package com.zalrador.comedychampion.data.remote;

import com.zalrador.comedychampion.data.model.CCApiRespose;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class CallbackWrapper<T extends CCApiRespose> extends DisposableObserver<T> {


    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onFailure(getErrorMessage(httpException.response().errorBody()),
                    httpException.code());
        } else if (e instanceof SocketTimeoutException) {
            onFailure("Server Time Out. Please try again later..", 522);
        } else if (e instanceof IOException) {
            onFailure("IO Network Error. Please try again later..", 522);
        } else {
            onFailure("Unknown Error:" + e.getMessage(), 522);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Reads the body once, because string() consumes it, and returns its message key. A missing
     * body, invalid JSON or an absent key falls into the catch, which returns that exception's
     * message instead.
     */
    private String getErrorMessage(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            return jsonObject.getString("message");
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    protected abstract void onSuccess(T baseData);

    protected abstract void onFailure(String message, int code);
}
