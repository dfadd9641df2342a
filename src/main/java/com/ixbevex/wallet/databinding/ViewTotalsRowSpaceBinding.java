/*
 * Wraps the spacer totals row, whose layout is one Space view. The root is cast and stored twice,
 * as getRoot and as totalsViewRowSpace, so both refer to the same Space.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.wallet.R;

public final class ViewTotalsRowSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space totalsViewRowSpace;

  private ViewTotalsRowSpaceBinding(@NonNull Space rootView, @NonNull Space totalsViewRowSpace) {
    this.rootView = rootView;
    this.totalsViewRowSpace = totalsViewRowSpace;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalsRowSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalsRowSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to parent only when asked, so the returned binding
    // always roots at the Space itself.
    View root = inflater.inflate(R.layout.view_totals_row_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalsRowSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting null would succeed, which is why the null check above comes first; a root that is
    // not a Space throws ClassCastException.
    Space totalsViewRowSpace = (Space) rootView;

    return new ViewTotalsRowSpaceBinding((Space) rootView, totalsViewRowSpace);
  }
}
