/*
 * Binds the two text views of the item_contact_no_permissions layout, whose root is a
 * LinearLayout, to typed, non-null fields. Both inflate overloads inflate the layout and pass it
 * to bind, and bind also accepts a root from elsewhere. bind returns an instance only when both
 * views are present and throws with the first missing id otherwise.
 */
package com.ixbevex.chatshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chatshare.R;

public final class ItemContactNoPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goToSettingsTextView;

  @NonNull
  public final TextView textViewNote;

  private ItemContactNoPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goToSettingsTextView, @NonNull TextView textViewNote) {
    this.rootView = rootView;
    this.goToSettingsTextView = goToSettingsTextView;
    this.textViewNote = textViewNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactNoPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactNoPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and done by addView below. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_no_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactNoPermissionsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // goToSettingsTextView is checked first, so if both views are absent only its id is reported.
    missingId: {
      id = R.id.goToSettingsTextView;
      TextView goToSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsTextView == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      // Unlike the other share layouts, this root is cast to LinearLayout, so a ConstraintLayout
      // root would throw ClassCastException here.
      return new ItemContactNoPermissionsBinding((LinearLayout) rootView, goToSettingsTextView,
          textViewNote);
    }
    // The exception message carries the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
