/*
 * Binds the activity_authorization layout: a FrameLayout root that doubles as rootContainer, a
 * child FrameLayout found as content, and a SplashView child. bind looks up each required child by
 * ID. At the first one that is missing, it jumps out of the labelled block and reports that ID's
 * resource name in a NullPointerException.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.ixbevex.toyou.android.ui.common.view.SplashView;

public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final SplashView splashView;

  private ActivityAuthorizationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout rootContainer, @NonNull SplashView splashView) {
    this.rootView = rootView;
    this.content = content;
    this.rootContainer = rootContainer;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that was not found;
    // for example, a layout without the splash view ends with id set to splashView, and the
    // message names it.
    missingId: {
      id = com.bumptech.glide.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, com.bumptech.glide.R.id.content);
      if (content == null) {
        break missingId;
      }

      // The root itself serves as rootContainer, so no lookup is needed and it cannot be missing.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = com.ixbevex.android.apps.toyou.R.id.splashView;
      SplashView splashView = ViewBindings.findChildViewById(rootView,
          com.ixbevex.android.apps.toyou.R.id.splashView);
      if (splashView == null) {
        break missingId;
      }

      return new ActivityAuthorizationBinding((FrameLayout) rootView, content, rootContainer,
          splashView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
