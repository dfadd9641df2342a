/*
 * Wraps one contact row: a root ConstraintLayout holding an avatar, a name, an invite label, a
 * selector image and a constraint Barrier, each exposed as a final field. inflate creates the row
 * from its layout and passes the root to bind. bind looks up all five children by id and throws if
 * any is missing, so a returned binding never holds a null view.
 */
package com.ixbevex.contactlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.contactlist.R;
import com.ixbevex.coreui.views.AvatarView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView inviteTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView selectorImageView;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull Barrier barrier, @NonNull TextView inviteTextView, @NonNull TextView nameTextView,
      @NonNull ImageView selectorImageView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.barrier = barrier;
    this.inviteTextView = inviteTextView;
    this.nameTextView = nameTextView;
    this.selectorImageView = selectorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is created detached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself and not the parent; the
    // manual addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up at the moment, which is the id the error reports after a
    // break.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The Barrier is looked up like the visible views, so a layout without it also fails the
      // whole bind.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.inviteTextView;
      TextView inviteTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.selectorImageView;
      ImageView selectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectorImageView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemContactBinding((ConstraintLayout) rootView, avatarView, barrier,
          inviteTextView, nameTextView, selectorImageView);
    }
    // Example: if avatarView, barrier and inviteTextView resolve but nameTextView does not, id is
    // R.id.nameTextView here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
