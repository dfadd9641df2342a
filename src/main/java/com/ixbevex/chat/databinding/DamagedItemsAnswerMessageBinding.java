/*
 * Holds typed, final references to the views of the damaged items answer layout, filled once by
 * the private constructor. inflate builds the layout and passes its root to bind. bind looks up
 * each required child in a fixed order and either returns a binding holding all of them or throws
 * at the first one absent. The root must be a ConstraintLayout, because bind casts it and also
 * exposes it a second time as rootMessageContainer.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class DamagedItemsAnswerMessageBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as rootMessageContainer.
   */
  private final ConstraintLayout rootView;

  public final ImageView backgroundImageView;

  public final View bottomBackgroundView;

  public final ChatBubbleLayout chatBubbleLayout;

  public final TextView counterTextView;

  public final ImageView errorImageView;

  public final TextView nameTextView;

  public final CircularProgressBar progressBar;

  public final ConstraintLayout rootMessageContainer;

  public final TextView statusTextView;

  public final TextView timeTextView;

  private DamagedItemsAnswerMessageBinding(ConstraintLayout rootView,
      ImageView backgroundImageView, View bottomBackgroundView,
      ChatBubbleLayout chatBubbleLayout, TextView counterTextView,
      ImageView errorImageView, TextView nameTextView,
      CircularProgressBar progressBar, ConstraintLayout rootMessageContainer,
      TextView statusTextView, TextView timeTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.bottomBackgroundView = bottomBackgroundView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.counterTextView = counterTextView;
    this.errorImageView = errorImageView;
    this.nameTextView = nameTextView;
    this.progressBar = progressBar;
    this.rootMessageContainer = rootMessageContainer;
    this.statusTextView = statusTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach. The new view is left
   * detached.
   */
  public static DamagedItemsAnswerMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added afterward only when
   * attachToParent is true. Passing true with a null parent throws from addView.
   */
  public static DamagedItemsAnswerMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.damaged_items_answer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block sends any failed lookup to the shared error path, with id still holding the
   * id that failed. Lookups run in field order, so only the first missing view is reported. For
   * example, if statusTextView is absent but every earlier view exists, id holds
   * R.id.statusTextView at the break and the exception names that resource.
   */
  public static DamagedItemsAnswerMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.bottomBackgroundView;
      View bottomBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundView == null) {
        break missingId;
      }

      id = R.id.chatBubbleLayout;
      ChatBubbleLayout chatBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleLayout == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not looked up by id. It is cast and reused as rootMessageContainer, so a root
      // of another type throws ClassCastException here, before statusTextView is searched.
      ConstraintLayout rootMessageContainer = (ConstraintLayout) rootView;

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

      return new DamagedItemsAnswerMessageBinding((ConstraintLayout) rootView, backgroundImageView,
          bottomBackgroundView, chatBubbleLayout, counterTextView, errorImageView, nameTextView,
          progressBar, rootMessageContainer, statusTextView, timeTextView);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name for
    // the message, and the failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
