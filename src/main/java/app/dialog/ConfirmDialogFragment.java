/*
 * Shows a two-button confirmation dialog whose texts are set before it is shown. The fragment
 * saves those texts into its saved-state Bundle and restores them in onCreate, so they survive
 * recreation. The listener is not saved, so a recreated fragment has none until setListener is
 * called again. The positive button notifies the listener, and the negative button removes the
 * fragment through its FragmentManager.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ConfirmDialogFragment extends DialogFragment {

    public interface Listener {

        void onConfirm();

    }

    protected String title;
    protected String message;
    protected String positiveText;
    protected String negativeText;
    protected boolean confirmed;

    private Listener listener;

    /**
     * Only when a listener is set does this notify it and mark confirmed. With no listener the
     * click has no effect on this fragment.
     */
    private void onPositiveClicked(DialogInterface dialogInterface, int which) {
        if (this.listener != null) {
            this.listener.onConfirm();
            this.confirmed = true;
        }
    }

    private void onNegativeClicked(DialogInterface dialogInterface, int which) {
        dismissSelf();
    }

    public static ConfirmDialogFragment newInstance() {
        return new ConfirmDialogFragment();
    }

    /**
     * Does nothing when the fragment is not attached, because getFragmentManager() then returns
     * null.
     */
    private void dismissSelf() {
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            manager
                    .beginTransaction()
                    .remove(this)
                    .commit();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Bundle is null on a first creation, so the values from the setters are kept. On
        // recreation it overwrites them with the saved values.
        if (savedInstanceState != null) {
            this.title = savedInstanceState.getString("title_tag");
            this.message = savedInstanceState.getString("message_tag");
            this.positiveText = savedInstanceState.getString("positive_tag");
            this.negativeText = savedInstanceState.getString("negative_tag");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ConfirmDialogFragment fragment = this;

        // The builder asks for a dialog that cannot be cancelled, and touches outside it are
        // ignored as well, so the buttons are the intended way to close it.
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(this.title)
                .setMessage(this.message)
                .setCancelable(false)
                .setPositiveButton(this.positiveText, (dialogInterface, which) -> fragment.onPositiveClicked(dialogInterface, which))
                .setNegativeButton(this.negativeText, (dialogInterface, which) -> fragment.onNegativeClicked(dialogInterface, which))
                .create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read in onCreate, or the restored texts come back null.
        outState.putString("title_tag", this.title);
        outState.putString("message_tag", this.message);
        outState.putString("positive_tag", this.positiveText);
        outState.putString("negative_tag", this.negativeText);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
