/*
 * Stand-in for the permission library com.hjq.permissions, which is not served: only the members the app
 * calls, doing the real work through the Android permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all is true when every asked permission is held. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when Android will not ask again for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
