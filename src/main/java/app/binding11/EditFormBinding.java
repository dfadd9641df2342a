/*
 * Binds a ConstraintLayout-rooted edit form by looking up six required child views by id and
 * keeping them in final fields. The static bind method is the only way to build an instance. It
 * checks each view in turn, and the first one that is not found stops binding with an exception
 * naming that id, so a partly filled binding never exists.
 */
package app.binding11;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.EditFormFieldView;

import ids.MenuIds;

public final class EditFormBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootLayout;
    public final ConstraintViewHelper helper;
    public final ImageView iconImage;
    public final TextView labelText;
    public final EditFormFieldView editField;
    public final TextView hintText;
    public final Toolbar toolbar;

    private EditFormBinding(ConstraintLayout rootLayout, ConstraintViewHelper helper, ImageView iconImage, TextView labelText, EditFormFieldView editField, TextView hintText, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.helper = helper;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.editField = editField;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    /**
     * Lookups run in a fixed order: constraint helper, icon, label, edit field, hint, toolbar. id
     * is reassigned before each lookup, so when one returns null, id still names that view. For
     * example, a missing hint leaves id at MenuIds.hintText and the toolbar is never searched.
     */
    public static EditFormBinding bind(View v) {
        int id = MenuIds.constraintHelper;
        ConstraintViewHelper helper = (ConstraintViewHelper) ViewBindings.findChildViewById(v, id);
        if (helper != null) {
            id = MenuIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(v, id);
            if (iconImage != null) {
                id = MenuIds.labelText;
                TextView labelText = (TextView) ViewBindings.findChildViewById(v, id);
                if (labelText != null) {
                    id = MenuIds.editField;
                    EditFormFieldView editField = (EditFormFieldView) ViewBindings.findChildViewById(v, id);
                    if (editField != null) {
                        id = MenuIds.hintText;
                        TextView hintText = (TextView) ViewBindings.findChildViewById(v, id);
                        if (hintText != null) {
                            id = MenuIds.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(v, id);
                            if (toolbar != null) {
                                // v is cast only after all six children are found, so a root that
                                // is not a ConstraintLayout fails here with ClassCastException
                                // instead of the missing-view message.
                                return new EditFormBinding((ConstraintLayout) v, helper, iconImage, labelText, editField, hintText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the integer id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
