/*
 * Turns the fragment_order_progress layout into one holder: a LinearLayout root, twelve views and
 * one nested binding. Either inflate overload expands the layout detached, attaches it to the
 * parent if asked, and passes the root to bind. bind looks up each child by ID in a fixed sequence
 * and returns the holder only when every lookup succeeds; otherwise it throws, naming the first
 * absent ID. The shimmer child is not stored as a view. It is wrapped in its own
 * OrderProgressShimmersBinding, so callers reach its inner views through that nested holder.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.orders.R;
import com.ixbevex.orders.ui.views.OrderHistoryStatusesView;
import com.ixbevex.orders.ui.views.ProgressExpandableView;
import com.ixbevex.orders.ui.widget.OrderMapWidget;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentOrderProgressBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It is typed as LinearLayout because bind casts the
   * passed root to that type, and getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout orderProgressContentContainer;

  @NonNull
  public final OrderDriverView orderProgressDriverView;

  @NonNull
  public final ErrorView orderProgressErrorView;

  @NonNull
  public final ProgressExpandableView orderProgressExpandableView;

  @NonNull
  public final OrderHistoryStatusesView orderProgressHistoryStatuses;

  @NonNull
  public final FrameLayout orderProgressMapVideoContainer;

  @NonNull
  public final ShimmerView orderProgressMapVideoShimmerView;

  @NonNull
  public final OrderMapWidget orderProgressMapWidget;

  @NonNull
  public final PlayerView orderProgressPlayerView;

  @NonNull
  public final NestedScrollView orderProgressScrollableContainer;

  /**
   * This field holds a binding rather than a View. bind finds the view under
   * R.id.orderProgressShimmers and passes it to OrderProgressShimmersBinding.bind, so whatever
   * that call checks happens during this bind.
   */
  @NonNull
  public final OrderProgressShimmersBinding orderProgressShimmers;

  @NonNull
  public final Toolbar orderProgressToolbar;

  @NonNull
  public final ImageView orderProgressVideoThumbnail;

  /**
   * The constructor is private and bind is its only caller. bind passes each argument only after
   * its lookup returned non-null, so every public field is non-null for the life of the holder.
   */
  private FragmentOrderProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout orderProgressContentContainer,
      @NonNull OrderDriverView orderProgressDriverView, @NonNull ErrorView orderProgressErrorView,
      @NonNull ProgressExpandableView orderProgressExpandableView,
      @NonNull OrderHistoryStatusesView orderProgressHistoryStatuses,
      @NonNull FrameLayout orderProgressMapVideoContainer,
      @NonNull ShimmerView orderProgressMapVideoShimmerView,
      @NonNull OrderMapWidget orderProgressMapWidget, @NonNull PlayerView orderProgressPlayerView,
      @NonNull NestedScrollView orderProgressScrollableContainer,
      @NonNull OrderProgressShimmersBinding orderProgressShimmers,
      @NonNull Toolbar orderProgressToolbar, @NonNull ImageView orderProgressVideoThumbnail) {
    this.rootView = rootView;
    this.orderProgressContentContainer = orderProgressContentContainer;
    this.orderProgressDriverView = orderProgressDriverView;
    this.orderProgressErrorView = orderProgressErrorView;
    this.orderProgressExpandableView = orderProgressExpandableView;
    this.orderProgressHistoryStatuses = orderProgressHistoryStatuses;
    this.orderProgressMapVideoContainer = orderProgressMapVideoContainer;
    this.orderProgressMapVideoShimmerView = orderProgressMapVideoShimmerView;
    this.orderProgressMapWidget = orderProgressMapWidget;
    this.orderProgressPlayerView = orderProgressPlayerView;
    this.orderProgressScrollableContainer = orderProgressScrollableContainer;
    this.orderProgressShimmers = orderProgressShimmers;
    this.orderProgressToolbar = orderProgressToolbar;
    this.orderProgressVideoThumbnail = orderProgressVideoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root, which bind must receive; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_order_progress, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderProgressBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks past the return to the throw, and id, which is
    // reassigned before every lookup, still holds the ID that failed. The lookups run in the order
    // below, so when several views are absent only the first is reported. For example, if both the
    // driver view and the toolbar are missing, the message names the driver view.
    missingId: {
      id = R.id.orderProgressContentContainer;
      FrameLayout orderProgressContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressContentContainer == null) {
        break missingId;
      }

      id = R.id.orderProgressDriverView;
      OrderDriverView orderProgressDriverView = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressDriverView == null) {
        break missingId;
      }

      id = R.id.orderProgressErrorView;
      ErrorView orderProgressErrorView = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressErrorView == null) {
        break missingId;
      }

      id = R.id.orderProgressExpandableView;
      ProgressExpandableView orderProgressExpandableView = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressExpandableView == null) {
        break missingId;
      }

      id = R.id.orderProgressHistoryStatuses;
      OrderHistoryStatusesView orderProgressHistoryStatuses = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressHistoryStatuses == null) {
        break missingId;
      }

      id = R.id.orderProgressMapVideoContainer;
      FrameLayout orderProgressMapVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressMapVideoContainer == null) {
        break missingId;
      }

      id = R.id.orderProgressMapVideoShimmerView;
      ShimmerView orderProgressMapVideoShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressMapVideoShimmerView == null) {
        break missingId;
      }

      id = R.id.orderProgressMapWidget;
      OrderMapWidget orderProgressMapWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressMapWidget == null) {
        break missingId;
      }

      id = R.id.orderProgressPlayerView;
      PlayerView orderProgressPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressPlayerView == null) {
        break missingId;
      }

      id = R.id.orderProgressScrollableContainer;
      NestedScrollView orderProgressScrollableContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressScrollableContainer == null) {
        break missingId;
      }

      id = R.id.orderProgressShimmers;
      // This lookup is typed as a plain View because the holder stores a binding, not this view.
      // The null check comes first, so a missing shimmer child is reported by its own ID here.
      View orderProgressShimmers = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressShimmers == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method as it is, and the toolbar and
      // thumbnail are never looked up.
      OrderProgressShimmersBinding binding_orderProgressShimmers = OrderProgressShimmersBinding.bind(orderProgressShimmers);

      id = R.id.orderProgressToolbar;
      Toolbar orderProgressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressToolbar == null) {
        break missingId;
      }

      id = R.id.orderProgressVideoThumbnail;
      ImageView orderProgressVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressVideoThumbnail == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups passed; the cast needs rootView to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragmentOrderProgressBinding((LinearLayout) rootView,
          orderProgressContentContainer, orderProgressDriverView, orderProgressErrorView,
          orderProgressExpandableView, orderProgressHistoryStatuses, orderProgressMapVideoContainer,
          orderProgressMapVideoShimmerView, orderProgressMapWidget, orderProgressPlayerView,
          orderProgressScrollableContainer, binding_orderProgressShimmers, orderProgressToolbar,
          orderProgressVideoThumbnail);
    }
    // Converts the failing numeric ID into its package:id/entry name for the message.
    // NullPointerException is the type thrown for any missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
