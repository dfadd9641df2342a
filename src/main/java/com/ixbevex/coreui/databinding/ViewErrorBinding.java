/*
 * Binds the error layout's caption, description, image and retry views to typed fields. inflate
 * inflates the layout straight into the given parent and then binds that parent, so the parent
 * becomes the root and the four views are found among its children. bind checks the ids in a fixed
 * order and throws at the first missing one, naming it, so a caller never gets a partly filled
 * binding.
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

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView retryTextView;

  private ViewErrorBinding(@NonNull View rootView, @NonNull TextView captionTextView,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
      @NonNull TextView retryTextView) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.retryTextView = retryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the two-argument inflate attaches the new views to it, and getRoot later
   * returns that same parent.
   */
  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored; with a non-null root and attaching on, inflate returns the
    // parent, so binding parent covers the same tree.
    inflater.inflate(R.layout.view_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was missing;
    // falling through to the return means all four were found.
    missingId: {
      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.retryTextView;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
        break missingId;
      }

      return new ViewErrorBinding((View) rootView, captionTextView, descriptionTextView, imageView,
          retryTextView);
    }
    // For example, if captionTextView is found but descriptionTextView is not, id is
    // R.id.descriptionTextView and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
