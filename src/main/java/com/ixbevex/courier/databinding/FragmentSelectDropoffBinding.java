/*
 * Wraps the inflated select-dropoff layout, whose root is a ConstraintLayout, in typed references
 * to the app bar, pager, tabs and toolbar inside it. Both inflate overloads end in bind, and bind
 * can also be called directly on a view that was inflated elsewhere. bind resolves every required
 * child before it calls the private constructor, so an instance exists only once all four
 * references are found; otherwise bind throws, naming the first missing ID.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.coreui.ui.WrapContentTabLayout;
import com.ixbevex.courier.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSelectDropoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout dropOffAppBarLayout;

  @NonNull
  public final ViewPager2 dropOffPager;

  @NonNull
  public final WrapContentTabLayout dropOffTabLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSelectDropoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout dropOffAppBarLayout, @NonNull ViewPager2 dropOffPager,
      @NonNull WrapContentTabLayout dropOffTabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dropOffAppBarLayout = dropOffAppBarLayout;
    this.dropOffPager = dropOffPager;
    this.dropOffTabLayout = dropOffTabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDropoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDropoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout parameters, and attaching is always
    // false here. Attaching happens in addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_dropoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDropoffBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up in id before searching. A break therefore
    // leaves id naming the missing view and falls through to the throw below, and only the return
    // exits the block any other way.
    missingId: {
      id = R.id.dropOffAppBarLayout;
      AppBarLayout dropOffAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropOffAppBarLayout == null) {
        break missingId;
      }

      id = R.id.dropOffPager;
      ViewPager2 dropOffPager = ViewBindings.findChildViewById(rootView, id);
      if (dropOffPager == null) {
        break missingId;
      }

      id = R.id.dropOffTabLayout;
      WrapContentTabLayout dropOffTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropOffTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException even when every child was found.
      return new FragmentSelectDropoffBinding((ConstraintLayout) rootView, dropOffAppBarLayout,
          dropOffPager, dropOffTabLayout, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing pager
    // yields a message ending in id/dropOffPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
