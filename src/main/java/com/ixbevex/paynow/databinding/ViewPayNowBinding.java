/*
 * Binds the view_pay_now layout inside an existing parent. inflate adds the layout's content
 * straight into that parent and then binds against the parent itself, so the binding's root is the
 * caller's view rather than a new one. bind resolves seventeen children by id: the pay button, the
 * close and receipt images, cost and info texts, payment method views, subscription title, groups
 * and warnings, and a barrier with an extra space. It throws naming the first one absent. inflate
 * has no parent-less form because the inflated content must go into a host view.
 */
package com.ixbevex.paynow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.paynow.R;

public final class ViewPayNowBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent was passed to inflate; bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final ImageView payNowCloseImageView;

  @NonNull
  public final TextView payNowInfoTextView;

  @NonNull
  public final TextView payNowOrderCostTextView;

  @NonNull
  public final ImageView payNowPaymentIconImageView;

  @NonNull
  public final ImageView payNowPaymentMethodArrowImageView;

  /**
   * The two Groups split the views into a payment method set and a subscription set, and each
   * Group affects only the views it references.
   */
  @NonNull
  public final Group payNowPaymentMethodGroup;

  @NonNull
  public final TextView payNowPaymentMethodTabbyTextView;

  @NonNull
  public final TextView payNowPaymentMethodTextView;

  /**
   * The layout element with this id must be a LinearLayout, or the implicit cast of the lookup
   * result throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout payNowPaymentMethodTextsLayout;

  @NonNull
  public final ImageView payNowReceiptImageView;

  @NonNull
  public final Group payNowSubscriptionGroup;

  /**
   * The first of two WarningView fields of the same type; only their ids tell them apart, so
   * swapping the ids in the layout would swap the fields with no error.
   */
  @NonNull
  public final WarningView payNowSubscriptionPaymentMethodWarningView;

  @NonNull
  public final TextView payNowSubscriptionTitle;

  @NonNull
  public final WarningView payNowSubscriptionWarningView;

  /**
   * A Barrier positions itself from the edges of the views it references and draws nothing; bind
   * still requires it, along with the Space that follows.
   */
  @NonNull
  public final Barrier payNowTopContentBarrier;

  @NonNull
  public final Space payNowTopContentBarrierAdditionalSpace;

  private ViewPayNowBinding(@NonNull View rootView, @NonNull Button payNowButton,
      @NonNull ImageView payNowCloseImageView, @NonNull TextView payNowInfoTextView,
      @NonNull TextView payNowOrderCostTextView, @NonNull ImageView payNowPaymentIconImageView,
      @NonNull ImageView payNowPaymentMethodArrowImageView,
      @NonNull Group payNowPaymentMethodGroup,
      @NonNull TextView payNowPaymentMethodTabbyTextView,
      @NonNull TextView payNowPaymentMethodTextView,
      @NonNull LinearLayout payNowPaymentMethodTextsLayout,
      @NonNull ImageView payNowReceiptImageView, @NonNull Group payNowSubscriptionGroup,
      @NonNull WarningView payNowSubscriptionPaymentMethodWarningView,
      @NonNull TextView payNowSubscriptionTitle,
      @NonNull WarningView payNowSubscriptionWarningView, @NonNull Barrier payNowTopContentBarrier,
      @NonNull Space payNowTopContentBarrierAdditionalSpace) {
    this.rootView = rootView;
    this.payNowButton = payNowButton;
    this.payNowCloseImageView = payNowCloseImageView;
    this.payNowInfoTextView = payNowInfoTextView;
    this.payNowOrderCostTextView = payNowOrderCostTextView;
    this.payNowPaymentIconImageView = payNowPaymentIconImageView;
    this.payNowPaymentMethodArrowImageView = payNowPaymentMethodArrowImageView;
    this.payNowPaymentMethodGroup = payNowPaymentMethodGroup;
    this.payNowPaymentMethodTabbyTextView = payNowPaymentMethodTabbyTextView;
    this.payNowPaymentMethodTextView = payNowPaymentMethodTextView;
    this.payNowPaymentMethodTextsLayout = payNowPaymentMethodTextsLayout;
    this.payNowReceiptImageView = payNowReceiptImageView;
    this.payNowSubscriptionGroup = payNowSubscriptionGroup;
    this.payNowSubscriptionPaymentMethodWarningView = payNowSubscriptionPaymentMethodWarningView;
    this.payNowSubscriptionTitle = payNowSubscriptionTitle;
    this.payNowSubscriptionWarningView = payNowSubscriptionWarningView;
    this.payNowTopContentBarrier = payNowTopContentBarrier;
    this.payNowTopContentBarrierAdditionalSpace = payNowTopContentBarrierAdditionalSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayNowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required here because the layout is inflated into it; this check throws a
    // NullPointerException naming "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, the two-argument inflate attaches to it and returns that root, which
    // is why the result is ignored and parent itself is bound next.
    inflater.inflate(R.layout.view_pay_now, parent);
    // The lookups search all of parent's descendants, including any views parent already held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewPayNowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The seventeen lookups run in field order. If payNowSubscriptionTitle were missing, the
    // thirteen lookups before it succeed, the block breaks at the fourteenth, and the three after
    // it never run.
    missingId: {
      id = R.id.payNowButton;
      Button payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.payNowCloseImageView;
      ImageView payNowCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (payNowCloseImageView == null) {
        break missingId;
      }

      id = R.id.payNowInfoTextView;
      TextView payNowInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (payNowInfoTextView == null) {
        break missingId;
      }

      id = R.id.payNowOrderCostTextView;
      TextView payNowOrderCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (payNowOrderCostTextView == null) {
        break missingId;
      }

      id = R.id.payNowPaymentIconImageView;
      ImageView payNowPaymentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (payNowPaymentIconImageView == null) {
        break missingId;
      }

      id = R.id.payNowPaymentMethodArrowImageView;
      ImageView payNowPaymentMethodArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (payNowPaymentMethodArrowImageView == null) {
        break missingId;
      }

      id = R.id.payNowPaymentMethodGroup;
      Group payNowPaymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (payNowPaymentMethodGroup == null) {
        break missingId;
      }

      id = R.id.payNowPaymentMethodTabbyTextView;
      TextView payNowPaymentMethodTabbyTextView = ViewBindings.findChildViewById(rootView, id);
      if (payNowPaymentMethodTabbyTextView == null) {
        break missingId;
      }

      id = R.id.payNowPaymentMethodTextView;
      TextView payNowPaymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (payNowPaymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.payNowPaymentMethodTextsLayout;
      LinearLayout payNowPaymentMethodTextsLayout = ViewBindings.findChildViewById(rootView, id);
      if (payNowPaymentMethodTextsLayout == null) {
        break missingId;
      }

      id = R.id.payNowReceiptImageView;
      ImageView payNowReceiptImageView = ViewBindings.findChildViewById(rootView, id);
      if (payNowReceiptImageView == null) {
        break missingId;
      }

      id = R.id.payNowSubscriptionGroup;
      Group payNowSubscriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (payNowSubscriptionGroup == null) {
        break missingId;
      }

      id = R.id.payNowSubscriptionPaymentMethodWarningView;
      WarningView payNowSubscriptionPaymentMethodWarningView = ViewBindings.findChildViewById(rootView, id);
      if (payNowSubscriptionPaymentMethodWarningView == null) {
        break missingId;
      }

      id = R.id.payNowSubscriptionTitle;
      TextView payNowSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (payNowSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.payNowSubscriptionWarningView;
      WarningView payNowSubscriptionWarningView = ViewBindings.findChildViewById(rootView, id);
      if (payNowSubscriptionWarningView == null) {
        break missingId;
      }

      id = R.id.payNowTopContentBarrier;
      Barrier payNowTopContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payNowTopContentBarrier == null) {
        break missingId;
      }

      id = R.id.payNowTopContentBarrierAdditionalSpace;
      Space payNowTopContentBarrierAdditionalSpace = ViewBindings.findChildViewById(rootView, id);
      if (payNowTopContentBarrierAdditionalSpace == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type works as the root; through inflate it is the
      // caller's parent.
      return new ViewPayNowBinding(rootView, payNowButton, payNowCloseImageView, payNowInfoTextView,
          payNowOrderCostTextView, payNowPaymentIconImageView, payNowPaymentMethodArrowImageView,
          payNowPaymentMethodGroup, payNowPaymentMethodTabbyTextView, payNowPaymentMethodTextView,
          payNowPaymentMethodTextsLayout, payNowReceiptImageView, payNowSubscriptionGroup,
          payNowSubscriptionPaymentMethodWarningView, payNowSubscriptionTitle,
          payNowSubscriptionWarningView, payNowTopContentBarrier,
          payNowTopContentBarrierAdditionalSpace);
    }
    // id still holds the failed lookup's id; for example, a missing barrier yields a message
    // ending in id/payNowTopContentBarrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
