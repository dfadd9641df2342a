/*
 * Resolves the child views of an edit form layout (an icon, a label, three form field views, two
 * radio buttons with their group, and a toolbar) and holds them in public final fields. The static
 * bind method looks up each view by ID in a fixed order and passes them all to the private
 * constructor; if any lookup fails it throws instead of returning a partial binding.
 */
package app.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixbevex.coreui.views.EditFormFieldView;

import app.auth.navigation.ResourceIdsSetTwo;

/**
 * View binding for a form layout with edit fields.
 */
public final class EditFormBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    /**
     * Each public view field is set once in the constructor and is never null, because bind does
     * not construct the binding when any lookup returns null.
     */
    public final RadioButton maleOption;
    public final ImageView icon;
    public final TextView label;
    public final Toolbar toolbar;
    public final EditFormFieldView emailField;
    public final EditFormFieldView nameField;
    public final EditFormFieldView phoneField;
    public final RadioGroup optionGroup;
    public final RadioButton femaleOption;

    /**
     * Parameter order differs from field order; nameField, emailField and phoneField share a type,
     * as do maleOption and femaleOption, so swapped arguments in bind would still compile but bind
     * the wrong views.
     */
    private EditFormBinding(
            LinearLayout rootView,
            ImageView icon,
            TextView label,
            EditFormFieldView nameField,
            EditFormFieldView emailField,
            EditFormFieldView phoneField,
            RadioButton maleOption,
            RadioButton femaleOption,
            RadioGroup optionGroup,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.maleOption = maleOption;
        this.femaleOption = femaleOption;
        this.optionGroup = optionGroup;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks all nine required children before touching the root; the cast of rootView to
     * LinearLayout happens last and throws ClassCastException for any other root type.
     */
    public static EditFormBinding bind(View rootView) {
        // Holds the ID being looked up, so after a failed lookup it still names the missing view.
        int id;
        // Each null check breaks out of this labelled block, skipping the return and reaching the
        // throw below; later lookups are not attempted, so only the first missing view is
        // reported.
        missingId: {
            id = ResourceIdsSetTwo.editIcon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.editLabel;
            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.nameField;
            EditFormFieldView nameField = (EditFormFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.emailField;
            EditFormFieldView emailField = (EditFormFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.phoneField;
            EditFormFieldView phoneField = (EditFormFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.maleOption;
            RadioButton maleOption = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (maleOption == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.femaleOption;
            RadioButton femaleOption = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (femaleOption == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.optionGroup;
            RadioGroup optionGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new EditFormBinding((LinearLayout) rootView, icon, label, nameField, emailField,
                    phoneField, maleOption, femaleOption, optionGroup, toolbar);
        }
        // For example, if the nameField lookup returns null, id still holds
        // ResourceIdsSetTwo.nameField, and its resource name ends the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
