/*
 * Holds typed references to the views of the catalog collapsing toolbar layout, so callers can
 * reach them without doing their own id lookups. Instances come only from bind. Bind searches the
 * given root for each required id in a fixed order and hands the results to the private
 * constructor. Inflate first inflates the layout straight into a parent and then binds that
 * parent. The first id that cannot be found stops binding with a NullPointerException naming that
 * id's resource, so a binding either holds all 51 views or is never created. Every field is final
 * and set once, so the references stay fixed for the binding's life.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.catalog.ui.view.CatalogCollapsingToolbarLayout;
import com.ixbevex.catalog.ui.view.CatalogDeliveryAddressView;
import com.ixbevex.catalog.ui.view.DeliveryFeeView;
import com.ixbevex.catalog.ui.view.MinBasketCostView;
import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.PromotionsView;
import com.ixbevex.coreui.views.ShimmerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Apart from the root,
 * its only state is the view references gathered by bind.
 */
public final class ViewCatalogCollapsingToolbarBinding implements ViewBinding {
  /**
   * The view that bind searched. This is the parent given to inflate, or whatever view was passed
   * to bind directly. It is never matched by any of the looked-up ids, because the lookups search
   * only below it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast. The same holds for backgroundShimmer2, divider1 to divider3, infoBlockBackgroundView,
   * logoShimmerView and the three toolbar background views.
   */
  @NonNull
  public final View backgroundShimmer1;

  @NonNull
  public final View backgroundShimmer2;

  @NonNull
  public final CatalogDeliveryAddressView catalogDeliveryAddressView;

  /**
   * FlexboxLayout from the Google flexbox library places its children in lines and can wrap them
   * onto further lines, depending on its wrap setting.
   */
  @NonNull
  public final FlexboxLayout catalogDetailsContainer;

  /**
   * A nested binding rather than a view. Bind finds the container by id and passes it to that
   * binding's own bind, so the container's inner views are reached through this field.
   */
  @NonNull
  public final ItemCatalogCollapsingToolbarSubscriptionLabelsBinding catalogSubscriptionsContainer;

  @NonNull
  public final CatalogCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DeliveryFeeView deliveryFeeView;

  @NonNull
  public final TextView deliveryTimeTextView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView groupNameTextView;

  /**
   * A Space draws nothing and only takes up room, so it affects positions but never appears on
   * screen.
   */
  @NonNull
  public final Space infoBlockBackgroundPaddingView;

  @NonNull
  public final View infoBlockBackgroundView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so views
   * constrained to it move as those views change size.
   */
  @NonNull
  public final Barrier infoBlockBackgroundViewBarrier;

  /**
   * A Guideline is an invisible positioning line inside ConstraintLayout; views constrained to it
   * move when its position is changed.
   */
  @NonNull
  public final Guideline infoBlockBackgroundViewMinSizeGuideline;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final View logoShimmerView;

  @NonNull
  public final LinearLayout merchantDetailsContainer;

  @NonNull
  public final TextView merchantScheduledTextView;

  @NonNull
  public final MinBasketCostView minBasketCostView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView promotionIconImageView;

  @NonNull
  public final PromotionsView promotionsView;

  @NonNull
  public final TextView ratingTextView;

  /**
   * shimmer1 to shimmer5 share the ShimmerView type and are looked up and passed in numeric order.
   * Because they share a type, mixing up their order would still compile.
   */
  @NonNull
  public final ShimmerView shimmer1;

  @NonNull
  public final ShimmerView shimmer2;

  @NonNull
  public final ShimmerView shimmer3;

  @NonNull
  public final ShimmerView shimmer4;

  @NonNull
  public final ShimmerView shimmer5;

  @NonNull
  public final ConstraintLayout shimmerLayout;

  /**
   * This is the androidx.appcompat Toolbar, as the import shows, not the framework
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarBackIconBackgroundView;

  @NonNull
  public final ImageView toolbarBackIconImageView;

  @NonNull
  public final View toolbarBackgroundView;

  @NonNull
  public final TextView toolbarCategoryNameTextView;

  /**
   * A ConstraintLayout Group applies its own visibility to each view it references when layout
   * runs. Setting visibility here therefore changes those views together and overrides visibility
   * set on them one by one.
   */
  @NonNull
  public final Group toolbarContentInfoVisibilityHelper;

  @NonNull
  public final TextView toolbarDeliveryTimeTextView;

  /**
   * A ToggleButton keeps a checked state of its own, so its on and off look follows that state
   * rather than any separate flag.
   */
  @NonNull
  public final ToggleButton toolbarFavoriteToggleButton;

  @NonNull
  public final Guideline toolbarGuideline;

  @NonNull
  public final ConstraintViewHelper toolbarHeaderInfoVisibilityHelper;

