/*
 * Binds the order progress header layout to typed fields that point at its text, image and spacer
 * views. A caller either inflates the layout through one of the inflate methods or hands an
 * existing view to bind. Both inflate paths end in bind, which looks up each required child by id
 * in a fixed order and fails on the first id it cannot find. Every field is set once in the
 * private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

/**
 * Instances come only from bind, so a binding exists only when every listed child was found.
 */
public final class IncludeOrderProgressHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to ConstraintLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space deliverySpace;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerGroupTitle;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerItemCount;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final TextView headerSubDescription;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView headerWarningImageView;

  @NonNull
  public final TextView headerWarningTextView;

  private IncludeOrderProgressHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space deliverySpace, @NonNull TextView headerDescription,
      @NonNull TextView headerGroupTitle, @NonNull ImageView headerIcon,
      @NonNull TextView headerItemCount, @NonNull ImageView headerLogo,
      @NonNull TextView headerSubDescription, @NonNull TextView headerTitle,
      @NonNull ImageView headerWarningImageView, @NonNull TextView headerWarningTextView) {
    this.rootView = rootView;
    this.deliverySpace = deliverySpace;
    this.headerDescription = headerDescription;
    this.headerGroupTitle = headerGroupTitle;
    this.headerIcon = headerIcon;
    this.headerItemCount = headerItemCount;
    this.headerLogo = headerLogo;
    this.headerSubDescription = headerSubDescription;
    this.headerTitle = headerTitle;
    this.headerWarningImageView = headerWarningImageView;
    this.headerWarningTextView = headerWarningTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attach
    // stays false because inflating with attach true would return the parent, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.include_order_progress_header, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderProgressHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores id before searching, so a break leaves id naming the view that was not
    // found; if headerLogo and headerTitle were both absent, headerLogo is checked first and is
    // the one reported.
    missingId: {
      id = R.id.deliverySpace;
      // findChildViewById searches the children of rootView, not rootView itself, so an id on the
      // root element would not satisfy this check.
      Space deliverySpace = ViewBindings.findChildViewById(rootView, id);
      if (deliverySpace == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.headerDescription;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.headerGroupTitle;
      TextView headerGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerGroupTitle == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.headerItemCount;
      TextView headerItemCount = ViewBindings.findChildViewById(rootView, id);
      if (headerItemCount == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.headerLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.headerSubDescription;
      TextView headerSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerSubDescription == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerWarningImageView;
      ImageView headerWarningImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerWarningImageView == null) {
        break missingId;
      }

      id = R.id.headerWarningTextView;
      TextView headerWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerWarningTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new IncludeOrderProgressHeaderBinding((ConstraintLayout) rootView, deliverySpace,
          headerDescription, headerGroupTitle, headerIcon, headerItemCount, headerLogo,
          headerSubDescription, headerTitle, headerWarningImageView, headerWarningTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
