/*
 * Binds the map-loading layout to three ShimmerView placeholders under a ConstraintLayout root.
 * inflate builds R.layout.view_address_map_loading and passes the root to bind. bind looks up each
 * placeholder in turn and throws with the resource name of the first one absent, so a returned
 * binding has all three set.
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

public final class ViewAddressMapLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView shimmer1;

  @NonNull
  public final ShimmerView shimmer2;

  @NonNull
  public final ShimmerView shimmer3;

  private ViewAddressMapLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmer1, @NonNull ShimmerView shimmer2,
      @NonNull ShimmerView shimmer3) {
    this.rootView = rootView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressMapLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressMapLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_address_map_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressMapLoadingBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that placeholder, and the remaining lookups are
    // skipped.
    missingId: {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewAddressMapLoadingBinding((ConstraintLayout) rootView, shimmer1, shimmer2,
          shimmer3);
    }
    // Example: if shimmer3 is absent, the message ends with the full resource name of
    // R.id.shimmer3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
