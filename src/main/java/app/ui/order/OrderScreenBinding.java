/*
 * Holds typed references to the views of an order screen and builds them from an inflated view
 * tree. bind looks up each required child by id in a fixed sequence, stops at the first one that
 * is absent, and reports that id by resource name in a NullPointerException. Only when all are
 * found does it call the private constructor, which stores them in public final fields. getRoot
 * returns the outer LinearLayout that bind was given.
 */
package app.ui.order;

import app.courier.di.IdRes;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.order.OrderCommentView;
import com.ixbevex.coreui.views.order.OrderCostView;
import com.ixbevex.coreui.views.order.OrderDestinationsView;
import com.ixbevex.coreui.views.order.OrderDetailedProductsView;
import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.coreui.views.order.OrderPaymentMethodView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final so callers read views directly; each field is set once by the constructor and
   * never reassigned.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final OrderPaymentMethodView paymentMethodView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final OrderCommentView commentView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final OrderCostView costView;

  @NonNull
  public final OrderDestinationsView destinationsView;

  @NonNull
  public final OrderDriverView driverView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final OrderHeaderView headerView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final OrderDetailedProductsView detailedProductsView;

  /**
   * Private, so bind is the only way to get an instance. Parameters are positional and several
   * share a type (two ImageViews, five TextViews, two Buttons), so reordering them here or in
   * bind's call would attach the wrong view to a field without a compile error.
   */
  private OrderScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout contentContainer, @NonNull ImageView statusIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull NestedScrollView scrollView,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout rootLayout,
      @NonNull OrderPaymentMethodView paymentMethodView, @NonNull ProgressBar progressBar,
      @NonNull TextView statusText, @NonNull Toolbar toolbar,
      @NonNull OrderCommentView commentView, @NonNull Button actionButton,
      @NonNull OrderCostView costView, @NonNull OrderDestinationsView destinationsView,
      @NonNull OrderDriverView driverView, @NonNull TextView priceText, @NonNull TextView totalText,
      @NonNull OrderHeaderView headerView, @NonNull Button secondaryButton,
      @NonNull OrderDetailedProductsView detailedProductsView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentContainer = contentContainer;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.errorView = errorView;
    this.rootLayout = rootLayout;
    this.paymentMethodView = paymentMethodView;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.commentView = commentView;
    this.actionButton = actionButton;
    this.costView = costView;
    this.destinationsView = destinationsView;
    this.driverView = driverView;
    this.priceText = priceText;
    this.totalText = totalText;
    this.headerView = headerView;
    this.secondaryButton = secondaryButton;
    this.detailedProductsView = detailedProductsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static OrderScreenBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a break leaves the block it names
    // the view that was missing.
    int id;
    // Labeled block used as a single exit: every failed lookup breaks here, skipping the return
    // and falling through to the error path below.
    missingId: {
      id = IdRes.imageView;
      // First lookup; if the layout lacks this view, no later view is searched and the error names
      // this id.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Each later step repeats the pattern, assigning id before the lookup so the error path
      // reports the right view.
      id = IdRes.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = IdRes.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = IdRes.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = IdRes.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = IdRes.paymentMethodView;
      // Custom views from the core UI library are found the same way; the result is assigned to
      // the declared type, so a view with this id but another class fails with a cast error rather
      // than the missing-view error.
      OrderPaymentMethodView paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = IdRes.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.commentView;
      OrderCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = IdRes.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdRes.costView;
      OrderCostView costView = ViewBindings.findChildViewById(rootView, id);
      if (costView == null) {
        break missingId;
      }

      id = IdRes.destinationsView;
      OrderDestinationsView destinationsView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsView == null) {
        break missingId;
      }

      id = IdRes.driverView;
      OrderDriverView driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = IdRes.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = IdRes.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = IdRes.headerView;
      OrderHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = IdRes.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdRes.detailedProductsView;
      // Last of the 22 lookups; getting past this check means every required view exists.
      OrderDetailedProductsView detailedProductsView = ViewBindings.findChildViewById(rootView, id);
      if (detailedProductsView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view that is not a LinearLayout throws
      // ClassCastException here even when all children were found.
      return new OrderScreenBinding((LinearLayout) rootView, imageView, contentContainer,
          statusIcon, titleText, subtitleText, scrollView, errorView, rootLayout, paymentMethodView,
          progressBar, statusText, toolbar, commentView, actionButton, costView, destinationsView,
          driverView, priceText, totalText, headerView, secondaryButton, detailedProductsView);
    }
    // Reached only through a break; the id is turned into its resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends in this exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
