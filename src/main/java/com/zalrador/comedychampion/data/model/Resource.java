/*
 * Only the three static factories can build one, because the constructor is private; exception is
 * set only by error(), which wraps the given Throwable in an AppException, and it stays null for
 * LOADING and SUCCESS.
 */
package com.zalrador.comedychampion.data.model;

/**
 * A value with its load state: LOADING and SUCCESS carry data, ERROR carries the failure as an
 * AppException (and any cached data).
 */
public class Resource<T> {

    public enum Status { LOADING, SUCCESS, ERROR }

    public final Status status;

    public final T data;

    public final AppException exception;

    private Resource(Status status, T data, AppException exception) {
        this.status = status;
        this.data = data;
        this.exception = exception;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * data is stored as given, so pass null when nothing is cached.
     */
    public static <T> Resource<T> error(Throwable exception, T data) {
        return new Resource<>(Status.ERROR, data, new AppException(exception));
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
