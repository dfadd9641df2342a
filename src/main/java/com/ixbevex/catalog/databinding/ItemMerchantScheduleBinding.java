/*
 * Binds the item_merchant_schedule layout: a ConstraintLayout root with a Guideline and two
 * TextViews. inflate turns the layout into views and passes the root to bind. bind finds the three
 * children by ID in order and throws a NullPointerException naming the first absent one; otherwise
 * it builds the instance.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

public final class ItemMerchantScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing; it only positions the constraints of sibling views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView weekDayTextView;

  private ItemMerchantScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView timeTextView,
      @NonNull TextView weekDayTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.timeTextView = timeTextView;
    this.weekDayTextView = weekDayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_merchant_schedule, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantScheduleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.weekDayTextView;
      TextView weekDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekDayTextView == null) {
        break missingId;
      }

      // The root cast is unchecked, so bind on a tree whose root is not a ConstraintLayout fails
      // here even when all three children were found.
      return new ItemMerchantScheduleBinding((ConstraintLayout) rootView, guideline, timeTextView,
          weekDayTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
