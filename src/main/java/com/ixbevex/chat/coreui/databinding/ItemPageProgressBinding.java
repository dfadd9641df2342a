package com.ixbevex.chat.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixbevex.chat.coreui.R;

import java.util.Objects;

/**
 * A view binding class for the layout `layout/item_page_progress.xml`.
 * <p>
 * Provides direct access to the root view
 * and the `inflate` methods to create new binding instances.
 */
public final class ItemPageProgressBinding implements ViewBinding {
  /**
   * This layout exposes no child views with IDs, so the root is the only reference held.
   */
  private final FrameLayout rootView;

  private ItemPageProgressBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view binding without a parent.
   *
   * @param inflater the layout inflater
   * @return new instance of the binding class
   */
  public static ItemPageProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view binding from the provided `parent`.
   *
   * @param inflater the layout inflater
   * @param parent optional parent of provided view
   * @param attachToParent true to attach the new root view to `parent`, false otherwise
   * @return new instance of the binding class
   */
  public static ItemPageProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_page_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided `rootView` to the view binding class.
   *
   * @param rootView root view of the inflated layout
   * @return new instance of the binding class
   */
  public static ItemPageProgressBinding bind(View rootView) {
    // Without this check a null root would reach the cast and be stored, since a cast of null does
    // not throw.
    Objects.requireNonNull(rootView, "rootView");


    // The cast requires the inflated root to be a FrameLayout.
    return new ItemPageProgressBinding((FrameLayout) rootView);
  }
}
