/*
 * Binds the views of the item_chat_preview layout to typed, non-null fields. Both inflate
 * overloads inflate the layout and pass it to bind, which may also be called on an existing root.
 * bind checks the five children in order and throws a NullPointerException naming the first absent
 * id. A complete lookup yields an instance whose fields never need a null check.
 */
package com.ixbevex.chatshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chatshare.R;
import com.ixbevex.chat.ui.view.MultiplyAvatarView;

public final class ItemChatPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiplyAvatarView avatarView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemChatPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiplyAvatarView avatarView, @NonNull TextView dateTextView,
      @NonNull Guideline guideline, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.dateTextView = dateTextView;
    this.guideline = guideline;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and handled by addView below, and passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break leaves id at the first missing view in this order. If dateTextView is absent,
    // avatarView has passed, and guideline, subtitleTextView and titleTextView are never searched.
    missingId: {
      id = R.id.avatarView;
      MultiplyAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline must be found under this root like the text views, or bind fails, even
      // though it is only a layout helper.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a
      // differently typed root fails here with ClassCastException.
      return new ItemChatPreviewBinding((ConstraintLayout) rootView, avatarView, dateTextView,
          guideline, subtitleTextView, titleTextView);
    }
    // The package:type/entry name is appended to the message, so the exception names the absent id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
