package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.ixbevex.chat.R;
import java.util.Objects;
import com.ixbevex.chat.ui.order.OrderDeliveryInfoView;
import com.ixbevex.coreui.views.PageIndicatorView;

/**
 * Holds the views of view_order, the order card shown in chat order messages.
 */
public final class ViewOrderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final View cancelledBackgroundView;

  @NonNull
  public final OrderDeliveryInfoView deliveryInfoView;

  @NonNull
  public final TextView merchantItemCountTextView;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager productViewPager;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button trackButton;

  private ViewOrderBinding(@NonNull View rootView, @NonNull Button acceptButton, @NonNull View cancelledBackgroundView, @NonNull OrderDeliveryInfoView deliveryInfoView, @NonNull TextView merchantItemCountTextView, @NonNull TextView merchantNameTextView, @NonNull TextView orderStatusTextView, @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager productViewPager, @NonNull Button rejectButton, @NonNull Button trackButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelledBackgroundView = cancelledBackgroundView;
    this.deliveryInfoView = deliveryInfoView;
    this.merchantItemCountTextView = merchantItemCountTextView;
    this.merchantNameTextView = merchantNameTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.pageIndicatorView = pageIndicatorView;
    this.productViewPager = productViewPager;
    this.rejectButton = rejectButton;
    this.trackButton = trackButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views go straight into the parent, which is returned as the root.
   */
  @NonNull
  public static ViewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order, parent);
    return ViewOrderBinding.bind(parent);
  }

  @NonNull
  public static ViewOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancelledBackgroundView;
      View cancelledBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledBackgroundView == null) {
        break missingId;
      }

      id = R.id.deliveryInfoView;
      OrderDeliveryInfoView deliveryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoView == null) {
        break missingId;
      }

      id = R.id.merchantItemCountTextView;
      TextView merchantItemCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantItemCountTextView == null) {
        break missingId;
      }

      id = R.id.merchantNameTextView;
      TextView merchantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.productViewPager;
      ViewPager productViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productViewPager == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.trackButton;
      Button trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      return new ViewOrderBinding(rootView, acceptButton, cancelledBackgroundView, deliveryInfoView, merchantItemCountTextView, merchantNameTextView, orderStatusTextView, pageIndicatorView, productViewPager, rejectButton, trackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
