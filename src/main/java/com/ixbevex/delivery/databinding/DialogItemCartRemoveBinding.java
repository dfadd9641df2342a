/*
 * Binds the cart item removal dialog layout, a LinearLayout root holding a move-to-favorites row
 * and a remove row. inflate() creates the view and calls bind(), which looks up both rows by id
 * and throws if either is missing.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;

public final class DialogItemCartRemoveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout moveToFavoritesLayout;

  public final LinearLayout removeLayout;

  private DialogItemCartRemoveBinding(LinearLayout rootView,
      LinearLayout moveToFavoritesLayout, LinearLayout removeLayout) {
    this.rootView = rootView;
    this.moveToFavoritesLayout = moveToFavoritesLayout;
    this.removeLayout = removeLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogItemCartRemoveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogItemCartRemoveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so bind() always
    // receives the layout's root.
    View root = inflater.inflate(R.layout.dialog_item_cart_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogItemCartRemoveBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in order and id tracks the current one. If moveToFavoritesLayout is missing,
      // the removeLayout lookup never runs and the message names moveToFavoritesLayout.
      id = R.id.moveToFavoritesLayout;
      LinearLayout moveToFavoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveToFavoritesLayout == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      LinearLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeLayout == null) {
        break missingId;
      }

      return new DialogItemCartRemoveBinding((LinearLayout) rootView, moveToFavoritesLayout,
          removeLayout);
    }
    // This is reached only via break, and it converts the failing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
