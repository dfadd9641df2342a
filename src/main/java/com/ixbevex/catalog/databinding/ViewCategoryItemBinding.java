/*
 * Holds typed references to a category card and its image and title views. inflate builds the
 * layout without attaching it, adds the root to parent only when asked, and passes the root to
 * bind. bind requires the root itself to be a CardView and finds the image and title among its
 * children. It throws with the resource name of the id if either one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

public final class ViewCategoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryTitleView;

  private ViewCategoryItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView categoryImageView, @NonNull TextView categoryTitleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.categoryImageView = categoryImageView;
    this.categoryTitleView = categoryTitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and attaching
    // happens only through the explicit addView below; a non-null parent still lets the root's
    // layout parameters be generated for it.
    View root = inflater.inflate(R.layout.view_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The root is itself the card, so cardView and the root field refer to the same view; a root
      // that is not a CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryTitleView;
      TextView categoryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleView == null) {
        break missingId;
      }

      return new ViewCategoryItemBinding((CardView) rootView, cardView, categoryImageView,
          categoryTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
