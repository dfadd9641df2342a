/*
 * Binds an item view whose root is a ConstraintLayout to typed fields for one image view and two
 * text views. It works either from an existing view through bind, or by inflating
 * ThemeIds.themeSheet through inflate, which hands the result to bind. bind looks up each child in
 * a fixed order and fails on the first one it cannot find, naming that resource.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.component.ResourceIds;
import app.di.component.ThemeIds;

public final class ItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    private ItemBinding(ConstraintLayout root, ImageView imageView, TextView titleView,
            TextView subtitleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump out while id still holds the resource
        // that was not found. Reaching the code after the block therefore always means a missing
        // view, which is reported by its resource name as a NullPointerException.
        missingId: {
            id = ResourceIds.sizeId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.iconId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.labelId;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException,
            // and it does so only after all three children were found.
            return new ItemBinding((ConstraintLayout) rootView, imageView, titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the parent's layout params on the root without adding it. parent
        // must be non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(ThemeIds.themeSheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
