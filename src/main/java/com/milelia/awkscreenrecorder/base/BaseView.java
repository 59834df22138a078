/*
 * The calls a presenter uses to drive its screen: moving to login, showing toasts, and showing and
 * dismissing three kinds of progress dialog.
 */
package com.milelia.awkscreenrecorder.base;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {

    void toLoginPage();

    void showToast(String msg);

    void showNotCancelQMUITipDialog();

    void dismissNotCancelQMUITipDialog();

    void showWheelProgressDialog(int dialogRes, String text);

    void dismissWheelProgressDialog();

    void showStartQMUITipDialog();

    void dismissStartQMUITipDialog();
}
