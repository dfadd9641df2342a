/*
 * Binds the views of the fragment_dialog_share layout, two lists with their headings plus the
 * supporting views around them, to typed, non-null fields. Both inflate overloads inflate the
 * layout and pass the result to bind, and bind also accepts a root inflated elsewhere. bind looks
 * up the eleven children in a fixed order and builds an instance only if all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The instance only holds
 * these references and adds no behavior of its own.
 */
package com.ixbevex.chatshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chatshare.R;
import com.ixbevex.coreui.utils.ConstraintViewHelper;

public final class FragmentDialogShareBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind casts the root it receives to ConstraintLayout once every
   * child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarNoFriendsImageView;

  @NonNull
  public final TextView avatarNoFriendsTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Bound like any other child. Because findChildViewById is generic, assigning its result inserts
   * a cast, so a view with this id but a different class throws ClassCastException in bind rather
   * than returning null.
   */
  @NonNull
  public final ConstraintViewHelper noContactsViewHelper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView shareViaAppRecyclerView;

  @NonNull
  public final TextView shareViaAppTextView;

  @NonNull
  public final RecyclerView shareWithFriendsRecyclerView;

  @NonNull
  public final TextView shareWithFriendsTextView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private, so bind is the only way to build an instance, and it passes only references it has
   * checked for null.
   */
  private FragmentDialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarNoFriendsImageView, @NonNull TextView avatarNoFriendsTextView,
      @NonNull ImageView closeImageView, @NonNull Guideline endGuideline,
      @NonNull ConstraintViewHelper noContactsViewHelper, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView shareViaAppRecyclerView, @NonNull TextView shareViaAppTextView,
      @NonNull RecyclerView shareWithFriendsRecyclerView,
      @NonNull TextView shareWithFriendsTextView, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.avatarNoFriendsImageView = avatarNoFriendsImageView;
    this.avatarNoFriendsTextView = avatarNoFriendsTextView;
    this.closeImageView = closeImageView;
    this.endGuideline = endGuideline;
    this.noContactsViewHelper = noContactsViewHelper;
    this.progressBar = progressBar;
    this.shareViaAppRecyclerView = shareViaAppRecyclerView;
    this.shareViaAppTextView = shareViaAppTextView;
    this.shareWithFriendsRecyclerView = shareWithFriendsRecyclerView;
    this.shareWithFriendsTextView = shareWithFriendsTextView;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is always false in this call and
    // done by addView below, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_dialog_share, parent, false);
    // attachToParent true requires a non-null parent, since the nullable parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is updated before each search, so a break leaves it at the first missing view in this
    // order. For example, if the image view is found but avatarNoFriendsTextView is not, id is
    // R.id.avatarNoFriendsTextView and the remaining nine views are never searched.
    missingId: {
      id = R.id.avatarNoFriendsImageView;
      ImageView avatarNoFriendsImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarNoFriendsImageView == null) {
        break missingId;
      }

      id = R.id.avatarNoFriendsTextView;
      TextView avatarNoFriendsTextView = ViewBindings.findChildViewById(rootView, id);
      if (avatarNoFriendsTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.noContactsViewHelper;
      ConstraintViewHelper noContactsViewHelper = ViewBindings.findChildViewById(rootView, id);
      if (noContactsViewHelper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareViaAppRecyclerView;
      RecyclerView shareViaAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shareViaAppRecyclerView == null) {
        break missingId;
      }

      id = R.id.shareViaAppTextView;
      TextView shareViaAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareViaAppTextView == null) {
        break missingId;
      }

      id = R.id.shareWithFriendsRecyclerView;
      RecyclerView shareWithFriendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shareWithFriendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shareWithFriendsTextView;
      TextView shareWithFriendsTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareWithFriendsTextView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root cast happens only here, after all eleven lookups have passed, so a wrongly typed
      // root is not reported until every child is confirmed.
      return new FragmentDialogShareBinding((ConstraintLayout) rootView, avatarNoFriendsImageView,
          avatarNoFriendsTextView, closeImageView, endGuideline, noContactsViewHelper, progressBar,
          shareViaAppRecyclerView, shareViaAppTextView, shareWithFriendsRecyclerView,
          shareWithFriendsTextView, startGuideline);
    }
    // The name comes back as package:type/entry and is appended to the message, so the exception
    // shows which id is absent rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
