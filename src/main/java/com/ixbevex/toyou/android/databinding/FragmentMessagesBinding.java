package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.toyou.android.R;

/**
 * The type Fragment messages binding.
 */
public final class FragmentMessagesBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * The Container.
   */
  @NonNull
  public final FrameLayout container;

  private FragmentMessagesBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment messages binding.
   *
   * @param inflater the inflater
   *
   * @return the fragment messages binding
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment messages binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the fragment messages binding
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params.
    final View view = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind fragment messages binding.
   *
   * @param rootView the root view
   *
   * @return the fragment messages binding
   */
  @NonNull
  public static FragmentMessagesBinding bind(@NonNull final View rootView) {
    // Explicit check gives a named NullPointerException before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields hold the same FrameLayout; a different root
    // type throws ClassCastException.
    final FrameLayout container = (FrameLayout) rootView;
    return new FragmentMessagesBinding((FrameLayout) rootView, container);
  }
}
