/*
 * Binds the view_no_write_access layout, made of two TextViews and an ImageView, to typed fields.
 * Unlike the item bindings, its root is the parent ViewGroup it was inflated into rather than a
 * view of its own. inflate attaches the layout to the parent and then binds that parent, so the
 * parent must exist before the binding can be made.
 */
package com.ixbevex.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.more.R;

public final class ViewNoWriteAccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noWriteAccessGoToSettingsTextView;

  @NonNull
  public final ImageView noWriteAccessImageView;

  @NonNull
  public final TextView noWriteAccessInfoTextView;

  private ViewNoWriteAccessBinding(@NonNull View rootView,
      @NonNull TextView noWriteAccessGoToSettingsTextView,
      @NonNull ImageView noWriteAccessImageView, @NonNull TextView noWriteAccessInfoTextView) {
    this.rootView = rootView;
    this.noWriteAccessGoToSettingsTextView = noWriteAccessGoToSettingsTextView;
    this.noWriteAccessImageView = noWriteAccessImageView;
    this.noWriteAccessInfoTextView = noWriteAccessInfoTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoWriteAccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating requires a real container, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent's
    // descendants and getRoot returns parent itself.
    inflater.inflate(R.layout.view_no_write_access, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNoWriteAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If the settings text view is present but the image view is missing, id stays
    // R.id.noWriteAccessImageView and the info view is never looked up.
    missingId: {
      id = R.id.noWriteAccessGoToSettingsTextView;
      TextView noWriteAccessGoToSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noWriteAccessGoToSettingsTextView == null) {
        break missingId;
      }

      id = R.id.noWriteAccessImageView;
      ImageView noWriteAccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (noWriteAccessImageView == null) {
        break missingId;
      }

      id = R.id.noWriteAccessInfoTextView;
      TextView noWriteAccessInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (noWriteAccessInfoTextView == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast is needed here.
      return new ViewNoWriteAccessBinding(rootView, noWriteAccessGoToSettingsTextView,
          noWriteAccessImageView, noWriteAccessInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
