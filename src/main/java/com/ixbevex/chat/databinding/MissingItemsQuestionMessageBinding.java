/*
 * Binds the missing_items_question_message layout to typed fields: nine child views found by id,
 * plus the root, which is exposed both as getRoot and as rootMessageContainer. inflate builds the
 * view tree and passes it to bind. bind checks the ids one after another and builds the holder
 * only when every one is found. Otherwise it throws a NullPointerException carrying the resource
 * name of the first absent id.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.AvatarView;

public final class MissingItemsQuestionMessageBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. It is the same object as rootMessageContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ChatBubbleLayout bubbleBackgroundContainer;

  /**
   * The field's type is ConstraintViewHelper, so the view with this id must be of that class; a
   * view of another class makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ConstraintViewHelper contentGroup;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Taken from the root itself rather than found among its children, so bind needs no null check
   * for it.
   */
  @NonNull
  public final ConstraintLayout rootMessageContainer;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Receives the root twice, as rootView and as rootMessageContainer; bind passes the same
   * reference for both.
   */
  private MissingItemsQuestionMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addButton, @NonNull AvatarView avatarView,
      @NonNull ChatBubbleLayout bubbleBackgroundContainer,
      @NonNull ConstraintViewHelper contentGroup, @NonNull ImageView errorImageView,
      @NonNull TextView nameTextView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootMessageContainer, @NonNull TextView timeTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.avatarView = avatarView;
    this.bubbleBackgroundContainer = bubbleBackgroundContainer;
    this.contentGroup = contentGroup;
    this.errorImageView = errorImageView;
    this.nameTextView = nameTextView;
    this.progressBar = progressBar;
    this.rootMessageContainer = rootMessageContainer;
    this.timeTextView = timeTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingItemsQuestionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is created unattached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingItemsQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided by attachToParent below. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.missing_items_question_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingItemsQuestionMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, so a break leaves id pointing at the view that was not found.
    // The checks run in field order, from addButton to userNameTextView.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bubbleBackgroundContainer;
      ChatBubbleLayout bubbleBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      ConstraintViewHelper contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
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
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here, between the progressBar and timeTextView checks. A root that is not
      // a ConstraintLayout therefore throws ClassCastException before the last two ids are
      // checked.
      ConstraintLayout rootMessageContainer = (ConstraintLayout) rootView;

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

      return new MissingItemsQuestionMessageBinding((ConstraintLayout) rootView, addButton,
          avatarView, bubbleBackgroundContainer, contentGroup, errorImageView, nameTextView,
          progressBar, rootMessageContainer, timeTextView, userNameTextView);
    }
    // Example: in a layout lacking only avatarView, the addButton check passes, the search breaks
    // at avatarView, and the message ends in id/avatarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
