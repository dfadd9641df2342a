/*
 * Binds an icon-and-title list item, an ImageView and a TextView under a ConstraintLayout root,
 * created by inflate and then resolved by bind.
 */
package app.ui.binding2;

import app.chatshare.StringIds;
import app.chatshare.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconTextItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconImage;
    public final TextView titleText;

    private IconTextItemBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IconTextItemBinding bind(View view) {
        View rootView = view;
        int i = ViewIds.itemIcon;
        // The layout's itemIcon and itemTitle ids become the iconImage and titleText fields; the
        // icon is checked first, so it is the one reported when both are missing.
        ImageView itemIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (itemIcon != null) {
            i = ViewIds.itemTitle;
            TextView itemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (itemTitle != null) {
                return new IconTextItemBinding((ConstraintLayout) rootView, itemIcon, itemTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so parent only provides layout params and may be null unless
        // attachToParent is true, in which case addView runs on it.
        View root = inflater.inflate(StringIds.iconTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
