package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.coreui.ui.conversations.ConversationListWidget;
import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.toyou.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The type Fragment chat list binding.
 */
public final class FragmentChatListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Conversation list widget.
   */
  @NonNull
  public final ConversationListWidget conversationListWidget;

  /**
   * The Create conversation fab.
   */
  @NonNull
  public final FloatingActionButton createConversationFab;

  /**
   * The Synchronization view.
   */
  @NonNull
  public final SynchronizationView synchronizationView;

  /**
   * The Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentChatListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConversationListWidget conversationListWidget,
      @NonNull final FloatingActionButton createConversationFab,
      @NonNull final SynchronizationView synchronizationView,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.conversationListWidget = conversationListWidget;
    this.createConversationFab = createConversationFab;
    this.synchronizationView = synchronizationView;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment chat list binding.
   *
   * @param inflater the inflater
   *
   * @return the fragment chat list binding
   */
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment chat list binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the fragment chat list binding
   */
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params.
    final View view = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind fragment chat list binding.
   *
   * @param rootView the root view
   *
   * @return the fragment chat list binding
   */
  @NonNull
  public static FragmentChatListBinding bind(@NonNull final View rootView) {
    // The last assigned ID names the missing view in the failure message.
    int id;
    missingId: {
      id = R.id.conversationListWidget;
      final ConversationListWidget conversationListWidget = ViewBindings.findChildViewById(rootView, id);
      if (conversationListWidget == null) {
        break missingId;
      }

      id = R.id.createConversationFab;
      final FloatingActionButton createConversationFab = ViewBindings.findChildViewById(rootView, id);
      if (createConversationFab == null) {
        break missingId;
      }

      id = R.id.synchronizationView;
      final SynchronizationView synchronizationView = ViewBindings.findChildViewById(rootView, id);
      if (synchronizationView == null) {
        break missingId;
      }

      // The toolbar ID is taken from a library's R class; it must equal the ID in this layout or
      // binding fails here.
      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every required view was found; the root must be a ConstraintLayout or the cast throws.
      return new FragmentChatListBinding((ConstraintLayout) rootView, conversationListWidget,
          createConversationFab, synchronizationView, toolbar);
    }
    // Lookups run in order and stop at the first null, so this names only that one view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
