/*
 * Binds the item_group_conversation_properties layout, giving typed access to an ImageView, a
 * MultiplyAvatarView, a TextView and an EditText under a ConstraintLayout root. Each inflate
 * overload inflates the layout and defers to bind. bind looks up the four children by id in
 * declaration order. It returns a binding only when all are present, otherwise throwing with the
 * first missing id's name.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.chat.ui.view.MultiplyAvatarView;

/**
 * Every field is final and set once by the private constructor, whose sole caller is bind.
 */
public final class ItemGroupConversationPropertiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMembersView;

  @NonNull
  public final MultiplyAvatarView conversationAvatarView;

  @NonNull
  public final TextView membersCountTextView;

  @NonNull
  public final EditText nameEditText;

  private ItemGroupConversationPropertiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMembersView, @NonNull MultiplyAvatarView conversationAvatarView,
      @NonNull TextView membersCountTextView, @NonNull EditText nameEditText) {
    this.rootView = rootView;
    this.addMembersView = addMembersView;
    this.conversationAvatarView = conversationAvatarView;
    this.membersCountTextView = membersCountTextView;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupConversationPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is given, so the root is neither attached nor given parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupConversationPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so attaching is handled only by the addView below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_group_conversation_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupConversationPropertiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break leaves the block with id still set to the view that was not found. If
    // membersCountTextView is missing, addMembersView and conversationAvatarView have been
    // resolved, nameEditText is not searched, and the message names membersCountTextView.
    missingId: {
      id = R.id.addMembersView;
      ImageView addMembersView = ViewBindings.findChildViewById(rootView, id);
      if (addMembersView == null) {
        break missingId;
      }

      id = R.id.conversationAvatarView;
      // The generic lookup is typed to MultiplyAvatarView by the assignment, so a view with this
      // id of another class would fail with ClassCastException.
      MultiplyAvatarView conversationAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatarView == null) {
        break missingId;
      }

      id = R.id.membersCountTextView;
      TextView membersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (membersCountTextView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast.
      return new ItemGroupConversationPropertiesBinding((ConstraintLayout) rootView, addMembersView,
          conversationAvatarView, membersCountTextView, nameEditText);
    }
    // Only the failing path reaches here; the id's resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
