/*
 * Binds a small header made of a title, an icon and a subtitle. inflate(inflater, parent) adds the
 * header layout's views into a required parent and then binds with the parent itself as root, so
 * getRoot() returns that parent. bind(rootView) alone works on any view that already contains the
 * three ids and throws NullPointerException naming the first one missing.
 */
package app.productview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.di14.ColorValueIds;
import app.di14.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductHeaderBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView subtitleView;
    private final View rootLayout;
    public final TextView titleView;

    private ProductHeaderBinding(
            View rootLayout,
            TextView titleView,
            ImageView iconView,
            TextView subtitleView
    ) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ProductHeaderBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent) {
        // A null parent is rejected up front because the layout is inflated directly into it and
        // the parent is the root that gets bound.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the inflated views to parent.
        inflater.inflate(ColorValueIds.productHeader, parent);
        // Binds across the whole parent: if parent already held a header with the same ids, each
        // lookup finds the child that comes first, so the earlier copy is bound rather than the
        // new one.
        return bind(parent);
    }

    public static ProductHeaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookup order is title, icon, subtitle; with both the icon and the subtitle missing,
            // the message names headerIcon.
            id = StringIds.headerTitle;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = StringIds.headerIcon;
            final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = StringIds.headerSubtitle;
            final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new ProductHeaderBinding(rootView, titleView, iconView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
