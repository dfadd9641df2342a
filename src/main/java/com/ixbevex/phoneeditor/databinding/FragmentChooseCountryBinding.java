/*
 * Holds typed references to the country-chooser layout's list, toolbar and search view, found once
 * by ID so callers avoid repeated lookups. Both inflate overloads build the layout and pass it to
 * bind. bind checks the children in a fixed order and stops at the first missing one, reporting
 * its resource name.
 */
package com.ixbevex.phoneeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ToolbarSearchView;
import com.ixbevex.phoneeditor.R;

/**
 * A view binding class for the layout {@code fragment_choose_country.xml}.
 */
public final class FragmentChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarSearchView toolbarSearchView;

  private FragmentChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull ToolbarSearchView toolbarSearchView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarSearchView = toolbarSearchView;
  }

  /**
   * Returns a reference to the root node of the view hierarchy.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params. The view is added by hand below, which means bind always receives the layout
    // root rather than the parent.
    View view = inflater.inflate(R.layout.fragment_choose_country, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the required child views; throws if any of them is missing.
   */
  @NonNull
  public static FragmentChooseCountryBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        id = R.id.toolbarSearchView;
        ToolbarSearchView toolbarSearchView = (ToolbarSearchView) ViewBindings.findChildViewById(rootView, id);
        if (toolbarSearchView != null) {
          return new FragmentChooseCountryBinding((LinearLayout) rootView, recyclerView, toolbar, toolbarSearchView);
        }
      }
    }
    // id still holds the last ID tried, which is the one whose lookup returned null; for example,
    // a layout lacking the toolbar fails with the toolbar's resource name and the search view is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
