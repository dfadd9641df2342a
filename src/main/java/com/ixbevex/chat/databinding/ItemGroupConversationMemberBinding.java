/*
 * Binds the item_group_conversation_member layout, exposing an AvatarView, an ImageView and a
 * TextView under a ConstraintLayout root. Both inflate overloads inflate the layout and call bind.
 * bind finds the three children by id in field order and builds the binding only if none is
 * missing. A missing child ends in a NullPointerException naming its resource id.
 */
package com.ixbevex.chat.databinding;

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

import com.ixbevex.chat.R;
import com.ixbevex.coreui.views.AvatarView;

/**
 * Created only through bind, so holders of an instance can use every field without null checks.
 */
public final class ItemGroupConversationMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView contextMenuImageView;

  @NonNull
  public final TextView nameTextView;

  private ItemGroupConversationMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView contextMenuImageView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contextMenuImageView = contextMenuImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupConversationMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupConversationMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation but the view is attached only through
    // addView. Passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_group_conversation_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupConversationMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each search so it always names the view currently being sought. For
    // example, with avatarView and contextMenuImageView present but nameTextView absent, the block
    // breaks with id equal to R.id.nameTextView.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contextMenuImageView;
      ImageView contextMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a ConstraintLayout.
      return new ItemGroupConversationMemberBinding((ConstraintLayout) rootView, avatarView,
          contextMenuImageView, nameTextView);
    }
    // The lookup of the resource name happens only on failure, so the success path does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
