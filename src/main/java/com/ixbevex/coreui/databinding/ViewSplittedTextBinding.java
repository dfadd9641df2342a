/*
 * Gives typed access to the four views that the view_splitted_text layout places inside a
 * caller-supplied parent: two images and two texts. inflate adds the layout's children to the
 * parent and hands the parent to bind. bind looks up each view by id in order and either returns
 * the binding or throws, naming the first id it could not find. getRoot returns that same parent.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewSplittedTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as ImageView, so the layout must use an ImageView or subclass under this id, or binding
   * fails with a ClassCastException.
   */
  @NonNull
  public final ImageView dividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private ViewSplittedTextBinding(@NonNull View rootView, @NonNull ImageView dividerView,
      @NonNull ImageView iconImageView, @NonNull TextView titleTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplittedTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent". Because the two-argument inflate
    // attaches to a non-null parent, the children land under parent for bind to find.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_splitted_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSplittedTextBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, leaving id at the view
    // that was missing. If iconImageView is absent, titleTextView and valueTextView are not
    // searched for.
    missingId: {
      id = R.id.dividerView;
      ImageView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ViewSplittedTextBinding(rootView, dividerView, iconImageView, titleTextView,
          valueTextView);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
