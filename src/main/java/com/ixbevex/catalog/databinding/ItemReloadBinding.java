/*
 * Binds the item_reload layout: a LinearLayout root and a single tryAgainTextView. inflate creates
 * the views and passes the root to bind. bind throws a NullPointerException naming
 * tryAgainTextView if it is absent, and otherwise wraps both in the private constructor.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

public final class ItemReloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tryAgainTextView;

  private ItemReloadBinding(@NonNull LinearLayout rootView, @NonNull TextView tryAgainTextView) {
    this.rootView = rootView;
    this.tryAgainTextView = tryAgainTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the LinearLayout root itself; a non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tryAgainTextView;
      TextView tryAgainTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so the view passed to bind must be a LinearLayout.
      return new ItemReloadBinding((LinearLayout) rootView, tryAgainTextView);
    }
    // With a single lookup, id here is always R.id.tryAgainTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
