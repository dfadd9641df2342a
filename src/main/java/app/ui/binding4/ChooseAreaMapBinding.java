package app.ui.binding4;

import addresspicker.ResourceIds;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.servicesmaps.ui.view.UniversalMapView;
import com.ixbevex.viewadapter.choosearea.ChooseAreaView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding with a CoordinatorLayout root and 38 required children. includedLayout wraps the nested
 * view in its own EmptyLinearBinding.
 */
public final class ChooseAreaMapBinding implements f3.a_2 {
    private final CoordinatorLayout rootView;
    public final TextView headerText;
    public final ImageView headerIcon;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final ConstraintLayout bottomSheetLayout;
    public final FloatingActionButton confirmFab;
    public final ImageView areaIcon;
    public final TextView areaText;
    public final ConstraintLayout areaLayout;
    public final ChooseAreaView chooseAreaView;
    public final ShimmerView shimmerView;
    public final ConstraintLayout contentLayout;
    public final ImageView closeIcon;
    public final Group groupTop;
    public final View divider;
    public final FloatingActionButton locationFab;
    public final FrameLayout mapContainer;
    public final ErrorView errorView;
    public final Group groupBottom;
    public final Barrier barrier;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView chipScrollView;
    public final EmptyLinearBinding includedLayout;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final UniversalMapView mapView;
    public final FloatingActionButton myLocationFab;
    public final NestedScrollView nestedScrollView;
    public final ImageView pinIcon;
    public final ExtendedFloatingActionButton primaryFab;
    public final RecyclerView recyclerView;
    public final SwitchCompat switchView;
    public final CardView searchCard;
    public final EditText searchEdit;
    public final Button retryButton;
    public final View topDivider;
    public final FloatingActionButton zoomInFab;
    public final FloatingActionButton zoomOutFab;

    /**
     * The argument order here must match the constructor call in bind position by position. Many
     * parameters share a type, such as the FloatingActionButtons, ImageViews, Guidelines and
     * ConstraintLayouts, so a swap compiles without complaint but binds the wrong view.
     */
    private ChooseAreaMapBinding(
            CoordinatorLayout coordinatorLayout,
            TextView headerText,
            ImageView headerIcon,
            ProgressBar progressBar,
            TextView subtitleView,
            ConstraintLayout bottomSheetLayout,
            FloatingActionButton confirmFab,
            ImageView areaIcon,
            TextView areaText,
            ConstraintLayout areaLayout,
            ChooseAreaView chooseAreaView,
            ShimmerView shimmerView,
            ConstraintLayout contentLayout,
            ImageView closeIcon,
            Group groupTop,
            View divider,
            FloatingActionButton locationFab,
            FrameLayout mapContainer,
            ErrorView errorView,
            Group groupBottom,
            Barrier barrier,
            ChipGroup chipGroup,
            HorizontalScrollView chipScrollView,
            EmptyLinearBinding includedLayout,
            Guideline startGuideline,
            Guideline endGuideline,
            UniversalMapView mapView,
            FloatingActionButton myLocationFab,
            NestedScrollView nestedScrollView,
            ImageView pinIcon,
            ExtendedFloatingActionButton primaryFab,
            RecyclerView recyclerView,
            SwitchCompat switchView,
            CardView searchCard,
            EditText searchEdit,
            Button retryButton,
            View topDivider,
            FloatingActionButton zoomInFab,
            FloatingActionButton zoomOutFab
    ) {
        this.rootView = coordinatorLayout;
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.confirmFab = confirmFab;
        this.areaIcon = areaIcon;
        this.areaText = areaText;
        this.areaLayout = areaLayout;
        this.chooseAreaView = chooseAreaView;
        this.shimmerView = shimmerView;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.groupTop = groupTop;
        this.divider = divider;
        this.locationFab = locationFab;
        this.mapContainer = mapContainer;
        this.errorView = errorView;
        this.groupBottom = groupBottom;
        this.barrier = barrier;
        this.chipGroup = chipGroup;
        this.chipScrollView = chipScrollView;
        this.includedLayout = includedLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.mapView = mapView;
        this.myLocationFab = myLocationFab;
        this.nestedScrollView = nestedScrollView;
        this.pinIcon = pinIcon;
        this.primaryFab = primaryFab;
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.searchCard = searchCard;
        this.searchEdit = searchEdit;
        this.retryButton = retryButton;
        this.topDivider = topDivider;
        this.zoomInFab = zoomInFab;
        this.zoomOutFab = zoomOutFab;
    }

