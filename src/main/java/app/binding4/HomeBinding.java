/*
 * Binds the home screen's view tree to typed fields by looking up ids under a root that must be a
 * LinearLayout. bind searches in a fixed order and stops at the first missing id, throwing a
 * NullPointerException that names it. Three of the found views (filter, shimmer and taxi type
 * list) are passed to their own binding classes, so the result nests those bindings. The shimmer
 * and list bindings resolve their ids only inside their own subtree. The root view fills two
 * fields: the private root returned by getRoot and the public tabContainer.
 */
package app.binding4;

import app.session.LabelModel;
import app.ui.binding4.EmptyLinearBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.coreui.ui.WrapContentTabLayout;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of the home layout.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Same object as tabContainer, because bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final RelativeLayout promoLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView logoImage;

    /**
     * Not found by id: it is the root LinearLayout itself, so changing the layout's root to
     * another type breaks the cast in bind.
     */
    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ExtendedFloatingActionButton extendedFab;

    @NonNull
    public final WrapContentTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ConstraintLayout mapContainer;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final LinearLayout bottomSheet;

    /**
     * A nested binding built from the view with id LabelModel.filterView rather than a raw view;
     * reach that subtree's children through it.
     */
    @NonNull
    public final EmptyLinearBinding filterBinding;

    @NonNull
    public final ChipGroup chipGroup;

    /**
     * A nested binding over the view with id LabelModel.shimmerLoading. Its bind requires every
     * shimmer view to be inside that subtree.
     */
    @NonNull
    public final ShimmerLoadingBinding shimmerBinding;

    @NonNull
    public final UniversalMapView mapView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A nested binding over the view with id LabelModel.taxiTypeList. That view must itself be a
     * LinearLayout and contain a TaxiTypeView.
     */
    @NonNull
    public final TaxiTypeListBinding taxiTypeBinding;

    @NonNull
    public final View divider;

    @NonNull
    public final FloatingActionButton addFab;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final FloatingActionButton locateFab;

    /**
     * Parameters arrive in lookup order, not field order. Many neighbours share a type
     * (FrameLayout, Button, FloatingActionButton), so swapped arguments would still compile but
     * would fill the wrong fields.
     */
    private HomeBinding(
        @NonNull LinearLayout rootView,
        @NonNull ErrorView errorView,
        @NonNull ChipGroup chipGroup,
        @NonNull HorizontalScrollView scrollView,
        @NonNull EmptyLinearBinding filterBinding,
        @NonNull FrameLayout headerFrame,
        @NonNull FrameLayout contentFrame,
        @NonNull ExtendedFloatingActionButton extendedFab,
        @NonNull LinearLayout bottomSheet,
        @NonNull ShimmerLoadingBinding shimmerBinding,
        @NonNull TaxiTypeListBinding taxiTypeBinding,
        @NonNull View divider,
        @NonNull FrameLayout overlayFrame,
        @NonNull ConstraintLayout mapContainer,
        @NonNull UniversalMapView mapView,
        @NonNull FloatingActionButton fab,
        @NonNull LinearLayout bottomBar,
        @NonNull ImageView logoImage,
        @NonNull RelativeLayout promoLayout,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull Button primaryButton,
        @NonNull Button secondaryButton,
        @NonNull LinearLayout tabContainer,
        @NonNull WrapContentTabLayout tabLayout,
        @NonNull Button tertiaryButton,
        @NonNull ViewPager2 viewPager,
        @NonNull Toolbar toolbar,
        @NonNull FloatingActionButton addFab,
        @NonNull FloatingActionButton locateFab
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.chipGroup = chipGroup;
        this.scrollView = scrollView;
        this.filterBinding = filterBinding;
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.extendedFab = extendedFab;
        this.bottomSheet = bottomSheet;
        this.shimmerBinding = shimmerBinding;
        this.taxiTypeBinding = taxiTypeBinding;
        this.divider = divider;
        this.overlayFrame = overlayFrame;
        this.mapContainer = mapContainer;
        this.mapView = mapView;
        this.fab = fab;
        this.bottomBar = bottomBar;
        this.logoImage = logoImage;
        this.promoLayout = promoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.tertiaryButton = tertiaryButton;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.addFab = addFab;
        this.locateFab = locateFab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so an early exit leaves it at the view being
        // sought. For example, a layout lacking the map view exits with id equal to
        // LabelModel.mapView, even though every earlier view was found.
        int id = LabelModel.errorView;
        missingId: {
            // findChildViewById searches the descendants of view, not view itself. Its generic
            // result is cast at each assignment, so a view with the right id but a different class
            // throws ClassCastException instead of reaching the null check.
            ErrorView errorView = ViewBindings.findChildViewById(view, id);
            if (errorView == null) break missingId;

            id = LabelModel.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
            if (chipGroup == null) break missingId;

            id = LabelModel.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break missingId;

            id = LabelModel.filterView;
            View filterBinding = ViewBindings.findChildViewById(view, id);
            if (filterBinding == null) break missingId;
            // The nested bind runs at once, so anything it throws surfaces here, before any later
            // outer view is searched.
            EmptyLinearBinding binding_filterBinding = EmptyLinearBinding.bind(filterBinding);

            id = LabelModel.headerFrame;
            FrameLayout headerFrame = ViewBindings.findChildViewById(view, id);
            if (headerFrame == null) break missingId;

            id = LabelModel.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
            if (contentFrame == null) break missingId;

            id = LabelModel.extendedFab;
            ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(view, id);
            if (extendedFab == null) break missingId;

            id = LabelModel.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(view, id);
            if (bottomSheet == null) break missingId;

            id = LabelModel.shimmerLoading;
            View shimmerBinding = ViewBindings.findChildViewById(view, id);
            if (shimmerBinding == null) break missingId;
            // ShimmerLoadingBinding.bind throws its own NullPointerException for a missing shimmer
            // id and casts this view to LinearLayout, so the included view's root type matters
            // too.
            ShimmerLoadingBinding binding_shimmerBinding = ShimmerLoadingBinding.bind(shimmerBinding);

            id = LabelModel.taxiTypeList;
            View taxiTypeBinding = ViewBindings.findChildViewById(view, id);
            if (taxiTypeBinding == null) break missingId;
            // TaxiTypeListBinding.bind also casts this view to LinearLayout and requires a
            // TaxiTypeView inside it.
            TaxiTypeListBinding binding_taxiTypeBinding = TaxiTypeListBinding.bind(taxiTypeBinding);

            id = LabelModel.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missingId;

            id = LabelModel.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(view, id);
            if (overlayFrame == null) break missingId;

            id = LabelModel.mapContainer;
            ConstraintLayout mapContainer = ViewBindings.findChildViewById(view, id);
            if (mapContainer == null) break missingId;

            id = LabelModel.mapView;
            UniversalMapView mapView = ViewBindings.findChildViewById(view, id);
            if (mapView == null) break missingId;

            id = LabelModel.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
            if (fab == null) break missingId;

            id = LabelModel.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(view, id);
            if (bottomBar == null) break missingId;

            id = LabelModel.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(view, id);
            if (logoImage == null) break missingId;

            id = LabelModel.promoLayout;
            RelativeLayout promoLayout = ViewBindings.findChildViewById(view, id);
            if (promoLayout == null) break missingId;

            id = LabelModel.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = LabelModel.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;

            id = LabelModel.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) break missingId;

            id = LabelModel.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) break missingId;

            // The root view itself serves as the tab container
            LinearLayout tabContainer = (LinearLayout) view;

            // The root cast just above runs only after the earlier lookups have succeeded, so a
            // root of the wrong type shows up as a ClassCastException only once those views exist.
            id = LabelModel.tabLayout;
            WrapContentTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) break missingId;

            id = LabelModel.tertiaryButton;
            Button tertiaryButton = ViewBindings.findChildViewById(view, id);
            if (tertiaryButton == null) break missingId;

            id = LabelModel.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) break missingId;

            id = LabelModel.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;

            id = LabelModel.addFab;
            FloatingActionButton addFab = ViewBindings.findChildViewById(view, id);
            if (addFab == null) break missingId;

            id = LabelModel.locateFab;
            FloatingActionButton locateFab = ViewBindings.findChildViewById(view, id);
            if (locateFab == null) break missingId;

            // The cast root is passed twice, first as rootView and again as tabContainer. The
            // argument order must match the constructor's parameter order exactly.
            return new HomeBinding(tabContainer, errorView, chipGroup, scrollView, binding_filterBinding,
                headerFrame, contentFrame, extendedFab, bottomSheet, binding_shimmerBinding, binding_taxiTypeBinding,
                divider, overlayFrame, mapContainer, mapView, fab, bottomBar, logoImage, promoLayout, titleText,
                subtitleText, primaryButton, secondaryButton, tabContainer, tabLayout, tertiaryButton, viewPager,
                toolbar, addFab, locateFab);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
