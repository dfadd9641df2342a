/*
 * Wraps the detect-location layout in an object holding its ConstraintLayout root and seven typed
 * children, including a ProgressBar. The inflate overloads create the tree and delegate to bind.
 * bind resolves every id in turn and builds the instance only when all of them are present, so a
 * layout edit that drops or renames one of these ids surfaces as an exception at bind time.
 */
package com.ixbevex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.auth.R;

public final class FragmentDetectLocationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionActionTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView guestSkipForNowTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only from bind, after every view has been found.
   */
  private FragmentDetectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull TextView descriptionActionTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView guestSkipForNowTextView,
      @NonNull ImageView imageView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionActionTextView = descriptionActionTextView;
    this.descriptionTextView = descriptionTextView;
    this.guestSkipForNowTextView = guestSkipForNowTextView;
    this.imageView = imageView;
    this.loadingProgress = loadingProgress;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when requested, it is added after inflation
    // so the returned root stays the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_detect_location, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Breaking out of this block means the lookup just made returned null, and id still holds that
    // lookup's id.
    missingId: {
      id = R.id.actionButton;
      // The generic result is assigned to the declared type, so a view that has this id but a
      // different class causes a ClassCastException.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.descriptionActionTextView;
      TextView descriptionActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionActionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.guestSkipForNowTextView;
      TextView guestSkipForNowTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestSkipForNowTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentDetectLocationBinding((ConstraintLayout) rootView, actionButton,
          descriptionActionTextView, descriptionTextView, guestSkipForNowTextView, imageView,
          loadingProgress, titleTextView);
    }
    // If loadingProgress were the first id missing, the message would end in a name of the form
    // package:id/loadingProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
