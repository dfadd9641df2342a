package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

/**
 * The type Fragment cvc info binding.
 */
public final class FragmentCvcInfoBinding implements ViewBinding {

  /**
   * Trailing underscore because the public field rootView is taken by a child view with that ID.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * The Cvc close image view.
   */
  @NonNull
  public final ImageView cvcCloseImageView;

  /**
   * The Cvc description text view.
   */
  @NonNull
  public final TextView cvcDescriptionTextView;

  /**
   * The Cvc info container.
   */
  @NonNull
  public final View cvcInfoContainer;

  /**
   * The Cvc title text view.
   */
  @NonNull
  public final TextView cvcTitleTextView;

  /**
   * The Root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * rootView is the layout root; rootView2 is the inner child whose ID is rootView, stored in the
   * public field.
   */
  private FragmentCvcInfoBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView cvcCloseImageView,
      @NonNull final TextView cvcDescriptionTextView, @NonNull final View cvcInfoContainer,
      @NonNull final TextView cvcTitleTextView,
      @NonNull final ConstraintLayout rootView2) {
    this.rootView_ = rootView;
    this.cvcCloseImageView = cvcCloseImageView;
    this.cvcDescriptionTextView = cvcDescriptionTextView;
    this.cvcInfoContainer = cvcInfoContainer;
    this.cvcTitleTextView = cvcTitleTextView;
    this.rootView = rootView2;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, not the public rootView field, which is a child.
    return rootView_;
  }

  /**
   * Inflate fragment cvc info binding.
   *
   * @param inflater the inflater
   *
   * @return the fragment cvc info binding
   */
  @NonNull
  public static FragmentCvcInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment cvc info binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the fragment cvc info binding
   */
  @NonNull
  public static FragmentCvcInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; attaching below throws NullPointerException if parent is null.
    final View view = inflater.inflate(R.layout.fragment_cvc_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind fragment cvc info binding.
   *
   * @param rootView the root view
   *
   * @return the fragment cvc info binding
   */
  @NonNull
  public static FragmentCvcInfoBinding bind(@NonNull final View rootView) {
    // Tracks the current lookup so the exception names the first view not found.
    int id;
    missingId: {
      // IDs here come from several R classes; each must resolve to the ID actually used in the
      // layout.
      id = com.ixbevex.android.apps.toyou.R.id.cvcCloseImageView;
      final ImageView cvcCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (cvcCloseImageView == null) {
        break missingId;
      }

      id = R.id.cvcDescriptionTextView;
      final TextView cvcDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cvcDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cvcInfoContainer;
      final View cvcInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvcInfoContainer == null) {
        break missingId;
      }

      id = R.id.cvcTitleTextView;
      final TextView cvcTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cvcTitleTextView == null) {
        break missingId;
      }

      // Found by ID inside the root, so it is a child distinct from the FrameLayout root.
      id = com.ixbevex.chat.R.id.rootView;
      final ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      return new FragmentCvcInfoBinding((FrameLayout) rootView, cvcCloseImageView,
          cvcDescriptionTextView, cvcInfoContainer, cvcTitleTextView, rootView2);
    }
    // Only the first missing view is named, as the checks stop at it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
