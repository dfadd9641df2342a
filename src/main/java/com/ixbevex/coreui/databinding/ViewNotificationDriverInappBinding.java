/*
 * Binds an in-app notification layout showing an avatar plus name, rating, vehicle model and
 * vehicle number text. inflate inflates into a required parent and binds the parent, so the
 * returned root is the caller's container, not a separate view. bind looks up the five views in a
 * fixed order and throws at the first missing one, with its resource name in the message. Every
 * field of a returned binding is therefore non-null.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.views.AvatarView;

import java.util.Objects;

public final class ViewNotificationDriverInappBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView vehicleModelTextView;

  @NonNull
  public final TextView vehicleNumberTextView;

  /**
   * Private, so the only way to build an instance is through bind, after all five lookups have
   * succeeded.
   */
  private ViewNotificationDriverInappBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView, @NonNull TextView nameTextView,
      @NonNull TextView ratingTextView, @NonNull TextView vehicleModelTextView,
      @NonNull TextView vehicleNumberTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameTextView = nameTextView;
    this.ratingTextView = ratingTextView;
    this.vehicleModelTextView = vehicleModelTextView;
    this.vehicleNumberTextView = vehicleNumberTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null; the views are added to it during inflation, and bind then searches
   * its children for the five ids.
   */
  @NonNull
  public static ViewNotificationDriverInappBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_notification_driver_inapp, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationDriverInappBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id naming the view that was missing, skipping
    // all later lookups.
    missingId: {
      id = R.id.avatarView;
      // AvatarView is searched for like the plain text views; a view of another type under this id
      // throws ClassCastException at this assignment instead of reaching the null check.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.vehicleModelTextView;
      TextView vehicleModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelTextView == null) {
        break missingId;
      }

      id = R.id.vehicleNumberTextView;
      TextView vehicleNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the arguments follow the constructor's
      // parameter order, and four of them share the TextView type.
      return new ViewNotificationDriverInappBinding((View) rootView, avatarView, nameTextView,
          ratingTextView, vehicleModelTextView, vehicleNumberTextView);
    }
    // For example, if only vehicleNumberTextView is missing, the first four lookups succeed, id
    // ends as R.id.vehicleNumberTextView, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
