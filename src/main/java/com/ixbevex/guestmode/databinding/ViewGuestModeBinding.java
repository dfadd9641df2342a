/*
 * Binds the guest-mode view's layout (a title, a description, an image and a button) to typed
 * fields. Unlike the fragment binding, inflate adds the layout's views straight into the given
 * parent and binds that parent as the root, so the four lookups search the parent's children. bind
 * can also be called alone on a view that already holds these children, and it throws on the first
 * one that is missing.
 */
package com.ixbevex.guestmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.guestmode.R;

public final class ViewGuestModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button guestModeButton;

  @NonNull
  public final TextView guestModeDescriptionTextView;

  @NonNull
  public final TextView guestModeTitleTextView;

  @NonNull
  public final ImageView imageView;

  private ViewGuestModeBinding(@NonNull View rootView, @NonNull Button guestModeButton,
      @NonNull TextView guestModeDescriptionTextView, @NonNull TextView guestModeTitleTextView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.guestModeButton = guestModeButton;
    this.guestModeDescriptionTextView = guestModeDescriptionTextView;
    this.guestModeTitleTextView = guestModeTitleTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuestModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, because the inflated views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to the non-null parent. The returned view is ignored, and
    // parent itself is passed to bind.
    inflater.inflate(R.layout.view_guest_mode, parent);

    return bind(parent);
  }

  @NonNull
  public static ViewGuestModeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: button, description, title, then image. When several views
      // are missing, the error names the earliest one in this order.
      id = R.id.guestModeButton;
      Button guestModeButton = ViewBindings.findChildViewById(rootView, id);
      if (guestModeButton == null) {
        break missingId;
      }

      id = R.id.guestModeDescriptionTextView;
      TextView guestModeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestModeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.guestModeTitleTextView;
      TextView guestModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewGuestModeBinding(rootView, guestModeButton, guestModeDescriptionTextView,
          guestModeTitleTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
