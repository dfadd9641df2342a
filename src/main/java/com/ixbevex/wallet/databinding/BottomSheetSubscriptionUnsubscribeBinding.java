/*
 * Gives typed access to the bottom_sheet_subscription_unsubscribe layout: a ConstraintLayout root
 * with two ImageViews, a Button and two TextViews. The inflate overloads create the tree and hand
 * its root to bind, and bind can also wrap a tree inflated by other means. bind checks the five
 * ids in declaration order and throws on the first absent one, so construction happens only when
 * every view is present.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

public final class BottomSheetSubscriptionUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView unsubscribeCheckImageView;

  @NonNull
  public final ImageView unsubscribeCloseImageView;

  @NonNull
  public final Button unsubscribeConfirmButton;

  @NonNull
  public final TextView unsubscribeTextView;

  @NonNull
  public final TextView unsubscribeTitleTextView;

  private BottomSheetSubscriptionUnsubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView unsubscribeCheckImageView, @NonNull ImageView unsubscribeCloseImageView,
      @NonNull Button unsubscribeConfirmButton, @NonNull TextView unsubscribeTextView,
      @NonNull TextView unsubscribeTitleTextView) {
    this.rootView = rootView;
    this.unsubscribeCheckImageView = unsubscribeCheckImageView;
    this.unsubscribeCloseImageView = unsubscribeCloseImageView;
    this.unsubscribeConfirmButton = unsubscribeConfirmButton;
    this.unsubscribeTextView = unsubscribeTextView;
    this.unsubscribeTitleTextView = unsubscribeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSubscriptionUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is not attached, and its root gets no LayoutParams derived from
    // its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSubscriptionUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the root view rather than the parent;
    // when attaching is requested, addView below does it.
    View root = inflater.inflate(R.layout.bottom_sheet_subscription_unsubscribe, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSubscriptionUnsubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets all five checks share one failure path; the block never completes
    // normally because it ends in a return.
    missingId: {
      id = R.id.unsubscribeCheckImageView;
      ImageView unsubscribeCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeCheckImageView == null) {
        break missingId;
      }

      id = R.id.unsubscribeCloseImageView;
      ImageView unsubscribeCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeCloseImageView == null) {
        break missingId;
      }

      id = R.id.unsubscribeConfirmButton;
      Button unsubscribeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeConfirmButton == null) {
        break missingId;
      }

      id = R.id.unsubscribeTextView;
      TextView unsubscribeTextView = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeTextView == null) {
        break missingId;
      }

      id = R.id.unsubscribeTitleTextView;
      TextView unsubscribeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeTitleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast also requires the root
      // passed to bind to be a ConstraintLayout.
      return new BottomSheetSubscriptionUnsubscribeBinding((ConstraintLayout) rootView,
          unsubscribeCheckImageView, unsubscribeCloseImageView, unsubscribeConfirmButton,
          unsubscribeTextView, unsubscribeTitleTextView);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
