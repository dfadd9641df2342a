/*
 * Binds the single loading-row layout. inflate builds it from R.layout.item_address_loading, and
 * bind collects a divider and four ShimmerView placeholders under the root.
 * ItemAddressListLoadingBinding calls bind here for each of its included rows, so a child missing
 * from this layout makes both bindings fail. Every field is final and set once by the private
 * constructor.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;
import com.ixbevex.coreui.views.ShimmerView;

public final class ItemAddressLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final ShimmerView shimmer1;

  @NonNull
  public final ShimmerView shimmer2;

  @NonNull
  public final ShimmerView shimmer3;

  @NonNull
  public final ShimmerView shimmer4;

  private ItemAddressLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull ShimmerView shimmer1, @NonNull ShimmerView shimmer2, @NonNull ShimmerView shimmer3,
      @NonNull ShimmerView shimmer4) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root has no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressLoadingBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // Lookups follow declaration order. The first absent view breaks out with id naming it, and
    // later views are not searched.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.shimmer1;
      ShimmerView shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      ShimmerView shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      ShimmerView shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = R.id.shimmer4;
      ShimmerView shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAddressLoadingBinding((ConstraintLayout) rootView, divider1, shimmer1, shimmer2,
          shimmer3, shimmer4);
    }
    // Resolves the failing id to its resource name for the message. Callers see this
    // NullPointerException with that text rather than a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
