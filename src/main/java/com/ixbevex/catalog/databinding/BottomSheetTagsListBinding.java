/*
 * Binds the bottom_sheet_tags_list layout to typed fields: a close ImageButton and a RecyclerView
 * under a ConstraintLayout root. inflate creates the view tree, attaches it only on request, and
 * passes it to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when both are found; otherwise it throws with the resource name of the first missing id.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

public final class BottomSheetTagsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetTagsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeImageButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeImageButton = closeImageButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTagsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the three-argument overload never reaches
    // parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTagsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be applied, but attaching is always left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_tags_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTagsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeImageButton;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after both children were found.
      return new BottomSheetTagsListBinding((ConstraintLayout) rootView, closeImageButton,
          recyclerView);
    }
    // id still holds the value set before the failed lookup, e.g. R.id.recyclerView when only the
    // close button exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
