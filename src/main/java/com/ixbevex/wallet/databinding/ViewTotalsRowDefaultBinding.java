/*
 * Binds the default totals row, a LinearLayout root holding an icon and a SplittedTextView, into
 * one object with typed fields. Both inflate overloads end in bind, which resolves the children by
 * id and throws an exception naming the first one not found.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.SplittedTextView;
import com.ixbevex.wallet.R;

public final class ViewTotalsRowDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView totalsViewRowIcon;

  @NonNull
  public final SplittedTextView totalsViewRowSplittedTextView;

  private ViewTotalsRowDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView totalsViewRowIcon,
      @NonNull SplittedTextView totalsViewRowSplittedTextView) {
    this.rootView = rootView;
    this.totalsViewRowIcon = totalsViewRowIcon;
    this.totalsViewRowSplittedTextView = totalsViewRowSplittedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalsRowDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalsRowDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching lets parent supply layout parameters while the
    // returned view stays the row itself, not the parent. Attaching is left to addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_totals_row_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalsRowDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.totalsViewRowIcon;
      ImageView totalsViewRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalsViewRowIcon == null) {
        break missingId;
      }

      id = R.id.totalsViewRowSplittedTextView;
      SplittedTextView totalsViewRowSplittedTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalsViewRowSplittedTextView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here, after both children were already found.
      return new ViewTotalsRowDefaultBinding((LinearLayout) rootView, totalsViewRowIcon,
          totalsViewRowSplittedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
