/*
 * Binds the view_item_main_section_container layout, whose LinearLayout root has no children to
 * look up, so inflate builds the view, bind casts and wraps it, and getRoot is its only accessor.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.toyou.android.R;

public final class ViewItemMainSectionContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewItemMainSectionContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMainSectionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMainSectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is added afterwards only on request;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_item_main_section_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMainSectionContainerBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException naming rootView before the cast; a root
    // that is not a LinearLayout then throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemMainSectionContainerBinding((LinearLayout) rootView);
  }
}
