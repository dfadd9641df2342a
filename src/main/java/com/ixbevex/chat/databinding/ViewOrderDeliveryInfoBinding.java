package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;

import java.util.Objects;

/**
 * Holds the from / to / when rows of the order delivery info; the layout is merged into
 * OrderDeliveryInfoView, so the view is the root.
 */
public final class ViewOrderDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final TextView toTextView;

  @NonNull
  public final TextView whenTextView;

  private ViewOrderDeliveryInfoBinding(@NonNull View rootView, @NonNull TextView fromTextView,
      @NonNull TextView toTextView, @NonNull TextView whenTextView) {
    this.rootView = rootView;
    this.fromTextView = fromTextView;
    this.toTextView = toTextView;
    this.whenTextView = whenTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_delivery_info, parent);
    return ViewOrderDeliveryInfoBinding.bind(parent);
  }

  @NonNull
  public static ViewOrderDeliveryInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fromTextView;
      TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.toTextView;
      TextView toTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTextView == null) {
        break missingId;
      }

      id = R.id.whenTextView;
      TextView whenTextView = ViewBindings.findChildViewById(rootView, id);
      if (whenTextView == null) {
        break missingId;
      }

      return new ViewOrderDeliveryInfoBinding(rootView, fromTextView, toTextView, whenTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
