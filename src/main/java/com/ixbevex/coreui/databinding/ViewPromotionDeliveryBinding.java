/*
 * Gives typed access to the view_promotion_delivery layout, whose root is cast to a
 * ConstraintLayout holding a title, a description and an image. Both inflate overloads create a
 * standalone root and pass it to bind. The two-argument form only adds that root to the parent
 * when the caller asks. bind resolves the three children by id and casts the root, so getRoot
 * returns the inflated layout rather than any parent.
 */
package com.ixbevex.coreui.databinding;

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

import com.ixbevex.coreui.R;

public final class ViewPromotionDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryDescriptionTextView;

  @NonNull
  public final TextView deliveryTitleTextView;

  @NonNull
  public final ImageView imageView;

  private ViewPromotionDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryDescriptionTextView, @NonNull TextView deliveryTitleTextView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.deliveryDescriptionTextView = deliveryDescriptionTextView;
    this.deliveryTitleTextView = deliveryTitleTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ViewPromotionDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromotionDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and the
    // attach step happens separately below. Passing attachToParent as true with a null parent
    // fails at addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.view_promotion_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromotionDeliveryBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // A missing view breaks out of this labeled block to the throw below, and the id tried last
    // names it. If deliveryTitleTextView is absent, imageView is never searched for.
    missingId: {
      id = R.id.deliveryDescriptionTextView;
      TextView deliveryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTitleTextView;
      TextView deliveryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast comes after all three lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ViewPromotionDeliveryBinding((ConstraintLayout) rootView,
          deliveryDescriptionTextView, deliveryTitleTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
