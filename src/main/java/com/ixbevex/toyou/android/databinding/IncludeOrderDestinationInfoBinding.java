/*
 * Gives typed access to the views of the include_order_destination_info layout: a comment block, a
 * driver area, and matching pick-up and drop-off sections. inflate creates the layout and passes
 * its root to bind. bind resolves twenty-two children in a fixed order and either throws for the
 * first one missing or hands them all to the private constructor. All references are final, so one
 * instance is tied to exactly one inflated tree and is never rebound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.toyou.android.R;

public final class IncludeOrderDestinationInfoBinding implements ViewBinding {
    /**
     * The LinearLayout root returned by getRoot; bind only produces an instance when the passed
     * root can be cast to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout commentContainer;

    @NonNull
    public final TextView deliveryComment;

    @NonNull
    public final ImageView deliveryCommentIcon;

    @NonNull
    public final TextView deliveryCommentTitle;

    @NonNull
    public final LinearLayout driverContainer;

    /**
     * Typed as plain View, so only View members such as visibility are reachable without a cast.
     * Any view class in the layout satisfies the lookup for this ID.
     */
    @NonNull
    public final View driverDelimeter;

    @NonNull
    public final ImageView dropOffFavorite;

    @NonNull
    public final ConstraintLayout dropOffLayout;

    @NonNull
    public final ImageView imageViewDropOff;

    /**
     * AvatarView is a project view class. Pick-up and drop-off each have one, plus an ImageView, a
     * favorite ImageView, a text container and title and name TextViews, so code that changes one
     * side usually has a counterpart field on the other.
     */
    @NonNull
    public final AvatarView imageViewDropOffAvatar;

    @NonNull
    public final ImageView imageViewPickUp;

    @NonNull
    public final AvatarView imageViewPickUpAvatar;

    @NonNull
    public final LinearLayout layoutPickUpTexts;

    @NonNull
    public final LinearLayout linearLayoutDropOffTexts;

    @NonNull
    public final TextView orderDetailsFrom;

    @NonNull
    public final TextView orderDetailsTo;

    @NonNull
    public final TextView orderDropOffFriendName;

    @NonNull
    public final TextView orderDropOffTitle;

    @NonNull
    public final TextView orderPickUpFriendName;

    @NonNull
    public final TextView orderPickUpTitle;

    @NonNull
    public final ImageView pickUpFavorite;

    @NonNull
    public final ConstraintLayout pickUpLayout;

    /**
     * Parameters follow the same order as the lookups in bind, which passes them positionally.
     * Most are TextView or ImageView, so swapping two of the same type would compile and silently
     * misroute the views.
     */
    private IncludeOrderDestinationInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout commentContainer, @NonNull TextView deliveryComment,
            @NonNull ImageView deliveryCommentIcon, @NonNull TextView deliveryCommentTitle,
            @NonNull LinearLayout driverContainer, @NonNull View driverDelimeter,
            @NonNull ImageView dropOffFavorite, @NonNull ConstraintLayout dropOffLayout,
            @NonNull ImageView imageViewDropOff, @NonNull AvatarView imageViewDropOffAvatar,
            @NonNull ImageView imageViewPickUp, @NonNull AvatarView imageViewPickUpAvatar,
            @NonNull LinearLayout layoutPickUpTexts, @NonNull LinearLayout linearLayoutDropOffTexts,
            @NonNull TextView orderDetailsFrom, @NonNull TextView orderDetailsTo,
            @NonNull TextView orderDropOffFriendName, @NonNull TextView orderDropOffTitle,
            @NonNull TextView orderPickUpFriendName, @NonNull TextView orderPickUpTitle,
            @NonNull ImageView pickUpFavorite, @NonNull ConstraintLayout pickUpLayout) {
        this.rootView = rootView;
        this.commentContainer = commentContainer;
        this.deliveryComment = deliveryComment;
        this.deliveryCommentIcon = deliveryCommentIcon;
        this.deliveryCommentTitle = deliveryCommentTitle;
        this.driverContainer = driverContainer;
        this.driverDelimeter = driverDelimeter;
        this.dropOffFavorite = dropOffFavorite;
        this.dropOffLayout = dropOffLayout;
        this.imageViewDropOff = imageViewDropOff;
        this.imageViewDropOffAvatar = imageViewDropOffAvatar;
        this.imageViewPickUp = imageViewPickUp;
        this.imageViewPickUpAvatar = imageViewPickUpAvatar;
        this.layoutPickUpTexts = layoutPickUpTexts;
        this.linearLayoutDropOffTexts = linearLayoutDropOffTexts;
        this.orderDetailsFrom = orderDetailsFrom;
        this.orderDetailsTo = orderDetailsTo;
        this.orderDropOffFriendName = orderDropOffFriendName;
        this.orderDropOffTitle = orderDropOffTitle;
        this.orderPickUpFriendName = orderPickUpFriendName;
        this.orderPickUpTitle = orderPickUpTitle;
        this.pickUpFavorite = pickUpFavorite;
        this.pickUpLayout = pickUpLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeOrderDestinationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is measured without container layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeOrderDestinationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, not the parent, which
        // bind requires. Attaching is then done explicitly when asked.
        View root = inflater.inflate(R.layout.include_order_destination_info, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeOrderDestinationInfoBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that, after a break, it still names the lookup that
        // failed.
        int id;
        // The lookups run in a fixed order and the first null ends the block. For example, if both
        // dropOffLayout and pickUpLayout are missing, only dropOffLayout is reported, because it
        // is checked first.
        missingId: {
        id = com.ixbevex.android.apps.toyou.R.id.commentContainer;
        // The result is typed to the receiving variable, so a view of a different class under this
        // ID throws a ClassCastException rather than being treated as missing.
        ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
        if (commentContainer == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.deliveryComment;
        TextView deliveryComment = ViewBindings.findChildViewById(rootView, id);
        if (deliveryComment == null) {
            break missingId;
        }

        id = R.id.deliveryCommentIcon;
        ImageView deliveryCommentIcon = ViewBindings.findChildViewById(rootView, id);
        if (deliveryCommentIcon == null) {
            break missingId;
        }

        id = R.id.deliveryCommentTitle;
        TextView deliveryCommentTitle = ViewBindings.findChildViewById(rootView, id);
        if (deliveryCommentTitle == null) {
            break missingId;
        }

        // This ID constant comes from yet another package's R class. Like the others, it only
        // works if its value matches the ID in the inflated layout; a mismatch makes bind throw
        // for this view.
        id = com.ixbevex.smartrating.R.id.driverContainer;
        LinearLayout driverContainer = ViewBindings.findChildViewById(rootView, id);
        if (driverContainer == null) {
            break missingId;
        }

        id = R.id.driverDelimeter;
        // Matches any view class, since the variable is a plain View; only a missing ID can fail
        // here.
        View driverDelimeter = ViewBindings.findChildViewById(rootView, id);
        if (driverDelimeter == null) {
            break missingId;
        }

        id = R.id.dropOffFavorite;
        ImageView dropOffFavorite = ViewBindings.findChildViewById(rootView, id);
        if (dropOffFavorite == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.dropOffLayout;
        ConstraintLayout dropOffLayout = ViewBindings.findChildViewById(rootView, id);
        if (dropOffLayout == null) {
            break missingId;
        }

        id = R.id.imageViewDropOff;
        ImageView imageViewDropOff = ViewBindings.findChildViewById(rootView, id);
        if (imageViewDropOff == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.imageViewDropOffAvatar;
        // Must be an AvatarView, or a subclass of it, in the layout for the typed assignment to
        // succeed.
        AvatarView imageViewDropOffAvatar = ViewBindings.findChildViewById(rootView, id);
        if (imageViewDropOffAvatar == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.imageViewPickUp;
        ImageView imageViewPickUp = ViewBindings.findChildViewById(rootView, id);
        if (imageViewPickUp == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.imageViewPickUpAvatar;
        AvatarView imageViewPickUpAvatar = ViewBindings.findChildViewById(rootView, id);
        if (imageViewPickUpAvatar == null) {
            break missingId;
        }

        id = R.id.layoutPickUpTexts;
        LinearLayout layoutPickUpTexts = ViewBindings.findChildViewById(rootView, id);
        if (layoutPickUpTexts == null) {
            break missingId;
        }

        id = R.id.linearLayoutDropOffTexts;
        LinearLayout linearLayoutDropOffTexts = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutDropOffTexts == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderDetailsFrom;
        TextView orderDetailsFrom = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsFrom == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderDetailsTo;
        TextView orderDetailsTo = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsTo == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderDropOffFriendName;
        TextView orderDropOffFriendName = ViewBindings.findChildViewById(rootView, id);
        if (orderDropOffFriendName == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderDropOffTitle;
        TextView orderDropOffTitle = ViewBindings.findChildViewById(rootView, id);
        if (orderDropOffTitle == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderPickUpFriendName;
        TextView orderPickUpFriendName = ViewBindings.findChildViewById(rootView, id);
        if (orderPickUpFriendName == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderPickUpTitle;
        TextView orderPickUpTitle = ViewBindings.findChildViewById(rootView, id);
        if (orderPickUpTitle == null) {
            break missingId;
        }

        id = R.id.pickUpFavorite;
        ImageView pickUpFavorite = ViewBindings.findChildViewById(rootView, id);
        if (pickUpFavorite == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.pickUpLayout;
        ConstraintLayout pickUpLayout = ViewBindings.findChildViewById(rootView, id);
        if (pickUpLayout == null) {
            break missingId;
        }

        // Reached only when all twenty-two lookups succeeded. The cast also requires the root to
        // be a LinearLayout.
        return new IncludeOrderDestinationInfoBinding((LinearLayout) rootView,
                commentContainer, deliveryComment, deliveryCommentIcon, deliveryCommentTitle,
                driverContainer, driverDelimeter, dropOffFavorite, dropOffLayout, imageViewDropOff,
                imageViewDropOffAvatar, imageViewPickUp, imageViewPickUpAvatar, layoutPickUpTexts,
                linearLayoutDropOffTexts, orderDetailsFrom, orderDetailsTo, orderDropOffFriendName,
                orderDropOffTitle, orderPickUpFriendName, orderPickUpTitle, pickUpFavorite,
                pickUpLayout);
        }
        // Converts the numeric ID left in id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException, so a layout that does not match this class fails
        // immediately in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
