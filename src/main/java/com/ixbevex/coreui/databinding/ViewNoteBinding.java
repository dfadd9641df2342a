/*
 * Binds a note layout: a guideline, an image, a scrollable edit text and an optional-label text
 * view. inflate places the layout's views into a required parent and binds that parent, which
 * becomes the root returned by getRoot. bind fetches each view by id in turn and throws with the
 * missing id's resource name as soon as one is not found.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.views.ScrollableEditText;

import java.util.Objects;

public final class ViewNoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The guideline is looked up and held like the other views, so taking it out of the layout makes
   * bind throw even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollableEditText noteEditText;

  @NonNull
  public final TextView optionalTextView;

  private ViewNoteBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull ScrollableEditText noteEditText,
      @NonNull TextView optionalTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.noteEditText = noteEditText;
    this.optionalTextView = optionalTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent: the layout's views are inflated into it and then found among its children
   * by bind.
   */
  @NonNull
  public static ViewNoteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_note, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNoteBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported when several are missing; for example, with
    // both guideline and noteEditText absent, only the guideline is named.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      ScrollableEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.optionalTextView;
      TextView optionalTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionalTextView == null) {
        break missingId;
      }

      return new ViewNoteBinding((View) rootView, guideline, imageView, noteEditText,
          optionalTextView);
    }
    // id holds the lookup that broke out of the block, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
