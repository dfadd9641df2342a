/*
 * Wraps the order header layout's four required child views, two ImageViews and two TextViews, in
 * one object with final typed fields. inflate attaches the layout to a parent and binds against
 * that parent; bind looks up each id in order and throws, naming the first one missing, if any
 * cannot be found.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView headerOrderLogo;

  @NonNull
  public final TextView headerOrderTitle;

  @NonNull
  public final ImageView headerOrderTypeIcon;

  @NonNull
  public final TextView headerOrderTypeTitle;

  /**
   * Private, so only bind creates instances, and only once all four views are found.
   */
  private ViewOrderHeaderBinding(@NonNull View rootView, @NonNull ImageView headerOrderLogo,
      @NonNull TextView headerOrderTitle, @NonNull ImageView headerOrderTypeIcon,
      @NonNull TextView headerOrderTypeTitle) {
    this.rootView = rootView;
    this.headerOrderLogo = headerOrderLogo;
    this.headerOrderTitle = headerOrderTitle;
    this.headerOrderTypeIcon = headerOrderTypeIcon;
    this.headerOrderTypeTitle = headerOrderTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the views are attached into it and it becomes the root returned
   * by getRoot.
   */
  @NonNull
  public static ViewOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_header, parent);
    // Binds against parent itself, so the search covers all of its children, not only the newly
    // added ones.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id holding the id that
    // failed.
    missingId: {
      // If several views are missing, the first in this order is the one named; with the logo and
      // the type icon both absent, the message names headerOrderLogo.
      id = R.id.headerOrderLogo;
      ImageView headerOrderLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerOrderLogo == null) {
        break missingId;
      }

      id = R.id.headerOrderTitle;
      TextView headerOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerOrderTitle == null) {
        break missingId;
      }

      id = R.id.headerOrderTypeIcon;
      ImageView headerOrderTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerOrderTypeIcon == null) {
        break missingId;
      }

      id = R.id.headerOrderTypeTitle;
      TextView headerOrderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerOrderTypeTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null.
      return new ViewOrderHeaderBinding(rootView, headerOrderLogo, headerOrderTitle,
          headerOrderTypeIcon, headerOrderTypeTitle);
    }
    // Maps the last looked-up id to its resource name so the message names the missing view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
