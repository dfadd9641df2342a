/*
 * Holds typed references to the views of the view_progress_expandable layout so callers avoid
 * repeated lookups. Instances come only from bind, which finds ten required children of a root
 * view by resource ID and throws if any is absent. inflate first inflates the layout into a parent
 * and then binds that parent. The constructor is private, so every instance has all eleven
 * references set and none null.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.coreui.views.order.OrderDetailedProductsView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.orders.R;
import com.ixbevex.orders.ui.views.OrderExpectedPriceView;
import com.ixbevex.orders.ui.views.OrderPriceView;

import java.util.Objects;

public final class ViewProgressExpandableBinding implements ViewBinding {
  /**
   * The view the lookups ran against; for bindings made by inflate this is the parent passed in,
   * not a view the inflater created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView expandableDetailsCollapsingContainer;

  @NonNull
  public final ReceiptView expandableDetailsCostView;

  @NonNull
  public final FrameLayout expandableDetailsExpandButton;

  @NonNull
  public final ImageView expandableDetailsExpandImageView;

  @NonNull
  public final OrderHeaderView expandableDetailsHeaderView;

  @NonNull
  public final TextView expandableDetailsItemsCount;

  @NonNull
  public final OrderPriceView expandableDetailsPriceView;

  @NonNull
  public final OrderDetailedProductsView expandableDetailsProductsView;

  @NonNull
  public final WarningView expandableDetailsWarningView;

  @NonNull
  public final OrderExpectedPriceView expandableExpeditePriceView;

  /**
   * Private so that bind, after all ten lookups succeed, is the only way to build a binding.
   */
  private ViewProgressExpandableBinding(@NonNull View rootView,
      @NonNull NestedScrollView expandableDetailsCollapsingContainer,
      @NonNull ReceiptView expandableDetailsCostView,
      @NonNull FrameLayout expandableDetailsExpandButton,
      @NonNull ImageView expandableDetailsExpandImageView,
      @NonNull OrderHeaderView expandableDetailsHeaderView,
      @NonNull TextView expandableDetailsItemsCount,
      @NonNull OrderPriceView expandableDetailsPriceView,
      @NonNull OrderDetailedProductsView expandableDetailsProductsView,
      @NonNull WarningView expandableDetailsWarningView,
      @NonNull OrderExpectedPriceView expandableExpeditePriceView) {
    this.rootView = rootView;
    this.expandableDetailsCollapsingContainer = expandableDetailsCollapsingContainer;
    this.expandableDetailsCostView = expandableDetailsCostView;
    this.expandableDetailsExpandButton = expandableDetailsExpandButton;
    this.expandableDetailsExpandImageView = expandableDetailsExpandImageView;
    this.expandableDetailsHeaderView = expandableDetailsHeaderView;
    this.expandableDetailsItemsCount = expandableDetailsItemsCount;
    this.expandableDetailsPriceView = expandableDetailsPriceView;
    this.expandableDetailsProductsView = expandableDetailsProductsView;
    this.expandableDetailsWarningView = expandableDetailsWarningView;
    this.expandableExpeditePriceView = expandableExpeditePriceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout straight into parent and binds parent itself, so parent must be non-null
   * and ends up holding the inflated children.
   */
  @NonNull
  public static ViewProgressExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent the two-argument inflate attaches the new views to it; the return
    // value is ignored because bind searches parent.
    inflater.inflate(R.layout.view_progress_expandable, parent);
    // If the layout lacks a required ID, this throws after the views are already attached to
    // parent.
    return bind(parent);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only if all
   * ten are found; otherwise it throws naming the first missing ID.
   */
  @NonNull
  public static ViewProgressExpandableBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the message names exactly the view
    // that was not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so reaching the code
    // after the block means a view was missing.
    missingId: {
      // Setting id before each lookup ties the message to the failing view; if the cost view and
      // the header view are both absent, the block stops at the cost view's ID and only that name
      // is reported.
      id = R.id.expandableDetailsCollapsingContainer;
      NestedScrollView expandableDetailsCollapsingContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetailsCollapsingContainer == null) {
        break missingId;
      }

      id = R.id.expandableDetailsCostView;
      ReceiptView expandableDetailsCostView = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetailsCostView == null) {
        break missingId;
      }

      id = R.id.expandableDetailsExpandButton;
      FrameLayout expandableDetailsExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetailsExpandButton == null) {
        break missingId;
      }

      id = R.id.expandableDetailsExpandImageView;
      ImageView expandableDetailsExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetailsExpandImageView == null) {
        break missingId;
      }

      id = R.id.expandableDetailsHeaderView;
      OrderHeaderView expandableDetailsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetailsHeaderView == null) {
        break missingId;
      }

      id = R.id.expandableDetailsItemsCount;
      TextView expandableDetailsItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetailsItemsCount == null) {
        break missingId;
      }

      id = R.id.expandableDetailsPriceView;
      OrderPriceView expandableDetailsPriceView = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetailsPriceView == null) {
        break missingId;
      }

      id = R.id.expandableDetailsProductsView;
      OrderDetailedProductsView expandableDetailsProductsView = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetailsProductsView == null) {
        break missingId;
      }

      id = R.id.expandableDetailsWarningView;
      WarningView expandableDetailsWarningView = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetailsWarningView == null) {
        break missingId;
      }

      id = R.id.expandableExpeditePriceView;
      OrderExpectedPriceView expandableExpeditePriceView = ViewBindings.findChildViewById(rootView, id);
      if (expandableExpeditePriceView == null) {
        break missingId;
      }

      return new ViewProgressExpandableBinding(rootView, expandableDetailsCollapsingContainer,
          expandableDetailsCostView, expandableDetailsExpandButton,
          expandableDetailsExpandImageView, expandableDetailsHeaderView,
          expandableDetailsItemsCount, expandableDetailsPriceView,
          expandableDetailsProductsView, expandableDetailsWarningView,
          expandableExpeditePriceView);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time instead of at the
    // field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
