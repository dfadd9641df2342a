/*
 * View binding for a crop screen layout: bind() finds the crop image view and the toolbar under a
 * root view and wraps them in an immutable holder, with the root cast to ConstraintLayout and
 * returned by getRoot().
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import crop.ViewIds;

public final class CropViewBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CropImageView cropImageView;

  public final Toolbar toolbar;

  private CropViewBinding(ConstraintLayout root, CropImageView cropImageView, Toolbar toolbar) {
    this.root = root;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CropViewBinding bind(View rootView) {
    int viewId;
    // viewId is set before each lookup, so when a break leaves the block it still holds the ID
    // that failed and the exception names that resource. The toolbar is looked up only after the
    // crop view is found.
    missingId: {
      viewId = ViewIds.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, viewId);
      if (cropImageView == null) {
        break missingId;
      }

      viewId = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, viewId);
      if (toolbar == null) {
        break missingId;
      }

      return new CropViewBinding((ConstraintLayout) rootView, cropImageView, toolbar);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
