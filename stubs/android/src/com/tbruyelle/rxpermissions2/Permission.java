// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2): Permission, one answer.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * Carries no permission name, unlike the library's Permission.
     */
    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
