/*
 * Binds the merchant_outcome_message view tree to typed references for eleven child views and the
 * root. Compared with MerchantIncomeMessageBinding it has statusTextView but no avatarView or
 * userNameTextView. inflate and bind follow the same path, with bind checking each child in a
 * fixed order and throwing a NullPointerException that names the first missing id. As there, the
 * root is held twice: privately for getRoot and publicly as rootView.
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

public final class MerchantOutcomeMessageBinding implements ViewBinding {
  /**
   * rootLayout and rootView always refer to the same ConstraintLayout, because bind passes one
   * reference for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final FrameLayout bottomBackgroundView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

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

  @NonNull
  public final TextView ratingBarView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up next to last, after the root cast, so it is checked only when the root is a
   * ConstraintLayout.
   */
  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Parameter order must match the call in bind, where rootLayout appears first and eleventh.
   * Swapping two TextView arguments would still compile but would bind the wrong views.
   */
  private MerchantOutcomeMessageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backgroundImageView, @NonNull FrameLayout bottomBackgroundView,
      @NonNull ChatBubbleLayout chatBubbleLayout, @NonNull ConstraintViewHelper contentGroup,
      @NonNull ImageView errorImageView, @NonNull ImageView logoImageView,
      @NonNull TextView nameTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView ratingBarView, @NonNull ConstraintLayout rootView,
      @NonNull TextView statusTextView, @NonNull TextView timeTextView) {
    this.rootLayout = rootLayout;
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
    this.statusTextView = statusTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MerchantOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, and attaching happens only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.merchant_outcome_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantOutcomeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before each lookup. If every view except statusTextView is found, the break
      // leaves id as R.id.statusTextView and the message names that view.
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

      // Placed after the ninth lookup, so a wrong root type is reported as ClassCastException only
      // once backgroundImageView through ratingBarView have been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // Reached only when all eleven lookups succeeded.
      return new MerchantOutcomeMessageBinding(rootLayout, backgroundImageView,
          bottomBackgroundView, chatBubbleLayout, contentGroup, errorImageView, logoImageView,
          nameTextView, progressBar, ratingBarView, rootLayout, statusTextView, timeTextView);
    }
    // getResourceName gives the package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither bind nor inflate catches this, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
