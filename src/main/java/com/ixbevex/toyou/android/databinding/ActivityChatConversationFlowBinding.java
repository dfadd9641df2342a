/*
 * Binds the activity_chat_conversation_flow layout, whose root is a CoordinatorLayout exposed both
 * through getRoot and as content. No child views are looked up, so binding only checks the root
 * for null and casts it.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.toyou.android.R;

public final class ActivityChatConversationFlowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout content;

  private ActivityChatConversationFlowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatConversationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatConversationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens in
    // the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_conversation_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatConversationFlowBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // that holds null instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout content = (CoordinatorLayout) rootView;

    return new ActivityChatConversationFlowBinding((CoordinatorLayout) rootView, content);
  }
}
