/*
 * Binds the item_preferred_driver_loading layout, a ConstraintLayout holding four ShimmerView
 * placeholders, to typed fields. Three of those fields share ids with the text views of the loaded
 * driver item, so the same id finds a ShimmerView here and a TextView there. The fourth uses its
 * own preferredDriverAvatarPhoto id. inflate builds the tree and defers to bind, which resolves
 * the ids in order and throws on the first one that is absent.
 */
package com.ixbevex.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.more.R;

public final class ItemPreferredDriverLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShimmerView despite the name, because in this layout the view under this id is a
   * placeholder rather than text.
   */
  @NonNull
  public final ShimmerView driverCarNumberTextView;

  @NonNull
  public final ShimmerView driverCarTextView;

  @NonNull
  public final ShimmerView driverNameTextView;

  @NonNull
  public final ShimmerView preferredDriverAvatarPhoto;

  private ItemPreferredDriverLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView driverCarNumberTextView, @NonNull ShimmerView driverCarTextView,
      @NonNull ShimmerView driverNameTextView, @NonNull ShimmerView preferredDriverAvatarPhoto) {
    this.rootView = rootView;
    this.driverCarNumberTextView = driverCarNumberTextView;
    this.driverCarTextView = driverCarTextView;
    this.driverNameTextView = driverNameTextView;
    this.preferredDriverAvatarPhoto = preferredDriverAvatarPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferredDriverLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferredDriverLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; actual attachment is done by the addView
    // below when asked.
    View root = inflater.inflate(R.layout.item_preferred_driver_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferredDriverLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If only preferredDriverAvatarPhoto is missing, the first three lookups succeed, id ends as
    // R.id.preferredDriverAvatarPhoto and the thrown message names it.
    missingId: {
      id = R.id.driverCarNumberTextView;
      ShimmerView driverCarNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverCarNumberTextView == null) {
        break missingId;
      }

      id = R.id.driverCarTextView;
      ShimmerView driverCarTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverCarTextView == null) {
        break missingId;
      }

      id = R.id.driverNameTextView;
      ShimmerView driverNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.preferredDriverAvatarPhoto;
      ShimmerView preferredDriverAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (preferredDriverAvatarPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPreferredDriverLoadingBinding((ConstraintLayout) rootView,
          driverCarNumberTextView, driverCarTextView, driverNameTextView, preferredDriverAvatarPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
