/*
 * Binds an icon-and-label item view. bind looks up the two required children by id in order and,
 * when either is absent, throws an exception naming the first missing id. inflate inflates the
 * layout into a non-null parent and binds that parent, so the parent itself becomes the binding's
 * root.
 */
package app.binding5;

import app.component5.ColorIds;
import app.component5.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextItemBinding implements ViewBinding {
    private final View root;

    public final ImageView icon;

    public final TextView label;

    private IconTextItemBinding(View root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static IconTextItemBinding bind(View rootView) {
        // id keeps the last looked-up view id for the error message.
        int id;
        // A missing view breaks out of this labeled block to the error path below; reaching the
        // end of the block means every view was found.
        missingId: {
            id = ResourceIds.itemIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.itemLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new IconTextItemBinding(rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why parent, not
        // the returned view, is bound.
        inflater.inflate(ColorIds.iconTextItemLayout, parent);
        return bind(parent);
    }
}
