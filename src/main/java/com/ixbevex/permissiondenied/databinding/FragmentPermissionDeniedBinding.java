/*
 * View binding for the permission-denied screen layout. It exposes the root `ConstraintLayout` and
 * six child views as typed fields. `inflate` creates the layout and delegates to `bind`, which
 * looks up each child by ID in a fixed order and fails on the first one that is absent. Callers
 * either inflate through this class or pass an already inflated view to `bind`.
 */
package com.ixbevex.permissiondenied.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.permissiondenied.R;

public final class FragmentPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPermissionDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTextView, @NonNull TextView descriptionTextView,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.descriptionTextView = descriptionTextView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root's XML are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterward. If `attachToParent` is true,
    // `parent` must be non-null, or `addView` throws a `NullPointerException`.
    View root = inflater.inflate(R.layout.fragment_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionDeniedBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup it names the missing view
    // for the error message.
    int id;
    // Labeled block: any `break missingId` skips the constructor call and falls through to the
    // throw below, with `id` still set to the view that was not found.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a `ConstraintLayout`; any other root type throws a
      // `ClassCastException` here.
      return new FragmentPermissionDeniedBinding((ConstraintLayout) rootView, actionTextView,
          descriptionTextView, guideline, imageView, titleTextView, toolbar);
    }
    // Converts the numeric ID into its resource name. For example, a missing toolbar yields a
    // message that ends with the toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
