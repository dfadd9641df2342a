/*
 * Exposes six child views of the order_income_message layout as typed, non-null fields, with a
 * ConstraintLayout as the root. Both inflate overloads end in bind, which resolves the ids one by
 * one in a labelled block. bind returns a holder only if all six are found. If one is not, it
 * leaves the block with that id recorded and throws a NullPointerException naming it.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.chat.ui.order.OrderWidget;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;
import com.ixbevex.coreui.views.AvatarView;

public final class OrderIncomeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

  @NonNull
  public final ImageView errorImageView;

  /**
   * The field's type is OrderWidget, so the view under this id must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final OrderWidget orderWidget;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private OrderIncomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ChatBubbleLayout chatBubbleLayout,
      @NonNull ImageView errorImageView, @NonNull OrderWidget orderWidget,
      @NonNull ProgressBar progressView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.errorImageView = errorImageView;
    this.orderWidget = orderWidget;
    this.progressView = progressView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderIncomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params built for a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIncomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout-params type to the root but is not attached to here. Attaching
    // happens only through the flag, and the flag needs a non-null parent.
    View root = inflater.inflate(R.layout.order_income_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderIncomeMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order is avatarView, chatBubbleLayout, errorImageView, orderWidget, progressView,
    // timeTextView. id is set before each lookup so that the throw below can report the one that
    // failed.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.chatBubbleLayout;
      ChatBubbleLayout chatBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleLayout == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.orderWidget;
      OrderWidget orderWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderWidget == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast only after all six
      // lookups have passed.
      return new OrderIncomeMessageBinding((ConstraintLayout) rootView, avatarView, chatBubbleLayout,
          errorImageView, orderWidget, progressView, timeTextView);
    }
    // Example: if orderWidget is absent, the three earlier checks pass and the search breaks
    // there, so the message ends in id/orderWidget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
