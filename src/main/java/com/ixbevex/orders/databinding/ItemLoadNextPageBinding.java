/*
 * Turns the item_load_next_page layout, a LinearLayout holding a text button, a progress bar and a
 * title, into one holder. Either inflate overload expands the layout detached, attaches it to the
 * parent if asked, and calls bind. bind checks the three children by ID in that order and throws,
 * naming the first one that is missing.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.orders.R;

public final class ItemLoadNextPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under this ID must be a TextView or a subclass, otherwise the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView loadNextPageButton;

  @NonNull
  public final ProgressBar loadNextPageProgress;

  @NonNull
  public final TextView loadNextPageTitle;

  private ItemLoadNextPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadNextPageButton, @NonNull ProgressBar loadNextPageProgress,
      @NonNull TextView loadNextPageTitle) {
    this.rootView = rootView;
    this.loadNextPageButton = loadNextPageButton;
    this.loadNextPageProgress = loadNextPageProgress;
    this.loadNextPageTitle = loadNextPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadNextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadNextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.item_load_next_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadNextPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a failed lookup breaks to the throw with id naming
    // that view; for example, a missing progress bar reports R.id.loadNextPageProgress.
    missingId: {
      id = R.id.loadNextPageButton;
      TextView loadNextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (loadNextPageButton == null) {
        break missingId;
      }

      id = R.id.loadNextPageProgress;
      ProgressBar loadNextPageProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadNextPageProgress == null) {
        break missingId;
      }

      id = R.id.loadNextPageTitle;
      TextView loadNextPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadNextPageTitle == null) {
        break missingId;
      }

      // All three children exist here, and the cast requires the root to be a LinearLayout.
      return new ItemLoadNextPageBinding((LinearLayout) rootView, loadNextPageButton,
          loadNextPageProgress, loadNextPageTitle);
    }
    // Resolves the missing ID to its full resource name, and the exception message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
