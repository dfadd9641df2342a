/*
 * Binds the title_loading_view layout, whose root is itself a ContainerLoadingView with no
 * children to look up, so inflate builds the view, bind wraps it, and getRoot is its only
 * accessor.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.toyou.android.R;
import com.ixbevex.toyou.android.ui.common.view.loading.loading.ContainerLoadingView;

public final class TitleLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ContainerLoadingView rootView;

  private TitleLoadingViewBinding(@NonNull ContainerLoadingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContainerLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.title_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLoadingViewBinding bind(@NonNull View rootView) {
    // This explicit check reports a null root as a NullPointerException naming rootView; the cast
    // below throws ClassCastException if the root is not a ContainerLoadingView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleLoadingViewBinding((ContainerLoadingView) rootView);
  }
}
