/*
 * Binds the fragment_map_picker layout to typed, final references for every view that carries an
 * id the fragment needs. Callers go through either inflate overload, which inflates the layout and
 * passes its root to bind, or call bind directly on a root they already hold. bind looks up each
 * required id in a fixed order inside a labeled block and wraps the favoritePlacesShimmer child in
 * its own nested binding. Only then does it call the private constructor. If any lookup returns
 * null, the block is left early and a NullPointerException naming that resource id is thrown, so
 * bind never returns a half-filled binding.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds one public final field per required view, plus the private root; an instance exists only
 * after bind has found every one of them.
 */
public final class FragmentMapPickerBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot, whose return type is
   * narrowed from View to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * None of the public view fields can be null after construction: the constructor is called only
   * after every lookup in bind has passed, so callers need no null checks.
   */
  @NonNull
  public final TextView addToFavoritesTextView;

  @NonNull
  public final ImageView addressDetectingImageView;

  @NonNull
  public final ProgressBar addressDetectingProgress;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ConstraintLayout allContentView;

  @NonNull
  public final FloatingActionButton backFab;

  @NonNull
  public final ImageView backIconImageView;

  @NonNull
  public final TextView bottomPanelTitleTextView;

  @NonNull
  public final ConstraintLayout bottomPanelView;

  @NonNull
  public final ImageView clearIconImageView;

  /**
   * Group, Barrier and Guideline are ConstraintLayout helper views rather than drawn content, yet
   * bind requires their ids exactly like any other view.
   */
  @NonNull
  public final Group collapsedViews;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton errorBackFab;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Group expandedViews;

  @NonNull
  public final Barrier favoritePlaceBarrier;

  @NonNull
  public final ChipGroup favoritePlacesChipGroup;

  @NonNull
  public final HorizontalScrollView favoritePlacesScrollView;

  /**
   * Not a raw view but a ViewAddressLoadingBinding, built in bind from the child view whose id is
   * favoritePlacesShimmer.
   */
  @NonNull
  public final ViewAddressLoadingBinding favoritePlacesShimmer;

  /**
   * Backed by the resource id guideLine_inner; the field name drops the underscore, so search the
   * layout for guideLine_inner rather than guideLineInner.
   */
  @NonNull
  public final Guideline guideLineInner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final UniversalMapView mapView;

  @NonNull
  public final FloatingActionButton myLocationFab;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView pinImageView;

  @NonNull
  public final ExtendedFloatingActionButton preciseOffButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat saveToFavoritesSwitch;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Button selectLocationButton;

  @NonNull
  public final View topViewExpanded;

  @NonNull
  public final FloatingActionButton zoomInFab;

  @NonNull
  public final FloatingActionButton zoomOutFab;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given,
   * without checks.
   */
  private FragmentMapPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addToFavoritesTextView, @NonNull ImageView addressDetectingImageView,
      @NonNull ProgressBar addressDetectingProgress, @NonNull TextView addressTextView,
      @NonNull ConstraintLayout allContentView, @NonNull FloatingActionButton backFab,
      @NonNull ImageView backIconImageView, @NonNull TextView bottomPanelTitleTextView,
      @NonNull ConstraintLayout bottomPanelView, @NonNull ImageView clearIconImageView,
      @NonNull Group collapsedViews, @NonNull View divider,
      @NonNull FloatingActionButton errorBackFab, @NonNull FrameLayout errorContainer,
      @NonNull ErrorView errorView, @NonNull Group expandedViews,
      @NonNull Barrier favoritePlaceBarrier, @NonNull ChipGroup favoritePlacesChipGroup,
      @NonNull HorizontalScrollView favoritePlacesScrollView,
      @NonNull ViewAddressLoadingBinding favoritePlacesShimmer,
      @NonNull Guideline guideLineInner, @NonNull Guideline guideline,
      @NonNull UniversalMapView mapView, @NonNull FloatingActionButton myLocationFab,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView pinImageView,
      @NonNull ExtendedFloatingActionButton preciseOffButton, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat saveToFavoritesSwitch, @NonNull CardView searchCardView,
      @NonNull EditText searchEditText, @NonNull Button selectLocationButton,
      @NonNull View topViewExpanded, @NonNull FloatingActionButton zoomInFab,
      @NonNull FloatingActionButton zoomOutFab) {
    this.rootView = rootView;
    this.addToFavoritesTextView = addToFavoritesTextView;
    this.addressDetectingImageView = addressDetectingImageView;
    this.addressDetectingProgress = addressDetectingProgress;
    this.addressTextView = addressTextView;
    this.allContentView = allContentView;
    this.backFab = backFab;
    this.backIconImageView = backIconImageView;
    this.bottomPanelTitleTextView = bottomPanelTitleTextView;
    this.bottomPanelView = bottomPanelView;
    this.clearIconImageView = clearIconImageView;
    this.collapsedViews = collapsedViews;
    this.divider = divider;
    this.errorBackFab = errorBackFab;
    this.errorContainer = errorContainer;
    this.errorView = errorView;
    this.expandedViews = expandedViews;
    this.favoritePlaceBarrier = favoritePlaceBarrier;
    this.favoritePlacesChipGroup = favoritePlacesChipGroup;
    this.favoritePlacesScrollView = favoritePlacesScrollView;
    this.favoritePlacesShimmer = favoritePlacesShimmer;
    this.guideLineInner = guideLineInner;
    this.guideline = guideline;
    this.mapView = mapView;
    this.myLocationFab = myLocationFab;
    this.nestedScrollView = nestedScrollView;
    this.pinImageView = pinImageView;
    this.preciseOffButton = preciseOffButton;
    this.recyclerView = recyclerView;
    this.saveToFavoritesSwitch = saveToFavoritesSwitch;
    this.searchCardView = searchCardView;
    this.searchEditText = searchEditText;
    this.selectLocationButton = selectLocationButton;
    this.topViewExpanded = topViewExpanded;
    this.zoomInFab = zoomInFab;
    this.zoomOutFab = zoomOutFab;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind, whether it came from inflate or
   * from the caller.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_map_picker and returns its binding. When attachToParent is true the root is
   * added to parent, so a null parent with attachToParent true throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root itself rather than
    // parent. parent still supplies LayoutParams, and attaching is done by hand just below so bind
    // always receives the real root.
    View root = inflater.inflate(R.layout.fragment_map_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was attached, so a layout that lacks a required id fails here
    // with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Checks each required child id of rootView and builds the binding only if all are present.
   * rootView must itself be a CoordinatorLayout, or the cast in the constructor call throws
   * ClassCastException, and that happens only after every id was found.
   */
  @NonNull
  public static FragmentMapPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, and that order decides the reported id: if both backFab
    // and zoomInFab are absent, execution breaks at backFab and only that name appears in the
    // message.
    missingId: {
      // id is reassigned before each lookup, so at any break it still holds the id that just
      // failed.
      id = R.id.addToFavoritesTextView;
      TextView addToFavoritesTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoritesTextView == null) {
        break missingId;
      }

      id = R.id.addressDetectingImageView;
      ImageView addressDetectingImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetectingImageView == null) {
        break missingId;
      }

      id = R.id.addressDetectingProgress;
      ProgressBar addressDetectingProgress = ViewBindings.findChildViewById(rootView, id);
      if (addressDetectingProgress == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.allContentView;
      ConstraintLayout allContentView = ViewBindings.findChildViewById(rootView, id);
      if (allContentView == null) {
        break missingId;
      }

      id = R.id.backFab;
      FloatingActionButton backFab = ViewBindings.findChildViewById(rootView, id);
      if (backFab == null) {
        break missingId;
      }

      id = R.id.backIconImageView;
      ImageView backIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (backIconImageView == null) {
        break missingId;
      }

      id = R.id.bottomPanelTitleTextView;
      TextView bottomPanelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelTitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomPanelView;
      ConstraintLayout bottomPanelView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelView == null) {
        break missingId;
      }

      id = R.id.clearIconImageView;
      ImageView clearIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearIconImageView == null) {
        break missingId;
      }

      id = R.id.collapsedViews;
      Group collapsedViews = ViewBindings.findChildViewById(rootView, id);
      if (collapsedViews == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorBackFab;
      FloatingActionButton errorBackFab = ViewBindings.findChildViewById(rootView, id);
      if (errorBackFab == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expandedViews;
      Group expandedViews = ViewBindings.findChildViewById(rootView, id);
      if (expandedViews == null) {
        break missingId;
      }

      id = R.id.favoritePlaceBarrier;
      Barrier favoritePlaceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlaceBarrier == null) {
        break missingId;
      }

      id = R.id.favoritePlacesChipGroup;
      ChipGroup favoritePlacesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesChipGroup == null) {
        break missingId;
      }

      id = R.id.favoritePlacesScrollView;
      HorizontalScrollView favoritePlacesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesScrollView == null) {
        break missingId;
      }

      // Only the wrapper view with this id is checked here; the nested binding is created right
      // after, once the null check has passed.
      id = R.id.favoritePlacesShimmer;
      View favoritePlacesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesShimmer == null) {
        break missingId;
      }
      // ViewAddressLoadingBinding.bind receives a non-null view because the check above runs
      // first; anything that layout requires is left to that bind call.
      ViewAddressLoadingBinding binding_favoritePlacesShimmer = ViewAddressLoadingBinding.bind(favoritePlacesShimmer);

      id = R.id.guideLine_inner;
      Guideline guideLineInner = ViewBindings.findChildViewById(rootView, id);
      if (guideLineInner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mapView;
      UniversalMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myLocationFab;
      FloatingActionButton myLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFab == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pinImageView;
      ImageView pinImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinImageView == null) {
        break missingId;
      }

      id = R.id.preciseOffButton;
      ExtendedFloatingActionButton preciseOffButton = ViewBindings.findChildViewById(rootView, id);
      if (preciseOffButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveToFavoritesSwitch;
      SwitchCompat saveToFavoritesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveToFavoritesSwitch == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.selectLocationButton;
      Button selectLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButton == null) {
        break missingId;
      }

      id = R.id.topViewExpanded;
      View topViewExpanded = ViewBindings.findChildViewById(rootView, id);
      if (topViewExpanded == null) {
        break missingId;
      }

      id = R.id.zoomInFab;
      FloatingActionButton zoomInFab = ViewBindings.findChildViewById(rootView, id);
      if (zoomInFab == null) {
        break missingId;
      }

      id = R.id.zoomOutFab;
      FloatingActionButton zoomOutFab = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutFab == null) {
        break missingId;
      }

      // The arguments are positional and several share a type, for example zoomInFab and
      // zoomOutFab are both FloatingActionButton. Swapping two of them still compiles but wires
      // the wrong views, so keep this list aligned with the constructor. The cast here is the only
      // check on the root's type.
      return new FragmentMapPickerBinding((CoordinatorLayout) rootView, addToFavoritesTextView,
          addressDetectingImageView, addressDetectingProgress, addressTextView, allContentView,
          backFab, backIconImageView, bottomPanelTitleTextView, bottomPanelView, clearIconImageView,
          collapsedViews, divider, errorBackFab, errorContainer, errorView, expandedViews,
          favoritePlaceBarrier, favoritePlacesChipGroup, favoritePlacesScrollView,
          binding_favoritePlacesShimmer, guideLineInner, guideline, mapView, myLocationFab,
          nestedScrollView, pinImageView, preciseOffButton, recyclerView, saveToFavoritesSwitch,
          searchCardView, searchEditText, selectLocationButton, topViewExpanded, zoomInFab,
          zoomOutFab);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, and the message names just the first missing id, so other
    // ids later in the order may also be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
