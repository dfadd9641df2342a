package com.ixbevex.chat.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixbevex.chat.coreui.R;

import java.util.Objects;

/**
 * A view binding class for the layout `layout/item_date_delimiter.xml`.
 * <p>
 * Provides binding objects for views with IDs, direct access to the root view
 * and the `inflate` methods to create new binding instances.
 */
public final class ItemDateDelimiterBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView text;

  private ItemDateDelimiterBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view binding without a parent.
   *
   * @param inflater the layout inflater
   * @return new instance of the binding class
   */
  public static ItemDateDelimiterBinding inflate(LayoutInflater inflater) {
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
  public static ItemDateDelimiterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the root's layout params still
    // come from parent when parent is given.
    View root = inflater.inflate(R.layout.item_date_delimiter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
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
  public static ItemDateDelimiterBinding bind(View rootView) {
    // A null root fails early with a message naming the argument.
    Objects.requireNonNull(rootView, "rootView");

    // The layout's root is itself the TextView, so text and rootView are the same object.
    TextView text = (TextView) rootView;

    return new ItemDateDelimiterBinding((TextView) rootView, text);
  }
}
