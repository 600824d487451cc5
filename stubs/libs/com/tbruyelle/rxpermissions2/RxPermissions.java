// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Runtime permissions as an Observable. On subscribe, request() checks the permissions; any that
 * are missing are asked for from the activity (or fragment) and the stream then emits true so the
 * caller goes on, as it does when every permission is already granted.
 */
public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                FragmentActivity activity = mActivity != null ? mActivity : mFragment.requireActivity();
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (!missing.isEmpty()) {
                    String[] asked = missing.toArray(new String[0]);
                    if (mFragment != null) {
                        mFragment.requestPermissions(asked, REQUEST_CODE);
                    } else {
                        ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
                    }
                }
                return true;
            }
        });
    }
}
