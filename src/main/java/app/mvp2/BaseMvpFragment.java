/*
 * Base fragment that owns a presenter and keeps it across configuration changes through a static
 * cache keyed by a per-fragment UUID saved in the instance state. onCreate restores or creates the
 * id, fetches or creates the presenter, attaches it and forwards onCreate. Later lifecycle
 * callbacks forward to the presenter. onDestroy detaches it and, when the cache entry is dropped,
 * releases it. Permission results and action-bar visibility are also routed through here.
 */
package app.mvp2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics5.AnalyticsManager;

import com.ixbevex.analytics.events.AppEvents;
import app.transition.Direction;
import app.transition.TransitionCallback;
import app.ui.base2.BaseActivity;
import app.ui2.Permission;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseMvpFragment<T extends PresenterContract> extends Fragment implements ViewContract {
	private final static String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";

	/**
	 * Cache of presenters. Helps to persist presenters across config (rotation) changes.
	 */
	private final static Map presenterCache = new HashMap();

	/**
	 * The id is generated once for a new fragment and restored from the bundle after recreation,
	 * so the recreated fragment finds its cached presenter.
	 */
	private UUID fragmentId;

	private TransitionCallback actionBarListener;
	private Direction actionBarState = Direction.SHOW;

	private PresenterContract presenter;

	public void hideKeyboard() {
		FragmentActivity activity = getActivity();
		if (activity != null && activity.getCurrentFocus() != null) {
			View currentFocus = activity.getCurrentFocus();
			// "input_method" is the Context.INPUT_METHOD_SERVICE name. Nothing happens when there
			// is no activity or no focused view.
			InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
			imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
		}
	}

	/**
	 * Creates the presenter for this fragment; called only when none is cached for its id.
	 * @return An instance of PresenterContract
	 */
	public abstract PresenterContract createPresenter();

	protected BaseActivity getRouter() {
		return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
	}

	public PresenterContract getPresenter() {
		return presenter;
	}

	protected String getScreenName() {
		return null;
	}

	public void setActionBarState(Direction direction) {
		actionBarState = direction;
	}

	@Override public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// presenter is set in onCreate, which runs before this callback. The bundle is null on a
		// first creation.
		presenter.restoreState(bundle);
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof TransitionCallback) {
			actionBarListener = (TransitionCallback) context;
		}
	}

	@Override public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		new StringBuilder().append("onCreate: ").append(this);
		// A non-null bundle means the fragment is being recreated: the saved id and action-bar
		// state are reused, and the screen-shown event is not tracked again.
		if (bundle != null) {
			actionBarState = (Direction) bundle.getSerializable("action_bar_state");
			fragmentId = (UUID) bundle.getSerializable("KEY_FRAGMENT_ID");
		} else {
			if (getScreenName() != null) {
				AppEvents.trackScreenShown(AnalyticsManager.INSTANCE, getScreenName());
			}
			fragmentId = UUID.randomUUID();
		}
		// A miss, from a new id or an entry already released, creates and caches a fresh
		// presenter. A hit reuses the surviving presenter.
		if (presenterCache.get(fragmentId) == null) {
			presenter = createPresenter();
			presenterCache.put(fragmentId, presenter);
		} else {
			presenter = (PresenterContract) presenterCache.get(fragmentId);
		}
		((PresenterBase) presenter).attach(this, this);
		presenter.onCreate();
	}

	@Override public void onDestroy() {
		actionBarListener = null;
		presenter.onDestroy();
		((PresenterBase) presenter).detach();
		// The entry is released and removed unless the activity is changing configuration and
		// isRetainedOnConfigChange returns false. In that case it stays cached for the recreated
		// fragment.
		if (!getActivity().isChangingConfigurations() || presenter.isRetainedOnConfigChange()) {
			PresenterContract cached = (PresenterContract) presenterCache.get(fragmentId);
			if (cached != null) {
				cached.release();
			}
			presenterCache.remove(fragmentId);
		}
		super.onDestroy();
	}

	@Override public void onPause() {
		super.onPause();
		presenter.onPause();
	}

	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode != 100) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} else if (permissions.length == grantResults.length) {
			Map<Permission, Boolean> results = new EnumMap(Permission.class);

			for (int i = 0; i < permissions.length; ++i) {
				Permission permission = Permission.fromRawName(permissions[i]);
				if (permission != null) {
					results.put(permission, grantResults[i] == 0);
				} else {
					new StringBuilder().append("Unrecognized permission: ").append(permissions[i]);
				}
			}
			getPresenter().onPermissionResults(results);
		} else {
			new StringBuilder()
					.append("Permissions size = ").append(permissions.length)
					.append(" != result size = ").append(grantResults.length);
		}
	}

	@Override public void onResume() {
		super.onResume();
		presenter.onResume();
		if (actionBarListener != null) {
			// HIDE calls start on the host callback; every other state, including the default
			// SHOW, calls finish.
			switch (actionBarState) {
				case HIDE:
					actionBarListener.start();
					break;
				default:
					actionBarListener.finish();
			}
		}
	}

	@Override public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Saving the id lets onCreate restore it and look up the cached presenter after
		// recreation.
		bundle.putSerializable(KEY_FRAGMENT_ID, fragmentId);
		bundle.putSerializable("action_bar_state", actionBarState);
	}

	@Override public void onStart() {
		super.onStart();
		presenter.onStart();
	}

	@Override public void onStop() {
		super.onStop();
		presenter.onStop();
	}
}
