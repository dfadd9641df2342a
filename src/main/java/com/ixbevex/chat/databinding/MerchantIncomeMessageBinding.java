/*
 * Binds the merchant_income_message view tree and gives typed access to twelve child views plus
 * the root. inflate creates the tree and defers to bind. bind looks up each child by id in a fixed
 * order and throws a NullPointerException that names the first missing one. The root is held
 * twice: privately as rootLayout for getRoot, and publicly as rootView, and both refer to the same
 * object.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class MerchantIncomeMessageBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; bind passes one cast reference for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final FrameLayout bottomBackgroundView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

  /**
   * Typed as ConstraintViewHelper; bind assigns whatever view carries this id, so an element of
   * another class fails with ClassCastException there.
   */
  @NonNull
  public final ConstraintViewHelper contentGroup;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as TextView, so the element with this id must be a TextView or a subclass for bind's
   * assignment to succeed.
   */
  @NonNull
  public final TextView ratingBarView;

  /**
   * The root is never looked up by id, because findChildViewById searches only beneath it, so this
   * field is filled from the cast root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView userNameTextView;

  private MerchantIncomeMessageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AvatarView avatarView, @NonNull ImageView backgroundImageView,
      @NonNull FrameLayout bottomBackgroundView, @NonNull ChatBubbleLayout chatBubbleLayout,
      @NonNull ConstraintViewHelper contentGroup, @NonNull ImageView errorImageView,
      @NonNull ImageView logoImageView, @NonNull TextView nameTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView ratingBarView,
      @NonNull ConstraintLayout rootView, @NonNull TextView timeTextView,
      @NonNull TextView userNameTextView) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.backgroundImageView = backgroundImageView;
    this.bottomBackgroundView = bottomBackgroundView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.contentGroup = contentGroup;
    this.errorImageView = errorImageView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.progressBar = progressBar;
    this.ratingBarView = ratingBarView;
    this.rootView = rootView;
    this.timeTextView = timeTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MerchantIncomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantIncomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root, and attaching is left to addView;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.merchant_income_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantIncomeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is set before its lookup, so the throw after the block reports exactly the view
      // that broke out. For example, if avatarView through ratingBarView are found but
      // timeTextView is not, id is R.id.timeTextView at that point.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.bottomBackgroundView;
      FrameLayout bottomBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundView == null) {
        break missingId;
      }

      id = R.id.chatBubbleLayout;
      ChatBubbleLayout chatBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleLayout == null) {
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

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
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

      id = R.id.ratingBarView;
      TextView ratingBarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarView == null) {
        break missingId;
      }

      // The cast sits between the ratingBarView and timeTextView lookups. A root of another type
      // therefore throws ClassCastException only after the first ten children are found, and a
      // child missing before this point is reported as a NullPointerException instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // Reached only when all twelve children are non-null; rootLayout fills both the private root
      // parameter and the public rootView parameter.
      return new MerchantIncomeMessageBinding(rootLayout, avatarView,
          backgroundImageView, bottomBackgroundView, chatBubbleLayout, contentGroup, errorImageView,
          logoImageView, nameTextView, progressBar, ratingBarView, rootLayout, timeTextView,
          userNameTextView);
    }
    // Only the first missing id in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
