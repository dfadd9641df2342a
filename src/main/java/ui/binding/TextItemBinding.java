/*
 * Binds the text_item layout, whose root is a lone TextView, so there are no child lookups.
 * inflate creates the view and hands it to bind, which rejects null and casts the root. Only
 * getRoot exposes the TextView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rateorder.R;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    private final TextView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached; parent.addView runs only when attachToParent is true,
        // which is the only case where parent must be non-null.
        View rootView = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static TextItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException here.
        return new TextItemBinding((TextView) rootView);
    }

    private TextItemBinding(TextView rootView) {
        this.rootView = rootView;
    }
}
