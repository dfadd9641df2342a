/*
 * Binds the total row of the totals view: a LinearLayout root with a SplittedTextView and a
 * TextView named totalsViewRowVAT. Inflation always goes through bind, which finds both children
 * below the root by id, in order, and throws a NullPointerException naming the first one missing.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.SplittedTextView;
import com.ixbevex.wallet.R;

public final class ViewTotalsRowTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SplittedTextView totalsViewRowSplittedTextView;

  @NonNull
  public final TextView totalsViewRowVAT;

  private ViewTotalsRowTotalBinding(@NonNull LinearLayout rootView,
      @NonNull SplittedTextView totalsViewRowSplittedTextView,
      @NonNull TextView totalsViewRowVAT) {
    this.rootView = rootView;
    this.totalsViewRowSplittedTextView = totalsViewRowSplittedTextView;
    this.totalsViewRowVAT = totalsViewRowVAT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalsRowTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalsRowTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; when attachToParent is true it must not be,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.view_totals_row_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalsRowTotalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it still holds the id that failed, and
    // the code after the block turns that id into a readable resource name for the message.
    missingId: {
      id = R.id.totalsViewRowSplittedTextView;
      SplittedTextView totalsViewRowSplittedTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalsViewRowSplittedTextView == null) {
        break missingId;
      }

      id = R.id.totalsViewRowVAT;
      TextView totalsViewRowVAT = ViewBindings.findChildViewById(rootView, id);
      if (totalsViewRowVAT == null) {
        break missingId;
      }

      return new ViewTotalsRowTotalBinding((LinearLayout) rootView,
          totalsViewRowSplittedTextView, totalsViewRowVAT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
