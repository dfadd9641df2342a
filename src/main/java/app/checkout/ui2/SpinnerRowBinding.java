/*
 * Binds a row holding a spinner and a text label under a LinearLayout root; CheckoutFormBinding
 * calls bind on its included spinner row view.
 */
package app.checkout.ui2;

import app.attrs.CheckoutViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinnerRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatSpinner spinner;
    public final TextView label;

    private SpinnerRowBinding(LinearLayout rootView, AppCompatSpinner spinner, TextView label) {
        this.rootView = rootView;
        this.spinner = spinner;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * spinner is required first, then label. The first one missing ends the block with id naming
     * it, and the LinearLayout cast is applied only after both are found.
     */
    public static SpinnerRowBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = CheckoutViewIds.spinner;
            AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = CheckoutViewIds.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new SpinnerRowBinding((LinearLayout) rootView, spinner, label);
        }
        // Builds the readable resource name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
