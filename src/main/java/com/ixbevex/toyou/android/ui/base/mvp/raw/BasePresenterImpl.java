/*
 * Base presenter that reaches its fragment and view only between bind and unbind, which
 * BaseFragment calls around the presenter's lifecycle. Apart from onResume and onPause, which keep
 * a resumed flag, the lifecycle methods are empty hooks for subclasses. Tasks can be deferred
 * until the next resume. Starting the same activity component twice within one second is
 * suppressed. Permission requests go through the view, and results are delivered on the main
 * thread to the onPermissionGranted and onPermissionDenied hooks.
 */
package com.ixbevex.toyou.android.ui.base.mvp.raw;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Stream;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.toyou.android.di.app.AppComponentHolder;
import com.ixbevex.toyou.android.ui.base.RMRPermission;
import com.ixbevex.toyou.android.ui.base.mvp.BaseActivity;
import com.ixbevex.toyou.android.ui.base.mvp.ChangeBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base Presenter implementation that would control Models, Activities, Fragments and Views.
 *
 * @param <T> is View attached to the Presenter
 */
public abstract class BasePresenterImpl<T extends BaseView> implements BasePresenter {

    protected final ErrorHandler errorHandler = AppComponentHolder.INSTANCE.getOrDie().getErrorHandler();
    private Fragment mFragment;
    private T mView;

    /**
     * Components started within the last START_SAME_ACTIVITY_MIN_INTERVAL milliseconds; each entry
     * is removed by a delayed post.
     */
    private final Collection<ComponentName> mActivityNames = new HashSet<>();
    /**
     * Bound to the looper of the thread that constructs the presenter; it runs the delayed
     * removals.
     */
    private final Handler mHandler = new Handler();

    /**
     * Milliseconds, as passed to postDelayed.
     */
    private static final int START_SAME_ACTIVITY_MIN_INTERVAL = 1000;

    // Life cycle methods
    // ---------------------------------------------------------------------------------------------

    public final void bind(Fragment fragment, T view) {
        mFragment = fragment;
        mView = view;
    }

    public final void unbind() {
        mFragment = null;
        mView = null;
    }

    @Override
    public Fragment getFragment() {
        return mFragment;
    }

    @Override
    public BaseActivity getActivity() {
        // Null when the presenter is unbound or the host is not a BaseActivity; getString and
        // changeFragment dereference it directly, so they need a bound presenter hosted by a
        // BaseActivity.
        return mFragment != null && mFragment.getActivity() instanceof BaseActivity ? (BaseActivity) mFragment.getActivity() : null;
    }

    public Activity getSupportActivity() {
        return mFragment != null ? mFragment.getActivity() : null;
    }

    public T getView() {
        return mView;
    }

    @Override
    public void onCreate() {}
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {}
    @Override
    public void onStart() {}
    @Override
    public void onDestroy() {}
    @Override
    public void onPresenterViewWillBeDestroyed() {}
    @Override
    public void onStop() {}

    private final AtomicBoolean mIsResumed = new AtomicBoolean(false);
    private final List<Runnable> mResumeRunnable = new ArrayList<>();
    @Override
    public void onResume() {

        // The flag is set before the queued tasks run, so a task that calls addResumeTask runs its
        // action at once instead of adding to the list being iterated.
        mIsResumed.set(true);
        Stream.of(mResumeRunnable).forEach(Runnable::run);
        mResumeRunnable.clear();
    }

    protected final void addResumeTask(Runnable action) {

        // An action added while paused waits for the next onResume; queued actions run in
        // insertion order.
        if (mIsResumed.get()) {
            action.run();
        } else {
            mResumeRunnable.add(action);
        }
    }

    @Override
    public void onPause() {
        mIsResumed.set(false);
    }

    // ---------------------------------------------------------------------------------------------

    public final ChangeBuilder changeFragment(Fragment fragment) {
        return getActivity().changeFragment(fragment);
    }

    // Activity methods
    // ---------------------------------------------------------------------------------------------

    public final void startActivity(Intent intent) {
        // A suppressed call returns before anything is posted, so it does not extend the
        // one-second window.
        if (checkActivityStarted(intent))
            return;

        // Without a BaseActivity host the intent is dropped, yet its component stays marked as
        // started for the interval.
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    public final void startActivity(Intent intent, Bundle options) {
        if (checkActivityStarted(intent))
            return;

        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(intent, options);
        }
    }

    public final void startActivityForFragment(Intent intent, int requestCode) {

        if (checkActivityStarted(intent))
            return;

        // Uses the fragment, so the result comes back to the fragment's onActivityResult.
        getFragment()
           .startActivityForResult(intent, requestCode);
    }

    public final void startActivityForResultFragment(Intent intent, int requestCode) {

        if (checkActivityStarted(intent))
            return;

        getFragment()
           .startActivityForResult(intent, requestCode);
    }

    protected final void addResumeTak(Runnable runnable) {
        // Always queues, even while resumed, so the task waits for the next onResume.
        mResumeRunnable.add(runnable);
    }

    protected void onPermissionGranted(RMRPermission permission) {}

    protected void onPermissionDenied(RMRPermission permission) {}

    // Helper Methods
    // ---------------------------------------------------------------------------------------------

    @Override
    public String getString(int strId) {
        return getActivity().getString(strId);
    }

    /**
     * @return {@link ErrorHandler} that is capable of resolving exception to human-readable errors
     */
    public ErrorHandler getUiErrorHandler() {
        return errorHandler;
    }

    private boolean checkActivityStarted(Intent intent) {
        ComponentName componentName = intent.getComponent();

        // An intent with no explicit component gives null, which is never added, so such intents
        // are never suppressed.
        if (mActivityNames.contains(componentName))
            return true;

        if (componentName != null) {
            mActivityNames.add(componentName);
        }

        // Example: a first start at 0 ms records the component and schedules its removal at 1000
        // ms. A second start at 300 ms finds it and is skipped, and a start at 1200 ms goes
        // through.
        mHandler.postDelayed(() -> mActivityNames.remove(componentName), START_SAME_ACTIVITY_MIN_INTERVAL);

        return false;
    }

    // Permission methods
    // ---------------------------------------------------------------------------------------------

    protected final boolean hasPermission(RMRPermission permission) {
        // Below API 23 this always reports true, since runtime permission checks are only made
        // from that level on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
           ContextCompat.checkSelfPermission(getActivity(), permission.getName()) == PackageManager.PERMISSION_GRANTED;
    }

    protected final void askForPermission(RMRPermission permission) {
        // Below API 23 nothing is requested, so no grant or deny hook fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getView().askForPermission(permission);
    }

    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Is called by BaseFragment when a permission request was finished.
     */
    @Override
    public final void onPermissionRequestFinished(Map<RMRPermission, Boolean> permissionsResult) {

        // Posting to the main looper means the hooks run after BaseFragment's
        // onRequestPermissionsResult has returned. For an EnumMap, entries come in enum
        // declaration order.
        mMainThreadHandler.post(() -> {
            for (Map.Entry<RMRPermission, Boolean> e : permissionsResult.entrySet()) {
                RMRPermission permission = e.getKey();

                if (e.getValue()) {
                    onPermissionGranted(permission);
                } else {
                    onPermissionDenied(permission);
                }
            }
        });
    }

    // ---------------------------------------------------------------------------------------------

}
