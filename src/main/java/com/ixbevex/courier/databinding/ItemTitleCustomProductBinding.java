/*
 * Binds the item_title_custom_product layout, whose top view is a single TextView. bind
 * null-checks the root, then uses that same TextView both as the root and as
 * customProductNoteTextView, with no child lookup.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.courier.R;

public final class ItemTitleCustomProductBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customProductNoteTextView;

  private ItemTitleCustomProductBinding(@NonNull TextView rootView,
      @NonNull TextView customProductNoteTextView) {
    this.rootView = rootView;
    this.customProductNoteTextView = customProductNoteTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleCustomProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleCustomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent after inflation and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_title_custom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleCustomProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this binding, so the note field and getRoot return the same
    // object, and text set through one shows through the other.
    TextView customProductNoteTextView = (TextView) rootView;

    return new ItemTitleCustomProductBinding((TextView) rootView, customProductNoteTextView);
  }
}
