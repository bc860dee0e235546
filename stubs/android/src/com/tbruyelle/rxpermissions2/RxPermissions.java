// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2): RxPermissions. A permission
// already granted is emitted at once; the others are asked of Android through a headless fragment
// and emitted with Android's answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;
    private final RxPermissionsFragment mRxPermissionsFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        mRxPermissionsFragment = fragment;
    }

    /** One Permission per name, in the order given; the request is made on subscription. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> list = new ArrayList<>(permissions.length);
            List<String> unrequested = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                    list.add(Observable.just(new Permission(true, false)));
                    continue;
                }
                // Unlike the library, a permission revoked by device policy is still requested
                // here, rather than emitted as denied at once.
                PublishSubject<Permission> subject = mRxPermissionsFragment.getSubjectByPermission(permission);
                if (subject == null) {
                    unrequested.add(permission);
                    subject = PublishSubject.create();
                    mRxPermissionsFragment.setSubjectForPermission(permission, subject);
                }
                list.add(subject);
            }
            if (!unrequested.isEmpty()) {
                mRxPermissionsFragment.requestPermissions(unrequested.toArray(new String[0]));
            }
            return Observable.concat(Observable.fromIterable(list));
        });
    }
}
