/*
 * Binds the order progress layout's three required children, a progress image, a status text and a
 * CountDownTimerView, to typed fields. inflate attaches the layout to the given parent and binds
 * that parent as root. bind looks up each ID in order and builds the binding only when all three
 * are found; otherwise it throws with the missing ID's name.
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

import com.ixbevex.coreui.views.CountDownTimerView;
import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView orderProgressView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final CountDownTimerView timerView;

  private ViewOrderProgressBinding(@NonNull View rootView, @NonNull ImageView orderProgressView,
      @NonNull TextView statusTextView, @NonNull CountDownTimerView timerView) {
    this.rootView = rootView;
    this.orderProgressView = orderProgressView;
    this.statusTextView = statusTextView;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.orderProgressView;
      ImageView orderProgressView = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.timerView;
      // The timer is looked up last, so it is reported only when the image and status text were
      // both found.
      CountDownTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      return new ViewOrderProgressBinding(rootView, orderProgressView, statusTextView, timerView);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
