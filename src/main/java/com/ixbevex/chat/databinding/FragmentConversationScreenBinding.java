/*
 * Gives typed access to the conversation screen's four child views: the conversation widget, the
 * message editor, the sync view and the toolbar. inflate creates the layout from its resource and
 * hands the root to bind. bind resolves every child by id and throws if any is absent, so a
 * returned binding always has all four fields non-null. getRoot returns the root, cast to
 * ConstraintLayout.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget;
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget;
import com.ixbevex.coreui.views.SynchronizationView;

public final class FragmentConversationScreenBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is not exposed as a public field, only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConversationWidget conversationWidget;

  public final MessageEditorWidget createMessageWidget;

  public final SynchronizationView synchronizationView;

  public final Toolbar toolbar;

  private FragmentConversationScreenBinding(ConstraintLayout rootView,
      ConversationWidget conversationWidget,
      MessageEditorWidget createMessageWidget,
      SynchronizationView synchronizationView, Toolbar toolbar) {
    this.rootView = rootView;
    this.conversationWidget = conversationWidget;
    this.createMessageWidget = createMessageWidget;
    this.synchronizationView = synchronizationView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentConversationScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, and attachment happens afterward only if
   * attachToParent is true. A true flag with a null parent throws from addView.
   */
  public static FragmentConversationScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and each id is assigned before its search. A break
   * therefore leaves id on the first missing child, and any later missing children go unreported.
   */
  public static FragmentConversationScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.conversationWidget;
      ConversationWidget conversationWidget = ViewBindings.findChildViewById(rootView, id);
      if (conversationWidget == null) {
        break missingId;
      }

      id = R.id.createMessageWidget;
      MessageEditorWidget createMessageWidget = ViewBindings.findChildViewById(rootView, id);
      if (createMessageWidget == null) {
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

      // The root is cast only after all four children are found. A root of the wrong type
      // therefore surfaces as ClassCastException, not as the missing-view error.
      return new FragmentConversationScreenBinding((ConstraintLayout) rootView, conversationWidget,
          createMessageWidget, synchronizationView, toolbar);
    }
    // Reached only through a break. The stored id is converted to its resource name for the
    // message, and the failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
