/*
 * Base fragment that gives each screen a presenter and passes its own lifecycle calls on to it.
 * The presenter lives in a process-wide static map keyed by a UUID that is saved in instance
 * state, so a fragment recreated after a configuration change gets the same presenter back.
 * onCreate must create or look up and bind the presenter before any other lifecycle call reaches
 * it, and onDestroy unbinds it and drops the map entry unless the activity is only changing
 * configuration. The fragment also applies the requested action bar visibility on resume and turns
 * permission results into a map for the presenter.
 */
package com.ixbevex.toyou.android.ui.base.mvp.raw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixbevex.analytics.Analytics;
import com.ixbevex.analytics.events.AppEventsKt;
import com.ixbevex.android.apps.toyou.R;
import com.ixbevex.toyou.android.ui.base.RMRPermission;
import com.ixbevex.toyou.android.ui.base.mvp.BaseActivity;
import com.ixbevex.toyou.android.ui.base.mvp.fragment_change.ActionBarInterface;
import com.ixbevex.toyou.android.ui.base.mvp.fragment_change.ActionBarState;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Shared by all BaseFragment instances, so a presenter outlives the fragment object that
     * created it for as long as its UUID key stays in the map.
     */
    private static final Map<UUID, BasePresenter> PRESENTERS_ARRAY = new HashMap<>();
    private static final String LOG_TAG = BaseFragment.class.getSimpleName();
    private static final String ACTION_BAR_STATE_TAG = "action_bar_state";
    private static final String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";

    private T mPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * Defaults to SHOW; setActionBarState changes it, onResume applies it, and it is saved and
     * restored with the instance state.
     */
    private ActionBarState mActionBarState = ActionBarState.SHOW;
    private UUID mFragmentId;
    private ActionBarInterface mActionBarInterface;

    public T getPresenter() {
        return mPresenter;
    }

    public abstract T createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a host implementing ActionBarInterface is kept; otherwise onResume skips the action
        // bar step entirely.
        if (context instanceof ActionBarInterface) {
            mActionBarInterface = (ActionBarInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.d("onCreate: " + this);

        // On restore the same UUID comes back, so the map lookup below finds the earlier
        // presenter, and no screen-opened event is sent again.
        if (savedInstanceState != null) {
            mActionBarState = (ActionBarState) savedInstanceState.getSerializable(ACTION_BAR_STATE_TAG);
            mFragmentId = (UUID) savedInstanceState.getSerializable(KEY_FRAGMENT_ID);
        } else {
            // getScreenName returns null unless a subclass overrides it, so only such subclasses
            // send the event, and only on a fresh creation.
            if (getScreenName() != null) {
                AppEventsKt.trackScreenOpenedEvent(Analytics.INSTANCE, getScreenName());
            }
            mFragmentId = UUID.randomUUID();
        }

        // A miss happens for a fresh UUID, or for a restored UUID whose entry is gone, for example
        // after the process was restarted and the static map started empty; either way a new
        // presenter is made.
        if (PRESENTERS_ARRAY.get(mFragmentId) == null) {
            mPresenter = createPresenter();
            PRESENTERS_ARRAY.put(mFragmentId, mPresenter);
        } else {
            mPresenter = (T) PRESENTERS_ARRAY.get(mFragmentId);
        }

        ((BasePresenterImpl) mPresenter).bind(this, this);
        // bind has just run, so the presenter's getView and getFragment are non-null inside its
        // onCreate.
        mPresenter.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.onResume();

        if (mActionBarInterface != null) {
            switch (mActionBarState) {
                case HIDE:
                    mActionBarInterface.hideActionBar();
                    break;
                case SHOW:
                default:
                    mActionBarInterface.showActionBar();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        mPresenter.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving the UUID is what lets the recreated fragment find its presenter in the static
        // map.
        outState.putSerializable(KEY_FRAGMENT_ID, mFragmentId);
        outState.putSerializable(ACTION_BAR_STATE_TAG, mActionBarState);
    }

    @Override
    public void onDestroy() {
        mActionBarInterface = null;
        hideDialogProgress();

        // The presenter gets onDestroy while still bound; unbind then clears its references to
        // this fragment, so a kept presenter does not hold the destroyed one.
        mPresenter.onDestroy();
        ((BasePresenterImpl) mPresenter).unbind();

        // For example, a rotation makes isChangingConfigurations true and isLocaleChanged defaults
        // to false, so the entry is kept for the new fragment; on a real finish the presenter is
        // told the view will be destroyed and its entry removed.
        if (!getActivity().isChangingConfigurations() || mPresenter.isLocaleChanged()) {
            BasePresenter p = PRESENTERS_ARRAY.get(mFragmentId);
            if (p != null) {
                p.onPresenterViewWillBeDestroyed();
            }
            PRESENTERS_ARRAY.remove(mFragmentId);
        }

        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPresenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void hideKeyboard() {

        FragmentActivity activity = getActivity();

        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }

        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected BaseActivity getBaseActivity() {

        if (getActivity() instanceof BaseActivity)
            return (BaseActivity) getActivity();

        return null;
    }

    @Override
    public void showDialogProgress(int stringID) {
        // Replaces mProgressDialog; a dialog shown earlier and not hidden is dismissed first.
        hideDialogProgress();
        mProgressDialog = createProgressDialog(stringID);
        mProgressDialog.show();
    }

    private ProgressDialog createProgressDialog(int stringID) {
        // The dialog uses getBaseActivity, which is null when the host is not a BaseActivity.
        ProgressDialog dialog = new ProgressDialog(getBaseActivity());
        // Not cancelable by the user; only hideDialogProgress, including the call in onDestroy,
        // removes it.
        dialog.setCancelable(false);
        dialog.setMessage(getString(stringID));
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;
    }

    @Override
    public void hideDialogProgress() {

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showMessage(int stringID) {
        // This dialog is not tracked in a field, so onDestroy does not dismiss it.
        new AlertDialog.Builder(getActivity())
                .setMessage(stringID)
                .setCancelable(true)
                .setPositiveButton(R.string.common_button_ok, null)
                .show();
    }

    /**
     * Request code to be used to request runtime permissions.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    @Override
    public final void askForPermission(RMRPermission permission) {
        // One permission per request, always with the same request code, which
        // onRequestPermissionsResult uses to pick out its own results.
        requestPermissions(new String[]{permission.getName()}, REQUEST_CODE_ASK_PERMISSIONS);
    }

    /**
     * This is callback for checking permissions results
     *
     * @param requestCode  Request code, which was send to permission request.
     * @param permissions  Permissions names
     * @param grantResults is Granted array
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Other codes go to super; when the arrays differ in length, the result is logged and
        // dropped and the presenter hears nothing. For example, two permissions with results
        // granted and denied become a map of true and false, and an unrecognized name is logged
        // and left out.
        if (requestCode != REQUEST_CODE_ASK_PERMISSIONS) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (permissions.length != grantResults.length) {
            Timber.e("Permissions size = " + permissions.length + " != result size = " + grantResults.length);
        } else {
            final Map<RMRPermission, Boolean> result = new EnumMap<>(RMRPermission.class);

            for (int i = 0; i < permissions.length; i++) {
                final RMRPermission permission = RMRPermission.fromRawName(permissions[i]);

                if (permission != null) {
                    result.put(permission, grantResults[i] == PackageManager.PERMISSION_GRANTED);
                } else {
                    Timber.e("Unrecognized permission: " + permissions[i]);
                }
            }

            getPresenter().onPermissionRequestFinished(result);
        }
    }

    /**
     * Subclasses override this to send a screen-opened event on first creation.
     */
    protected String getScreenName() {
        return null;
    }

    /**
     * Only stored here; the action bar changes on the next onResume.
     */
    public void setActionBarState(ActionBarState state) {
        mActionBarState = state;
    }
}
