/*
 * Maps the views of the video_income_message layout onto typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each of the eight required children by id and
 * either returns a binding holding all of them or throws. The root must be a ConstraintLayout, and
 * callers then reach the children through the public final fields instead of searching the tree
 * again.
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

public final class VideoIncomeMessageBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is typed as ConstraintLayout because bind casts the inflated
   * root to that class.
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
  public final ImageView playImageView;

  @NonNull
  public final ImageView previewImageView;

  /**
   * This third-party progress view is required like the other children, so a layout without it
   * cannot be bound.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView userNameTextView;

  private VideoIncomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ChatBubbleLayout chatBubbleLayout,
      @NonNull ImageView errorImageView, @NonNull ImageView playImageView,
      @NonNull ImageView previewImageView, @NonNull CircularProgressBar progressBar,
      @NonNull TextView timeTextView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.errorImageView = errorImageView;
    this.playImageView = playImageView;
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
  public static VideoIncomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIncomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false, so the returned view is the layout root itself, and any attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.video_income_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIncomeMessageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches below rootView, so a matching id on the root itself does not
      // count.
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

      id = R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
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

      // All eight children were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new VideoIncomeMessageBinding((ConstraintLayout) rootView, avatarView,
          chatBubbleLayout, errorImageView, playImageView, previewImageView, progressBar,
          timeTextView, userNameTextView);
    }
    // id still holds the last id tried, which is the first missing one. For example, if avatarView
    // and chatBubbleLayout are found but errorImageView is not, the message names the
    // errorImageView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
