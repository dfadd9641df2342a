/*
 * Binds one country row: the flag image plus the country name and phone prefix texts inside a
 * ConstraintLayout root. The inflate overloads create the row and delegate to bind. bind resolves
 * the three children by ID in order and throws, naming the first missing one.
 */
package com.ixbevex.phoneeditor.databinding;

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

import com.ixbevex.phoneeditor.R;

/**
 * A view binding class for the layout {@code item_country.xml}.
 */
public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryFlagImageView;

  @NonNull
  public final TextView countryNameTextView;

  @NonNull
  public final TextView countryPhonePrefixTextView;

  private ItemCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countryFlagImageView, @NonNull TextView countryNameTextView,
      @NonNull TextView countryPhonePrefixTextView) {
    this.rootView = rootView;
    this.countryFlagImageView = countryFlagImageView;
    this.countryNameTextView = countryNameTextView;
    this.countryPhonePrefixTextView = countryPhonePrefixTextView;
  }

  /**
   * Returns a reference to the root node of the view hierarchy.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes resolve against it, but attaching is left
    // to the step below; inflating straight into the parent would return the parent instead of the
    // row root.
    View view = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the required child views; throws if any of them is missing.
   */
  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id = R.id.countryFlagImageView;
    ImageView countryFlagImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (countryFlagImageView != null) {
      id = R.id.countryNameTextView;
      TextView countryNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryNameTextView != null) {
        id = R.id.countryPhonePrefixTextView;
        TextView countryPhonePrefixTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (countryPhonePrefixTextView != null) {
          return new ItemCountryBinding((ConstraintLayout) rootView, countryFlagImageView, countryNameTextView,
              countryPhonePrefixTextView);
        }
      }
    }
    // id is the last value assigned, which is the lookup that failed; if the name text view is
    // missing, the message carries its resource name and the prefix view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
