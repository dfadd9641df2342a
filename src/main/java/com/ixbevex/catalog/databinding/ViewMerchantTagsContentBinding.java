/*
 * Gives typed access to the eight children of the merchant tags content layout: the cart widget,
 * the language-change button, the error view, the tab layout, tabShimmerView, the tags layout and
 * its image, and a ViewPager2. inflate attaches the layout's views to a required parent and binds
 * against that parent, which becomes the root. bind looks up each child by id in declaration
 * order. It returns the binding only when all eight are found and otherwise throws with the first
 * missing id's resource name.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.catalog.R;
import com.ixbevex.catalog.ui.view.ChangeLanguageFloatingActionButton;
import com.ixbevex.coreui.ui.WrapContentTabLayout;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.widgets.ui.cartfloatingwidget.CartFloatingWidget;

import java.util.Objects;

/**
 * The fields are final and set once by the private constructor, which only bind calls after its
 * null checks, so every instance holds all eight views.
 */
public final class ViewMerchantTagsContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CartFloatingWidget cartView;

  @NonNull
  public final ChangeLanguageFloatingActionButton changeLanguageView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final WrapContentTabLayout tabLayout;

  @NonNull
  public final LinearLayout tabShimmerView;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final ImageView tagsListImageView;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewMerchantTagsContentBinding(@NonNull View rootView,
      @NonNull CartFloatingWidget cartView,
      @NonNull ChangeLanguageFloatingActionButton changeLanguageView,
      @NonNull ErrorView errorView, @NonNull WrapContentTabLayout tabLayout,
      @NonNull LinearLayout tabShimmerView, @NonNull ConstraintLayout tagsLayout,
      @NonNull ImageView tagsListImageView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.changeLanguageView = changeLanguageView;
    this.errorView = errorView;
    this.tabLayout = tabLayout;
    this.tabShimmerView = tabShimmerView;
    this.tagsLayout = tagsLayout;
    this.tagsListImageView = tagsListImageView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantTagsContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because inflation attaches into it and bind then searches it
    // as the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the inflated views to parent; its
    // return value is not needed, since bind works from parent.
    inflater.inflate(R.layout.view_merchant_tags_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMerchantTagsContentBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id is reassigned before each of the eight lookups, so whichever lookup returns null breaks
    // out with id naming that view, and the later lookups are skipped.
    missingId: {
      id = R.id.cartView;
      CartFloatingWidget cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.changeLanguageView;
      // The lookup takes its type from the variable, so a view of another class under this id
      // fails with ClassCastException rather than with the missing-view message.
      ChangeLanguageFloatingActionButton changeLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      WrapContentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabShimmerView;
      LinearLayout tabShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (tabShimmerView == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      ConstraintLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tagsListImageView;
      ImageView tagsListImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagsListImageView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewMerchantTagsContentBinding(rootView, cartView, changeLanguageView, errorView,
          tabLayout, tabShimmerView, tagsLayout, tagsListImageView, viewPager);
    }
    // Example: if every view exists except tabShimmerView, the block stops at the fifth lookup and
    // the message names the tabShimmerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
