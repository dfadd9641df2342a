/*
 * Wraps the fragment_gallery layout in typed fields. inflate builds the view tree and attaches it
 * to a parent only when asked. bind then looks up each required child by id and throws if one is
 * absent. The root view itself is cast to VerticalDragLayout and is stored as both the binding
 * root and the dragLayout field.
 */
package com.ixbevex.mediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.mediaviewer.R;
import com.ixbevex.mediaviewer.ui.custom.VerticalDragLayout;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final VerticalDragLayout rootView;

  @NonNull
  public final View backgroundColorView;

  @NonNull
  public final VerticalDragLayout dragLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGalleryBinding(@NonNull VerticalDragLayout rootView,
      @NonNull View backgroundColorView, @NonNull VerticalDragLayout dragLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backgroundColorView = backgroundColorView;
    this.dragLayout = dragLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public VerticalDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand, so the returned root
    // is the inflated view and not the parent. If attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.backgroundColorView;
      View backgroundColorView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorView == null) {
        break missingId;
      }

      // The root is used as dragLayout. A root of any other type fails here with
      // ClassCastException, not with the missing-view message.
      VerticalDragLayout dragLayout = (VerticalDragLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentGalleryBinding((VerticalDragLayout) rootView, backgroundColorView,
          dragLayout, toolbar, viewPager);
    }
    // The last id tried is turned into its resource name, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
