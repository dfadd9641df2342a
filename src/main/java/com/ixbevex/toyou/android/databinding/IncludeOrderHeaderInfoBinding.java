/*
 * Binds include_order_header_info, whose LinearLayout root holds a divider view and a nested
 * header layout. bind finds both children and wraps the nested one in its own
 * IncludeOrderProgressHeaderBinding, so callers reach the header's views through that object. The
 * instance is immutable and tied to one inflated tree.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class IncludeOrderHeaderInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View creatorDelimeter;

    /**
     * Not a view but the binding object of a nested layout. bind creates it from the child found
     * under the detailHeaderContainer ID.
     */
    @NonNull
    public final IncludeOrderProgressHeaderBinding detailHeaderContainer;

    private IncludeOrderHeaderInfoBinding(@NonNull LinearLayout rootView,
            @NonNull View creatorDelimeter,
            @NonNull IncludeOrderProgressHeaderBinding detailHeaderContainer) {
        this.rootView = rootView;
        this.creatorDelimeter = creatorDelimeter;
        this.detailHeaderContainer = detailHeaderContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeOrderHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeOrderHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but not attaching keeps root as this layout's own root, so bind sees
        // the expected children.
        View root = inflater.inflate(R.layout.include_order_header_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeOrderHeaderInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.creatorDelimeter;
        View creatorDelimeter = ViewBindings.findChildViewById(rootView, id);
        if (creatorDelimeter == null) {
            break missingId;
        }

        id = R.id.detailHeaderContainer;
        // Looked up as a plain View because its children are resolved by the nested binding, not
        // here.
        View detailHeaderContainer = ViewBindings.findChildViewById(rootView, id);
        if (detailHeaderContainer == null) {
            break missingId;
        }
        // Runs only after the null check, so the nested bind is never given null. Nothing here
        // catches exceptions, so any failure inside the nested bind propagates out of this method
        // unchanged.
        IncludeOrderProgressHeaderBinding binddetailHeaderContainer = IncludeOrderProgressHeaderBinding.bind(detailHeaderContainer);

        return new IncludeOrderHeaderInfoBinding((LinearLayout) rootView, creatorDelimeter,
                binddetailHeaderContainer);
        }
        // Names whichever of the two lookups failed, since id still holds its ID after the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
