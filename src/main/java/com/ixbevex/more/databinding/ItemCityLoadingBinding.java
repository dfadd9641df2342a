/*
 * Binds the item_city_loading layout, a ConstraintLayout holding three ShimmerView placeholders,
 * to typed fields. The inflate overloads build the view tree and hand it to bind. bind looks up
 * city1, city2 and city3 in that order and fails on the first one it cannot find.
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

public final class ItemCityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView city1;

  @NonNull
  public final ShimmerView city2;

  @NonNull
  public final ShimmerView city3;

  private ItemCityLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerView city1,
      @NonNull ShimmerView city2, @NonNull ShimmerView city3) {
    this.rootView = rootView;
    this.city1 = city1;
    this.city2 = city2;
    this.city3 = city3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params from it, while the false flag defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.item_city_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Any failed lookup jumps straight to the error path with id still naming that view; e.g. if
    // city1 and city2 resolve but city3 does not, id equals R.id.city3 when the block exits.
    missingId: {
      id = R.id.city1;
      ShimmerView city1 = ViewBindings.findChildViewById(rootView, id);
      if (city1 == null) {
        break missingId;
      }

      id = R.id.city2;
      ShimmerView city2 = ViewBindings.findChildViewById(rootView, id);
      if (city2 == null) {
        break missingId;
      }

      id = R.id.city3;
      ShimmerView city3 = ViewBindings.findChildViewById(rootView, id);
      if (city3 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemCityLoadingBinding((ConstraintLayout) rootView, city1, city2, city3);
    }
    // Turns the int id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
