/*
 * Wraps any throwable as a checked exception whose message is a short user-facing text chosen by
 * the cause's type, falling back to the cause's own message.
 */
package com.zalrador.comedychampion.data.model;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class AppException extends Exception {

    private String message;

    public AppException(Throwable exception) {
        super(exception);
        // None of the three types extends another, so the branch order does not matter; any other
        // cause keeps its own message, which may be null.
        if (exception instanceof UnknownHostException)
            this.message = "No Internet Connection";
        else if (exception instanceof SocketTimeoutException)
            this.message = "Connection TimeOut";
        else if (exception instanceof ConnectException)
            this.message = "Connection refused by server";
        else message = exception.getMessage();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
