/*
 * Wraps an image screen whose ConstraintLayout root holds two Guidelines and an ImageView. The
 * views come either from inflate, which inflates the guided_image layout and then binds it, or
 * from bind called on an existing view. bind checks the three children in order and throws, naming
 * the first missing id. The root itself serves as both root and contentLayout.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class GuidedImageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final Guideline guidelineEnd;

  @androidx.annotation.NonNull
  public final Guideline guidelineStart;

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  private GuidedImageBinding(@androidx.annotation.NonNull final ConstraintLayout root,
      @androidx.annotation.NonNull final ConstraintLayout contentLayout,
      @androidx.annotation.NonNull final Guideline guidelineStart,
      @androidx.annotation.NonNull final ImageView imageView,
      @androidx.annotation.NonNull final Guideline guidelineEnd) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.guidelineStart = guidelineStart;
    this.imageView = imageView;
    this.guidelineEnd = guidelineEnd;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static GuidedImageBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    missingId: {
      // The root doubles as contentLayout, so this cast comes before any child lookup and fails
      // first if the root is not a ConstraintLayout.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.guidelineStart;
      final Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidedImageView;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      final Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      return new GuidedImageBinding((ConstraintLayout) rootView, contentLayout, guidelineStart, imageView, guidelineEnd);
    }
    // Reached only through a break, with id left on the view that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static GuidedImageBinding inflate(
      @androidx.annotation.NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent together with false lets the parent supply layout parameters without
    // attaching the view; attaching is done by hand just below.
    final View root = inflater.inflate(R.layout.guided_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is used here without a
      // check.
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child throws only once the view is
    // already inside parent.
    return bind(root);
  }
}