    /**
     * Looks up each child in a fixed order and bails out at the first missing one, reporting that
     * view's id. The root view must be a CoordinatorLayout for the final cast to work.
     */
    public static ChooseAreaMapBinding bind(View view) {
        int i = ResourceIds.headerText;
        TextView headerText = (TextView) f3.b_2.a(view, i);
        if (headerText != null) {
            i = ResourceIds.headerIcon;
            ImageView headerIcon = (ImageView) f3.b_2.a(view, i);
            if (headerIcon != null) {
                i = ResourceIds.progressBar;
                ProgressBar progressBar = (ProgressBar) f3.b_2.a(view, i);
                if (progressBar != null) {
                    i = ResourceIds.subtitleView;
                    TextView subtitleView = (TextView) f3.b_2.a(view, i);
                    if (subtitleView != null) {
                        i = ResourceIds.bottomSheetLayout;
                        ConstraintLayout bottomSheetLayout = (ConstraintLayout) f3.b_2.a(view, i);
                        if (bottomSheetLayout != null) {
                            i = ResourceIds.confirmFab;
                            FloatingActionButton confirmFab = (FloatingActionButton) f3.b_2.a(view, i);
                            if (confirmFab != null) {
                                i = ResourceIds.areaIcon;
                                ImageView areaIcon = (ImageView) f3.b_2.a(view, i);
                                if (areaIcon != null) {
                                    i = ResourceIds.areaText;
                                    TextView areaText = (TextView) f3.b_2.a(view, i);
                                    if (areaText != null) {
                                        i = ResourceIds.areaLayout;
                                        ConstraintLayout areaLayout = (ConstraintLayout) f3.b_2.a(view, i);
                                        if (areaLayout != null) {
                                            i = ResourceIds.chooseAreaView;
                                            ChooseAreaView chooseAreaView = (ChooseAreaView) f3.b_2.a(view, i);
                                            if (chooseAreaView != null) {
                                                i = ResourceIds.shimmerView;
                                                ShimmerView shimmerView = (ShimmerView) f3.b_2.a(view, i);
                                                if (shimmerView != null) {
                                                    i = ResourceIds.contentLayout;
                                                    ConstraintLayout contentLayout = (ConstraintLayout) f3.b_2.a(view, i);
                                                    if (contentLayout != null) {
                                                        i = ResourceIds.closeIcon;
                                                        ImageView closeIcon = (ImageView) f3.b_2.a(view, i);
                                                        if (closeIcon != null) {
                                                            i = ResourceIds.groupTop;
                                                            Group groupTop = (Group) f3.b_2.a(view, i);
                                                            if (groupTop != null) {
                                                                i = ResourceIds.divider;
                                                                View divider = f3.b_2.a(view, i);
                                                                if (divider != null) {
                                                                    i = ResourceIds.locationFab;
                                                                    FloatingActionButton locationFab = (FloatingActionButton) f3.b_2.a(view, i);
                                                                    if (locationFab != null) {
                                                                        i = ResourceIds.mapContainer;
                                                                        FrameLayout mapContainer = (FrameLayout) f3.b_2.a(view, i);
                                                                        if (mapContainer != null) {
                                                                            i = ResourceIds.errorView;
                                                                            ErrorView errorView = (ErrorView) f3.b_2.a(view, i);
                                                                            if (errorView != null) {
                                                                                i = ResourceIds.groupBottom;
                                                                                Group groupBottom = (Group) f3.b_2.a(view, i);
                                                                                if (groupBottom != null) {
                                                                                    i = ResourceIds.barrier;
                                                                                    Barrier barrier = (Barrier) f3.b_2.a(view, i);
                                                                                    if (barrier != null) {
                                                                                        i = ResourceIds.chipGroup;
                                                                                        ChipGroup chipGroup = (ChipGroup) f3.b_2.a(view, i);
                                                                                        if (chipGroup != null) {
                                                                                            i = ResourceIds.chipScrollView;
                                                                                            HorizontalScrollView chipScrollView = (HorizontalScrollView) f3.b_2.a(view, i);
                                                                                            if (chipScrollView != null) {
                                                                                                i = ResourceIds.includedLayout;
                                                                                                // The included layout is bound on its own View
                                                                                                // through EmptyLinearBinding.bind before the lookups
                                                                                                // carry on. Any failure inside that call comes from
                                                                                                // that method, not from the check at the end of this
                                                                                                // one.
                                                                                                View includedLayout = f3.b_2.a(view, i);
                                                                                                if (includedLayout != null) {
                                                                                                    EmptyLinearBinding emptyLinearBinding = EmptyLinearBinding.bind(includedLayout);
                                                                                                    i = ResourceIds.startGuideline;
                                                                                                    Guideline startGuideline = (Guideline) f3.b_2.a(view, i);
                                                                                                    if (startGuideline != null) {
                                                                                                        i = ResourceIds.endGuideline;
                                                                                                        Guideline endGuideline = (Guideline) f3.b_2.a(view, i);
                                                                                                        if (endGuideline != null) {
                                                                                                            i = ResourceIds.mapView;
                                                                                                            UniversalMapView mapView = (UniversalMapView) f3.b_2.a(view, i);
                                                                                                            if (mapView != null) {
                                                                                                                i = ResourceIds.myLocationFab;
                                                                                                                FloatingActionButton myLocationFab = (FloatingActionButton) f3.b_2.a(view, i);
                                                                                                                if (myLocationFab != null) {
                                                                                                                    i = ResourceIds.nestedScrollView;
                                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) f3.b_2.a(view, i);
                                                                                                                    if (nestedScrollView != null) {
                                                                                                                        i = ResourceIds.pinIcon;
                                                                                                                        ImageView pinIcon = (ImageView) f3.b_2.a(view, i);
                                                                                                                        if (pinIcon != null) {
                                                                                                                            i = ResourceIds.primaryFab;
                                                                                                                            ExtendedFloatingActionButton primaryFab = (ExtendedFloatingActionButton) f3.b_2.a(view, i);
                                                                                                                            if (primaryFab != null) {
                                                                                                                                i = ResourceIds.recyclerView;
                                                                                                                                RecyclerView recyclerView = (RecyclerView) f3.b_2.a(view, i);
                                                                                                                                if (recyclerView != null) {
                                                                                                                                    i = ResourceIds.switchView;
                                                                                                                                    SwitchCompat switchView = (SwitchCompat) f3.b_2.a(view, i);
                                                                                                                                    if (switchView != null) {
                                                                                                                                        i = ResourceIds.searchCard;
                                                                                                                                        CardView searchCard = (CardView) f3.b_2.a(view, i);
                                                                                                                                        if (searchCard != null) {
                                                                                                                                            i = ResourceIds.searchEdit;
                                                                                                                                            EditText searchEdit = (EditText) f3.b_2.a(view, i);
                                                                                                                                            if (searchEdit != null) {
                                                                                                                                                i = ResourceIds.retryButton;
                                                                                                                                                Button retryButton = (Button) f3.b_2.a(view, i);
                                                                                                                                                if (retryButton != null) {
                                                                                                                                                    i = ResourceIds.topDivider;
                                                                                                                                                    View topDivider = f3.b_2.a(view, i);
                                                                                                                                                    if (topDivider != null) {
                                                                                                                                                        i = ResourceIds.zoomInFab;
                                                                                                                                                        FloatingActionButton zoomInFab = (FloatingActionButton) f3.b_2.a(view, i);
                                                                                                                                                        if (zoomInFab != null) {
                                                                                                                                                            i = ResourceIds.zoomOutFab;
                                                                                                                                                            FloatingActionButton zoomOutFab = (FloatingActionButton) f3.b_2.a(view, i);
                                                                                                                                                            if (zoomOutFab != null) {
                                                                                                                                                                return new ChooseAreaMapBinding(
                                                                                                                                                                        (CoordinatorLayout) view,
                                                                                                                                                                        headerText,
                                                                                                                                                                        headerIcon,
                                                                                                                                                                        progressBar,
                                                                                                                                                                        subtitleView,
                                                                                                                                                                        bottomSheetLayout,
                                                                                                                                                                        confirmFab,
                                                                                                                                                                        areaIcon,
                                                                                                                                                                        areaText,
                                                                                                                                                                        areaLayout,
                                                                                                                                                                        chooseAreaView,
                                                                                                                                                                        shimmerView,
                                                                                                                                                                        contentLayout,
                                                                                                                                                                        closeIcon,
                                                                                                                                                                        groupTop,
                                                                                                                                                                        divider,
                                                                                                                                                                        locationFab,
                                                                                                                                                                        mapContainer,
                                                                                                                                                                        errorView,
                                                                                                                                                                        groupBottom,
                                                                                                                                                                        barrier,
                                                                                                                                                                        chipGroup,
                                                                                                                                                                        chipScrollView,
                                                                                                                                                                        emptyLinearBinding,
                                                                                                                                                                        startGuideline,
                                                                                                                                                                        endGuideline,
                                                                                                                                                                        mapView,
                                                                                                                                                                        myLocationFab,
                                                                                                                                                                        nestedScrollView,
                                                                                                                                                                        pinIcon,
                                                                                                                                                                        primaryFab,
                                                                                                                                                                        recyclerView,
                                                                                                                                                                        switchView,
                                                                                                                                                                        searchCard,
                                                                                                                                                                        searchEdit,
                                                                                                                                                                        retryButton,
                                                                                                                                                                        topDivider,
                                                                                                                                                                        zoomInFab,
                                                                                                                                                                        zoomOutFab
                                                                                                                                                                );
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. i still holds the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
