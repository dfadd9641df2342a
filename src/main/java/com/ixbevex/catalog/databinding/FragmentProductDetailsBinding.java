/*
 * Holds typed references to the views of the product details screen, whose root is a
 * CoordinatorLayout. Either inflate overload builds the tree detached or attached and then calls
 * bind. Bind resolves twenty-eight children by id in a fixed order and constructs the instance
 * only after every one is found. A missing child ends the lookup at once and raises a
 * NullPointerException carrying that child's resource name. A child found with the wrong class
 * raises ClassCastException instead. All fields are final, so rebinding means calling bind again
 * on a tree.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixbevex.catalog.R;
import com.ixbevex.catalog.ui.view.ChangeLanguageFloatingActionButton;
import com.ixbevex.catalog.ui.view.MerchantScheduleView;
import com.ixbevex.coreui.views.ExpandableTextView;
import com.ixbevex.coreui.views.PageIndicatorView;
import com.ixbevex.coreui.widgets.ui.cartfloatingwidget.CartFloatingWidget;
import com.ixbevex.productoptions.ui.custom.ProductCountPriceView;
import com.ixbevex.productoptions.ui.custom.ProductOptionsView;
import com.ixbevex.alsalor.widgets.ui.AlsalorWidget;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentProductDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout OordinatorLayout;

  /**
   * First child that bind resolves; if it is absent, the exception names appBarLayout even when
   * later views are missing too.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CartFloatingWidget cartView;

  @NonNull
  public final ChangeLanguageFloatingActionButton changeLanguageView;

  /**
   * A Material text input field. Reading its text is up to callers; bind only checks that it
   * exists and has this type.
   */
  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final NestedScrollView commentScrollView;

  @NonNull
  public final TextView commentTitleTextView;

  @NonNull
  public final NestedScrollView contentNestedScrollView;

  @NonNull
  public final TextView descriptionMoreTextView;

  @NonNull
  public final ExpandableTextView descriptionTextView;

  /**
   * Typed as LinearLayout, so a layout that changes this container to another ViewGroup class
   * fails at bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout floatingButtonsContainer;

  /**
   * Typed as the androidx ViewPager from the viewpager library, so swapping in a ViewPager2 in the
   * layout would break bind.
   */
  @NonNull
  public final ViewPager mediaViewPager;

  @NonNull
  public final TextView merchantTextView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  /**
   * Found by the id productCountPriceBottomView, so renaming that id in the layout must be matched
   * here and in bind.
   */
  @NonNull
  public final ProductCountPriceView productCountPriceBottomView;

  /**
   * Found by the id productDetailsScheduleView; the type is MerchantScheduleView although the id
   * says product details.
   */
  @NonNull
  public final MerchantScheduleView productDetailsScheduleView;

  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final ProductOptionsView productOptionsView;

  @NonNull
  public final TextView scheduleMoreTextView;

  @NonNull
  public final TextView scheduleTitleTextView;

  @NonNull
  public final AlsalorWithSubscriptionWidget subscriptionAlsalorWidget;

  /**
   * The appcompat Toolbar class. A layout using the platform android.widget.Toolbar under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackIconImageView;

  @NonNull
  public final ImageView toolbarFavoriteImageView;

  @NonNull
  public final ImageView toolbarShareIconImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Last child in the lookup order, so it is reported missing only when all the others are
   * present.
   */
  @NonNull
  public final AlsalorWidget alsalorWidget;

  /**
   * Private; takes the root twice, once as rootView and once as OordinatorLayout, followed by the
   * twenty-eight children in bind's lookup order.
   */
  private FragmentProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout OordinatorLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull CartFloatingWidget cartView,
      @NonNull ChangeLanguageFloatingActionButton changeLanguageView,
      @NonNull TextInputEditText commentEditText, @NonNull NestedScrollView commentScrollView,
      @NonNull TextView commentTitleTextView,
      @NonNull NestedScrollView contentNestedScrollView, @NonNull TextView descriptionMoreTextView,
      @NonNull ExpandableTextView descriptionTextView,
      @NonNull LinearLayout floatingButtonsContainer, @NonNull ViewPager mediaViewPager,
      @NonNull TextView merchantTextView, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ProductCountPriceView productCountPriceBottomView,
      @NonNull MerchantScheduleView productDetailsScheduleView,
      @NonNull ConstraintLayout productInfoLayout, @NonNull TextView productNameTextView,
      @NonNull ProductOptionsView productOptionsView, @NonNull TextView scheduleMoreTextView,
      @NonNull TextView scheduleTitleTextView,
      @NonNull AlsalorWithSubscriptionWidget subscriptionAlsalorWidget,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBackIconImageView,
      @NonNull ImageView toolbarFavoriteImageView, @NonNull ImageView toolbarShareIconImageView,
      @NonNull TextView toolbarTitleTextView, @NonNull AlsalorWidget alsalorWidget) {
    this.rootView = rootView;
    this.OordinatorLayout = OordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.cartView = cartView;
    this.changeLanguageView = changeLanguageView;
    this.commentEditText = commentEditText;
    this.commentScrollView = commentScrollView;
    this.commentTitleTextView = commentTitleTextView;
    this.contentNestedScrollView = contentNestedScrollView;
    this.descriptionMoreTextView = descriptionMoreTextView;
    this.descriptionTextView = descriptionTextView;
    this.floatingButtonsContainer = floatingButtonsContainer;
    this.mediaViewPager = mediaViewPager;
    this.merchantTextView = merchantTextView;
    this.pageIndicatorView = pageIndicatorView;
    this.productCountPriceBottomView = productCountPriceBottomView;
    this.productDetailsScheduleView = productDetailsScheduleView;
    this.productInfoLayout = productInfoLayout;
    this.productNameTextView = productNameTextView;
    this.productOptionsView = productOptionsView;
    this.scheduleMoreTextView = scheduleMoreTextView;
    this.scheduleTitleTextView = scheduleTitleTextView;
    this.subscriptionAlsalorWidget = subscriptionAlsalorWidget;
    this.toolbar = toolbar;
    this.toolbarBackIconImageView = toolbarBackIconImageView;
    this.toolbarFavoriteImageView = toolbarFavoriteImageView;
    this.toolbarShareIconImageView = toolbarShareIconImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.alsalorWidget = alsalorWidget;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the CoordinatorLayout; with true, LayoutInflater would
    // return parent, and bind's cast would fail. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one names the exception.
    int id;
    missingId: {
      // Taken from the root rather than searched for, since the CoordinatorLayout is the root
      // itself. The cast runs before any lookup, so a root of another class fails here first.
      CoordinatorLayout OordinatorLayout = (CoordinatorLayout) rootView;
      // From here each step stores the id, looks it up among the root's descendants, and breaks
      // out if nothing is found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cartView;
      CartFloatingWidget cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.changeLanguageView;
      ChangeLanguageFloatingActionButton changeLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageView == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      // The assignment to a TextInputEditText checks the type of what was found, so an id that
      // points at a plain EditText throws ClassCastException rather than reporting a missing view.
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentScrollView;
      NestedScrollView commentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (commentScrollView == null) {
        break missingId;
      }

      id = R.id.commentTitleTextView;
      TextView commentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTextView == null) {
        break missingId;
      }

      // Two NestedScrollViews are looked up, commentScrollView before contentNestedScrollView;
      // each is a separate id, so both must be present.
      id = R.id.contentNestedScrollView;
      NestedScrollView contentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionMoreTextView;
      TextView descriptionMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMoreTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      ExpandableTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.floatingButtonsContainer;
      LinearLayout floatingButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonsContainer == null) {
        break missingId;
      }

      id = R.id.mediaViewPager;
      // The expected class here is androidx.viewpager.widget.ViewPager; a view of any other class
      // under this id fails the cast.
      ViewPager mediaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewPager == null) {
        break missingId;
      }

      id = R.id.merchantTextView;
      TextView merchantTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantTextView == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.productCountPriceBottomView;
      ProductCountPriceView productCountPriceBottomView = ViewBindings.findChildViewById(rootView, id);
      if (productCountPriceBottomView == null) {
        break missingId;
      }

      id = R.id.productDetailsScheduleView;
      MerchantScheduleView productDetailsScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsScheduleView == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      // Only this inner ConstraintLayout is looked up here; its own children are found directly
      // from the root, not through it.
      ConstraintLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productOptionsView;
      ProductOptionsView productOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (productOptionsView == null) {
        break missingId;
      }

      id = R.id.scheduleMoreTextView;
      TextView scheduleMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMoreTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTitleTextView;
      TextView scheduleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitleTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionAlsalorWidget;
      AlsalorWithSubscriptionWidget subscriptionAlsalorWidget = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAlsalorWidget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The expected class is androidx.appcompat.widget.Toolbar, matching the field type.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBackIconImageView;
      // The four toolbar image and text views are looked up from the root directly, so they count
      // as present wherever they sit under the root.
      ImageView toolbarBackIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIconImageView == null) {
        break missingId;
      }

      id = R.id.toolbarFavoriteImageView;
      ImageView toolbarFavoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavoriteImageView == null) {
        break missingId;
      }

      id = R.id.toolbarShareIconImageView;
      ImageView toolbarShareIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareIconImageView == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.alsalorWidget;
      AlsalorWidget alsalorWidget = ViewBindings.findChildViewById(rootView, id);
      if (alsalorWidget == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. Casting rootView again yields the
      // same object already held in OordinatorLayout.
      return new FragmentProductDetailsBinding((CoordinatorLayout) rootView, OordinatorLayout,
          appBarLayout, cartView, changeLanguageView, commentEditText, commentScrollView,
          commentTitleTextView, contentNestedScrollView, descriptionMoreTextView, descriptionTextView,
          floatingButtonsContainer, mediaViewPager, merchantTextView, pageIndicatorView,
          productCountPriceBottomView, productDetailsScheduleView, productInfoLayout,
          productNameTextView, productOptionsView, scheduleMoreTextView, scheduleTitleTextView,
          subscriptionAlsalorWidget, toolbar, toolbarBackIconImageView, toolbarFavoriteImageView,
          toolbarShareIconImageView, toolbarTitleTextView, alsalorWidget);
    }
    // The resource name has the form package:id/entry, for example package:id/toolbar when the
    // toolbar lookup broke out. The NullPointerException carries it as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
