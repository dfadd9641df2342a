/*
 * Wraps the country-list header layout, whose root is itself a single TextView, so there are no
 * child lookups. inflate creates the layout, and bind only checks and casts the root.
 */
package com.ixbevex.phoneeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.phoneeditor.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code item_header_country.xml}.
 */
public final class ItemHeaderCountryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHeaderCountryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns a reference to the root node of the view hierarchy.
   */
  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_header_country, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHeaderCountryBinding bind(@NonNull View rootView) {
    // With no children to check, the only failures are a null rootView, which this reports by
    // name, and a root that is not a TextView, which fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new ItemHeaderCountryBinding((TextView) rootView);
  }
}
