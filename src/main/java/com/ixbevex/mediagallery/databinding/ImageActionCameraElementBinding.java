/*
 * Binds the camera tile layout, a square frame holding one TextureView, to typed fields. inflate
 * creates the views and calls bind, which finds the TextureView under the root and throws if it is
 * missing. getRoot and textureView then refer to the views of that one layout.
 */
package com.ixbevex.mediagallery.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.mediagallery.R;
import com.ixbevex.mediagallery.ui.views.SquareFrameLayout;

public final class ImageActionCameraElementBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextureView textureView;

  private ImageActionCameraElementBinding(@NonNull SquareFrameLayout rootView,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActionCameraElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActionCameraElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps parent's layout params while returning the
    // tile's own root, which bind casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.image_action_camera_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActionCameraElementBinding bind(@NonNull View rootView) {
    // The id is stored first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The cast requires the root to be a SquareFrameLayout, else it throws ClassCastException.
      return new ImageActionCameraElementBinding((SquareFrameLayout) rootView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
