/*
 * Declares the user-feedback methods a view must implement: two forms of showLoading paired with
 * hideLoading, showAlert, and six toast methods that differ by kind.
 */
package com.zalrador.comedychampion.ui.base;

public interface BaseView {

    void showLoading();

    void showLoading(String title, String message);

    void hideLoading();

    void showAlert(String title, String message);

    void showToast(String message);

    void showDefaultToast(String message);

    void showErrorToast(String message);

    void showInfoToast(String message);

    void showSuccessToast(String message);

    void showWarningToast(String message);
}
