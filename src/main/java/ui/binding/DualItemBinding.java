/*
 * Binds the dual_item layout, whose LinearLayout root holds two children, firstItem and
 * secondItem, each wrapped in a FrameBinding. inflate builds the view tree and always passes it to
 * bind, which looks up both children in order. If a child is absent, bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import rateorder.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameBinding firstItem;

    public final FrameBinding secondItem;

    private DualItemBinding(LinearLayout rootView, FrameBinding firstItem, FrameBinding secondItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DualItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, then added only on request. As a result, parent must be
        // non-null only when attachToParent is true, since addView is called on it.
        View rootView = inflater.inflate(R.layout.dual_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static DualItemBinding bind(View rootView) {
        int id = R.id.firstItem;
        // The search is for a child of rootView with this ID; null means the layout lacks it, and
        // control falls through to the exception.
        View firstItem = ViewBindings.findChildViewById(rootView, id);
        if (firstItem != null) {
            FrameBinding firstItemBinding = FrameBinding.bind(firstItem);
            int secondId = R.id.secondItem;
            View secondItem = ViewBindings.findChildViewById(rootView, secondId);
            if (secondItem != null) {
                FrameBinding secondItemBinding = FrameBinding.bind(secondItem);
                // The root is cast to LinearLayout, so a root of another type throws
                // ClassCastException here instead of returning.
                return new DualItemBinding((LinearLayout) rootView, firstItemBinding, secondItemBinding);
            }
            // This moves id to secondId so the message names secondItem when only the second
            // lookup failed. If firstItem was absent, this line is skipped and id keeps
            // R.id.firstItem.
            id = secondId;
        }
        // getResourceName turns the int ID into its resource name for the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
