/*
 * Binds the item_preferred_driver layout, a ConstraintLayout with an AvatarView and four
 * TextViews, to typed public fields. Both inflate overloads create the view tree and pass it to
 * bind, so a caller that already holds an inflated view can call bind directly. bind resolves the
 * five ids in a fixed order, and it builds the binding only when every one is found. Otherwise it
 * throws, naming the first missing id.
 */
package com.ixbevex.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.more.R;

public final class ItemPreferredDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView driverAvatarView;

  @NonNull
  public final TextView driverCarNumberTextView;

  @NonNull
  public final TextView driverCarTextView;

  @NonNull
  public final TextView driverNameTextView;

  @NonNull
  public final TextView driverRatingTextView;

  private ItemPreferredDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView driverAvatarView, @NonNull TextView driverCarNumberTextView,
      @NonNull TextView driverCarTextView, @NonNull TextView driverNameTextView,
      @NonNull TextView driverRatingTextView) {
    this.rootView = rootView;
    this.driverAvatarView = driverAvatarView;
    this.driverCarNumberTextView = driverCarNumberTextView;
    this.driverCarTextView = driverCarTextView;
    this.driverNameTextView = driverNameTextView;
    this.driverRatingTextView = driverRatingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferredDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferredDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it; attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.item_preferred_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferredDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed lookup breaks out with id holding that view's id; e.g. if the avatar and car
    // number views exist but driverCarTextView does not, the error names driverCarTextView and the
    // last two ids are never queried.
    missingId: {
      id = R.id.driverAvatarView;
      AvatarView driverAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (driverAvatarView == null) {
        break missingId;
      }

      id = R.id.driverCarNumberTextView;
      TextView driverCarNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverCarNumberTextView == null) {
        break missingId;
      }

      id = R.id.driverCarTextView;
      TextView driverCarTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverCarTextView == null) {
        break missingId;
      }

      id = R.id.driverNameTextView;
      TextView driverNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.driverRatingTextView;
      TextView driverRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverRatingTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPreferredDriverBinding((ConstraintLayout) rootView, driverAvatarView,
          driverCarNumberTextView, driverCarTextView, driverNameTextView, driverRatingTextView);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
