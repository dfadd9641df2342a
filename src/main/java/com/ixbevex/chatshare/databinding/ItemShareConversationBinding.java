/*
 * Binds the label and multi-avatar views of the item_share_conversation layout to typed, non-null
 * fields. Both inflate overloads inflate the layout and pass it to bind, which may also be called
 * on an existing root. bind looks up the two children in order and builds an instance only when
 * both exist. Otherwise it throws a NullPointerException with the first absent id.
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
import com.ixbevex.chat.ui.view.MultiplyAvatarView;

public final class ItemShareConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final MultiplyAvatarView multiplyAvatarView;

  private ItemShareConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTextView, @NonNull MultiplyAvatarView multiplyAvatarView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.multiplyAvatarView = multiplyAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and done by addView below. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_share_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareConversationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // labelTextView is looked up first, so if it is absent, multiplyAvatarView is never searched
    // and only the label's id is reported.
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.multiplyAvatarView;
      // Because the lookup is generic, a view with this id that is not a MultiplyAvatarView throws
      // ClassCastException here rather than breaking out.
      MultiplyAvatarView multiplyAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (multiplyAvatarView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new ItemShareConversationBinding((ConstraintLayout) rootView, labelTextView,
          multiplyAvatarView);
    }
    // The message carries the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
