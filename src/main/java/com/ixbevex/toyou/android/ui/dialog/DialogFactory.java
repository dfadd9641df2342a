/*
 * Static helpers that build MessageDialog instances with their texts already filled in, leaving
 * showing the dialog and wiring its listeners to the caller. The resource-id variants resolve
 * every id through the given context. The string variant takes its texts directly and supplies yes
 * and no labels for the buttons.
 */
package com.ixbevex.toyou.android.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.ixbevex.android.apps.toyou.R;

public class DialogFactory {
    public static MessageDialog informationDialog(Context context, int titleRes, int messageRes) {
        MessageDialog dialog = MessageDialog.newInstance();
        dialog.setTitle(context.getString(titleRes));
        dialog.setMessage(context.getString(messageRes));
        // No negative title is set here, so the dialog offers a single acknowledgement button.
        dialog.setPositiveButton(context.getString(R.string.common_button_ok));
        return dialog;
    }

    public static MessageDialog confirmDialog(Context context, int titleRes, int messageRes,
                                              int positiveRes, int negativeRes) {
        MessageDialog dialog = MessageDialog.newInstance();
        dialog.setTitle(context.getString(titleRes));
        dialog.setMessage(context.getString(messageRes));
        dialog.setPositiveButton(context.getString(positiveRes));
        dialog.setNegativeButton(context.getString(negativeRes));
        return dialog;
    }

    public static MessageDialog confirmDialog(Context context, String title, String message) {
        MessageDialog dialog = MessageDialog.newInstance();
        dialog.setTitle(title);
        // A null or empty message is skipped, so the dialog shows only the title and the buttons.
        if(!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        dialog.setPositiveButton(context.getString(R.string.common_button_yes));
        dialog.setNegativeButton(context.getString(R.string.common_button_no));
        return dialog;
    }
}
