/*
 * Binds the category loading layout, whose ConstraintLayout root holds ten ShimmerView children,
 * to the fields item0ShimmerView through item9ShimmerView. inflate creates the tree and always
 * finishes in bind. bind fetches the ten children by ID in index order and builds the binding only
 * after every lookup has succeeded, so an instance exists only when all ten are present.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.coreui.views.ShimmerView;

public final class ItemCategoryLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView item0ShimmerView;

  @NonNull
  public final ShimmerView item1ShimmerView;

  @NonNull
  public final ShimmerView item2ShimmerView;

  @NonNull
  public final ShimmerView item3ShimmerView;

  @NonNull
  public final ShimmerView item4ShimmerView;

  @NonNull
  public final ShimmerView item5ShimmerView;

  @NonNull
  public final ShimmerView item6ShimmerView;

  @NonNull
  public final ShimmerView item7ShimmerView;

  @NonNull
  public final ShimmerView item8ShimmerView;

  @NonNull
  public final ShimmerView item9ShimmerView;

  /**
   * Called only from bind after each argument was checked, so all ten fields stay non-null for the
   * binding's lifetime.
   */
  private ItemCategoryLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView item0ShimmerView, @NonNull ShimmerView item1ShimmerView,
      @NonNull ShimmerView item2ShimmerView, @NonNull ShimmerView item3ShimmerView,
      @NonNull ShimmerView item4ShimmerView, @NonNull ShimmerView item5ShimmerView,
      @NonNull ShimmerView item6ShimmerView, @NonNull ShimmerView item7ShimmerView,
      @NonNull ShimmerView item8ShimmerView, @NonNull ShimmerView item9ShimmerView) {
    this.rootView = rootView;
    this.item0ShimmerView = item0ShimmerView;
    this.item1ShimmerView = item1ShimmerView;
    this.item2ShimmerView = item2ShimmerView;
    this.item3ShimmerView = item3ShimmerView;
    this.item4ShimmerView = item4ShimmerView;
    this.item5ShimmerView = item5ShimmerView;
    this.item6ShimmerView = item6ShimmerView;
    this.item7ShimmerView = item7ShimmerView;
    this.item8ShimmerView = item8ShimmerView;
    this.item9ShimmerView = item9ShimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means parent only supplies layout params; the explicit addView below attaches, so
    // the view handed to bind is always the inflated layout's root and can be cast.
    View root = inflater.inflate(R.layout.item_category_loading, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.item0ShimmerView;
      // The lookups run from item 0 to item 9 and the first null breaks out. If items 3 and 7 were
      // both absent, only item3ShimmerView's ID would reach the message.
      ShimmerView item0ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item0ShimmerView == null) {
        break missingId;
      }

      id = R.id.item1ShimmerView;
      ShimmerView item1ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item1ShimmerView == null) {
        break missingId;
      }

      id = R.id.item2ShimmerView;
      ShimmerView item2ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item2ShimmerView == null) {
        break missingId;
      }

      id = R.id.item3ShimmerView;
      ShimmerView item3ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item3ShimmerView == null) {
        break missingId;
      }

      id = R.id.item4ShimmerView;
      ShimmerView item4ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item4ShimmerView == null) {
        break missingId;
      }

      id = R.id.item5ShimmerView;
      ShimmerView item5ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item5ShimmerView == null) {
        break missingId;
      }

      id = R.id.item6ShimmerView;
      ShimmerView item6ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item6ShimmerView == null) {
        break missingId;
      }

      id = R.id.item7ShimmerView;
      ShimmerView item7ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item7ShimmerView == null) {
        break missingId;
      }

      id = R.id.item8ShimmerView;
      ShimmerView item8ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item8ShimmerView == null) {
        break missingId;
      }

      id = R.id.item9ShimmerView;
      ShimmerView item9ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item9ShimmerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemCategoryLoadingBinding((ConstraintLayout) rootView, item0ShimmerView,
          item1ShimmerView, item2ShimmerView, item3ShimmerView, item4ShimmerView, item5ShimmerView,
          item6ShimmerView, item7ShimmerView, item8ShimmerView, item9ShimmerView);
    }
    // Runs only after a break; id then holds the last ID assigned, which is the one whose lookup
    // returned null, and it is resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
