/*
 * Presenter contract: the base screens call setView after setPresenter, and onDestroy when their
 * view is destroyed.
 */
package com.milelia.awkscreenrecorder.base;

public interface BasePresenter<V extends BaseView> {

    void setView(V view);

    void onDestroy();
}
