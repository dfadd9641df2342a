/*
 * Wraps the image_income_message layout and exposes its avatar, bubble, preview and error images,
 * circular progress bar, and time and user-name texts as typed fields. Both inflate overloads
 * inflate without attaching, add the root to the parent only when asked, and hand the root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, because bind casts
 * it.
 */
package com.ixbevex.chat.ui.databinding;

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

import com.ixbevex.chat.ui.R;
import com.ixbevex.chat.ui.view.AvatarView;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ImageIncomeMessageBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView userNameTextView;

  private ImageIncomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ChatBubbleLayout chatBubbleLayout,
      @NonNull ImageView errorImageView, @NonNull ImageView previewImageView,
      @NonNull CircularProgressBar progressBar, @NonNull TextView timeTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.errorImageView = errorImageView;
    this.previewImageView = previewImageView;
    this.progressBar = progressBar;
    this.timeTextView = timeTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageIncomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the null parent is never dereferenced, and the
    // root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageIncomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout params be resolved
    // against that parent without adding it yet. The add happens below, so it occurs only when
    // requested.
    View root = inflater.inflate(R.layout.image_income_message, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageIncomeMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the views under rootView. A null result means the inflated
      // layout has no view with this id.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.chatBubbleLayout;
      ChatBubbleLayout chatBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleLayout == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a
      // ConstraintLayout, for example a view inflated from another layout.
      return new ImageIncomeMessageBinding((ConstraintLayout) rootView, avatarView,
          chatBubbleLayout, errorImageView, previewImageView, progressBar, timeTextView,
          userNameTextView);
    }
    // Only a break reaches this point, so id still holds the id of the first missing view.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
