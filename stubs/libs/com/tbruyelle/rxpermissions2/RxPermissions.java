// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which the registry does not serve. Written from the
// app's callers: RxPermissions(fragment or activity).request(permissions...) gives an Observable<Boolean> that is
// true when every permission is granted. Works through the AndroidX activity-result permission request.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissionsStub";

    private final FragmentProvider provider;

    private interface FragmentProvider {
        FragmentManager fragmentManager();

        Context context();
    }

    public RxPermissions(final Fragment fragment) {
        this.provider = new FragmentProvider() {
            @Override
            public FragmentManager fragmentManager() {
                return fragment.getChildFragmentManager();
            }

            @Override
            public Context context() {
                return fragment.requireContext();
            }
        };
    }

    public RxPermissions(final FragmentActivity activity) {
        this.provider = new FragmentProvider() {
            @Override
            public FragmentManager fragmentManager() {
                return activity.getSupportFragmentManager();
            }

            @Override
            public Context context() {
                return activity;
            }
        };
    }

    /** Emits once, on subscription: true when all the permissions are granted (asking the user for those that are not). */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (isGranted(permissions)) {
                return Observable.just(true);
            }
            return requestFragment().request(permissions);
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(provider.context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment requestFragment() {
        FragmentManager fragmentManager = provider.fragmentManager();
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        if (existing instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) existing;
        }
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }
}
