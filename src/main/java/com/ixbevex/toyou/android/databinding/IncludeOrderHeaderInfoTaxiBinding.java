/*
 * Gives typed access to the views of include_order_header_info_taxi: several TextViews, a status
 * icon, a divider and a status container under a LinearLayout root. inflate produces the view tree
 * and passes it to bind. bind looks up the eight children in order, throws naming the first one
 * missing, and otherwise builds an immutable instance through the private constructor.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class IncludeOrderHeaderInfoTaxiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancellationReason;

    /**
     * A plain View, so any view class under this ID satisfies the lookup.
     */
    @NonNull
    public final View creatorDelimeter;

    @NonNull
    public final TextView detailsSubTitle;

    @NonNull
    public final TextView detailsTitle;

    @NonNull
    public final TextView orderDetailsStatus;

    @NonNull
    public final ImageView orderDetailsStatusIcon;

    @NonNull
    public final TextView orderDetailsTime;

    /**
     * Bound from the resource ID taxi_status, not taxiStatus. Searching the layout for the field
     * name finds nothing.
     */
    @NonNull
    public final LinearLayout taxiStatus;

    /**
     * bind passes these positionally. Five are TextViews, so reordering those parameters would
     * swap text views without a compile error.
     */
    private IncludeOrderHeaderInfoTaxiBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancellationReason, @NonNull View creatorDelimeter,
            @NonNull TextView detailsSubTitle, @NonNull TextView detailsTitle,
            @NonNull TextView orderDetailsStatus, @NonNull ImageView orderDetailsStatusIcon,
            @NonNull TextView orderDetailsTime, @NonNull LinearLayout taxiStatus) {
        this.rootView = rootView;
        this.cancellationReason = cancellationReason;
        this.creatorDelimeter = creatorDelimeter;
        this.detailsSubTitle = detailsSubTitle;
        this.detailsTitle = detailsTitle;
        this.orderDetailsStatus = orderDetailsStatus;
        this.orderDetailsStatusIcon = orderDetailsStatusIcon;
        this.orderDetailsTime = orderDetailsTime;
        this.taxiStatus = taxiStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeOrderHeaderInfoTaxiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout params; the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeOrderHeaderInfoTaxiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root rather than the parent,
        // and bind searches the right tree.
        View root = inflater.inflate(R.layout.include_order_header_info_taxi, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeOrderHeaderInfoTaxiBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so that, after a break, it still holds the ID of the
        // failed lookup.
        int id;
        // Each lookup below sets id and then searches. The first null breaks out, so if both
        // detailsTitle and orderDetailsTime are missing, only detailsTitle is reported.
        missingId: {
        id = R.id.cancellationReason;
        // The lookup is typed to the variable, so a non-TextView under this ID throws a
        // ClassCastException instead of being reported as missing.
        TextView cancellationReason = ViewBindings.findChildViewById(rootView, id);
        if (cancellationReason == null) {
            break missingId;
        }

        id = R.id.creatorDelimeter;
        View creatorDelimeter = ViewBindings.findChildViewById(rootView, id);
        if (creatorDelimeter == null) {
            break missingId;
        }

        id = R.id.detailsSubTitle;
        TextView detailsSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (detailsSubTitle == null) {
            break missingId;
        }

        id = R.id.detailsTitle;
        TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
        if (detailsTitle == null) {
            break missingId;
        }

        id = R.id.orderDetailsStatus;
        TextView orderDetailsStatus = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsStatus == null) {
            break missingId;
        }

        id = R.id.orderDetailsStatusIcon;
        ImageView orderDetailsStatusIcon = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsStatusIcon == null) {
            break missingId;
        }

        id = R.id.orderDetailsTime;
        TextView orderDetailsTime = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsTime == null) {
            break missingId;
        }

        id = R.id.taxi_status;
        LinearLayout taxiStatus = ViewBindings.findChildViewById(rootView, id);
        if (taxiStatus == null) {
            break missingId;
        }

        // Reached only after all eight lookups succeeded. The root must be a LinearLayout for this
        // cast.
        return new IncludeOrderHeaderInfoTaxiBinding((LinearLayout) rootView, cancellationReason,
                creatorDelimeter, detailsSubTitle, detailsTitle, orderDetailsStatus,
                orderDetailsStatusIcon, orderDetailsTime, taxiStatus);
        }
        // Looks up the resource name of the failing ID so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without one of these IDs fails here, before any caller can touch a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
