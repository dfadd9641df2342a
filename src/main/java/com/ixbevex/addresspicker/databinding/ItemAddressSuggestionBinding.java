/*
 * Binds one address-suggestion row. inflate builds R.layout.item_address_suggestion and bind
 * resolves two address text views, a distance Group and the distance value and metrics text views.
 * Lookups stop at the first view that is absent and throw with its resource name, so a returned
 * binding always has all five references set. distanceGroup is a ConstraintLayout Group, whose
 * visibility setting ConstraintLayout applies to the views it references, so one call can show or
 * hide the distance parts together.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;

public final class ItemAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressNameTextView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Changing this Group's visibility affects the views it references, not a view of its own.
   */
  @NonNull
  public final Group distanceGroup;

  @NonNull
  public final TextView distanceMetricsTextView;

  @NonNull
  public final TextView distanceValueTextView;

  private ItemAddressSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressNameTextView, @NonNull TextView addressTextView,
      @NonNull Group distanceGroup, @NonNull TextView distanceMetricsTextView,
      @NonNull TextView distanceValueTextView) {
    this.rootView = rootView;
    this.addressNameTextView = addressNameTextView;
    this.addressTextView = addressTextView;
    this.distanceGroup = distanceGroup;
    this.distanceMetricsTextView = distanceMetricsTextView;
    this.distanceValueTextView = distanceValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the row is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params; attaching is done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSuggestionBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id naming it, so the constructor never runs
    // with a null reference.
    missingId: {
      id = R.id.addressNameTextView;
      TextView addressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTextView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.distanceGroup;
      // The lookup is typed by the declared variable, so a view with this id that is not a Group
      // fails with a ClassCastException rather than reaching the null check.
      Group distanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (distanceGroup == null) {
        break missingId;
      }

      id = R.id.distanceMetricsTextView;
      TextView distanceMetricsTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceMetricsTextView == null) {
        break missingId;
      }

      id = R.id.distanceValueTextView;
      TextView distanceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAddressSuggestionBinding((ConstraintLayout) rootView, addressNameTextView,
          addressTextView, distanceGroup, distanceMetricsTextView, distanceValueTextView);
    }
    // Example: if distanceMetricsTextView is absent, the message carries the full resource name of
    // R.id.distanceMetricsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
