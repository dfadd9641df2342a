/*
 * Binds the view-guest-content layout, a ConstraintLayout holding a background image and title and
 * subtitle text views. inflate builds the tree and bind finds the three children in order,
 * returning an instance only when every one exists and otherwise throwing with the missing id's
 * resource name.
 */
package com.ixbevex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.auth.R;

public final class ViewGuestContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final TextView viewGuestInfoSubTitle;

  @NonNull
  public final TextView viewGuestInfoTitle;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private ViewGuestContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBackground, @NonNull TextView viewGuestInfoSubTitle,
      @NonNull TextView viewGuestInfoTitle) {
    this.rootView = rootView;
    this.imageViewBackground = imageViewBackground;
    this.viewGuestInfoSubTitle = viewGuestInfoSubTitle;
    this.viewGuestInfoTitle = viewGuestInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuestContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching happens below only if requested.
    View root = inflater.inflate(R.layout.view_guest_content, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuestContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Leaving this block early skips the return and leads to the exception below.
    missingId: {
      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.viewGuestInfoSubTitle;
      TextView viewGuestInfoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestInfoSubTitle == null) {
        break missingId;
      }

      id = R.id.viewGuestInfoTitle;
      TextView viewGuestInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestInfoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ViewGuestContentBinding((ConstraintLayout) rootView, imageViewBackground,
          viewGuestInfoSubTitle, viewGuestInfoTitle);
    }
    // For a missing viewGuestInfoTitle, the name has the form package:id/viewGuestInfoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
