/*
 * Wraps a LinearLayout root that contains one TaxiTypeView. bind looks that view up by id and
 * throws a NullPointerException naming the id if it is absent. The root fills both rootView and
 * listContainer.
 */
package app.binding4;

import app.session.LabelModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.ui.common.view.TaxiTypeView;

/**
 * Holds the views of the taxi type list layout.
 */
public final class TaxiTypeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final TaxiTypeView taxiTypeView;

    private TaxiTypeListBinding(
        @NonNull LinearLayout rootView,
        @NonNull TaxiTypeView taxiTypeView,
        @NonNull LinearLayout listContainer
    ) {
        this.rootView = rootView;
        this.taxiTypeView = taxiTypeView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaxiTypeListBinding bind(@NonNull View view) {
        // There is only one lookup, so on failure the message always names
        // LabelModel.taxiTypeView.
        int id = LabelModel.taxiTypeView;
        missingId: {
            TaxiTypeView taxiTypeView = ViewBindings.findChildViewById(view, id);
            if (taxiTypeView == null) break missingId;

            // The root is cast twice, for rootView and listContainer. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new TaxiTypeListBinding((LinearLayout) view, taxiTypeView, (LinearLayout) view);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
