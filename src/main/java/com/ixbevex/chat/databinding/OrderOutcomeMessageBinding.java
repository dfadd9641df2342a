/*
 * Binds the order_outcome_message layout, rooted in a ConstraintLayout, to six typed child-view
 * fields. inflate creates the tree and delegates to bind. bind can also be used alone on a view
 * that already exists. bind checks each id in a fixed order and gives up at the first one it
 * cannot find, throwing with that id's resource name instead of returning a holder with gaps.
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

public final class OrderOutcomeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

  @NonNull
  public final ImageView errorImageView;

  /**
   * The view with this id must be an OrderWidget; a different class fails with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final OrderWidget orderWidget;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Reached only through bind, after all six views were found, so none of the fields are null.
   */
  private OrderOutcomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatBubbleLayout chatBubbleLayout, @NonNull ImageView errorImageView,
      @NonNull OrderWidget orderWidget, @NonNull ProgressBar progressView,
      @NonNull TextView statusTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.errorImageView = errorImageView;
    this.orderWidget = orderWidget;
    this.progressView = progressView;
    this.statusTextView = statusTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params of the parent's type
    // without attaching it. The explicit addView below attaches it when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_outcome_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderOutcomeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being checked. A failed lookup breaks straight to
    // the throw with id still set to the view that was missing.
    missingId: {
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

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups; a root of another
      // type throws ClassCastException.
      return new OrderOutcomeMessageBinding((ConstraintLayout) rootView, chatBubbleLayout,
          errorImageView, orderWidget, progressView, statusTextView, timeTextView);
    }
    // Example: if statusTextView and timeTextView are both missing, the search stops at
    // statusTextView, since it is checked first, and the message ends in id/statusTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
