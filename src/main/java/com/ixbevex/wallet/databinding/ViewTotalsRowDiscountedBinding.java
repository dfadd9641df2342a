/*
 * Binds the discounted totals row, a LinearLayout root with two SplittedTextView children, one
 * named for the discount and one for the value. The one-argument inflate delegates with no parent
 * and no attaching. The three-argument form inflates detached, optionally adds the row to parent,
 * and hands the row to bind, which requires both children.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.SplittedTextView;
import com.ixbevex.wallet.R;

public final class ViewTotalsRowDiscountedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SplittedTextView totalsViewRowDiscountSplittedTextView;

  @NonNull
  public final SplittedTextView totalsViewRowValueSplittedTextView;

  private ViewTotalsRowDiscountedBinding(@NonNull LinearLayout rootView,
      @NonNull SplittedTextView totalsViewRowDiscountSplittedTextView,
      @NonNull SplittedTextView totalsViewRowValueSplittedTextView) {
    this.rootView = rootView;
    this.totalsViewRowDiscountSplittedTextView = totalsViewRowDiscountSplittedTextView;
    this.totalsViewRowValueSplittedTextView = totalsViewRowValueSplittedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalsRowDiscountedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalsRowDiscountedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout parameters without being returned, so
    // bind receives the row's own LinearLayout.
    View root = inflater.inflate(R.layout.view_totals_row_discounted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalsRowDiscountedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The discount view is looked up first, then the value view; if both are absent the
      // exception names only the discount id, because the break happens before the second search.
      id = R.id.totalsViewRowDiscountSplittedTextView;
      SplittedTextView totalsViewRowDiscountSplittedTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalsViewRowDiscountSplittedTextView == null) {
        break missingId;
      }

      id = R.id.totalsViewRowValueSplittedTextView;
      SplittedTextView totalsViewRowValueSplittedTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalsViewRowValueSplittedTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewTotalsRowDiscountedBinding((LinearLayout) rootView,
          totalsViewRowDiscountSplittedTextView, totalsViewRowValueSplittedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
