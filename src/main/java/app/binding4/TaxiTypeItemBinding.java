/*
 * Wraps a layout whose root is itself a TaxiTypeView, so there are no children to look up. inflate
 * creates the view unattached, adds it to parent when asked, and bind casts that root. The root is
 * returned both as getRoot and as taxiTypeView.
 */
package app.binding4;

import app.session.CaptureOwner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.toyou.android.ui.common.view.TaxiTypeView;

/**
 * Holds the views of the taxi type item layout, whose root is the taxi type view itself.
 */
public final class TaxiTypeItemBinding implements ViewBinding {
    @NonNull
    private final TaxiTypeView rootView;

    @NonNull
    public final TaxiTypeView taxiTypeView;

    private TaxiTypeItemBinding(
        @NonNull TaxiTypeView rootView,
        @NonNull TaxiTypeView taxiTypeView
    ) {
        this.rootView = rootView;
        this.taxiTypeView = taxiTypeView;
    }

    @Override
    @NonNull
    public TaxiTypeView getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxiTypeItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Created unattached, so the returned view is the layout's own root; parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(CaptureOwner.taxiTypeItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TaxiTypeItemBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with the message rootView before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TaxiTypeView. Both fields then hold this
        // same object.
        TaxiTypeView taxiTypeView = (TaxiTypeView) rootView;
        return new TaxiTypeItemBinding((TaxiTypeView) rootView, taxiTypeView);
    }
}
