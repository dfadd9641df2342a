/*
 * Binds the crop-image layout to typed fields: inflate builds the view tree and hands its root to
 * bind, which looks up the CropImageView and Toolbar under it and fails fast if either is absent.
 * Callers then read the two public fields and getRoot, all fixed once the binding is built.
 */
package com.ixbevex.mediacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.mediacapture.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and it returns
    // the layout's own root rather than parent, which bind needs. Attaching is then done by hand,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropImageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or this cast throws
      // ClassCastException.
      return new FragmentCropImageBinding((ConstraintLayout) rootView, cropImageView, toolbar);
    }
    // Lookups run in order, so if both views are absent only cropImageView is named;
    // getResourceName renders the id as package:id/cropImageView in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
