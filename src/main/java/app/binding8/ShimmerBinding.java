/*
 * Binds a ConstraintLayout that holds six ShimmerView children, exposed as shimmerOne to
 * shimmerSix. inflate creates the layout and passes it to bind. bind resolves the six placeholders
 * strictly in numeric order and builds the binding only if every one exists. When one is absent,
 * the lookups after it are skipped and the exception reports only that one.
 */
package app.binding8;

import app.conversation.injection.ViewIds;
import app.conversation.injection.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.coreui.views.ShimmerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * The six ShimmerView fields share one type, so only their IDs tell them apart; each field
     * maps to the ViewIds entry with the same name.
     */
    public final ShimmerView shimmerOne;

    public final ShimmerView shimmerTwo;

    public final ShimmerView shimmerThree;

    public final ShimmerView shimmerFour;

    public final ShimmerView shimmerFive;

    public final ShimmerView shimmerSix;

    private ShimmerBinding(
        ConstraintLayout root,
        ShimmerView shimmerOne,
        ShimmerView shimmerTwo,
        ShimmerView shimmerThree,
        ShimmerView shimmerFour,
        ShimmerView shimmerFive,
        ShimmerView shimmerSix
    ) {
        this.rootLayout = root;
        this.shimmerOne = shimmerOne;
        this.shimmerTwo = shimmerTwo;
        this.shimmerThree = shimmerThree;
        this.shimmerFour = shimmerFour;
        this.shimmerFive = shimmerFive;
        this.shimmerSix = shimmerSix;
    }

    public static ShimmerBinding bind(View view) {
        // id is overwritten before each lookup, leaving the ID that failed for the error path.
        int id = ViewIds.shimmerOne;
        ShimmerView wShimmerOne = (ShimmerView) ViewBindings.findChildViewById(view, id);
        if (wShimmerOne != null) {
            id = ViewIds.shimmerTwo;
            ShimmerView wShimmerTwo = (ShimmerView) ViewBindings.findChildViewById(view, id);
            if (wShimmerTwo != null) {
                id = ViewIds.shimmerThree;
                // If an earlier shimmer is missing, this lookup is never reached.
                ShimmerView wShimmerThree = (ShimmerView) ViewBindings.findChildViewById(view, id);
                if (wShimmerThree != null) {
                    id = ViewIds.shimmerFour;
                    ShimmerView wShimmerFour = (ShimmerView) ViewBindings.findChildViewById(view, id);
                    if (wShimmerFour != null) {
                        id = ViewIds.shimmerFive;
                        ShimmerView wShimmerFive = (ShimmerView) ViewBindings.findChildViewById(view, id);
                        if (wShimmerFive != null) {
                            id = ViewIds.shimmerSix;
                            ShimmerView wShimmerSix = (ShimmerView) ViewBindings.findChildViewById(view, id);
                            if (wShimmerSix != null) {
                                // Constructor argument order matches the field order; swapping two
                                // arguments would still compile, because all six share a type.
                                return new ShimmerBinding(
                                    (ConstraintLayout) view,
                                    wShimmerOne,
                                    wShimmerTwo,
                                    wShimmerThree,
                                    wShimmerFour,
                                    wShimmerFive,
                                    wShimmerSix
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: shimmerOne and shimmerTwo are found but shimmerThree is absent, so id equals
        // ViewIds.shimmerThree and the message names it, while four to six are never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ShimmerBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        int resId = StringIds.shimmer;
        // Inflated with a parent for layout params but not attached, so the return value is the
        // new layout and not the parent.
        View layout = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            // parent must not be null on this branch.
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout that bind received.
        return rootLayout;
    }
}
