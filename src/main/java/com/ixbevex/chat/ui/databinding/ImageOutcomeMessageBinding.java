/*
 * Wraps the image_outcome_message layout and exposes its bubble, preview and error images,
 * circular progress bar, and status and time texts. There is no avatar or user-name view. inflate
 * inflates without attaching, adds the root to the parent only on request, and passes the root to
 * bind. bind resolves the six children by id in a fixed order and stops at the first one absent,
 * throwing with that id's resource name. The root must be a ConstraintLayout for the final cast to
 * succeed.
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

public final class ImageOutcomeMessageBinding implements ViewBinding {
  /**
   * getRoot returns this view typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timeTextView;

  private ImageOutcomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatBubbleLayout chatBubbleLayout, @NonNull ImageView errorImageView,
      @NonNull ImageView previewImageView, @NonNull CircularProgressBar progressBar,
      @NonNull TextView statusTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.errorImageView = errorImageView;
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
  public static ImageOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params here. Adding the root to it is
    // left to the check below.
    View root = inflater.inflate(R.layout.image_outcome_message, parent, false);
    if (attachToParent) {
      // A true attachToParent together with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOutcomeMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chatBubbleLayout;
      // A null result means no view with this id exists under rootView. Control then jumps past
      // the constructor to the error path.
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

      // Runs only when all six lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ImageOutcomeMessageBinding((ConstraintLayout) rootView, chatBubbleLayout,
          errorImageView, previewImageView, progressBar, statusTextView, timeTextView);
    }
    // id is left at the value set just before the failed lookup, so the message names the first
    // missing view, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
