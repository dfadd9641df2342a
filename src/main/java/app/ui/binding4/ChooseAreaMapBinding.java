/*
 * Binds a layout whose CoordinatorLayout root holds map, list, chip, search and button views to
 * typed final fields. bind searches the root for each required child by its ResourceIds entry in
 * one fixed order, wraps the included sub-layout in its own EmptyLinearBinding, and constructs the
 * binding only when every lookup has succeeded. The first missing ID ends the search with a
 * NullPointerException naming it, so a constructed binding never holds a null child, and getRoot
 * then hands back the root.
 */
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
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.ixbevex.viewadapter.choosearea.ChooseAreaView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Because the constructor is private, bind is the only way to build an instance.
 */
public final class ChooseAreaMapBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same view object that bind searched, cast to CoordinatorLayout; kept private and read
     * through getRoot.
     */
    private final CoordinatorLayout rootView;
    /**
     * Fields appear in the order bind searches for them, which is also the constructor's parameter
     * order after the root; keeping all three in step makes a new view easy to place.
     */
    public final TextView headerText;
    /**
     * headerIcon, areaIcon, closeIcon and pinIcon are all ImageView, and each is bound only
     * through its own ID.
     */
    public final ImageView headerIcon;
    /**
     * A ProgressBar under this ID passes the cast whether it is styled as a spinner or a bar,
     * since both are the same class.
     */
    public final ProgressBar progressBar;
    /**
     * subtitleView and areaText are further TextViews, so a TextView subclass such as
     * MaterialTextView under these IDs also passes.
     */
    public final TextView subtitleView;
    /**
     * bottomSheetLayout, areaLayout and contentLayout all require ConstraintLayout or a subclass;
     * a MotionLayout, which extends it, would pass the cast, while a FrameLayout would not.
     */
    public final ConstraintLayout bottomSheetLayout;
    /**
     * confirmFab, locationFab, myLocationFab, zoomInFab and zoomOutFab share the
     * FloatingActionButton type, so only their IDs tell them apart, and the compiler cannot catch
     * two of them passed in swapped positions.
     */
    public final FloatingActionButton confirmFab;
    public final ImageView areaIcon;
    public final TextView areaText;
    public final ConstraintLayout areaLayout;
    /**
     * ChooseAreaView and ShimmerView are cast from whatever is found under their IDs and stored as
     * is; the binding calls nothing on them.
     */
    public final ChooseAreaView chooseAreaView;
    public final ShimmerView shimmerView;
    /**
     * contentLayout is the third ConstraintLayout field, found at the twelfth lookup.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView closeIcon;
    /**
     * groupTop and groupBottom are ConstraintLayout Group helpers, which draw nothing but set the
     * visibility of the views they reference; they are still Views and need IDs to be found here.
     */
    public final Group groupTop;
    /**
     * divider and topDivider are typed as plain View, so their lookups skip the cast and accept
     * any widget under those IDs.
     */
    public final View divider;
    /**
     * locationFab and myLocationFab are separate IDs of the same class, and bind requires both.
     */
    public final FloatingActionButton locationFab;
    /**
     * mapContainer is a FrameLayout with its own ID, separate from mapView; the code does not
     * check how the two are nested.
     */
    public final FrameLayout mapContainer;
    /**
     * Found through the same ResourceIds.errorView entry as ErrorListBinding; each bind searches
     * only below its own root, so sharing the ID does not mix the two layouts.
     */
    public final ErrorView errorView;
    public final Group groupBottom;
    /**
     * A ConstraintLayout Barrier, another non-drawing helper that must still carry an ID in the
     * layout.
     */
    public final Barrier barrier;
    /**
     * chipGroup and chipScrollView are resolved independently; nothing here checks that the chip
     * group sits inside the scroll view.
     */
    public final ChipGroup chipGroup;
    public final HorizontalScrollView chipScrollView;
    /**
     * The only child held as a nested binding rather than a view: bind wraps the included view
     * with EmptyLinearBinding.bind and stores the result.
     */
    public final EmptyLinearBinding includedLayout;
    /**
     * startGuideline and endGuideline are Guideline helpers; they take no space on screen but
     * still need to be found by ID.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    /**
     * mapView is held as UniversalMapView, and the binding only stores the reference.
     */
    public final UniversalMapView mapView;
    public final FloatingActionButton myLocationFab;
    /**
     * NestedScrollView from androidx.core; a framework ScrollView under this ID is not a subclass
     * and would fail the cast.
     */
    public final NestedScrollView nestedScrollView;
    public final ImageView pinIcon;
    /**
     * ExtendedFloatingActionButton is not a FloatingActionButton subclass, so the layout must
     * declare this view with its own class; a plain FloatingActionButton under this ID fails the
     * cast.
     */
    public final ExtendedFloatingActionButton primaryFab;
    /**
     * Uses the same ResourceIds.recyclerView entry as ErrorListBinding; the binding attaches no
     * adapter or layout manager.
     */
    public final RecyclerView recyclerView;
    /**
     * SwitchCompat from appcompat; Material's SwitchMaterial extends it and would pass the cast.
     */
    public final SwitchCompat switchView;
    /**
     * CardView from androidx.cardview; a MaterialCardView extends it and would also pass.
     */
    public final CardView searchCard;
    /**
     * searchEdit accepts any EditText subclass, such as a TextInputEditText.
     */
    public final EditText searchEdit;
    /**
     * Button accepts the framework class and its subclasses, including AppCompatButton and
     * MaterialButton.
     */
    public final Button retryButton;
    public final View topDivider;
    public final FloatingActionButton zoomInFab;
    /**
     * The last field and also the last lookup in bind.
     */
    public final FloatingActionButton zoomOutFab;

    /**
     * Private and unchecked: each of the 39 positional arguments is stored as given, so the
     * non-null guarantee rests entirely on bind. Because many parameters share a type, swapping
     * two of the same type here or in the call inside bind still compiles and binds the wrong
     * views.
     */
    private ChooseAreaMapBinding(
            CoordinatorLayout rootView,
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
        // Plain field stores; the constructor runs no checks and calls nothing on the views.
        this.rootView = rootView;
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
     * Looks up each child below view with ViewBindings.findChildViewById, nesting one null check
     * per lookup. The constructor is reached only at the innermost level, and any null drops
     * control straight to the throw after the nested blocks.
     */
    public static ChooseAreaMapBinding bind(View view) {
        // i is reassigned just before each lookup and left alone after a failed check, so when the
        // chain breaks it still holds the ID that came back null.
        int i = ResourceIds.headerText;
        // Example: a layout missing both shimmerView and zoomOutFab reports only shimmerView, the
        // eleventh lookup, because the later lookups never run.
        TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (headerText != null) {
            i = ResourceIds.headerIcon;
            // Second lookup; an absent header icon is reported even when headerText was found.
            ImageView headerIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (headerIcon != null) {
                i = ResourceIds.progressBar;
                // Third lookup; reached only after headerText and headerIcon are both found.
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    i = ResourceIds.subtitleView;
                    // Fourth lookup, the second TextView.
                    TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (subtitleView != null) {
                        i = ResourceIds.bottomSheetLayout;
                        // Fifth lookup. A child of the wrong class here throws ClassCastException
                        // from the cast, which escapes bind before the null check can report
                        // anything.
                        ConstraintLayout bottomSheetLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (bottomSheetLayout != null) {
                            i = ResourceIds.confirmFab;
                            // Sixth lookup; an ExtendedFloatingActionButton placed under this ID
                            // would fail this FloatingActionButton cast.
                            FloatingActionButton confirmFab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (confirmFab != null) {
                                i = ResourceIds.areaIcon;
                                // Seventh lookup; areaIcon, areaText and areaLayout are searched
                                // back to back.
                                ImageView areaIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (areaIcon != null) {
                                    i = ResourceIds.areaText;
                                    TextView areaText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (areaText != null) {
                                        i = ResourceIds.areaLayout;
                                        // Ninth lookup, the second of the three ConstraintLayout
                                        // children.
                                        ConstraintLayout areaLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (areaLayout != null) {
                                            i = ResourceIds.chooseAreaView;
                                            // Tenth lookup; ChooseAreaView must be that class or a
                                            // subclass.
                                            ChooseAreaView chooseAreaView = (ChooseAreaView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (chooseAreaView != null) {
                                                i = ResourceIds.shimmerView;
                                                // Eleventh lookup; ShimmerView is cast as found and
                                                // stored without any call on it.
                                                ShimmerView shimmerView = (ShimmerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (shimmerView != null) {
                                                    i = ResourceIds.contentLayout;
                                                    // Twelfth lookup, the third and last
                                                    // ConstraintLayout child.
                                                    ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (contentLayout != null) {
                                                        i = ResourceIds.closeIcon;
                                                        // Thirteenth lookup, the third ImageView after
                                                        // headerIcon and areaIcon.
                                                        ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (closeIcon != null) {
                                                            i = ResourceIds.groupTop;
                                                            // Fourteenth lookup; Group extends View through
                                                            // ConstraintHelper, which is why findChildViewById
                                                            // can return it like any other child.
                                                            Group groupTop = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (groupTop != null) {
                                                                i = ResourceIds.divider;
                                                                // Fifteenth lookup and the first with no cast; any
                                                                // View under ResourceIds.divider satisfies it.
                                                                View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (divider != null) {
                                                                    i = ResourceIds.locationFab;
                                                                    // Sixteenth lookup, the second FloatingActionButton
                                                                    // after confirmFab.
                                                                    FloatingActionButton locationFab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (locationFab != null) {
                                                                        i = ResourceIds.mapContainer;
                                                                        // Seventeenth lookup; the map container is required
                                                                        // even though mapView is looked up separately later.
                                                                        FrameLayout mapContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (mapContainer != null) {
                                                                            i = ResourceIds.errorView;
                                                                            // Eighteenth lookup; ErrorView must be that class or
                                                                            // a subclass.
                                                                            ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (errorView != null) {
                                                                                i = ResourceIds.groupBottom;
                                                                                // Nineteenth lookup, the second Group; groupTop was
                                                                                // found at the fourteenth.
                                                                                Group groupBottom = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                if (groupBottom != null) {
                                                                                    i = ResourceIds.barrier;
                                                                                    // Twentieth lookup; a Barrier is found like any view
                                                                                    // although it only positions others.
                                                                                    Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                    if (barrier != null) {
                                                                                        i = ResourceIds.chipGroup;
                                                                                        // Twenty-first lookup; ChipGroup is the Material
                                                                                        // class, so a plain LinearLayout holding chips would
                                                                                        // fail the cast.
                                                                                        ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                        if (chipGroup != null) {
                                                                                            i = ResourceIds.chipScrollView;
                                                                                            // Twenty-second lookup and the last before the
                                                                                            // include.
                                                                                            HorizontalScrollView chipScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                            if (chipScrollView != null) {
                                                                                                i = ResourceIds.includedLayout;
                                                                                                // Twenty-third lookup; the include is found as a
                                                                                                // plain View because an include's own ID replaces
                                                                                                // the ID of the included layout's root, so that root
                                                                                                // is what comes back here.
                                                                                                View includedLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                if (includedLayout != null) {
                                                                                                    // EmptyLinearBinding.bind runs before i moves on;
                                                                                                    // whatever it throws leaves this method unchanged,
                                                                                                    // and on success the nested binding, not the raw
                                                                                                    // view, is what reaches the constructor.
                                                                                                    EmptyLinearBinding emptyLinearBinding = EmptyLinearBinding.bind(includedLayout);
                                                                                                    i = ResourceIds.startGuideline;
                                                                                                    // Twenty-fourth lookup; the guidelines are checked
                                                                                                    // only after the included layout has bound
                                                                                                    // successfully.
                                                                                                    Guideline startGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                    if (startGuideline != null) {
                                                                                                        i = ResourceIds.endGuideline;
                                                                                                        // Twenty-fifth lookup; endGuideline must use a
                                                                                                        // different ID from startGuideline, or the same
                                                                                                        // Guideline would be bound twice.
                                                                                                        Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                        if (endGuideline != null) {
                                                                                                            i = ResourceIds.mapView;
                                                                                                            // Twenty-sixth lookup; UniversalMapView is cast and
                                                                                                            // stored without any call on it.
                                                                                                            UniversalMapView mapView = (UniversalMapView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                            if (mapView != null) {
                                                                                                                i = ResourceIds.myLocationFab;
                                                                                                                // Twenty-seventh lookup; myLocationFab has a
                                                                                                                // separate ID from locationFab, which was found at
                                                                                                                // the sixteenth.
                                                                                                                FloatingActionButton myLocationFab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                if (myLocationFab != null) {
                                                                                                                    i = ResourceIds.nestedScrollView;
                                                                                                                    // Twenty-eighth lookup; NestedScrollView and
                                                                                                                    // RecyclerView are searched one after another.
                                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                    if (nestedScrollView != null) {
                                                                                                                        i = ResourceIds.pinIcon;
                                                                                                                        // Twenty-ninth lookup, with the same
                                                                                                                        // ResourceIds.pinIcon entry that
                                                                                                                        // AddressPickerBinding uses; the search covers only
                                                                                                                        // this root.
                                                                                                                        ImageView pinIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                        if (pinIcon != null) {
                                                                                                                            i = ResourceIds.primaryFab;
                                                                                                                            // Thirtieth lookup; this cast needs an
                                                                                                                            // ExtendedFloatingActionButton or a subclass.
                                                                                                                            ExtendedFloatingActionButton primaryFab = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                            if (primaryFab != null) {
                                                                                                                                i = ResourceIds.recyclerView;
                                                                                                                                // Thirty-first lookup; a missing list here is
                                                                                                                                // reported only when the first thirty IDs were all
                                                                                                                                // found.
                                                                                                                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                if (recyclerView != null) {
                                                                                                                                    i = ResourceIds.switchView;
                                                                                                                                    // Thirty-second lookup; SwitchCompat or a subclass.
                                                                                                                                    SwitchCompat switchView = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (switchView != null) {
                                                                                                                                        i = ResourceIds.searchCard;
                                                                                                                                        // Thirty-third lookup; searchCard and searchEdit are
                                                                                                                                        // found separately, and the code does not check that
                                                                                                                                        // the edit text sits inside the card.
                                                                                                                                        CardView searchCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (searchCard != null) {
                                                                                                                                            i = ResourceIds.searchEdit;
                                                                                                                                            EditText searchEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (searchEdit != null) {
                                                                                                                                                i = ResourceIds.retryButton;
                                                                                                                                                // Thirty-fifth lookup; the only plain Button among
                                                                                                                                                // the children.
                                                                                                                                                Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (retryButton != null) {
                                                                                                                                                    i = ResourceIds.topDivider;
                                                                                                                                                    // Thirty-sixth lookup, uncast like divider;
                                                                                                                                                    // ResourceIds.topDivider is a separate entry from
                                                                                                                                                    // ResourceIds.divider.
                                                                                                                                                    View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (topDivider != null) {
                                                                                                                                                        i = ResourceIds.zoomInFab;
                                                                                                                                                        // Thirty-seventh lookup; zoomInFab and zoomOutFab
                                                                                                                                                        // share a class and differ only by ID.
                                                                                                                                                        FloatingActionButton zoomInFab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (zoomInFab != null) {
                                                                                                                                                            i = ResourceIds.zoomOutFab;
                                                                                                                                                            // Thirty-eighth and final lookup; its success is the
                                                                                                                                                            // only way into the constructor call below.
                                                                                                                                                            FloatingActionButton zoomOutFab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (zoomOutFab != null) {
                                                                                                                                                                // The root is cast to CoordinatorLayout only here,
                                                                                                                                                                // after every child was found, so a root of another
                                                                                                                                                                // class passes all lookups and then throws
                                                                                                                                                                // ClassCastException. emptyLinearBinding fills the
                                                                                                                                                                // includedLayout slot.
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
        // Runs after any failed null check. getResourceName expands the numeric ID in i into its
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if the ID has no entry in these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers reach the root
     * without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
