/*
 * Binds a loading-placeholder layout whose root is a LinearLayout holding ShimmerView children
 * found by id. bind checks them in a fixed order and throws a NullPointerException naming the
 * first missing id. Only after all are found is the root cast and used twice: once as the private
 * root and once as the public shimmerContainer. HomeBinding calls this bind on an included
 * subtree, so the ids are resolved only beneath that view.
 */
package app.binding4;

import app.session.LabelModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;

/**
 * Holds the views of the shimmer loading layout.
 */
public final class ShimmerLoadingBinding implements ViewBinding {
    /**
     * Same object as shimmerContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShimmerView ratingShimmer;

    @NonNull
    public final ShimmerView priceShimmer;

    @NonNull
    public final ShimmerView buttonShimmer;

    /**
     * Not looked up by id: it is the root view itself, so any id the layout gives its root is
     * never consulted here.
     */
    @NonNull
    public final LinearLayout shimmerContainer;

    @NonNull
    public final ShimmerView cardShimmer;

    @NonNull
    public final ShimmerView routeShimmer;

    @NonNull
    public final ShimmerView footerShimmer;

    @NonNull
    public final ShimmerView timeShimmer;

    @NonNull
    public final ShimmerView bannerShimmer;

    @NonNull
    public final ShimmerView nameShimmer;

    @NonNull
    public final ShimmerView avatarShimmer;

    /**
     * Constructor parameters follow the lookup order. All the shimmer parameters share one type,
     * so a swap still compiles but attaches a placeholder to the wrong field.
     */
    private ShimmerLoadingBinding(
        @NonNull LinearLayout rootView,
        @NonNull ShimmerView nameShimmer,
        @NonNull ShimmerView priceShimmer,
        @NonNull ShimmerView timeShimmer,
        @NonNull ShimmerView routeShimmer,
        @NonNull ShimmerView avatarShimmer,
        @NonNull ShimmerView ratingShimmer,
        @NonNull ShimmerView cardShimmer,
        @NonNull ShimmerView bannerShimmer,
        @NonNull ShimmerView footerShimmer,
        @NonNull ShimmerView buttonShimmer,
        @NonNull LinearLayout shimmerContainer
    ) {
        this.rootView = rootView;
        this.nameShimmer = nameShimmer;
        this.priceShimmer = priceShimmer;
        this.timeShimmer = timeShimmer;
        this.routeShimmer = routeShimmer;
        this.avatarShimmer = avatarShimmer;
        this.ratingShimmer = ratingShimmer;
        this.cardShimmer = cardShimmer;
        this.bannerShimmer = bannerShimmer;
        this.footerShimmer = footerShimmer;
        this.buttonShimmer = buttonShimmer;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShimmerLoadingBinding bind(@NonNull View view) {
        // id follows each lookup. If the card placeholder is missing, the six before it are found,
        // the block exits, and the message names the resource for LabelModel.cardShimmer.
        int id = LabelModel.nameShimmer;
        missingId: {
            // A view carrying one of these ids but not of type ShimmerView throws
            // ClassCastException at the assignment rather than reaching the null check.
            ShimmerView nameShimmer = ViewBindings.findChildViewById(view, id);
            if (nameShimmer == null) break missingId;

            id = LabelModel.priceShimmer;
            ShimmerView priceShimmer = ViewBindings.findChildViewById(view, id);
            if (priceShimmer == null) break missingId;

            id = LabelModel.timeShimmer;
            ShimmerView timeShimmer = ViewBindings.findChildViewById(view, id);
            if (timeShimmer == null) break missingId;

            id = LabelModel.routeShimmer;
            ShimmerView routeShimmer = ViewBindings.findChildViewById(view, id);
            if (routeShimmer == null) break missingId;

            id = LabelModel.avatarShimmer;
            ShimmerView avatarShimmer = ViewBindings.findChildViewById(view, id);
            if (avatarShimmer == null) break missingId;

            id = LabelModel.ratingShimmer;
            ShimmerView ratingShimmer = ViewBindings.findChildViewById(view, id);
            if (ratingShimmer == null) break missingId;

            id = LabelModel.cardShimmer;
            ShimmerView cardShimmer = ViewBindings.findChildViewById(view, id);
            if (cardShimmer == null) break missingId;

            id = LabelModel.bannerShimmer;
            ShimmerView bannerShimmer = ViewBindings.findChildViewById(view, id);
            if (bannerShimmer == null) break missingId;

            id = LabelModel.footerShimmer;
            ShimmerView footerShimmer = ViewBindings.findChildViewById(view, id);
            if (footerShimmer == null) break missingId;

            id = LabelModel.buttonShimmer;
            ShimmerView buttonShimmer = ViewBindings.findChildViewById(view, id);
            if (buttonShimmer == null) break missingId;

            // The root is cast twice, as rootView and as shimmerContainer. A root of another type
            // throws ClassCastException here, after every lookup has succeeded.
            return new ShimmerLoadingBinding((LinearLayout) view, nameShimmer, priceShimmer, timeShimmer, routeShimmer,
                avatarShimmer, ratingShimmer, cardShimmer, bannerShimmer, footerShimmer, buttonShimmer, (LinearLayout) view);
        }
        // Reached only through a break. The id is turned into its full resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
