/*
 * Base presenter that holds its fragment and view contract between attach and detach. It offers
 * helpers to launch activities, queue work until resume and dispatch permission results. The
 * launch helpers share a set of pending component names, so the same target cannot be started
 * twice within one second. Permission results are posted to the main looper and split into
 * per-permission granted and denied hooks that subclasses override.
 */
package app.mvp2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.base2.BaseActivity;
import app.ui.base2.NavigationRequest;
import app.ui2.Permission;

import app.component8.AppComponentProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public abstract class PresenterBase implements PresenterContract {
	/**
	 * Holds the component names launched within the last second; a delayed callback on handler
	 * removes each entry.
	 */
	private final Collection pendingComponents = new HashSet();

	/**
	 * Created with no looper argument, so it binds to the looper of the thread that constructs the
	 * presenter.
	 */
	private final Handler handler = new Handler();

	private Fragment fragment;
	private ViewContract host;

	private final AtomicBoolean paused = new AtomicBoolean(false);

	private final List pendingRunnables = new ArrayList();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	protected final ErrorHandler analytics = AppComponentProvider.INSTANCE.appComponent().errorHandler();

	// Blocks a second launch of the same component within one second.
	private boolean isDuplicateLaunch(Intent intent) {
		// An intent without an explicit component yields null, which is never stored, so such
		// intents are never blocked.
		ComponentName component = intent.getComponent();
		if (pendingComponents.contains(component)) {
			return true;
		} else {
			if (component != null) {
				pendingComponents.add(component);
			}
			// Removal is scheduled even for a null component. For example, with launches of one
			// activity at 0 ms, 500 ms and 1200 ms, the second is dropped and the third passes.
			handler.postDelayed(() -> clearPending(component), 1000L);
			return false;
		}
	}

	private void clearPending(ComponentName target) {
		pendingComponents.remove(target);
	}

	private void dispatchPermissionResults(Map results) {
		Iterator iterator = results.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Permission, Boolean> entry = (Map.Entry) iterator.next();
			Permission permission = entry.getKey();
			boolean granted = entry.getValue();
			if (granted) {
				onPermissionGranted(permission);
			} else {
				onPermissionDenied(permission);
			}
		}
	}

	@Override public void restoreState(Bundle savedInstanceState) {
	}

	/**
	 * Queued runnables run in insertion order on the next onResume and are then cleared; this call
	 * does not run them at once.
	 */
	protected final void runWhenResumed(Runnable runnable) {
		pendingRunnables.add(runnable);
	}

	public final void attach(Fragment fragment, ViewContract hostListener) {
		this.fragment = fragment;
		host = hostListener;
	}

	public final NavigationRequest getComponent(Fragment fragment) {
		// This requires the fragment to be attached to a BaseActivity, because getActivityHost
		// returns null otherwise.
		return getActivityHost().createNavigation(fragment);
	}

	public BaseActivity getActivityHost() {
		return fragment != null && fragment.getActivity() instanceof BaseActivity
				? (BaseActivity) fragment.getActivity() : null;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public String getString(int resId) {
		return getActivityHost().getString(resId);
	}

	public ErrorHandler getAnalytics() {
		return analytics;
	}

	public ViewContract getHostListener() {
		return host;
	}

	protected void onPermissionDenied(Permission permission) { }

	protected void onPermissionGranted(Permission permission) { }

	public final void startActivitySafely(Intent intent) {
		if (isDuplicateLaunch(intent)) {
			return;
		}
		Activity activity = getActivityHost();
		// With no host, the launch is dropped silently, though the component is already marked as
		// pending.
		if (activity != null) {
			activity.startActivity(intent);
		}
	}

	public final void startSafelyForResult(Intent intent, int requestCode) {
		if (isDuplicateLaunch(intent)) {
			return;
		}
		// Using the fragment routes the result back to it. getFragment returns null after detach.
		getFragment().startActivityForResult(intent, requestCode);
	}

	public final void startSafelyForResultAlt(Intent intent, int requestCode) {
		if (isDuplicateLaunch(intent)) {
			return;
		}
		getFragment().startActivityForResult(intent, requestCode);
	}

	public final void detach() {
		fragment = null;
		host = null;
	}

	@Override public void onCreate() { }

	@Override public void onDestroy() { }

	@Override public void onPause() {
		paused.set(true);
	}

	@Override public void onResume() {
		paused.set(true);
		pendingRunnables.forEach((Consumer<Runnable>) Runnable::run);
		pendingRunnables.clear();
	}

	@Override public void onStart() { }

	@Override public void onStop() { }

	@Override public void release() { }

	@Override public final void onPermissionResults(Map results) {
		// Posting defers dispatch to a later main-loop turn, so the hooks run on the main thread.
		mainHandler.post(() -> dispatchPermissionResults(results));
	}
}
