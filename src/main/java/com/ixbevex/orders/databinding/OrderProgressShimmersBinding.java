/*
 * Binds the order_progress_shimmers layout to typed final fields. The layout is a NestedScrollView
 * root holding one plain background View, six divider ShimmerViews and thirty numbered shimmer
 * ShimmerViews. The inflate overloads build the view tree and pass its root to bind, which
 * resolves all thirty-seven children by ID in one fixed sequence. bind either returns a fully
 * populated binding or throws, naming the first ID it could not find. The constructor parameters,
 * the field assignments and the lookups all follow the same string order of names, so shimmer10 to
 * shimmer19 come between shimmer1 and shimmer2.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.orders.R;

public final class OrderProgressShimmersBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * This is the only child typed as plain View, so bind accepts any view class under
     * R.id.background1. The ShimmerView-typed lookups throw ClassCastException if the view found
     * under their ID is of another class.
     */
    @NonNull
    public final View background1;

    @NonNull
    public final ShimmerView divider1;

    @NonNull
    public final ShimmerView divider2;

    @NonNull
    public final ShimmerView divider3;

    @NonNull
    public final ShimmerView divider4;

    @NonNull
    public final ShimmerView divider5;

    @NonNull
    public final ShimmerView divider6;

    /**
     * Fields follow the string order of their names, not numeric order: shimmer1, then shimmer10
     * to shimmer19, then shimmer2, shimmer20 to shimmer29, shimmer3, shimmer30, and finally
     * shimmer4 to shimmer9.
     */
    @NonNull
    public final ShimmerView shimmer1;

    @NonNull
    public final ShimmerView shimmer10;

    @NonNull
    public final ShimmerView shimmer11;

    @NonNull
    public final ShimmerView shimmer12;

    @NonNull
    public final ShimmerView shimmer13;

    @NonNull
    public final ShimmerView shimmer14;

    @NonNull
    public final ShimmerView shimmer15;

    @NonNull
    public final ShimmerView shimmer16;

    @NonNull
    public final ShimmerView shimmer17;

    @NonNull
    public final ShimmerView shimmer18;

    @NonNull
    public final ShimmerView shimmer19;

    @NonNull
    public final ShimmerView shimmer2;

    @NonNull
    public final ShimmerView shimmer20;

    @NonNull
    public final ShimmerView shimmer21;

    @NonNull
    public final ShimmerView shimmer22;

    @NonNull
    public final ShimmerView shimmer23;

    @NonNull
    public final ShimmerView shimmer24;

    @NonNull
    public final ShimmerView shimmer25;

    @NonNull
    public final ShimmerView shimmer26;

    @NonNull
    public final ShimmerView shimmer27;

    @NonNull
    public final ShimmerView shimmer28;

    @NonNull
    public final ShimmerView shimmer29;

    @NonNull
    public final ShimmerView shimmer3;

    @NonNull
    public final ShimmerView shimmer30;

    @NonNull
    public final ShimmerView shimmer4;

    @NonNull
    public final ShimmerView shimmer5;

    @NonNull
    public final ShimmerView shimmer6;

    @NonNull
    public final ShimmerView shimmer7;

    @NonNull
    public final ShimmerView shimmer8;

    @NonNull
    public final ShimmerView shimmer9;

    /**
     * All thirty-seven children are passed by position, and thirty-six of them share the
     * ShimmerView type. Swapping two arguments at the call in bind would still compile but store
     * views in the wrong fields, so that argument list must match this order exactly.
     */
    private OrderProgressShimmersBinding(
        @NonNull NestedScrollView rootView,
        @NonNull View background1,
        @NonNull ShimmerView divider1,
        @NonNull ShimmerView divider2,
        @NonNull ShimmerView divider3,
        @NonNull ShimmerView divider4,
        @NonNull ShimmerView divider5,
        @NonNull ShimmerView divider6,
        @NonNull ShimmerView shimmer1,
        @NonNull ShimmerView shimmer10,
        @NonNull ShimmerView shimmer11,
        @NonNull ShimmerView shimmer12,
        @NonNull ShimmerView shimmer13,
        @NonNull ShimmerView shimmer14,
        @NonNull ShimmerView shimmer15,
        @NonNull ShimmerView shimmer16,
        @NonNull ShimmerView shimmer17,
        @NonNull ShimmerView shimmer18,
        @NonNull ShimmerView shimmer19,
        @NonNull ShimmerView shimmer2,
        @NonNull ShimmerView shimmer20,
        @NonNull ShimmerView shimmer21,
        @NonNull ShimmerView shimmer22,
        @NonNull ShimmerView shimmer23,
        @NonNull ShimmerView shimmer24,
        @NonNull ShimmerView shimmer25,
        @NonNull ShimmerView shimmer26,
        @NonNull ShimmerView shimmer27,
        @NonNull ShimmerView shimmer28,
        @NonNull ShimmerView shimmer29,
        @NonNull ShimmerView shimmer3,
        @NonNull ShimmerView shimmer30,
        @NonNull ShimmerView shimmer4,
        @NonNull ShimmerView shimmer5,
        @NonNull ShimmerView shimmer6,
        @NonNull ShimmerView shimmer7,
        @NonNull ShimmerView shimmer8,
        @NonNull ShimmerView shimmer9) {
        // The constructor does plain assignments with no checks. The non-null guarantee on each
        // field depends on bind having rejected every missing view before this constructor is
        // called.
        this.rootView = rootView;
        this.background1 = background1;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.shimmer1 = shimmer1;
        this.shimmer10 = shimmer10;
        this.shimmer11 = shimmer11;
        this.shimmer12 = shimmer12;
        this.shimmer13 = shimmer13;
        this.shimmer14 = shimmer14;
        this.shimmer15 = shimmer15;
        this.shimmer16 = shimmer16;
        this.shimmer17 = shimmer17;
        this.shimmer18 = shimmer18;
        this.shimmer19 = shimmer19;
        this.shimmer2 = shimmer2;
        this.shimmer20 = shimmer20;
        this.shimmer21 = shimmer21;
        this.shimmer22 = shimmer22;
        this.shimmer23 = shimmer23;
        this.shimmer24 = shimmer24;
        this.shimmer25 = shimmer25;
        this.shimmer26 = shimmer26;
        this.shimmer27 = shimmer27;
        this.shimmer28 = shimmer28;
        this.shimmer29 = shimmer29;
        this.shimmer3 = shimmer3;
        this.shimmer30 = shimmer30;
        this.shimmer4 = shimmer4;
        this.shimmer5 = shimmer5;
        this.shimmer6 = shimmer6;
        this.shimmer7 = shimmer7;
        this.shimmer8 = shimmer8;
        this.shimmer9 = shimmer9;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
        // container without a cast.
        return rootView;
    }

    @NonNull
    public static OrderProgressShimmersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The returned root is detached, and its
        // layout parameters are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderProgressShimmersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false, so a non-null parent only supplies layout parameters
        // for the root.
        View root = inflater.inflate(R.layout.order_progress_shimmers, parent, false);
        // Attaching is done by hand after inflation. A true flag with a null parent throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind works the same on a detached or a freshly attached root, because its lookups only
        // search beneath that root.
        return bind(root);
    }

    @NonNull
    public static OrderProgressShimmersBinding bind(@NonNull View rootView) {
        int id;
        // This is a labelled block. Every failed lookup leaves it with break, which skips the
        // constructor call and falls through to the error path, while success returns from inside
        // the block. id is set before each search, so it names the view being looked for at the
        // moment of any break.
        missingId: {
            id = R.id.background1;
            // findChildViewById searches the views beneath rootView. A null result means no view
            // with that ID exists under it.
            View background1 = ViewBindings.findChildViewById(rootView, id);
            if (background1 == null) {
                break missingId;
            }

            // The six dividers are looked up in numeric order, and the first missing one stops the
            // sequence at that divider.
            id = R.id.divider1;
            ShimmerView divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            ShimmerView divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            ShimmerView divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.divider4;
            ShimmerView divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.divider5;
            ShimmerView divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.divider6;
            ShimmerView divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }

            // The thirty shimmers are resolved in the same string order as the fields. Example: if
            // shimmer2 and shimmer15 are both absent, shimmer1 and shimmer10 to shimmer14 succeed
            // and shimmer15 is tried next. The exception then names shimmer15, and shimmer2 is
            // never searched.
            id = R.id.shimmer1;
            ShimmerView shimmer1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer1 == null) {
                break missingId;
            }

            id = R.id.shimmer10;
            ShimmerView shimmer10 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer10 == null) {
                break missingId;
            }

            id = R.id.shimmer11;
            ShimmerView shimmer11 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer11 == null) {
                break missingId;
            }

            id = R.id.shimmer12;
            ShimmerView shimmer12 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer12 == null) {
                break missingId;
            }

            id = R.id.shimmer13;
            ShimmerView shimmer13 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer13 == null) {
                break missingId;
            }

            id = R.id.shimmer14;
            ShimmerView shimmer14 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer14 == null) {
                break missingId;
            }

            id = R.id.shimmer15;
            ShimmerView shimmer15 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer15 == null) {
                break missingId;
            }

            id = R.id.shimmer16;
            ShimmerView shimmer16 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer16 == null) {
                break missingId;
            }

            id = R.id.shimmer17;
            ShimmerView shimmer17 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer17 == null) {
                break missingId;
            }

            id = R.id.shimmer18;
            ShimmerView shimmer18 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer18 == null) {
                break missingId;
            }

            id = R.id.shimmer19;
            ShimmerView shimmer19 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer19 == null) {
                break missingId;
            }

            // shimmer2 is looked up only after shimmer19, so a missing shimmer2 is reported only
            // once shimmer1 and shimmer10 to shimmer19 have all been found.
            id = R.id.shimmer2;
            ShimmerView shimmer2 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer2 == null) {
                break missingId;
            }

            id = R.id.shimmer20;
            ShimmerView shimmer20 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer20 == null) {
                break missingId;
            }

            id = R.id.shimmer21;
            ShimmerView shimmer21 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer21 == null) {
                break missingId;
            }

            id = R.id.shimmer22;
            ShimmerView shimmer22 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer22 == null) {
                break missingId;
            }

            id = R.id.shimmer23;
            ShimmerView shimmer23 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer23 == null) {
                break missingId;
            }

            id = R.id.shimmer24;
            ShimmerView shimmer24 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer24 == null) {
                break missingId;
            }

            id = R.id.shimmer25;
            ShimmerView shimmer25 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer25 == null) {
                break missingId;
            }

            id = R.id.shimmer26;
            ShimmerView shimmer26 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer26 == null) {
                break missingId;
            }

            id = R.id.shimmer27;
            ShimmerView shimmer27 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer27 == null) {
                break missingId;
            }

            id = R.id.shimmer28;
            ShimmerView shimmer28 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer28 == null) {
                break missingId;
            }

            id = R.id.shimmer29;
            ShimmerView shimmer29 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer29 == null) {
                break missingId;
            }

            id = R.id.shimmer3;
            ShimmerView shimmer3 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer3 == null) {
                break missingId;
            }

            // shimmer30 is checked right after shimmer3 and before shimmer4, which matches the
            // field and constructor order.
            id = R.id.shimmer30;
            ShimmerView shimmer30 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer30 == null) {
                break missingId;
            }

            id = R.id.shimmer4;
            ShimmerView shimmer4 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer4 == null) {
                break missingId;
            }

            id = R.id.shimmer5;
            ShimmerView shimmer5 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer5 == null) {
                break missingId;
            }

            id = R.id.shimmer6;
            ShimmerView shimmer6 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer6 == null) {
                break missingId;
            }

            id = R.id.shimmer7;
            ShimmerView shimmer7 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer7 == null) {
                break missingId;
            }

            id = R.id.shimmer8;
            ShimmerView shimmer8 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer8 == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means all thirty-seven children exist, and the
            // ShimmerView-typed ones are of that class.
            id = R.id.shimmer9;
            ShimmerView shimmer9 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer9 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView. With any other root it
            // throws ClassCastException even after every child was found. The arguments here
            // follow the constructor's parameter order one for one.
            return new OrderProgressShimmersBinding((NestedScrollView) rootView, background1,
                divider1, divider2, divider3, divider4, divider5, divider6, shimmer1, shimmer10,
                shimmer11, shimmer12, shimmer13, shimmer14, shimmer15, shimmer16, shimmer17,
                shimmer18, shimmer19, shimmer2, shimmer20, shimmer21, shimmer22, shimmer23,
                shimmer24, shimmer25, shimmer26, shimmer27, shimmer28, shimmer29, shimmer3,
                shimmer30, shimmer4, shimmer5, shimmer6, shimmer7, shimmer8, shimmer9);
        }
        // Reached only through a break. getResourceName converts the ID left in id into its
        // package-qualified name so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing by exception means bind never returns null. Both inflate overloads raise the
        // same exception because they end in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
