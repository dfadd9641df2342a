/*
 * Binds the fragment_catalog_search layout, exposing twelve child views as typed final fields and
 * the ConstraintLayout root through getRoot. inflate builds the tree unattached, adds it to the
 * parent only on request, then calls bind. bind resolves each child by id in a fixed order, from
 * appBarLayout to toolbar, and constructs the binding only when all twelve are found. A missing
 * view aborts with a NullPointerException naming the first absent id in that order, so later ids
 * are never checked.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixbevex.catalog.R;
import com.ixbevex.coreui.ui.WrapContentTabLayout;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.widgets.ui.cartfloatingwidget.CartFloatingWidget;
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCatalogSearchBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CartFloatingWidget cartView;

  @NonNull
  public final ImageView clearIconImageView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView infoPanelTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIconImageView;

  /**
   * Nothing in this class links searchResultsPager to tabLayout; the two are exposed as
   * independent fields.
   */
  @NonNull
  public final ViewPager searchResultsPager;

  @NonNull
  public final WrapContentTabLayout tabLayout;

  @NonNull
  public final DeliveryAddressToolbarWidget toolbar;

  private FragmentCatalogSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CartFloatingWidget cartView,
      @NonNull ImageView clearIconImageView, @NonNull ErrorView errorView,
      @NonNull TextView infoPanelTextView, @NonNull ProgressBar progressBar,
      @NonNull CardView searchCardView, @NonNull EditText searchEditText,
      @NonNull ImageView searchIconImageView, @NonNull ViewPager searchResultsPager,
      @NonNull WrapContentTabLayout tabLayout, @NonNull DeliveryAddressToolbarWidget toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cartView = cartView;
    this.clearIconImageView = clearIconImageView;
    this.errorView = errorView;
    this.infoPanelTextView = infoPanelTextView;
    this.progressBar = progressBar;
    this.searchCardView = searchCardView;
    this.searchEditText = searchEditText;
    this.searchIconImageView = searchIconImageView;
    this.searchResultsPager = searchResultsPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the view gets no layout params from a parent and is
    // never added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the parent only supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_catalog_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block with id set; the only other way out is the
    // return after all twelve lookups succeed.
    missingId: {
      // Lookups run in the order below, so if both errorView and toolbar were absent, the
      // exception would name errorView.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cartView;
      CartFloatingWidget cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.clearIconImageView;
      ImageView clearIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearIconImageView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.infoPanelTextView;
      TextView infoPanelTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // findChildViewById is generic, so a view of another type under this id throws
      // ClassCastException at this assignment rather than producing null.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchIconImageView;
      ImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.searchResultsPager;
      ViewPager searchResultsPager = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      WrapContentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DeliveryAddressToolbarWidget toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all twelve children were found.
      return new FragmentCatalogSearchBinding((ConstraintLayout) rootView, appBarLayout, cartView,
          clearIconImageView, errorView, infoPanelTextView, progressBar, searchCardView,
          searchEditText, searchIconImageView, searchResultsPager, tabLayout, toolbar);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
