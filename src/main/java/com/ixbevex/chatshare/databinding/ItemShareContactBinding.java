/*
 * Binds the avatar and label of the item_share_contact layout to typed, non-null fields. Both
 * inflate overloads inflate the layout and pass it to bind, and callers may also pass an existing
 * root to bind. bind returns an instance only when both children are found. Otherwise it throws,
 * naming the first missing id.
 */
package com.ixbevex.chatshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chatshare.R;
import com.ixbevex.coreui.views.AvatarView;

public final class ItemShareContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView labelTextView;

  private ItemShareContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and done by addView below. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_share_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareContactBinding bind(@NonNull View rootView) {
    // Each lookup sets this to the id it is about to search, so after a break it holds the id that
    // was not found.
    int id;
    // avatarView is checked before labelTextView, so if neither exists only the avatar id is
    // reported.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed, so a root of another
      // class fails here.
      return new ItemShareContactBinding((ConstraintLayout) rootView, avatarView, labelTextView);
    }
    // The message ends with the package:type/entry name, for example ":id/labelTextView" when only
    // the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
