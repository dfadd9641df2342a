/*
 * Binds the splash layout: inflate builds the FrameLayout tree, and bind finds the gradient child
 * and pairs it with the root. If the gradient view is missing, bind throws a NullPointerException
 * that names its ID.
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

public final class ViewSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View splashGradientView;

  /**
   * This refers to the same FrameLayout as rootView, exposed under its own name.
   */
  @NonNull
  public final FrameLayout splashView;

  private ViewSplashBinding(@NonNull FrameLayout rootView, @NonNull View splashGradientView,
      @NonNull FrameLayout splashView) {
    this.rootView = rootView;
    this.splashGradientView = splashGradientView;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the failure path after the block can name this ID.
      id = com.ixbevex.android.apps.toyou.R.id.splashGradientView;
      View splashGradientView = ViewBindings.findChildViewById(rootView, id);
      if (splashGradientView == null) {
        break missingId;
      }

      // The root itself is the splash view, so no lookup is made. A root of any other type fails
      // this cast.
      FrameLayout splashView = (FrameLayout) rootView;

      return new ViewSplashBinding((FrameLayout) rootView, splashGradientView, splashView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
