/*
 * Binds the three ShimmerView children of the shimmer_item_point layout, plus its ConstraintLayout
 * root, into typed fields. Both inflate overloads end in bind, which looks up each child by id and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.ixbevex.paymenttabby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.paymenttabby.R;

public final class ShimmerItemPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView shimmerRectangle1;

  @NonNull
  public final ShimmerView shimmerRectangle2;

  @NonNull
  public final ShimmerView shimmerSquare;

  private ShimmerItemPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmerRectangle1, @NonNull ShimmerView shimmerRectangle2,
      @NonNull ShimmerView shimmerSquare) {
    this.rootView = rootView;
    this.shimmerRectangle1 = shimmerRectangle1;
    this.shimmerRectangle2 = shimmerRectangle2;
    this.shimmerSquare = shimmerSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true a non-null parent is
    // required, or addView throws.
    View root = inflater.inflate(R.layout.shimmer_item_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order rectangle 1, rectangle 2, square; id always holds the id of the
      // current lookup, so a break reports exactly that one.
      id = R.id.shimmer_rectangle_1;
      ShimmerView shimmerRectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRectangle1 == null) {
        break missingId;
      }

      id = R.id.shimmer_rectangle_2;
      ShimmerView shimmerRectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRectangle2 == null) {
        break missingId;
      }

      id = R.id.shimmer_square;
      ShimmerView shimmerSquare = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSquare == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout but has every child fails here with ClassCastException.
      return new ShimmerItemPointBinding((ConstraintLayout) rootView, shimmerRectangle1,
          shimmerRectangle2, shimmerSquare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
