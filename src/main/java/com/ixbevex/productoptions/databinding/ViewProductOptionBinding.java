/*
 * Binds the product-option layout into a ViewGroup the caller supplies. inflate adds the views
 * straight into parent and binds parent as the root, so getRoot returns that container. bind
 * collects eight required views in a fixed order: two ConstraintLayout barriers, five TextViews
 * and one LinearLayout. It throws on the first view it cannot find, and the object is built only
 * when all eight exist.
 */
package com.ixbevex.productoptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.productoptions.R;

import java.util.Objects;

public final class ViewProductOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the farthest edge of the views it
   * references and draws nothing. Both barriers are still required by bind.
   */
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final Barrier descriptionAndCounterBarrier;

  @NonNull
  public final TextView maxValuesQuantityTextView;

  @NonNull
  public final TextView optionDescriptionTextView;

  @NonNull
  public final TextView optionNameTextView;

  @NonNull
  public final TextView requiredLabelTextView;

  @NonNull
  public final TextView selectedValuesQuantityTextView;

  /**
   * The only LinearLayout among the fields. A view of another class under this ID makes bind fail
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout valuesLinearLayout;

  /**
   * Private, so bind is the only path to an instance, and it passes only views that were found.
   */
  private ViewProductOptionBinding(@NonNull View rootView, @NonNull Barrier barrierTitle,
      @NonNull Barrier descriptionAndCounterBarrier, @NonNull TextView maxValuesQuantityTextView,
      @NonNull TextView optionDescriptionTextView, @NonNull TextView optionNameTextView,
      @NonNull TextView requiredLabelTextView, @NonNull TextView selectedValuesQuantityTextView,
      @NonNull LinearLayout valuesLinearLayout) {
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.descriptionAndCounterBarrier = descriptionAndCounterBarrier;
    this.maxValuesQuantityTextView = maxValuesQuantityTextView;
    this.optionDescriptionTextView = optionDescriptionTextView;
    this.optionNameTextView = optionNameTextView;
    this.requiredLabelTextView = requiredLabelTextView;
    this.selectedValuesQuantityTextView = selectedValuesQuantityTextView;
    this.valuesLinearLayout = valuesLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is inflated directly into it and then serves as the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so nothing is added by hand.
    inflater.inflate(R.layout.view_product_option, parent);
    // Looks up the IDs under parent. Views with the same IDs already in parent can be matched
    // before the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static ViewProductOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if both barriers and maxValuesQuantityTextView are found but
    // optionDescriptionTextView is not, id holds R.id.optionDescriptionTextView at the break, and
    // the four later IDs are skipped.
    missingId: {
      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.descriptionAndCounterBarrier;
      Barrier descriptionAndCounterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAndCounterBarrier == null) {
        break missingId;
      }

      id = R.id.maxValuesQuantityTextView;
      TextView maxValuesQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxValuesQuantityTextView == null) {
        break missingId;
      }

      id = R.id.optionDescriptionTextView;
      TextView optionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.optionNameTextView;
      TextView optionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNameTextView == null) {
        break missingId;
      }

      id = R.id.requiredLabelTextView;
      TextView requiredLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredLabelTextView == null) {
        break missingId;
      }

      id = R.id.selectedValuesQuantityTextView;
      TextView selectedValuesQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedValuesQuantityTextView == null) {
        break missingId;
      }

      id = R.id.valuesLinearLayout;
      LinearLayout valuesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLinearLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ViewProductOptionBinding(rootView, barrierTitle, descriptionAndCounterBarrier,
          maxValuesQuantityTextView, optionDescriptionTextView, optionNameTextView,
          requiredLabelTextView, selectedValuesQuantityTextView, valuesLinearLayout);
    }
    // Converts the failing ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
