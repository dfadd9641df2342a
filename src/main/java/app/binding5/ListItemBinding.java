/*
 * Binds a list item with an icon, a constraint barrier, and title, subtitle and value texts. bind
 * checks the five children in a fixed order and reports the first missing one by its resource name
 * in a NullPointerException. inflate attaches the layout to a required parent and binds that
 * parent as the root. Fields are final and set once in the private constructor, so a binding
 * always holds all five views.
 */
package app.binding5;

import app.component5.ColorIds;
import app.component5.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
    private final View root;

    public final ImageView icon;

    public final Barrier barrier;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    private ListItemBinding(View root, ImageView icon, Barrier barrier, TextView titleText,
                            TextView subtitleText, TextView valueText) {
        this.root = root;
        this.icon = icon;
        this.barrier = barrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ListItemBinding bind(View rootView) {
        // id keeps the last looked-up view id for the error message.
        int id;
        // Lookup order decides which id the error names. For example, with icon present and
        // barrier absent, id holds ResourceIds.barrier when the block is left, and that resource's
        // name is reported.
        missingId: {
            id = ResourceIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new ListItemBinding(rootView, icon, barrier, titleText, subtitleText, valueText);
        }
        // getResourceName turns the numeric id into its resource name for the message; at this
        // point id always holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent, so bind must search parent for the children rather than a separately
        // returned view.
        inflater.inflate(ColorIds.listItemLayout, parent);
        return bind(parent);
    }
}
