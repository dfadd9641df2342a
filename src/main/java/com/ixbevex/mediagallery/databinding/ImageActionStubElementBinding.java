/*
 * Binds the stub tile layout, a square frame with an ImageView and a TextView, to typed fields.
 * inflate creates the views and hands the root to bind, which finds the two children in order and
 * throws naming the first absent one. containerFrameLayout is the root itself, not a looked-up
 * child.
 */
package com.ixbevex.mediagallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.mediagallery.R;
import com.ixbevex.mediagallery.ui.views.SquareFrameLayout;

public final class ImageActionStubElementBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final SquareFrameLayout containerFrameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ImageActionStubElementBinding(@NonNull SquareFrameLayout rootView,
      @NonNull SquareFrameLayout containerFrameLayout, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActionStubElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActionStubElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false still applies parent's layout params and returns the tile root for bind;
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.image_action_stub_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActionStubElementBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Casting first means a wrong root type fails with ClassCastException before any lookup, and
      // containerFrameLayout and getRoot always return the same object.
      SquareFrameLayout containerFrameLayout = (SquareFrameLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImageActionStubElementBinding((SquareFrameLayout) rootView, containerFrameLayout,
          imageView, textView);
    }
    // If imageView is missing, the message names id/imageView and textView is not checked;
    // getResourceName gives the id in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
