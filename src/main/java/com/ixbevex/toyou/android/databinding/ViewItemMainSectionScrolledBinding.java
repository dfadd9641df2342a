/*
 * Binds the scrolled main-section item layout: inflate builds the view tree and hands it to bind,
 * which finds the banner RecyclerView and pairs it with the root in one holder. If the list is
 * missing, bind throws a NullPointerException that names its ID, so a layout change that drops it
 * fails at bind time.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class ViewItemMainSectionScrolledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself and does not look up a
   * child.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView bannerList;

  /**
   * The constructor is private, so instances come only from bind, which finds every argument
   * first.
   */
  private ViewItemMainSectionScrolledBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull RecyclerView bannerList) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerList = bannerList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMainSectionScrolledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMainSectionScrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for parent without attaching the root.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_main_section_scrolled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMainSectionScrolledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerList;
      RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      FrameLayout bannerContainer = (FrameLayout) rootView;

      return new ViewItemMainSectionScrolledBinding((FrameLayout) rootView, bannerContainer,
          bannerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
