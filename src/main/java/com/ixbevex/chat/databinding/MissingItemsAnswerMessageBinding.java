/*
 * Gives typed, non-null access to six child views of the missing_items_answer_message layout,
 * whose root must be a ConstraintLayout. Callers either inflate the layout, which then hands the
 * new tree to bind, or call bind on a view they already inflated. bind looks up each id in turn
 * and builds the holder only when all six are found. Otherwise it throws a NullPointerException
 * that names the first id it could not find.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;

public final class MissingItemsAnswerMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private MissingItemsAnswerMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatBubbleLayout chatBubbleLayout, @NonNull ImageView errorImageView,
      @NonNull TextView messageTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView statusTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.errorImageView = errorImageView;
    this.messageTextView = messageTextView;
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
  public static MissingItemsAnswerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent from which to build layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingItemsAnswerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params of the parent's
    // type. attachToRoot is false, so attaching is decided below by attachToParent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.missing_items_answer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingItemsAnswerMessageBinding bind(@NonNull View rootView) {
    // The id is stored before each lookup, so when a lookup fails and breaks out of the labelled
    // block, id still names the view that was missing.
    int id;
    missingId: {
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

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, after all six ids were found.
      return new MissingItemsAnswerMessageBinding((ConstraintLayout) rootView, chatBubbleLayout,
          errorImageView, messageTextView, progressBar, statusTextView, timeTextView);
    }
    // Reached only through a break. Example: if progressBar and timeTextView are both absent, the
    // checks stop at progressBar, so the message ends in id/progressBar. getResourceName gives the
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
