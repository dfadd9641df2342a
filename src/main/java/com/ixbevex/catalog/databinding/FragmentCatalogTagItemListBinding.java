/*
 * Binds fragment_catalog_tag_item_list, whose root view is itself the RecyclerView, so bind
 * performs no child lookups. It casts the root and stores the same object as both rootView and
 * recyclerView. inflate creates the view, attaches it only when asked, then calls bind.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.catalog.R;

public final class FragmentCatalogTagItemListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCatalogTagItemListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogTagItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogTagItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_tag_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogTagItemListBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a NullPointerException naming rootView instead of
    // passing through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // getRoot() and the recyclerView field always return the same instance.
    return new FragmentCatalogTagItemListBinding((RecyclerView) rootView, recyclerView);
  }
}
