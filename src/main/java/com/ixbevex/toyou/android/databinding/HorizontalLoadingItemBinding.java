/*
 * Wraps the horizontal_loading_item layout, whose LinearLayout root must contain one
 * ContainerLoadingView with the loadingHeader ID. The inflate overloads feed bind, which returns a
 * binding only when that child is present and otherwise throws, naming the missing ID.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.ixbevex.toyou.android.ui.common.view.loading.loading.ContainerLoadingView;

public final class HorizontalLoadingItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ContainerLoadingView loadingHeader;

  private HorizontalLoadingItemBinding(LinearLayout rootView, ContainerLoadingView loadingHeader) {
    this.rootView = rootView;
    this.loadingHeader = loadingHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then attached by hand. A null parent with attachToParent set to
    // true throws at addView.
    View root = inflater.inflate(R.layout.horizontal_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLoadingItemBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so a missing view can be reported by name.
    int id;
    // There is a single lookup, so a break here can only mean loadingHeader was absent, and the
    // error always names that one ID.
    missingId: {
      id = R.id.loadingHeader;
      ContainerLoadingView loadingHeader = ViewBindings.findChildViewById(rootView, id);
      if (loadingHeader == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once loadingHeader was found.
      return new HorizontalLoadingItemBinding((LinearLayout) rootView, loadingHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
