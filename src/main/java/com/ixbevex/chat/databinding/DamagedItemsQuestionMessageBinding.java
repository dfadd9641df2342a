/*
 * Binds the damaged items question layout to typed, final fields: an add button, avatar, bubble,
 * content group, error icon, texts and a progress bar. inflate creates the view tree and passes
 * its root to bind. bind checks each required child by id in turn and builds the binding only when
 * all are present. The root view must be a ConstraintLayout, because it is both returned by
 * getRoot and stored as rootMessageContainer.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;
import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.AvatarView;

public final class DamagedItemsQuestionMessageBinding implements ViewBinding {
  /**
   * The view returned by getRoot. It is the same object stored in rootMessageContainer.
   */
  private final ConstraintLayout rootView;

  public final Button addButton;

  public final AvatarView avatarView;

  public final ChatBubbleLayout bubbleBackgroundContainer;

  public final ConstraintViewHelper contentGroup;

  public final ImageView errorImageView;

  public final TextView nameTextView;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootMessageContainer;

  public final TextView timeTextView;

  public final TextView userNameTextView;

  private DamagedItemsQuestionMessageBinding(ConstraintLayout rootView,
      Button addButton, AvatarView avatarView,
      ChatBubbleLayout bubbleBackgroundContainer,
      ConstraintViewHelper contentGroup, ImageView errorImageView,
      TextView nameTextView, ProgressBar progressBar,
      ConstraintLayout rootMessageContainer, TextView timeTextView,
      TextView userNameTextView) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. The caller must add the returned root to
   * a hierarchy itself.
   */
  public static DamagedItemsQuestionMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. The root is added by hand only when attachToParent is
   * true, which then requires a non-null parent.
   */
  public static DamagedItemsQuestionMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.damaged_items_question_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes its id before searching, so a break leaves id naming the first absent
   * child. For example, if both contentGroup and timeTextView are missing, the search stops at
   * contentGroup and only that id is reported. The views found before it are dropped.
   */
  public static DamagedItemsQuestionMessageBinding bind(View rootView) {
    int id;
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

      // The root is cast directly instead of being searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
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

      return new DamagedItemsQuestionMessageBinding((ConstraintLayout) rootView, addButton,
          avatarView, bubbleBackgroundContainer, contentGroup, errorImageView, nameTextView,
          progressBar, rootMessageContainer, timeTextView, userNameTextView);
    }
    // Runs only when a required child was not found. The id is turned into its resource name, and
    // a NullPointerException carrying that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