  @NonNull
  public final View toolbarIconBlockBackgroundView;

  @NonNull
  public final ImageView toolbarLogoImageView;

  @NonNull
  public final TextView toolbarNameTextView;

  @NonNull
  public final TextView toolbarRatingTextView;

  @NonNull
  public final TextView toolbarScheduledTextView;

  @NonNull
  public final ImageView toolbarSearchIconImageView;

  @NonNull
  public final ImageView toolbarShareIconImageView;

  /**
   * Private, so bind is the only way to create a binding. It stores each argument unchanged and
   * checks nothing itself, because bind has already rejected every null before calling it.
   */
  private ViewCatalogCollapsingToolbarBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backgroundImageView, @NonNull View backgroundShimmer1,
      @NonNull View backgroundShimmer2, @NonNull CatalogDeliveryAddressView catalogDeliveryAddressView,
      @NonNull FlexboxLayout catalogDetailsContainer,
      @NonNull ItemCatalogCollapsingToolbarSubscriptionLabelsBinding catalogSubscriptionsContainer,
      @NonNull CatalogCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull DeliveryFeeView deliveryFeeView,
      @NonNull TextView deliveryTimeTextView, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView groupNameTextView,
      @NonNull Space infoBlockBackgroundPaddingView, @NonNull View infoBlockBackgroundView,
      @NonNull Barrier infoBlockBackgroundViewBarrier,
      @NonNull Guideline infoBlockBackgroundViewMinSizeGuideline, @NonNull ImageView logoImageView,
      @NonNull View logoShimmerView, @NonNull LinearLayout merchantDetailsContainer,
      @NonNull TextView merchantScheduledTextView, @NonNull MinBasketCostView minBasketCostView,
      @NonNull TextView nameTextView, @NonNull ImageView promotionIconImageView,
      @NonNull PromotionsView promotionsView, @NonNull TextView ratingTextView,
      @NonNull ShimmerView shimmer1, @NonNull ShimmerView shimmer2, @NonNull ShimmerView shimmer3,
      @NonNull ShimmerView shimmer4, @NonNull ShimmerView shimmer5,
      @NonNull ConstraintLayout shimmerLayout, @NonNull Toolbar toolbar,
      @NonNull View toolbarBackIconBackgroundView, @NonNull ImageView toolbarBackIconImageView,
      @NonNull View toolbarBackgroundView, @NonNull TextView toolbarCategoryNameTextView,
      @NonNull Group toolbarContentInfoVisibilityHelper,
      @NonNull TextView toolbarDeliveryTimeTextView,
      @NonNull ToggleButton toolbarFavoriteToggleButton, @NonNull Guideline toolbarGuideline,
      @NonNull ConstraintViewHelper toolbarHeaderInfoVisibilityHelper,
      @NonNull View toolbarIconBlockBackgroundView, @NonNull ImageView toolbarLogoImageView,
      @NonNull TextView toolbarNameTextView, @NonNull TextView toolbarRatingTextView,
      @NonNull TextView toolbarScheduledTextView, @NonNull ImageView toolbarSearchIconImageView,
      @NonNull ImageView toolbarShareIconImageView) {
    // The root is kept apart from the looked-up views because getRoot must return exactly the view
    // that bind searched.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundImageView = backgroundImageView;
    this.backgroundShimmer1 = backgroundShimmer1;
    this.backgroundShimmer2 = backgroundShimmer2;
    this.catalogDeliveryAddressView = catalogDeliveryAddressView;
    this.catalogDetailsContainer = catalogDetailsContainer;
    // Stores the nested binding, not the container view that bind found for this id.
    this.catalogSubscriptionsContainer = catalogSubscriptionsContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = contentLayout;
    this.deliveryFeeView = deliveryFeeView;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.groupNameTextView = groupNameTextView;
    this.infoBlockBackgroundPaddingView = infoBlockBackgroundPaddingView;
    this.infoBlockBackgroundView = infoBlockBackgroundView;
    this.infoBlockBackgroundViewBarrier = infoBlockBackgroundViewBarrier;
    this.infoBlockBackgroundViewMinSizeGuideline = infoBlockBackgroundViewMinSizeGuideline;
    this.logoImageView = logoImageView;
    this.logoShimmerView = logoShimmerView;
    this.merchantDetailsContainer = merchantDetailsContainer;
    this.merchantScheduledTextView = merchantScheduledTextView;
    this.minBasketCostView = minBasketCostView;
    this.nameTextView = nameTextView;
    this.promotionIconImageView = promotionIconImageView;
    this.promotionsView = promotionsView;
    this.ratingTextView = ratingTextView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmer5 = shimmer5;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.toolbarBackIconBackgroundView = toolbarBackIconBackgroundView;
    this.toolbarBackIconImageView = toolbarBackIconImageView;
    this.toolbarBackgroundView = toolbarBackgroundView;
    this.toolbarCategoryNameTextView = toolbarCategoryNameTextView;
    this.toolbarContentInfoVisibilityHelper = toolbarContentInfoVisibilityHelper;
    this.toolbarDeliveryTimeTextView = toolbarDeliveryTimeTextView;
    this.toolbarFavoriteToggleButton = toolbarFavoriteToggleButton;
    this.toolbarGuideline = toolbarGuideline;
    this.toolbarHeaderInfoVisibilityHelper = toolbarHeaderInfoVisibilityHelper;
    this.toolbarIconBlockBackgroundView = toolbarIconBlockBackgroundView;
    this.toolbarLogoImageView = toolbarLogoImageView;
    this.toolbarNameTextView = toolbarNameTextView;
    this.toolbarRatingTextView = toolbarRatingTextView;
    this.toolbarScheduledTextView = toolbarScheduledTextView;
    this.toolbarSearchIconImageView = toolbarSearchIconImageView;
    this.toolbarShareIconImageView = toolbarShareIconImageView;
  }

  /**
   * After inflate this returns the parent the caller supplied, not a view created from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout as children of parent and then binds parent itself, so the layout's views
   * end up directly inside the caller's view group.
   */
  @NonNull
  public static ViewCatalogCollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, before any inflation. With a
    // null root the inflation would not attach the views, and bind would then have no view to
    // search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent because parent is non-null. Its
    // return value is ignored, since the lookups start from parent anyway.
    inflater.inflate(R.layout.view_catalog_collapsing_toolbar, parent);
    // Binding parent rather than the inflated view is what makes parent the root that getRoot
    // returns.
    return bind(parent);
  }

  /**
   * Builds the binding only when every required id is found below rootView. The lookups run in
   * field order, so the first missing id in that order is the one reported. A rootView that is not
   * a ViewGroup, or has none of these children, fails at the very first lookup, appBarLayout.
   */
  @NonNull
  public static ViewCatalogCollapsingToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with
    // break. Success leaves only through the return at the end of the block. The label shares its
    // name with the String below without conflict, because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but not rootView itself, and returns null when the id is absent. Its result is cast to the
      // declared type without a check. A view with this id but a different class would therefore
      // throw ClassCastException here instead of being reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.backgroundShimmer1;
      View backgroundShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShimmer1 == null) {
        break missingId;
      }

      id = R.id.backgroundShimmer2;
      View backgroundShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShimmer2 == null) {
        break missingId;
      }

      id = R.id.catalogDeliveryAddressView;
      CatalogDeliveryAddressView catalogDeliveryAddressView = ViewBindings.findChildViewById(rootView, id);
      if (catalogDeliveryAddressView == null) {
        break missingId;
      }

      id = R.id.catalogDetailsContainer;
      FlexboxLayout catalogDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (catalogDetailsContainer == null) {
        break missingId;
      }

      id = R.id.catalogSubscriptionsContainer;
      // Looked up as a plain View, because the nested binding resolves its own children from this
      // container.
      View subscriptionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsContainerView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Anything
      // that bind throws propagates directly and does not pass through this method's missingId
      // path.
      ItemCatalogCollapsingToolbarSubscriptionLabelsBinding catalogSubscriptionsContainer = ItemCatalogCollapsingToolbarSubscriptionLabelsBinding.bind(subscriptionsContainerView);

      id = R.id.collapsingToolbarLayout;
      CatalogCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deliveryFeeView;
      DeliveryFeeView deliveryFeeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeView == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTextView;
      TextView deliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.infoBlockBackgroundPaddingView;
      Space infoBlockBackgroundPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockBackgroundPaddingView == null) {
        break missingId;
      }

      id = R.id.infoBlockBackgroundView;
      View infoBlockBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockBackgroundView == null) {
        break missingId;
      }

      id = R.id.infoBlockBackgroundViewBarrier;
      Barrier infoBlockBackgroundViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockBackgroundViewBarrier == null) {
        break missingId;
      }

      id = R.id.infoBlockBackgroundViewMinSizeGuideline;
      Guideline infoBlockBackgroundViewMinSizeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockBackgroundViewMinSizeGuideline == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.logoShimmerView;
      View logoShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (logoShimmerView == null) {
        break missingId;
      }

      id = R.id.merchantDetailsContainer;
      LinearLayout merchantDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (merchantDetailsContainer == null) {
        break missingId;
      }

      id = R.id.merchantScheduledTextView;
      TextView merchantScheduledTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantScheduledTextView == null) {
        break missingId;
      }

      id = R.id.minBasketCostView;
      MinBasketCostView minBasketCostView = ViewBindings.findChildViewById(rootView, id);
      if (minBasketCostView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.promotionIconImageView;
      ImageView promotionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionIconImageView == null) {
        break missingId;
      }

      id = R.id.promotionsView;
      PromotionsView promotionsView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      // The five shimmer lookups are steps 29 to 33 of the 51. If shimmer3 is missing, shimmer4
      // and shimmer5 are never searched for.
      id = R.id.shimmer1;
      ShimmerView shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      ShimmerView shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      ShimmerView shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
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

      id = R.id.shimmerLayout;
      ConstraintLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The toolbar itself is the 35th lookup, so a missing toolbar is reported before any of the
      // toolbar-prefixed views after it is checked.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBackIconBackgroundView;
      View toolbarBackIconBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIconBackgroundView == null) {
        break missingId;
      }

      id = R.id.toolbarBackIconImageView;
      ImageView toolbarBackIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIconImageView == null) {
        break missingId;
      }

      id = R.id.toolbarBackgroundView;
      View toolbarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundView == null) {
        break missingId;
      }

      id = R.id.toolbarCategoryNameTextView;
      TextView toolbarCategoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCategoryNameTextView == null) {
        break missingId;
      }

      id = R.id.toolbarContentInfoVisibilityHelper;
      Group toolbarContentInfoVisibilityHelper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentInfoVisibilityHelper == null) {
        break missingId;
      }

      id = R.id.toolbarDeliveryTimeTextView;
      TextView toolbarDeliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDeliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.toolbarFavoriteToggleButton;
      ToggleButton toolbarFavoriteToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavoriteToggleButton == null) {
        break missingId;
      }

      id = R.id.toolbarGuideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The static type here is the project's ConstraintViewHelper, so a view with this id that is
      // of another class fails the cast instead of the null check.
      id = R.id.toolbarHeaderInfoVisibilityHelper;
      ConstraintViewHelper toolbarHeaderInfoVisibilityHelper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderInfoVisibilityHelper == null) {
        break missingId;
      }

      id = R.id.toolbarIconBlockBackgroundView;
      View toolbarIconBlockBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconBlockBackgroundView == null) {
        break missingId;
      }

      id = R.id.toolbarLogoImageView;
      ImageView toolbarLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoImageView == null) {
        break missingId;
      }

      id = R.id.toolbarNameTextView;
      TextView toolbarNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNameTextView == null) {
        break missingId;
      }

      id = R.id.toolbarRatingTextView;
      TextView toolbarRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRatingTextView == null) {
        break missingId;
      }

      id = R.id.toolbarScheduledTextView;
      TextView toolbarScheduledTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScheduledTextView == null) {
        break missingId;
      }

      id = R.id.toolbarSearchIconImageView;
      ImageView toolbarSearchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchIconImageView == null) {
        break missingId;
      }

      // This is the 51st and last lookup, so a missing share icon is reported only after all 50
      // earlier ids were found. If this view and divider2 were both missing, only divider2 would
      // be named.
      id = R.id.toolbarShareIconImageView;
      ImageView toolbarShareIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareIconImageView == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type: eleven parameters, counting rootView, are
      // plain View. Swapping two of the same type would compile but store the wrong view, so this
      // order must match the constructor's parameters exactly.
      return new ViewCatalogCollapsingToolbarBinding(rootView, appBarLayout, backgroundImageView,
          backgroundShimmer1, backgroundShimmer2, catalogDeliveryAddressView, catalogDetailsContainer,
          catalogSubscriptionsContainer, collapsingToolbarLayout, contentLayout, deliveryFeeView,
          deliveryTimeTextView, divider1, divider2, divider3, groupNameTextView,
          infoBlockBackgroundPaddingView, infoBlockBackgroundView, infoBlockBackgroundViewBarrier,
          infoBlockBackgroundViewMinSizeGuideline, logoImageView, logoShimmerView, merchantDetailsContainer,
          merchantScheduledTextView, minBasketCostView, nameTextView, promotionIconImageView,
          promotionsView, ratingTextView, shimmer1, shimmer2, shimmer3, shimmer4, shimmer5, shimmerLayout,
          toolbar, toolbarBackIconBackgroundView, toolbarBackIconImageView, toolbarBackgroundView,
          toolbarCategoryNameTextView, toolbarContentInfoVisibilityHelper, toolbarDeliveryTimeTextView,
          toolbarFavoriteToggleButton, toolbarGuideline, toolbarHeaderInfoVisibilityHelper,
          toolbarIconBlockBackgroundView, toolbarLogoImageView, toolbarNameTextView,
          toolbarRatingTextView, toolbarScheduledTextView, toolbarSearchIconImageView,
          toolbarShareIconImageView);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into a name of the form package:type/entry, for example one ending in
    // id/toolbar when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id. Any later missing ids stay unreported until
    // that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
