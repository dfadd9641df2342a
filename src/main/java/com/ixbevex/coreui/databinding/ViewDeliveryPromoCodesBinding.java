/*
 * Holds typed references to the container LinearLayout and the icon image view of the
 * view_delivery_promo_codes layout, whose root must be a ConstraintLayout. Both inflate overloads
 * create the layout, attach it only when asked, and hand the root to bind. bind finds the
 * container, then the icon, and throws naming the first one missing, or wraps them together with
 * the cast root.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

public final class ViewDeliveryPromoCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deliveryPromoCodesContainer;

  @NonNull
  public final ImageView deliveryPromoCodesIcon;

  private ViewDeliveryPromoCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deliveryPromoCodesContainer, @NonNull ImageView deliveryPromoCodesIcon) {
    this.rootView = rootView;
    this.deliveryPromoCodesContainer = deliveryPromoCodesContainer;
    this.deliveryPromoCodesIcon = deliveryPromoCodesIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout without a parent, so the root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static ViewDeliveryPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is used only for layout params, and attaching goes
    // through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_delivery_promo_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryPromoCodesBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deliveryPromoCodesContainer;
      LinearLayout deliveryPromoCodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromoCodesContainer == null) {
        break missingId;
      }

      id = R.id.deliveryPromoCodesIcon;
      ImageView deliveryPromoCodesIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromoCodesIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; if both
      // children are missing, the exception names deliveryPromoCodesContainer, since it is looked
      // up first.
      return new ViewDeliveryPromoCodesBinding((ConstraintLayout) rootView,
          deliveryPromoCodesContainer, deliveryPromoCodesIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
