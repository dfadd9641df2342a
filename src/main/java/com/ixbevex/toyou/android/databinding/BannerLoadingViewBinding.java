package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.toyou.android.R;

/**
 * The type Banner loading view binding.
 */
public final class BannerLoadingViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private BannerLoadingViewBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate banner loading view binding.
   *
   * @param inflater the inflater
   *
   * @return the banner loading view binding
   */
  @NonNull
  public static BannerLoadingViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate banner loading view binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the banner loading view binding
   */
  @NonNull
  public static BannerLoadingViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is always inflated detached, with the parent used only for layout params, so
    // attaching happens once, below, and only when asked.
    final View view = inflater.inflate(R.layout.banner_loading_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind banner loading view binding.
   *
   * @param rootView the root view
   *
   * @return the banner loading view binding
   */
  @NonNull
  public static BannerLoadingViewBinding bind(@NonNull final View rootView) {
    // Explicit check so a null root fails with a named message instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new BannerLoadingViewBinding((LinearLayout) rootView);
  }
}
