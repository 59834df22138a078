/*
 * Fragment version of BaseActivity. The layout comes from getViewId(). In onViewCreated the
 * subclass assigns presenter, then init() runs, then the presenter is bound and the loading dialog
 * is built. Only the plain loading dialog is implemented; the start and wheel dialog callbacks do
 * nothing. The presenter gets onDestroy when the view goes, but the field is cleared only on
 * detach.
 */
package com.milelia.awkscreenrecorder.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    public long timestamp = 0;
    public static final int TIME = 300;

    public T presenter;

    @Override
    public void toLoginPage() {
        MMKVCache.Companion.get().setLogin(false);
        MMKVCache.Companion.get().setToken("");
    }


    public abstract int getViewId();

    public abstract void setPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getViewId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPresenter();
        // init runs before presenter.setView and before the dialog exists, so a
        // showNotCancelQMUITipDialog call made from init has no effect.
        init();
        if (presenter != null) {
            presenter.setView(this);
        }
        initDialog();

    }


    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // The field is kept here and cleared in onDetach; a recreated view calls setPresenter
            // again.
            presenter.onDestroy();
        }
        // The loading dialog holds the old activity; onViewCreated builds a new one.
        if (mQMUITipDialog != null) {
            mQMUITipDialog.dismiss();
            mQMUITipDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter = null;
        }
    }


    public abstract void init();

    public QMUITipDialog mQMUITipDialog;

    private void initDialog() {
        // Built with the host activity, which is attached while onViewCreated runs.
        mQMUITipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create(false);
    }

    @Override
    public void showNotCancelQMUITipDialog() {
        // isAdded skips the call once the fragment has left its activity.
        if (isAdded() && mQMUITipDialog != null) {
            mQMUITipDialog.show();
        }
    }

    @Override
    public void dismissNotCancelQMUITipDialog() {
        if (isAdded() && mQMUITipDialog != null) {
            mQMUITipDialog.dismiss();
        }
    }

    @Override
    public void showStartQMUITipDialog() {

    }

    @Override
    public void dismissStartQMUITipDialog() {

    }

    @Override
    public void showWheelProgressDialog(int dialogRes, String text) {

    }

    @Override
    public void dismissWheelProgressDialog() {

    }

    /**
     * Determine whether the interval of the current click event is greater than the interval time. It is used to prevent repeated clicks.
     */
    public boolean overtakeClickInterval() {
        long current = System.currentTimeMillis();  //获取当前的时间戳
        long some = System.currentTimeMillis() - timestamp;
        // With TIME at 300, after a click accepted at 5000, a call at 5299 returns false and keeps
        // the timestamp, while one at 5300 returns true.
        if (some < TIME) {
            return false;
        } else {
            this.timestamp = current;
            return true;
        }
    }

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

}
