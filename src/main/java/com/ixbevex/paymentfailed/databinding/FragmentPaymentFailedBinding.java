/*
 * Holds typed references to the twenty-two child views of the payment-failed screen layout, plus
 * its LinearLayout root, so callers reach them as fields instead of repeating lookups. inflate()
 * creates the layout from R.layout.fragment_payment_failed and passes the result to bind(). bind()
 * looks up each required ID in turn under the root and either returns a fully populated instance
 * or throws. Fields are final and set once in the private constructor, so every instance comes
 * from bind(). The views cover the order summary, the card payment method view, a separate Tabby
 * method block, the pay and contact buttons, and the progress and error states.
 */
package com.ixbevex.paymentfailed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.order.OrderCommentView;
import com.ixbevex.coreui.views.order.OrderCostView;
import com.ixbevex.coreui.views.order.OrderDestinationsView;
import com.ixbevex.coreui.views.order.OrderDetailedProductsView;
import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.paymentfailed.R;
import com.ixbevex.paymentfailed.ui.view.OrderPaymentMethodView;

public final class FragmentPaymentFailedBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(). Its static type is LinearLayout because bind()
   * casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once construction succeeds, because bind() will not build
   * an instance while any of them is missing.
   */
  @NonNull
  public final NestedScrollView paymentFailedContent;

  @NonNull
  public final ErrorView paymentFailedErrorView;

  @NonNull
  public final OrderPaymentMethodView paymentFailedPaymentMethodView;

  @NonNull
  public final ProgressBar paymentFailedProgress;

  @NonNull
  public final TextView paymentFailedReasonTextView;

  @NonNull
  public final ConstraintLayout paymentFailedTabbyMethodView;

  @NonNull
  public final Toolbar paymentFailedToolbar;

  @NonNull
  public final OrderCommentView paymentMethodCommentView;

  @NonNull
  public final Button paymentMethodContactTabbyButton;

  @NonNull
  public final OrderCostView paymentMethodCostView;

  @NonNull
  public final OrderDestinationsView paymentMethodDestinationsView;

  @NonNull
  public final OrderDriverView paymentMethodDriverView;

  @NonNull
  public final TextView paymentMethodInformation;

  @NonNull
  public final TextView paymentMethodItemsCount;

  @NonNull
  public final OrderHeaderView paymentMethodOrderHeaderView;

  @NonNull
  public final Button paymentMethodPayButton;

  @NonNull
  public final OrderDetailedProductsView paymentMethodProductsView;

  @NonNull
  public final ImageView tabbyPaymentMethodBadgeImageView;

  @NonNull
  public final FrameLayout tabbyPaymentMethodEditButton;

  @NonNull
  public final ImageView tabbyPaymentMethodIconImageView;

  @NonNull
  public final TextView tabbyPaymentMethodSubtitleTextView;

  @NonNull
  public final TextView tabbyPaymentMethodTitleTextView;

  private FragmentPaymentFailedBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView paymentFailedContent, @NonNull ErrorView paymentFailedErrorView,
      @NonNull OrderPaymentMethodView paymentFailedPaymentMethodView,
      @NonNull ProgressBar paymentFailedProgress, @NonNull TextView paymentFailedReasonTextView,
      @NonNull ConstraintLayout paymentFailedTabbyMethodView,
      @NonNull Toolbar paymentFailedToolbar, @NonNull OrderCommentView paymentMethodCommentView,
      @NonNull Button paymentMethodContactTabbyButton, @NonNull OrderCostView paymentMethodCostView,
      @NonNull OrderDestinationsView paymentMethodDestinationsView,
      @NonNull OrderDriverView paymentMethodDriverView,
      @NonNull TextView paymentMethodInformation, @NonNull TextView paymentMethodItemsCount,
      @NonNull OrderHeaderView paymentMethodOrderHeaderView,
      @NonNull Button paymentMethodPayButton,
      @NonNull OrderDetailedProductsView paymentMethodProductsView,
      @NonNull ImageView tabbyPaymentMethodBadgeImageView,
      @NonNull FrameLayout tabbyPaymentMethodEditButton,
      @NonNull ImageView tabbyPaymentMethodIconImageView,
      @NonNull TextView tabbyPaymentMethodSubtitleTextView,
      @NonNull TextView tabbyPaymentMethodTitleTextView) {
    this.rootView = rootView;
    this.paymentFailedContent = paymentFailedContent;
    this.paymentFailedErrorView = paymentFailedErrorView;
    this.paymentFailedPaymentMethodView = paymentFailedPaymentMethodView;
    this.paymentFailedProgress = paymentFailedProgress;
    this.paymentFailedReasonTextView = paymentFailedReasonTextView;
    this.paymentFailedTabbyMethodView = paymentFailedTabbyMethodView;
    this.paymentFailedToolbar = paymentFailedToolbar;
    this.paymentMethodCommentView = paymentMethodCommentView;
    this.paymentMethodContactTabbyButton = paymentMethodContactTabbyButton;
    this.paymentMethodCostView = paymentMethodCostView;
    this.paymentMethodDestinationsView = paymentMethodDestinationsView;
    this.paymentMethodDriverView = paymentMethodDriverView;
    this.paymentMethodInformation = paymentMethodInformation;
    this.paymentMethodItemsCount = paymentMethodItemsCount;
    this.paymentMethodOrderHeaderView = paymentMethodOrderHeaderView;
    this.paymentMethodPayButton = paymentMethodPayButton;
    this.paymentMethodProductsView = paymentMethodProductsView;
    this.tabbyPaymentMethodBadgeImageView = tabbyPaymentMethodBadgeImageView;
    this.tabbyPaymentMethodEditButton = tabbyPaymentMethodEditButton;
    this.tabbyPaymentMethodIconImageView = tabbyPaymentMethodIconImageView;
    this.tabbyPaymentMethodSubtitleTextView = tabbyPaymentMethodSubtitleTextView;
    this.tabbyPaymentMethodTitleTextView = tabbyPaymentMethodTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root's layout_* attributes get no parent
    // to resolve against and the view comes back detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // View is the layout's own root rather than the parent; a non-null parent still supplies the
    // layout params for that root.
    View root = inflater.inflate(R.layout.fragment_payment_failed, parent, false);
    // Attaching by hand keeps bind() working on the layout root in both cases; attachToParent true
    // requires a non-null parent, which receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate and bind share one lookup and validation path, so a layout missing a view fails the
    // same way whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labelled block is an early exit: each failed lookup breaks out with id still holding
    // the ID that was missing, and only a complete set of views reaches the return inside the
    // block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several IDs are absent
      // only the earliest in this sequence is reported; for example, with both
      // paymentFailedToolbar and paymentMethodPayButton missing, the error names
      // paymentFailedToolbar.
      id = R.id.paymentFailedContent;
      // The generic return type of findChildViewById is inferred from the local variable, so a
      // view that has this ID but another class fails with ClassCastException rather than the
      // missing-view error.
      NestedScrollView paymentFailedContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedContent == null) {
        break missingId;
      }

      id = R.id.paymentFailedErrorView;
      ErrorView paymentFailedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedErrorView == null) {
        break missingId;
      }

      id = R.id.paymentFailedPaymentMethodView;
      OrderPaymentMethodView paymentFailedPaymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedPaymentMethodView == null) {
        break missingId;
      }

      id = R.id.paymentFailedProgress;
      ProgressBar paymentFailedProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedProgress == null) {
        break missingId;
      }

      id = R.id.paymentFailedReasonTextView;
      TextView paymentFailedReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedReasonTextView == null) {
        break missingId;
      }

      id = R.id.paymentFailedTabbyMethodView;
      ConstraintLayout paymentFailedTabbyMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedTabbyMethodView == null) {
        break missingId;
      }

      id = R.id.paymentFailedToolbar;
      Toolbar paymentFailedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedToolbar == null) {
        break missingId;
      }

      id = R.id.paymentMethodCommentView;
      OrderCommentView paymentMethodCommentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCommentView == null) {
        break missingId;
      }

      id = R.id.paymentMethodContactTabbyButton;
      Button paymentMethodContactTabbyButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContactTabbyButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodCostView;
      OrderCostView paymentMethodCostView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCostView == null) {
        break missingId;
      }

      id = R.id.paymentMethodDestinationsView;
      OrderDestinationsView paymentMethodDestinationsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDestinationsView == null) {
        break missingId;
      }

      id = R.id.paymentMethodDriverView;
      OrderDriverView paymentMethodDriverView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDriverView == null) {
        break missingId;
      }

      id = R.id.paymentMethodInformation;
      TextView paymentMethodInformation = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInformation == null) {
        break missingId;
      }

      id = R.id.paymentMethodItemsCount;
      TextView paymentMethodItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodItemsCount == null) {
        break missingId;
      }

      id = R.id.paymentMethodOrderHeaderView;
      OrderHeaderView paymentMethodOrderHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodOrderHeaderView == null) {
        break missingId;
      }

      id = R.id.paymentMethodPayButton;
      Button paymentMethodPayButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodPayButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodProductsView;
      OrderDetailedProductsView paymentMethodProductsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodProductsView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentMethodBadgeImageView;
      ImageView tabbyPaymentMethodBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentMethodBadgeImageView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentMethodEditButton;
      FrameLayout tabbyPaymentMethodEditButton = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentMethodEditButton == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentMethodIconImageView;
      ImageView tabbyPaymentMethodIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentMethodIconImageView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentMethodSubtitleTextView;
      TextView tabbyPaymentMethodSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentMethodSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentMethodTitleTextView;
      TextView tabbyPaymentMethodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentMethodTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the inflated layout root is a LinearLayout; any other root class throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentPaymentFailedBinding((LinearLayout) rootView, paymentFailedContent,
          paymentFailedErrorView, paymentFailedPaymentMethodView, paymentFailedProgress,
          paymentFailedReasonTextView, paymentFailedTabbyMethodView, paymentFailedToolbar,
          paymentMethodCommentView, paymentMethodContactTabbyButton, paymentMethodCostView,
          paymentMethodDestinationsView, paymentMethodDriverView, paymentMethodInformation,
          paymentMethodItemsCount, paymentMethodOrderHeaderView, paymentMethodPayButton,
          paymentMethodProductsView, tabbyPaymentMethodBadgeImageView, tabbyPaymentMethodEditButton,
          tabbyPaymentMethodIconImageView, tabbyPaymentMethodSubtitleTextView,
          tabbyPaymentMethodTitleTextView);
    }
    // Reached only through a break, so id holds the first missing ID; getResourceName turns it
    // into package:type/entry form, so a missing toolbar gives a name ending in
    // id/paymentFailedToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported to the caller as a NullPointerException, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
