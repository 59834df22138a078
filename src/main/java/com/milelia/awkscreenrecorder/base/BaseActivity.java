/*
 * Base for the app's activities. onCreate runs a fixed order: it drops the title bar, adjusts
 * screen density, sets the layout from getView(), registers with ActivityCollector, builds the
 * loading dialog, lets the subclass assign presenter, binds the presenter to this view, then calls
 * init() and setData(). It implements BaseView's dialog callbacks with three QMUI tip dialogs.
 * Only the plain loading dialog is built automatically; the other two exist only after the
 * subclass calls initQMUITipDialogVip or initQMUITipDialogStart, and until then their show calls
 * do nothing. onDestroy releases the presenter, closes the dialogs and unregisters the activity.
 */
package com.milelia.awkscreenrecorder.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Time of the last click that isAgainClick accepted, in epoch milliseconds; 0 lets the first
     * click through.
     */
    public long timestamp = 0;
    public T presenter;

    /**
     * Only clears the stored login flag and token; it starts no screen.
     */
    @Override
    public void toLoginPage() {
        MMKVCache.Companion.get().setLogin(false);
        MMKVCache.Companion.get().setToken("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this has to come before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        ScreenUtil.setCustomDensity(this, getApplication());
        setContentView(getView());
        ActivityCollector.Companion.get().add(this);
        initQMUITipDialog();
        // The subclass must assign presenter here; if it stays null, binding is skipped and the
        // screen runs without one.
        setPresenter();
        if (presenter != null) {
            presenter.setView(this);
        }
        // init and setData run after the presenter is bound, so they can already issue presenter
        // calls.
        init();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册umeng页面埋点
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //注销umeng页面埋点
        MobclickAgent.onPause(this);
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            // Cleared so that callbacks arriving after destruction find no presenter.
            presenter = null;
        }
        // The dismiss methods skip a finishing activity, so tip dialogs still showing close here.
        for (QMUITipDialog dialog : new QMUITipDialog[]{mQMUITipDialog, mQMUITipDialogVip, mQMUITipDialogStart}) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        super.onDestroy();
        ActivityCollector.Companion.get().remove(this);

    }

    /**
     * Layout resource id passed to setContentView.
     */
    public abstract int getView();

    public abstract void setPresenter();

    public abstract void init();

    public abstract void setData();


    public QMUITipDialog mQMUITipDialog;//加载动画,不可取消
    public QMUITipDialog mQMUITipDialogVip;//加载动画,会员生效中
    public QMUITipDialog mQMUITipDialogStart;//启动扫描中...,不可取消

    private void initQMUITipDialog() {
        mQMUITipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create(false);

    }
    public void initQMUITipDialogVip() {
        mQMUITipDialogVip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("会员生效中")
                .create(false);

    }public void initQMUITipDialogStart() {
        mQMUITipDialogStart = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在扫描中...")
                .create(false);

    }

    @Override
    public void showNotCancelQMUITipDialog() {
        // If the dialog is missing it is rebuilt first, so this is the only show method that works
        // without a prior init call.
        if (!isFinishing() && mQMUITipDialog != null) {
            mQMUITipDialog.show();
        } else if (!isFinishing() && mQMUITipDialog == null) {
            initQMUITipDialog();
            mQMUITipDialog.show();
        }
    }


    @Override
    public void dismissNotCancelQMUITipDialog() {
        if (!isFinishing() && mQMUITipDialog != null) {
            mQMUITipDialog.dismiss();
        }
    }
    @Override
    public void showWheelProgressDialog(int dialogRes,String text) {
        // dialogRes and text are ignored; the fixed "member activating" dialog is shown only if
        // initQMUITipDialogVip ran earlier.
        if (!isFinishing() && mQMUITipDialogVip != null) {
            mQMUITipDialogVip.show();
        }
    }
    @Override
    public void showStartQMUITipDialog() {
        if (!isFinishing() && mQMUITipDialogStart != null) {
            mQMUITipDialogStart.show();
        }
    }

    @Override
    public void dismissStartQMUITipDialog() {
        if (!isFinishing() && mQMUITipDialogStart != null) {
            mQMUITipDialogStart.dismiss();
        }
    }
    @Override
    public void dismissWheelProgressDialog() {
        if (!isFinishing() && mQMUITipDialogVip != null) {
            mQMUITipDialogVip.dismiss();
        }
    }
    public boolean isAgainClick() {
        long current = System.currentTimeMillis();  //获取当前的时间戳
        // A rejected call leaves timestamp unchanged, so the 300 ms window counts from the last
        // accepted click. For example, a click accepted at 1000, then a call at 1200 returns false
        // and a call at 1350 returns true.
        long some = System.currentTimeMillis() - timestamp;
        if (some < 300) {
            return false;
        } else {
            this.timestamp = current;
            return true;
        }
    }

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

}
