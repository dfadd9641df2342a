/*
 * Binds a placeholder card built from a CardView that holds a divider, a footer and eleven
 * ShimmerView slots. bind looks up all thirteen children in a fixed order, stops at the first
 * missing one and throws a NullPointerException naming it. Otherwise it casts the root to
 * CardView. inflate does not attach while inflating; it inflates against the parent, adds the root
 * afterwards only when asked, and then binds that root rather than the parent.
 */
package app.binding5;

import app.component5.ColorIds;
import app.component5.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.ixbevex.coreui.views.ShimmerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerCardBinding implements ViewBinding {
    /**
     * Typed as CardView so getRoot can return the card without a cast at call sites; bind supplies
     * it by casting rootView.
     */
    private final CardView root;

    /**
     * divider and footer are plain Views, so bind checks only that they are present, not their
     * type.
     */
    public final View divider;

    public final View footer;

    public final ShimmerView shimmerAction;

    public final ShimmerView shimmerBadge;

    public final ShimmerView shimmerDetailOne;

    public final ShimmerView shimmerDetailThree;

    public final ShimmerView shimmerDetailTwo;

    public final ShimmerView shimmerDetailFour;

    public final ShimmerView shimmerImage;

    public final ShimmerView shimmerPrice;

    public final ShimmerView shimmerRating;

    public final ShimmerView shimmerSubtitle;

    public final ShimmerView shimmerTitle;

    private ShimmerCardBinding(CardView root, View divider, View footer, ShimmerView shimmerAction,
                               ShimmerView shimmerBadge, ShimmerView shimmerDetailOne,
                               ShimmerView shimmerDetailThree, ShimmerView shimmerDetailTwo,
                               ShimmerView shimmerDetailFour, ShimmerView shimmerImage, ShimmerView shimmerPrice,
                               ShimmerView shimmerRating, ShimmerView shimmerSubtitle,
                               ShimmerView shimmerTitle) {
        this.root = root;
        this.divider = divider;
        this.footer = footer;
        this.shimmerAction = shimmerAction;
        this.shimmerBadge = shimmerBadge;
        this.shimmerDetailOne = shimmerDetailOne;
        this.shimmerDetailThree = shimmerDetailThree;
        this.shimmerDetailTwo = shimmerDetailTwo;
        this.shimmerDetailFour = shimmerDetailFour;
        this.shimmerImage = shimmerImage;
        this.shimmerPrice = shimmerPrice;
        this.shimmerRating = shimmerRating;
        this.shimmerSubtitle = shimmerSubtitle;
        this.shimmerTitle = shimmerTitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static ShimmerCardBinding bind(View rootView) {
        // id keeps the last looked-up view id for the error message.
        int id;
        // Each lookup sets id before searching, so any break leaves id naming the view just found
        // missing. For example, if every view through shimmerDetailTwo exists but
        // shimmerDetailFour does not, the message names the resource behind
        // ResourceIds.shimmerDetailFour.
        missingId: {
            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = ResourceIds.shimmerAction;
            ShimmerView shimmerAction = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerAction == null) {
                break missingId;
            }

            id = ResourceIds.shimmerBadge;
            ShimmerView shimmerBadge = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerBadge == null) {
                break missingId;
            }

            id = ResourceIds.shimmerDetailOne;
            ShimmerView shimmerDetailOne = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerDetailOne == null) {
                break missingId;
            }

            // The detail slots are checked in the order one, three, two, four, matching the field
            // and constructor order. Reordering the lookups here changes which missing id is
            // reported first, but not the result when all are present.
            id = ResourceIds.shimmerDetailThree;
            ShimmerView shimmerDetailThree = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerDetailThree == null) {
                break missingId;
            }

            id = ResourceIds.shimmerDetailTwo;
            ShimmerView shimmerDetailTwo = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerDetailTwo == null) {
                break missingId;
            }

            id = ResourceIds.shimmerDetailFour;
            ShimmerView shimmerDetailFour = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerDetailFour == null) {
                break missingId;
            }

            id = ResourceIds.shimmerImage;
            ShimmerView shimmerImage = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerImage == null) {
                break missingId;
            }

            id = ResourceIds.shimmerPrice;
            ShimmerView shimmerPrice = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerPrice == null) {
                break missingId;
            }

            id = ResourceIds.shimmerRating;
            ShimmerView shimmerRating = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerRating == null) {
                break missingId;
            }

            id = ResourceIds.shimmerSubtitle;
            ShimmerView shimmerSubtitle = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.shimmerTitle;
            ShimmerView shimmerTitle = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerTitle == null) {
                break missingId;
            }

            // The CardView cast runs only after all thirteen children are found, so a root of
            // another type with all children present fails with a ClassCastException rather than
            // the missing-view message.
            return new ShimmerCardBinding((CardView) rootView, divider, footer, shimmerAction,
                    shimmerBadge, shimmerDetailOne, shimmerDetailThree, shimmerDetailTwo,
                    shimmerDetailFour, shimmerImage, shimmerPrice, shimmerRating, shimmerSubtitle,
                    shimmerTitle);
        }
        // Only the first missing view is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ShimmerCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Passing false makes the inflater use parent only for layout parameters, without
        // attaching. parent may be null when attachToParent is false, but not when it is true,
        // since addView is then called on it.
        View root = inflater.inflate(ColorIds.shimmerCardLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated card itself, which is the CardView root that bind expects.
        return bind(root);
    }
}
