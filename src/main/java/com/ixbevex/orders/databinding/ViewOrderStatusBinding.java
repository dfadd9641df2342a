/*
 * Binds the order status layout's three required children, the status icon, status message and
 * cancellation reason text, to typed fields. inflate attaches the layout to the caller's parent
 * and binds that parent, which getRoot then returns. bind resolves each ID in turn and throws a
 * NullPointerException naming the first one absent.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Required like the others, so bind fails if the layout lacks this view, whether or not it is
   * shown.
   */
  @NonNull
  public final TextView orderCancellationReason;

  @NonNull
  public final ImageView orderStatusIcon;

  @NonNull
  public final TextView orderStatusMessage;

  private ViewOrderStatusBinding(@NonNull View rootView,
      @NonNull TextView orderCancellationReason, @NonNull ImageView orderStatusIcon,
      @NonNull TextView orderStatusMessage) {
    this.rootView = rootView;
    this.orderCancellationReason = orderCancellationReason;
    this.orderStatusIcon = orderStatusIcon;
    this.orderStatusMessage = orderStatusMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id holding the ID just searched; orderCancellationReason
    // is checked first, so it is the one reported when several are missing.
    missingId: {
      id = R.id.orderCancellationReason;
      TextView orderCancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (orderCancellationReason == null) {
        break missingId;
      }

      id = R.id.orderStatusIcon;
      ImageView orderStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIcon == null) {
        break missingId;
      }

      id = R.id.orderStatusMessage;
      TextView orderStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusMessage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new ViewOrderStatusBinding(rootView, orderCancellationReason, orderStatusIcon,
          orderStatusMessage);
    }
    // Converts the missing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
