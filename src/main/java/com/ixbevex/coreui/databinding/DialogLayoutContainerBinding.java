/*
 * View binding for dialog_layout_container, whose root FrameLayout is itself the container, so
 * binding needs no child lookups and cannot report a missing view.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.coreui.R;

public final class DialogLayoutContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private DialogLayoutContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only an explicitly null rootView is rejected; any non-null FrameLayout binds, and any other
   * view type throws ClassCastException at the cast.
   */
  @NonNull
  public static DialogLayoutContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root field refer to the same FrameLayout, so views added to container go
    // straight into the root returned by getRoot.
    FrameLayout container = (FrameLayout) rootView;

    return new DialogLayoutContainerBinding((FrameLayout) rootView, container);
  }
}
