/*
 * Binds view_custom_item_list into a parent that already exists and exposes its PageIndicatorView
 * and ViewPager2 as fields. inflate adds the layout's views straight into parent and then binds
 * parent itself, so getRoot returns the caller's container. bind searches under whatever root it
 * is given and throws naming the first missing id.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.coreui.views.PageIndicatorView;
import com.ixbevex.courier.R;

public final class ViewCustomItemListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicatorView customItemsPageIndicator;

  @NonNull
  public final ViewPager2 customItemsViewPager;

  private ViewCustomItemListBinding(@NonNull View rootView,
      @NonNull PageIndicatorView customItemsPageIndicator,
      @NonNull ViewPager2 customItemsViewPager) {
    this.rootView = rootView;
    this.customItemsPageIndicator = customItemsPageIndicator;
    this.customItemsViewPager = customItemsViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the views must have a container to be added to.
   */
  @NonNull
  public static ViewCustomItemListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null parent, this inflate call attaches the new views to parent, so bind(parent)
    // searches the whole container. Views already in parent with these ids would be found before
    // the new ones.
    inflater.inflate(R.layout.view_custom_item_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomItemListBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // The page indicator is looked up before the pager, so if both are missing the error names
    // customItemsPageIndicator.
    missingId: {
      id = R.id.customItemsPageIndicator;
      PageIndicatorView customItemsPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customItemsPageIndicator == null) {
        break missingId;
      }

      id = R.id.customItemsViewPager;
      ViewPager2 customItemsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (customItemsViewPager == null) {
        break missingId;
      }

      return new ViewCustomItemListBinding(rootView, customItemsPageIndicator,
          customItemsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
