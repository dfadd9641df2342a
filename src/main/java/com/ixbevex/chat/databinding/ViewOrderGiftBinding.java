package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixbevex.chat.R;
import java.util.Objects;
import com.ixbevex.chat.ui.order.OrderDeliveryInfoView;

/**
 * Holds the views of view_order_gift, the gift order card shown in chat order messages.
 */
public final class ViewOrderGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final OrderDeliveryInfoView deliveryInfoView;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final TextView messageGiftTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button trackButton;

  private ViewOrderGiftBinding(@NonNull View rootView, @NonNull Button acceptButton, @NonNull View backgroundView, @NonNull OrderDeliveryInfoView deliveryInfoView, @NonNull ImageView giftImageView, @NonNull TextView messageGiftTextView, @NonNull TextView orderStatusTextView, @NonNull Button rejectButton, @NonNull Button trackButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.backgroundView = backgroundView;
    this.deliveryInfoView = deliveryInfoView;
    this.giftImageView = giftImageView;
    this.messageGiftTextView = messageGiftTextView;
    this.orderStatusTextView = orderStatusTextView;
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
  public static ViewOrderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_gift, parent);
    return ViewOrderGiftBinding.bind(parent);
  }

  @NonNull
  public static ViewOrderGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.deliveryInfoView;
      OrderDeliveryInfoView deliveryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoView == null) {
        break missingId;
      }

      id = R.id.giftImageView;
      ImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.messageGiftTextView;
      TextView messageGiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageGiftTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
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

      return new ViewOrderGiftBinding(rootView, acceptButton, backgroundView, deliveryInfoView, giftImageView, messageGiftTextView, orderStatusTextView, rejectButton, trackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
