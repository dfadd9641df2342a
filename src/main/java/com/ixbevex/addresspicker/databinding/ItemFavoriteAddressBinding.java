/*
 * Binds one favorite-address row. inflate builds R.layout.item_favorite_address and bind resolves
 * an address text, a name text, a type image and a guideline under the root. The checks run in a
 * fixed order and the first absent view aborts with its resource name. The returned object only
 * holds the found references.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;

public final class ItemFavoriteAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing. It is exposed so
   * its position can be changed from code.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView typeImageView;

  private ItemFavoriteAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull Guideline guideline,
      @NonNull TextView nameTextView, @NonNull ImageView typeImageView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.guideline = guideline;
    this.nameTextView = nameTextView;
    this.typeImageView = typeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the row and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteAddressBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here with id set to the missing view, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFavoriteAddressBinding((ConstraintLayout) rootView, addressTextView, guideline,
          nameTextView, typeImageView);
    }
    // Example: with typeImageView absent, the exception names R.id.typeImageView by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
