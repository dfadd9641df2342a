package com.ixbevex.toyou.android.ui.base.mvp.raw;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixbevex.toyou.android.ui.base.RMRPermission;
import com.ixbevex.toyou.android.ui.base.mvp.BaseActivity;

import java.util.Map;

/**
 * Lifecycle callbacks mirror the owning fragment's; a presenter may span several fragment
 * instances across rotations.
 */
public interface BasePresenter {

    /**
     * Called when {@link Fragment#onCreate(Bundle)} being called to support Presenter
     */
    void onCreate();

    /**
     * Called when {@link Fragment#onActivityCreated(Bundle)} being called to support Presenter
     */
    void onActivityCreated(Bundle savedInstanceState);

    /**
     * Called when {@link Fragment#onStart()} being called to support Presenter
     */
    void onStart();

    /**
     * Called when {@link Fragment#onResume()} being called to support Presenter
     */
    void onResume();

    /**
     * Called when {@link Fragment#onPause()} being called to support Presenter
     */
    void onPause();

    /**
     * Called when {@link Fragment#onStop()} being called to support Presenter
     */
    void onStop();

    /**
     * Called when {@link Fragment#onDestroy()} being called to support Presenter
     */
    void onDestroy();

    /**
     * Called when Presenter must detach from the view (Activity or Fragment)
     */
    void onPresenterViewWillBeDestroyed();

    /**
     * @return the reference to the Activity instance which hosts the presenter
     *
     * @implNote may return null in case Fragment is not attached to a {@link BaseActivity}
     */
    BaseActivity getActivity();

    /** @return Fragment */
    Fragment getFragment();

    /** @return String resource */
    String getString(int resId);

    /**
     * Called by BaseFragment when user grants or denies a permission.
     * @see BasePresenterImpl#askForPermission(RMRPermission)
     * @param permissionsResult a map from permission to request result
     */
    void onPermissionRequestFinished(Map<RMRPermission, Boolean> permissionsResult);

    /**
     * @return true if locale was changed and recreating the activity is in progress
     */
    default boolean isLocaleChanged() {
        // Returning true makes BaseFragment discard the presenter even while the activity is
        // changing configuration.
        return false;
    }
}
