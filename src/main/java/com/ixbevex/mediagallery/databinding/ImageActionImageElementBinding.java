/*
 * Binds the image tile layout, a square frame holding a picture plus select and video indicator
 * images, to typed fields. inflate builds the views and passes the root to bind, which looks up
 * the three ImageViews in order and throws naming the first missing one. containerFrameLayout is
 * not looked up: it is the root itself.
 */
package com.ixbevex.mediagallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.mediagallery.R;
import com.ixbevex.mediagallery.ui.views.SquareFrameLayout;

public final class ImageActionImageElementBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final SquareFrameLayout containerFrameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView selectIndicatorImageView;

  @NonNull
  public final ImageView videoIndicatorImageView;

  private ImageActionImageElementBinding(@NonNull SquareFrameLayout rootView,
      @NonNull SquareFrameLayout containerFrameLayout, @NonNull ImageView imageView,
      @NonNull ImageView selectIndicatorImageView, @NonNull ImageView videoIndicatorImageView) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.imageView = imageView;
    this.selectIndicatorImageView = selectIndicatorImageView;
    this.videoIndicatorImageView = videoIndicatorImageView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActionImageElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActionImageElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false with a parent gives the root its layout params and returns the tile's
    // root instead of parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.image_action_image_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActionImageElementBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The container is the root view cast, so binding.containerFrameLayout == binding.getRoot()
      // holds; a root of another type throws ClassCastException here, before any lookup.
      SquareFrameLayout containerFrameLayout = (SquareFrameLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selectIndicatorImageView;
      ImageView selectIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.videoIndicatorImageView;
      ImageView videoIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicatorImageView == null) {
        break missingId;
      }

      return new ImageActionImageElementBinding((SquareFrameLayout) rootView, containerFrameLayout,
          imageView, selectIndicatorImageView, videoIndicatorImageView);
    }
    // With imageView present but selectIndicatorImageView absent, id still holds the select
    // indicator id, so the message ends with id/selectIndicatorImageView and
    // videoIndicatorImageView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
