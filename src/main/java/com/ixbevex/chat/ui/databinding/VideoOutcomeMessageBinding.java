/*
 * Maps the views of the video_outcome_message layout onto typed fields. This layout has seven
 * required children: there is no avatar or user-name view, and it adds statusTextView. inflate
 * produces the root and bind resolves every child by id, failing on the first one it cannot find.
 * The root must be a ConstraintLayout for bind to succeed.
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
import com.ixbevex.chat.ui.view.ChatBubbleLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class VideoOutcomeMessageBinding implements ViewBinding {
  /**
   * This holds the same view that inflate produced, narrowed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timeTextView;

  private VideoOutcomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatBubbleLayout chatBubbleLayout, @NonNull ImageView errorImageView,
      @NonNull ImageView playImageView, @NonNull ImageView previewImageView,
      @NonNull CircularProgressBar progressBar, @NonNull TextView statusTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.errorImageView = errorImageView;
    this.playImageView = playImageView;
    this.previewImageView = previewImageView;
    this.progressBar = progressBar;
    this.statusTextView = statusTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Supplying parent only lets the root's layout attributes
    // become layout params, and the view returned is the layout root, not parent.
    View root = inflater.inflate(R.layout.video_outcome_message, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOutcomeMessageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.chatBubbleLayout;
      // The lookup covers descendants of rootView but not rootView itself. A rootView that is not
      // a ViewGroup yields null, which leads to the error below.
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

      // statusTextView is checked between progressBar and timeTextView, and that order decides
      // which id is reported when several are missing.
      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // All seven lookups succeeded. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new VideoOutcomeMessageBinding((ConstraintLayout) rootView, chatBubbleLayout,
          errorImageView, playImageView, previewImageView, progressBar, statusTextView,
          timeTextView);
    }
    // The reported name belongs to the id that failed. For example, if progressBar is found but
    // statusTextView is not, the message names statusTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
