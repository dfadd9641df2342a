/*
 * Binds the views of the fragment_chat_share layout to typed, non-null fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass the root to
 * bind, and callers can also hand bind a root they inflated themselves. bind looks up the eight
 * child views in a fixed order. It builds an instance only when all of them are present, and
 * otherwise throws with the first id it could not find. An instance holds nothing but these
 * references.
 */
package com.ixbevex.chatshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chatshare.R;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.coreui.views.ToolbarSearchView;

public final class FragmentChatShareBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a root of any other class fails with
   * ClassCastException, after all eight lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileCopyingCancellationView;

  @NonNull
  public final FrameLayout fileCopyingProgressContainer;

  @NonNull
  public final ErrorView noFriendsErrorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SynchronizationView synchronizationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarSearchView toolbarSearchView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentChatShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fileCopyingCancellationView,
      @NonNull FrameLayout fileCopyingProgressContainer, @NonNull ErrorView noFriendsErrorView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SynchronizationView synchronizationView, @NonNull Toolbar toolbar,
      @NonNull ToolbarSearchView toolbarSearchView) {
    this.rootView = rootView;
    this.fileCopyingCancellationView = fileCopyingCancellationView;
    this.fileCopyingProgressContainer = fileCopyingProgressContainer;
    this.noFriendsErrorView = noFriendsErrorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.synchronizationView = synchronizationView;
    this.toolbar = toolbar;
    this.toolbarSearchView = toolbarSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it. Attaching is always false
    // here, and the explicit addView below does it instead, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_chat_share, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, because parent is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before it searches, so breaking out of this labeled block leaves id at the
    // first absent view in this order. Views later in the order are not checked, so when several
    // are missing only one is reported.
    missingId: {
      id = R.id.fileCopyingCancellationView;
      ImageView fileCopyingCancellationView = ViewBindings.findChildViewById(rootView, id);
      if (fileCopyingCancellationView == null) {
        break missingId;
      }

      id = R.id.fileCopyingProgressContainer;
      FrameLayout fileCopyingProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileCopyingProgressContainer == null) {
        break missingId;
      }

      id = R.id.noFriendsErrorView;
      ErrorView noFriendsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (noFriendsErrorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.synchronizationView;
      SynchronizationView synchronizationView = ViewBindings.findChildViewById(rootView, id);
      if (synchronizationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSearchView;
      ToolbarSearchView toolbarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchView == null) {
        break missingId;
      }

      return new FragmentChatShareBinding((ConstraintLayout) rootView, fileCopyingCancellationView,
          fileCopyingProgressContainer, noFriendsErrorView, progressBar, recyclerView,
          synchronizationView, toolbar, toolbarSearchView);
    }
    // getResourceName returns the full package:type/entry form. If only noFriendsErrorView is
    // missing, the first two lookups pass, the third breaks, and the message ends in
    // ":id/noFriendsErrorView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
