/*
 * Binds the six required child views of the order driver layout into typed final fields, one
 * AvatarView, one ImageView and four TextViews. inflate adds the layout into a given parent and
 * binds against that parent, while bind works on any view that already contains the views. Lookups
 * run in a fixed order and stop at the first missing id, throwing with that id's resource name, so
 * a binding is returned only when all six exist.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.views.AvatarView;

import java.util.Objects;

public final class ViewOrderDriverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView driverAvatarView;

  /**
   * Typed as an ImageView; bind only checks that the view exists and sets no listener on it.
   */
  @NonNull
  public final ImageView driverContactButton;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverRating;

  @NonNull
  public final TextView driverVehicle;

  @NonNull
  public final TextView driverVehicleNumber;

  /**
   * Private, so instances come only from bind after all six views are found.
   */
  private ViewOrderDriverBinding(@NonNull View rootView,
      @NonNull AvatarView driverAvatarView, @NonNull ImageView driverContactButton,
      @NonNull TextView driverName, @NonNull TextView driverRating,
      @NonNull TextView driverVehicle, @NonNull TextView driverVehicleNumber) {
    this.rootView = rootView;
    this.driverAvatarView = driverAvatarView;
    this.driverContactButton = driverContactButton;
    this.driverName = driverName;
    this.driverRating = driverRating;
    this.driverVehicle = driverVehicle;
    this.driverVehicleNumber = driverVehicleNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflated views are attached into parent, and parent becomes the root of the returned
   * binding.
   */
  @NonNull
  public static ViewOrderDriverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_driver, parent);
    // Looks up the ids under parent, so any children parent already held are searched as well.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderDriverBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be reported by name.
    int id;
    // A failed lookup breaks out to the throw below, with id still set to the view that was not
    // found.
    missingId: {
      // Checks run in this order; if driverAvatarView and driverRating are both missing, only
      // driverAvatarView is reported.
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

      id = R.id.driverVehicle;
      TextView driverVehicle = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicle == null) {
        break missingId;
      }

      id = R.id.driverVehicleNumber;
      TextView driverVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ViewOrderDriverBinding(rootView, driverAvatarView, driverContactButton,
          driverName, driverRating, driverVehicle, driverVehicleNumber);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // shows a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
