/*
 * Binds the views of the driver-details layout, which is always inflated into a parent. inflate
 * attaches the layout to the given ViewGroup and then binds against that parent, so the binding's
 * root is the parent itself. bind looks up six child views in field order and throws, naming the
 * first one not found.
 */
package com.ixbevex.smartrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.smartrating.R;

import java.util.Objects;

public final class ViewDriverDetailsBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the layout was attached to, not a view
   * taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button addToFavoriteButton;

  @NonNull
  public final AvatarView driverAvatarView;

  /**
   * The Barrier helper is looked up and required like the visible views, so a layout without it
   * fails to bind.
   */
  @NonNull
  public final Barrier driverDetailsBarrier;

  @NonNull
  public final TextView driverNameTextView;

  @NonNull
  public final TextView driverVehicleTextView;

  @NonNull
  public final TextView numberPlateTextView;

  private ViewDriverDetailsBinding(@NonNull View rootView, @NonNull Button addToFavoriteButton,
      @NonNull AvatarView driverAvatarView, @NonNull Barrier driverDetailsBarrier,
      @NonNull TextView driverNameTextView, @NonNull TextView driverVehicleTextView,
      @NonNull TextView numberPlateTextView) {
    this.rootView = rootView;
    this.addToFavoriteButton = addToFavoriteButton;
    this.driverAvatarView = driverAvatarView;
    this.driverDetailsBarrier = driverDetailsBarrier;
    this.driverNameTextView = driverNameTextView;
    this.driverVehicleTextView = driverVehicleTextView;
    this.numberPlateTextView = numberPlateTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it at once and then serves as the
    // binding root. There is no overload without a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the parent, so no addView is needed. Its return value
    // is ignored because the parent is bound instead.
    inflater.inflate(R.layout.view_driver_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDriverDetailsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.addToFavoriteButton;
      // The search covers all of the parent's descendants, which now include the views just
      // inflated.
      Button addToFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoriteButton == null) {
        break missingId;
      }

      id = R.id.driverAvatarView;
      AvatarView driverAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (driverAvatarView == null) {
        break missingId;
      }

      id = R.id.driverDetailsBarrier;
      Barrier driverDetailsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsBarrier == null) {
        break missingId;
      }

      id = R.id.driverNameTextView;
      TextView driverNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.driverVehicleTextView;
      TextView driverVehicleTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleTextView == null) {
        break missingId;
      }

      id = R.id.numberPlateTextView;
      TextView numberPlateTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberPlateTextView == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewDriverDetailsBinding(rootView, addToFavoriteButton, driverAvatarView,
          driverDetailsBarrier, driverNameTextView, driverVehicleTextView, numberPlateTextView);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
