/*
 * Shows a non-cancelable alert with a title, a message and up to two buttons, all of which are set
 * through setters before the fragment is shown. The four texts survive recreation: they are
 * written to the saved-state bundle and read back in onCreate, which runs before onCreateDialog
 * builds the AlertDialog from them. Listeners are not saved, so after recreation the buttons run
 * without callbacks. A positive click that reaches a listener sets a flag that stops onDestroy
 * from calling the destroy listener. Otherwise onDestroy calls that listener unless the activity
 * is changing configuration.
 */
package com.ixbevex.toyou.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class MessageDialog extends DialogFragment {
    public static final String TAG = "MessageDialog";

    protected String mTitle;
    protected String mMessage;
    protected String mPositiveButtonTitle;
    protected String mNegativeButtonTitle;

    private static final String STATE_TITLE = "title_tag";
    private static final String STATE_MESSAGE = "message_tag";
    private static final String STATE_POSITIVE = "positive_tag";
    private static final String STATE_NEGATIVE = "negative_tag";

    /**
     * Set only when a positive click reached its listener; onDestroy reads it to skip the destroy
     * callback.
     */
    protected boolean mIsPositiveBtnClicked;
    private onPositiveClickListener onPositiveClickListener;
    protected onBackListener mBackListener;
    /**
     * Receives negative-button clicks, after the fragment's removal has been committed.
     */
    private onNegativeClickListener mOnBackClickListener;

    public static MessageDialog newInstance() {
        return new MessageDialog();
    }

    /**
     * Set positive button interface
     *
     * @param onPositiveClickListener onPositiveClickListener
     */
    public void setOnPositiveClickListener(onPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    /**
     * Set negative button interface.
     *
     * @param onBackClickListener onBackClickListener
     */
    public void setOnBackClickListener(onNegativeClickListener onBackClickListener) {
        mOnBackClickListener = onBackClickListener;
    }

    /**
     * The listener given here is the one that onDestroy invokes.
     */
    public void setOnDestroyListener(onBackListener backPressedListener) {
        mBackListener = backPressedListener;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setNegativeButton(String negativeButtonTitle) {
        mNegativeButtonTitle = negativeButtonTitle;
    }

    public void setPositiveButton(String positiveButtonTitle) {
        mPositiveButtonTitle = positiveButtonTitle;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, so the values given through the setters are kept.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(STATE_TITLE);
            mMessage = savedInstanceState.getString(STATE_MESSAGE);
            mPositiveButtonTitle = savedInstanceState.getString(STATE_POSITIVE);
            mNegativeButtonTitle = savedInstanceState.getString(STATE_NEGATIVE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TITLE, mTitle);
        outState.putString(STATE_MESSAGE, mMessage);
        outState.putString(STATE_POSITIVE, mPositiveButtonTitle);
        outState.putString(STATE_NEGATIVE, mNegativeButtonTitle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment and the dialog are both made non-cancelable, and outside touches are
        // ignored below, so only a button press closes the dialog.
        setCancelable(false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setCancelable(false)
                .setPositiveButton(mPositiveButtonTitle, (dialogInterface, which) -> {
                    // Without a listener the click only closes the dialog and the flag stays
                    // false, so onDestroy still notifies the destroy listener.
                    if(onPositiveClickListener != null) {
                        onPositiveClickListener.onPositiveClicked();
                        mIsPositiveBtnClicked = true;
                    }
                })
                .setNegativeButton(mNegativeButtonTitle, (dialogInterface, which) -> {
                    // The fragment's removal is committed before the negative listener is called.
                    onNegativeClicked();
                    if(mOnBackClickListener != null) {
                        mOnBackClickListener.onNegativeClicked();
                    }
                })
                .create();

        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Removes this fragment from its fragment manager.
     */
    private void onNegativeClicked() {
        // A null manager means the fragment is no longer attached, so nothing is done;
        // commitAllowingStateLoss lets the removal proceed even after the host's state has been
        // saved.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires for any teardown except a handled positive click or a configuration change,
        // including negative clicks and removal by the fragment manager.
        if(mBackListener != null && !mIsPositiveBtnClicked
                && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            mBackListener.onDestroy();
        }
    }

    /**
     * Interface that will be called when Yes (positive) button is clicked
     */
    public interface onPositiveClickListener {
        void onPositiveClicked();
    }

    /**
     * interface that will be called when No (negative) button is clicked
     */
    public interface onNegativeClickListener {
        void onNegativeClicked();
    }

    public interface onBackListener {
        void onDestroy();
    }
}
