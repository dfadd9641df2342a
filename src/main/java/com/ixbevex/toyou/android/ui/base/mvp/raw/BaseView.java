package com.ixbevex.toyou.android.ui.base.mvp.raw;

import androidx.annotation.StringRes;

import com.ixbevex.toyou.android.ui.base.RMRPermission;

/**
 * Base View interface that should be used by all Views.
 */
public interface BaseView {

    /**
     * Shows a loader with the text and it will block other touch events on the Activity, till dialog stay on the screen
     *
     * @param stringId is String ID which will be presented in the loader
     */
    void showDialogProgress(@StringRes int stringId);

    /** Removes a loader from the window */
    void hideDialogProgress();

    /** Hides Keyboard on the input views */
    void hideKeyboard();

    /** Methods shows a dialog with the text */
    void showMessage(@StringRes int stringId);

    /**
     * Ask for system permission. If permission has been granted earlier you still will be notified. View mustn't do any checks
     */
    void askForPermission(RMRPermission permission);
}
