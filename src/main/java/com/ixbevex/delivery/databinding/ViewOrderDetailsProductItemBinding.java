/*
 * Binds the text views of an order-details product option row whose root is a ConstraintLayout.
 * inflate creates the layout detached, optionally adds it to a parent afterward, and binds the
 * inflated root itself. bind checks the three children in order and casts the root to
 * ConstraintLayout only after all of them are found.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;

public final class ViewOrderDetailsProductItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns the layout class and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionNameTextView;

  @NonNull
  public final TextView optionPriceTextView;

  @NonNull
  public final TextView optionValuesTextView;

  private ViewOrderDetailsProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionNameTextView, @NonNull TextView optionPriceTextView,
      @NonNull TextView optionValuesTextView) {
    this.rootView = rootView;
    this.optionNameTextView = optionNameTextView;
    this.optionPriceTextView = optionPriceTextView;
    this.optionValuesTextView = optionValuesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ViewOrderDetailsProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null when attachToParent is false, and is otherwise used only to build
   * LayoutParams for the root. When attachToParent is true, parent must be non-null, because
   * addView is called on it after inflation.
   */
  @NonNull
  public static ViewOrderDetailsProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned root is the inflated view rather than parent, so
    // bind searches only this row.
    View root = inflater.inflate(R.layout.view_order_details_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailsProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.optionNameTextView;
      TextView optionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNameTextView == null) {
        break missingId;
      }

      id = R.id.optionPriceTextView;
      TextView optionPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionPriceTextView == null) {
        break missingId;
      }

      id = R.id.optionValuesTextView;
      TextView optionValuesTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionValuesTextView == null) {
        break missingId;
      }

      // The cast runs last, so a rootView that is not a ConstraintLayout passes every child lookup
      // and only then fails with a ClassCastException.
      return new ViewOrderDetailsProductItemBinding((ConstraintLayout) rootView, optionNameTextView,
          optionPriceTextView, optionValuesTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
