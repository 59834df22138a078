/*
 * Requests external storage read and write permissions through XXPermissions and reports the
 * outcome to the attached view, passing back the caller's position. Both the grant and the denial
 * paths record in MMKVCache that the request has been made, so that flag is set whatever the user
 * chooses. On a permanent denial a toast is shown first and the view is told 200 ms later; on any
 * other denial the view is told at once.
 */
package com.milelia.awkscreenrecorder.presenter;

import android.Manifest;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.milelia.awkscreenrecorder.base.App;
import com.milelia.awkscreenrecorder.base.BasePresenterImpl;
import com.milelia.awkscreenrecorder.base.MMKVCache;
import com.milelia.awkscreenrecorder.contract.HomeContract;

import java.util.List;

public class HomePresenter extends BasePresenterImpl<HomeContract.HomePageView> implements HomeContract.HomePagePresenter {

    /**
     * The position argument is not used here except to hand it back unchanged to
     * mView.setStoragePermission on every outcome.
     */
    @Override
    public void requestStoragePermission(final int position, FragmentActivity activity) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The all flag is only logged, so a partial grant still reaches the view
                        // as true.
                        Log.w("devtag", "all ->" + all);
                        mView.setStoragePermission(true, position);
                        MMKVCache.Companion.get().setRequestOne1(true);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        MMKVCache.Companion.get().setRequestOne1(true);
                        Log.w("devtag", "never ->" + never);
                        // never is true when the system will no longer show the permission dialog,
                        // so asking again cannot succeed.
                        if (never) {
                            // Permanently denied: tell the user to enable storage in the app settings
                            Toast.makeText(App.instance, "您禁止了手机存储权限，为了不影响您正常使用，请前往APP设置页面开启存储权限。", Toast.LENGTH_SHORT).show();
                            // A Handler built with no arguments posts to the calling thread's
                            // Looper, so the delayed call runs on that same thread.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    mView.setStoragePermission(false, position);
                                }
                            }, 200);
                        } else {
                            mView.setStoragePermission(false, position);
                        }
                    }
                });
    }
}
