/*
 * Wraps the header totals row, whose whole layout is a single TextView. bind does no child
 * lookups: it casts the root itself to TextView and uses it both as getRoot and as the title
 * field.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;

public final class ViewTotalsRowHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView totalsViewRowTitle;

  private ViewTotalsRowHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView totalsViewRowTitle) {
    this.rootView = rootView;
    this.totalsViewRowTitle = totalsViewRowTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalsRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalsRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_totals_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalsRowHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null would pass through both casts, since casting null succeeds, and
    // would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root; a root that is not a TextView throws
    // ClassCastException.
    TextView totalsViewRowTitle = (TextView) rootView;

    return new ViewTotalsRowHeaderBinding((TextView) rootView, totalsViewRowTitle);
  }
}
