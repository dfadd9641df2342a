/*
 * Binds the item_cart_product_info layout, a ConstraintLayout for one cart product row. It holds
 * title, amount, note and icon views, an options container, change-options and remove labels, and
 * count views with down and up images over a background view. bind resolves the thirteen children
 * by id in alphabetical field order and returns a binding only when all are present. The barrier
 * and space are exposed as well because bind requires their ids.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;

/**
 * Instances come only from bind, so each public field refers to a view inside rootView's tree.
 */
public final class ItemCartProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTextView;

  /**
   * A constraint Barrier positions siblings and draws nothing, yet its lookup is still required,
   * so removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView changeOptionsTextView;

  /**
   * Typed as a plain View, so bind accepts any view class under the countButtonBgView id.
   */
  @NonNull
  public final View countButtonBgView;

  @NonNull
  public final ImageView countDownImageView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageView countUpImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView noteTextView;

  /**
   * bind checks only that this container exists, not what it holds.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView removeTextView;

  /**
   * Like the barrier, a Space takes up room without drawing, but bind still requires it.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView titleTextView;

  private ItemCartProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTextView, @NonNull Barrier barrier,
      @NonNull TextView changeOptionsTextView, @NonNull View countButtonBgView,
      @NonNull ImageView countDownImageView, @NonNull TextView countTextView,
      @NonNull ImageView countUpImageView, @NonNull ImageView iconImageView,
      @NonNull TextView noteTextView, @NonNull LinearLayout optionsContainer,
      @NonNull TextView removeTextView, @NonNull Space space, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.barrier = barrier;
    this.changeOptionsTextView = changeOptionsTextView;
    this.countButtonBgView = countButtonBgView;
    this.countDownImageView = countDownImageView;
    this.countTextView = countTextView;
    this.countUpImageView = countUpImageView;
    this.iconImageView = iconImageView;
    this.noteTextView = noteTextView;
    this.optionsContainer = optionsContainer;
    this.removeTextView = removeTextView;
    this.space = space;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.item_cart_product_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first gap; each one first records its id so the
    // code after the block can report it.
    missingId: {
      id = R.id.amountTextView;
      // The generic lookup is assigned straight to a typed variable, so a view of the wrong class
      // under one of these ids surfaces as ClassCastException rather than the missing-view error.
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.changeOptionsTextView;
      TextView changeOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeOptionsTextView == null) {
        break missingId;
      }

      id = R.id.countButtonBgView;
      View countButtonBgView = ViewBindings.findChildViewById(rootView, id);
      if (countButtonBgView == null) {
        break missingId;
      }

      id = R.id.countDownImageView;
      ImageView countDownImageView = ViewBindings.findChildViewById(rootView, id);
      if (countDownImageView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.countUpImageView;
      ImageView countUpImageView = ViewBindings.findChildViewById(rootView, id);
      if (countUpImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.removeTextView;
      TextView removeTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeTextView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCartProductInfoBinding((ConstraintLayout) rootView, amountTextView, barrier,
          changeOptionsTextView, countButtonBgView, countDownImageView, countTextView,
          countUpImageView, iconImageView, noteTextView, optionsContainer, removeTextView, space,
          titleTextView);
    }
    // For instance, with noteTextView and space both absent, the first eight lookups succeed, the
    // ninth, noteTextView, breaks, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
