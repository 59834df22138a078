package com.milelia.awkscreenrecorder.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the view and the presenter's requests; onDestroy disposes the requests and drops the view.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void setView(V view) {
        mView = view;
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // clear rather than dispose: pending requests are cancelled, yet the presenter can still
        // add new ones afterwards.
        mDisposables.clear();
        mView = null;
    }
}
