/*
 * Three static helpers create a ConfirmDialogFragment and fill its texts. The texts come from
 * resource ids, from given strings, or from a mix of both. The caller still sets a listener on the
 * result and shows it.
 */
package app.dialog;

import app.resources.ResourceIds;

import android.content.Context;
import android.text.TextUtils;

public abstract class DialogFactory {

    public static ConfirmDialogFragment createWithResources(final Context context,
            final int titleResourceId, final int messageResourceId,
            final int positiveResourceId, final int negativeResourceId) {
        // Each field is set from a string resource, so every id must exist in the given Context's
        // resources.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
        dialog.setTitle(context.getString(titleResourceId));
        dialog.setMessage(context.getString(messageResourceId));
        dialog.setPositiveText(context.getString(positiveResourceId));
        dialog.setNegativeText(context.getString(negativeResourceId));

        return dialog;
    }

    public static ConfirmDialogFragment createWithTexts(final Context context,
            final String titleText, final String messageText) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
        dialog.setTitle(titleText);
        // An empty or null message is skipped, which leaves the message null. For example, ""
        // results in a dialog with a title and no body text.
        if (!TextUtils.isEmpty(messageText)) {
            dialog.setMessage(messageText);
        }
        dialog.setPositiveText(context.getString(ResourceIds.dialogConfirm));
        dialog.setNegativeText(context.getString(ResourceIds.dialogCancel));

        return dialog;
    }

    public static ConfirmDialogFragment createWithTitleAndMessage(final Context context,
            final int titleResourceId, final int messageResourceId) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
        dialog.setTitle(context.getString(titleResourceId));
        dialog.setMessage(context.getString(messageResourceId));
        // No negative text is set, so it stays null and the dialog has no text for a cancel
        // button.
        dialog.setPositiveText(context.getString(ResourceIds.dialogAcknowledge));

        return dialog;    }

}
