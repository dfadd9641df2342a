/*
 * Gives typed access to the view_promotion_promo_code layout, whose root is cast to a
 * ConstraintLayout holding the promo code texts, an icon, a clickable area and a Barrier. Both
 * inflate overloads inflate a detached root and send it to bind, and the second one attaches it to
 * the parent only on request. bind looks up each of the seven children by id and then casts the
 * root. getRoot returns that inflated root, not the parent.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

public final class ViewPromotionPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is bound like any other child, so the layout must give it this id even though it
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View promoCodeClickableView;

  @NonNull
  public final TextView promoCodeDescriptionTextView;

  @NonNull
  public final TextView promoCodeTextView;

  @NonNull
  public final TextView promoCodeTitleTextView;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView tapToCopyTextView;

  private ViewPromotionPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View promoCodeClickableView,
      @NonNull TextView promoCodeDescriptionTextView, @NonNull TextView promoCodeTextView,
      @NonNull TextView promoCodeTitleTextView, @NonNull ImageView promoIcon,
      @NonNull TextView tapToCopyTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.promoCodeClickableView = promoCodeClickableView;
    this.promoCodeDescriptionTextView = promoCodeDescriptionTextView;
    this.promoCodeTextView = promoCodeTextView;
    this.promoCodeTitleTextView = promoCodeTitleTextView;
    this.promoIcon = promoIcon;
    this.tapToCopyTextView = tapToCopyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach: the result is a standalone root with
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromotionPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. The explicit addView below then does the attaching. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_promotion_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromotionPromoCodeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // A null lookup breaks out of this labeled block, and the throw after it reports the id set
    // last. The checks run in field order. For example, a layout lacking promoCodeTextView fails
    // naming that id, and promoCodeTitleTextView, promoIcon and tapToCopyTextView are never looked
    // up.
    missingId: {
      id = R.id.barrier;
      // The generic result is cast to Barrier on assignment, so a view of another class under this
      // id throws ClassCastException here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.promoCodeClickableView;
      View promoCodeClickableView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeClickableView == null) {
        break missingId;
      }

      id = R.id.promoCodeDescriptionTextView;
      TextView promoCodeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.promoCodeTextView;
      TextView promoCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextView == null) {
        break missingId;
      }

      id = R.id.promoCodeTitleTextView;
      TextView promoCodeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTitleTextView == null) {
        break missingId;
      }

      id = R.id.promoIcon;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.tapToCopyTextView;
      TextView tapToCopyTextView = ViewBindings.findChildViewById(rootView, id);
      if (tapToCopyTextView == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root of another type therefore
      // fails with ClassCastException, not with the missing-view message.
      return new ViewPromotionPromoCodeBinding((ConstraintLayout) rootView, barrier,
          promoCodeClickableView, promoCodeDescriptionTextView, promoCodeTextView,
          promoCodeTitleTextView, promoIcon, tapToCopyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
