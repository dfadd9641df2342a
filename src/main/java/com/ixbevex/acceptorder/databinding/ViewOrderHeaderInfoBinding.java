/*
 * Binds the order header layout's five views: a logo image and four text views. Unlike a
 * standalone layout, inflate adds the layout's content directly into the given parent and then
 * binds that parent. The parent therefore becomes the root and must be present. bind looks up each
 * required view in a fixed order and throws an exception naming the first missing id.
 */
package com.ixbevex.acceptorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.acceptorder.R;

public final class ViewOrderHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView acceptHeaderDropOffTextView;

  @NonNull
  public final ImageView acceptHeaderLogoImageView;

  @NonNull
  public final TextView acceptHeaderNameTextView;

  @NonNull
  public final TextView acceptHeaderPickUpTextView;

  @NonNull
  public final TextView acceptHeaderTitleTextView;

  private ViewOrderHeaderInfoBinding(@NonNull View rootView,
      @NonNull TextView acceptHeaderDropOffTextView,
      @NonNull ImageView acceptHeaderLogoImageView, @NonNull TextView acceptHeaderNameTextView,
      @NonNull TextView acceptHeaderPickUpTextView, @NonNull TextView acceptHeaderTitleTextView) {
    this.rootView = rootView;
    this.acceptHeaderDropOffTextView = acceptHeaderDropOffTextView;
    this.acceptHeaderLogoImageView = acceptHeaderLogoImageView;
    this.acceptHeaderNameTextView = acceptHeaderNameTextView;
    this.acceptHeaderPickUpTextView = acceptHeaderPickUpTextView;
    this.acceptHeaderTitleTextView = acceptHeaderTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is added into it. A null parent fails here with a
    // named NullPointerException instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the views become the parent's
    // children. The return value is ignored because it is the parent itself.
    inflater.inflate(R.layout.view_order_header_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderHeaderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the drop-off and logo views are found but acceptHeaderNameTextView is absent,
    // the exception names that id and the remaining two views are not searched.
    missingId: {
      id = R.id.acceptHeaderDropOffTextView;
      TextView acceptHeaderDropOffTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptHeaderDropOffTextView == null) {
        break missingId;
      }

      id = R.id.acceptHeaderLogoImageView;
      ImageView acceptHeaderLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (acceptHeaderLogoImageView == null) {
        break missingId;
      }

      id = R.id.acceptHeaderNameTextView;
      TextView acceptHeaderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptHeaderNameTextView == null) {
        break missingId;
      }

      id = R.id.acceptHeaderPickUpTextView;
      TextView acceptHeaderPickUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptHeaderPickUpTextView == null) {
        break missingId;
      }

      id = R.id.acceptHeaderTitleTextView;
      TextView acceptHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptHeaderTitleTextView == null) {
        break missingId;
      }

      return new ViewOrderHeaderInfoBinding(rootView, acceptHeaderDropOffTextView,
          acceptHeaderLogoImageView, acceptHeaderNameTextView, acceptHeaderPickUpTextView,
          acceptHeaderTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
