/*
 * Binds a row holding a checkbox and its label under a LinearLayout root. bind requires both
 * children and throws naming whichever is missing first.
 */
package app.checkout.ui2;

import app.attrs.CheckoutViewIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.checkout.dialog.view.CheckoutTextView;

public final class CheckboxRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatCheckBox checkBox;
    public final CheckoutTextView labelText;

    private CheckboxRowBinding(LinearLayout rootView, AppCompatCheckBox checkBox, CheckoutTextView labelText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks checkBox before labelText, so if both are absent only checkBox is reported. The
     * LinearLayout cast of rootView runs last, after both lookups succeed.
     */
    public static CheckboxRowBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = CheckoutViewIds.checkBox;
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = CheckoutViewIds.labelText;
            CheckoutTextView labelText = (CheckoutTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // A root of another class fails here with ClassCastException rather than with the
            // missing-view message.
            return new CheckboxRowBinding((LinearLayout) rootView, checkBox, labelText);
        }
        // id here is the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
