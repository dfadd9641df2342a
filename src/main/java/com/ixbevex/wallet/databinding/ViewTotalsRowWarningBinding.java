/*
 * Binds the warning totals row, a FrameLayout root holding one WarningView. With only one required
 * child, bind checks it inline rather than in a labeled block. Because inflate routes through
 * bind, a layout without that child fails at once.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.wallet.R;

public final class ViewTotalsRowWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WarningView totalsViewRowWarningView;

  private ViewTotalsRowWarningBinding(@NonNull FrameLayout rootView,
      @NonNull WarningView totalsViewRowWarningView) {
    this.rootView = rootView;
    this.totalsViewRowWarningView = totalsViewRowWarningView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalsRowWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalsRowWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_totals_row_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalsRowWarningBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's children, not the root itself, so a root that is
    // itself the WarningView would not match and would throw.
    int id = R.id.totalsViewRowWarningView;
    WarningView totalsViewRowWarningView = ViewBindings.findChildViewById(rootView, id);
    if (totalsViewRowWarningView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; this cast checks that only after the WarningView was found.
    return new ViewTotalsRowWarningBinding((FrameLayout) rootView, totalsViewRowWarningView);
  }
}
