/*
 * Binds the include_driver_info layout, a ConstraintLayout root with an AvatarView, an ImageView
 * and four TextViews, to final fields. bind checks six child IDs in order and builds the instance
 * only when every one resolves. The first failure stops the checks and throws with that ID's
 * resource name. The inflate overloads inflate the layout detached, optionally attach it, and then
 * delegate to bind.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.toyou.android.R;

public final class IncludeDriverInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ConstraintLayout type, which matches the cast bind applies to
   * the view it receives.
   */
  private final ConstraintLayout rootView;

  public final TextView driverAuto;

  public final TextView driverAutoNumber;

  public final AvatarView driverAvatarView;

  public final ImageView driverContactButton;

  public final TextView driverName;

  public final TextView driverRating;

  /**
   * Private, so bind is the only way to build one, and its checks always run first.
   */
  private IncludeDriverInfoBinding(ConstraintLayout rootView, TextView driverAuto,
      TextView driverAutoNumber, AvatarView driverAvatarView, ImageView driverContactButton,
      TextView driverName, TextView driverRating) {
    this.rootView = rootView;
    this.driverAuto = driverAuto;
    this.driverAutoNumber = driverAutoNumber;
    this.driverAvatarView = driverAvatarView;
    this.driverContactButton = driverContactButton;
    this.driverName = driverName;
    this.driverRating = driverRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_driver_info, parent, false);
    // The root is added after inflating, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDriverInfoBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so a missing view can be reported by name.
    int id;
    // Order matters for error reporting. If both driverName and driverRating are missing, only
    // driverName is named, because the break stops at the first null.
    missingId: {
      id = R.id.driverAuto;
      TextView driverAuto = ViewBindings.findChildViewById(rootView, id);
      if (driverAuto == null) {
        break missingId;
      }

      id = R.id.driverAutoNumber;
      TextView driverAutoNumber = ViewBindings.findChildViewById(rootView, id);
      if (driverAutoNumber == null) {
        break missingId;
      }

      id = R.id.driverAvatarView;
      AvatarView driverAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (driverAvatarView == null) {
        break missingId;
      }

      id = R.id.driverContactButton;
      ImageView driverContactButton = ViewBindings.findChildViewById(rootView, id);
      if (driverContactButton == null) {
        break missingId;
      }

      id = R.id.driverName;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driverRating;
      TextView driverRating = ViewBindings.findChildViewById(rootView, id);
      if (driverRating == null) {
        break missingId;
      }

      // Reached once all six lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new IncludeDriverInfoBinding((ConstraintLayout) rootView, driverAuto, driverAutoNumber,
          driverAvatarView, driverContactButton, driverName, driverRating);
    }
    // getResourceName gives the full resource name of the failing ID, so the message identifies
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
