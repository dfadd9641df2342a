/*
 * Gives typed access to the ten required children of a ConstraintLayout screen root: a button, an
 * image, a linear layout, two edit texts, three text views, a plain view and a toolbar. bind is
 * the only way to build an instance. It searches for each child by a ResourceIds constant in a
 * fixed order, stops at the first absent one and throws a NullPointerException carrying that
 * resource's name. No inflate method is offered, so the caller inflates the layout itself and
 * passes its root.
 */
package app.binding6;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.component.ResourceIds;

public final class ScreenBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Button submitButton;

    public final ImageView iconView;

    public final LinearLayout contentLayout;

    public final EditText inputField;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Declared as View, so any widget type found under ResourceIds.styleId satisfies the lookup.
     */
    public final View divider;

    public final EditText searchField;

    public final TextView emptyText;

    public final Toolbar toolbar;

    private ScreenBinding(ConstraintLayout root, Button submitButton, ImageView iconView,
            LinearLayout contentLayout, EditText inputField, TextView titleText,
            TextView subtitleText, View divider, EditText searchField, TextView emptyText,
            Toolbar toolbar) {
        this.root = root;
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.searchField = searchField;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in the constructor's parameter order, and id is reassigned before each search.
     * When several views are missing, the exception names only the first one in that order. For
     * example, if both the toolbar and the divider are absent, the divider's resource is reported.
     */
    public static ScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.colorId;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.textId;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.layoutId;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.stringId;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = ResourceIds.drawableId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.dimenId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.styleId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.attrId;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = ResourceIds.idId;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ResourceIds.menuId;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout yields ClassCastException rather than the missing-view error.
            return new ScreenBinding((ConstraintLayout) rootView, submitButton, iconView,
                    contentLayout, inputField, titleText, subtitleText, divider, searchField,
                    emptyText, toolbar);
        }
        // getResourceName itself throws Resources.NotFoundException if id does not name a resource
        // in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
