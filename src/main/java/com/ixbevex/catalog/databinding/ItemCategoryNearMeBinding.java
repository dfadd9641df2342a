/*
 * Binds the near-me layout. bind looks up a CardView, an ImageView and a TextView below a
 * ConstraintLayout root, and the private constructor stores them. inflate creates the tree first
 * and then hands it to bind.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

public final class ItemCategoryNearMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView nearMeCardView;

  @NonNull
  public final ImageView nearMeImageView;

  @NonNull
  public final TextView nearMeTextView;

  private ItemCategoryNearMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView nearMeCardView, @NonNull ImageView nearMeImageView,
      @NonNull TextView nearMeTextView) {
    this.rootView = rootView;
    this.nearMeCardView = nearMeCardView;
    this.nearMeImageView = nearMeImageView;
    this.nearMeTextView = nearMeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryNearMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that parent only shapes the root's layout params; attaching, if asked
    // for, is done by the addView below.
    View root = inflater.inflate(R.layout.item_category_near_me, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryNearMeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.nearMeCardView;
      // The type comes from this local variable, so a view of another class with this ID fails
      // with ClassCastException.
      CardView nearMeCardView = ViewBindings.findChildViewById(rootView, id);
      if (nearMeCardView == null) {
        break missingId;
      }

      id = R.id.nearMeImageView;
      ImageView nearMeImageView = ViewBindings.findChildViewById(rootView, id);
      if (nearMeImageView == null) {
        break missingId;
      }

      id = R.id.nearMeTextView;
      TextView nearMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearMeTextView == null) {
        break missingId;
      }

      return new ItemCategoryNearMeBinding((ConstraintLayout) rootView, nearMeCardView,
          nearMeImageView, nearMeTextView);
    }
    // id names the failed lookup. If both the image and text views were missing, the image view is
    // checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
