/*
 * Binds the four views of the address-type edit layout to typed fields. inflate attaches the
 * layout's views to a given parent and hands that parent to bind. bind looks up each child by id
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;

public final class ViewAddressTypeEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addressTypeEditImageView;

  @NonNull
  public final RadioButton addressTypeEditRadioButton;

  @NonNull
  public final EditText addressTypeEditView;

  @NonNull
  public final ImageView addressTypeImageView;

  private ViewAddressTypeEditBinding(@NonNull View rootView,
      @NonNull ImageView addressTypeEditImageView, @NonNull RadioButton addressTypeEditRadioButton,
      @NonNull EditText addressTypeEditView, @NonNull ImageView addressTypeImageView) {
    this.rootView = rootView;
    this.addressTypeEditImageView = addressTypeEditImageView;
    this.addressTypeEditRadioButton = addressTypeEditRadioButton;
    this.addressTypeEditView = addressTypeEditView;
    this.addressTypeImageView = addressTypeImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit test fails fast with a message that
    // names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent rather than
    // returning a detached tree, which is why bind is given parent.
    inflater.inflate(R.layout.view_address_type_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddressTypeEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips construction and falls
    // through to the exception below.
    missingId: {
      id = R.id.addressTypeEditImageView;
      // Lookups run in field order; if this one fails, the later three are never tried.
      ImageView addressTypeEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeEditImageView == null) {
        break missingId;
      }

      id = R.id.addressTypeEditRadioButton;
      RadioButton addressTypeEditRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeEditRadioButton == null) {
        break missingId;
      }

      id = R.id.addressTypeEditView;
      EditText addressTypeEditView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeEditView == null) {
        break missingId;
      }

      id = R.id.addressTypeImageView;
      ImageView addressTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeImageView == null) {
        break missingId;
      }

      return new ViewAddressTypeEditBinding(rootView, addressTypeEditImageView,
          addressTypeEditRadioButton, addressTypeEditView, addressTypeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
