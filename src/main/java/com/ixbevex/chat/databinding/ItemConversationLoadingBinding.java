/*
 * Wraps the inflated item_conversation_loading layout so callers reach its root ConstraintLayout
 * and four ShimmerView children through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child by id and
 * constructs the binding only when all four are found. Otherwise it throws, naming the first
 * missing id.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.coreui.views.ShimmerView;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * binding exists.
 */
public final class ItemConversationLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView avatarView;

  @NonNull
  public final ShimmerView subtitleView;

  @NonNull
  public final ShimmerView timeView;

  @NonNull
  public final ShimmerView titleView;

  private ItemConversationLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView avatarView, @NonNull ShimmerView subtitleView,
      @NonNull ShimmerView timeView, @NonNull ShimmerView titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root keeps no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching happens separately below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_conversation_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so id names the first missing view when a break leaves
    // the block. For example, if timeView is absent the break happens with id equal to
    // R.id.timeView, and titleView is never looked up.
    missingId: {
      id = R.id.avatarView;
      ShimmerView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      ShimmerView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.timeView;
      ShimmerView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      ShimmerView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException.
      return new ItemConversationLoadingBinding((ConstraintLayout) rootView, avatarView,
          subtitleView, timeView, titleView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
