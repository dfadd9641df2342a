package app.ui.binding2;

import app.chatshare.StringIds;
import app.chatshare.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Item binding with two required children, ViewIds.itemIcon and ViewIds.itemTitle.
 */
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

    /**
     * The icon is checked first, so if both views are missing, the error reports itemIcon.
     */
    public static IconTextItemBinding bind(View view) {
        View view2 = view;
        int i = ViewIds.itemIcon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
        if (imageView != null) {
            i = ViewIds.itemTitle;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
            if (textView != null) {
                return new IconTextItemBinding((ConstraintLayout) view2, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The view is inflated with attachToParent false so that layout params come from the parent
     * without attaching. It is added by hand only when requested. If attachToParent is true,
     * parent must not be null.
     */
    public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(StringIds.iconTextItem, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
