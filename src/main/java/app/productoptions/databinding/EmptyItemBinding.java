/*
 * Wraps a layout that exposes no child views, so the binding holds only its root view.
 */
package app.productoptions.databinding;

import app.productoptions.ProductOptionsValueIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class EmptyItemBinding implements ViewBinding {
  private final View rootView;

  private EmptyItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EmptyItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyItemBinding(rootView);
  }

  public static EmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added to parent and parent itself is then bound, so getRoot returns the
    // caller's container rather than a new child view. Parent is checked for null first because
    // the layout is attached to it.
    int id = ProductOptionsValueIds.emptyItem;
    inflater.inflate(id, parent);

    return bind(parent);
  }
}
