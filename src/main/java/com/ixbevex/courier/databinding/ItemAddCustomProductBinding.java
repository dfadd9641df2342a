/*
 * Binds the row layout for adding a custom product, two guidelines and a plus icon inside a
 * ConstraintLayout. The root doubles as the container field, so only the three children are looked
 * up by ID. bind is the single place that checks the layout and builds the binding; both inflate
 * overloads reach it, and a missing child aborts with an exception naming its ID.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.courier.R;

public final class ItemAddCustomProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline iconsKeyline;

  @NonNull
  public final ImageView imageViewPlus;

  @NonNull
  public final Guideline textsKeyline;

  private ItemAddCustomProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline iconsKeyline,
      @NonNull ImageView imageViewPlus, @NonNull Guideline textsKeyline) {
    this.rootView = rootView;
    this.container = container;
    this.iconsKeyline = iconsKeyline;
    this.imageViewPlus = imageViewPlus;
    this.textsKeyline = textsKeyline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCustomProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout parameters; the caller owns adding the root to
    // a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCustomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_custom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCustomProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is not looked up: it is the root view itself cast to ConstraintLayout, so
      // container and getRoot() return the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Guidelines are required like visible views; a layout without iconsKeyline fails bind even
      // though guidelines draw nothing.
      id = R.id.iconsKeyline;
      Guideline iconsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (iconsKeyline == null) {
        break missingId;
      }

      id = R.id.imageViewPlus;
      ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlus == null) {
        break missingId;
      }

      id = R.id.textsKeyline;
      Guideline textsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (textsKeyline == null) {
        break missingId;
      }

      return new ItemAddCustomProductBinding((ConstraintLayout) rootView, container, iconsKeyline,
          imageViewPlus, textsKeyline);
    }
    // The last assigned id identifies the failed lookup, e.g. a missing textsKeyline produces a
    // message ending in id/textsKeyline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
