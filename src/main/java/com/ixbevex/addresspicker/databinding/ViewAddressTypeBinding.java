/*
 * Binds the address-type layout, whose views are inflated straight into a caller-given parent
 * rather than under a root of their own. inflate adds them to parent and then binds parent itself,
 * so getRoot returns that parent. bind resolves an image, a radio button, and title and subtitle
 * text views, and throws on the first one absent.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;

public final class ViewAddressTypeBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were added to, not a layout
   * root from this file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addressTypeImageView;

  @NonNull
  public final RadioButton addressTypeRadioButton;

  @NonNull
  public final TextView addressTypeSubtitleView;

  @NonNull
  public final TextView addressTypeTitleView;

  private ViewAddressTypeBinding(@NonNull View rootView, @NonNull ImageView addressTypeImageView,
      @NonNull RadioButton addressTypeRadioButton, @NonNull TextView addressTypeSubtitleView,
      @NonNull TextView addressTypeTitleView) {
    this.rootView = rootView;
    this.addressTypeImageView = addressTypeImageView;
    this.addressTypeRadioButton = addressTypeRadioButton;
    this.addressTypeSubtitleView = addressTypeSubtitleView;
    this.addressTypeTitleView = addressTypeTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parentless inflate overload exists because these views need a container to be added to.
   */
  @NonNull
  public static ViewAddressTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check rejects a null parent at run time, since the views cannot be attached without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent adds the views to parent at once. bind then searches parent for
    // them.
    inflater.inflate(R.layout.view_address_type, parent);
    // Binding the parent rather than the inflate result keeps getRoot pointing at the container
    // that holds the views.
    return bind(parent);
  }

  @NonNull
  public static ViewAddressTypeBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first absent view breaks out with id naming it.
    missingId: {
      id = R.id.addressTypeImageView;
      ImageView addressTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeImageView == null) {
        break missingId;
      }

      id = R.id.addressTypeRadioButton;
      RadioButton addressTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.addressTypeSubtitleView;
      TextView addressTypeSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeSubtitleView == null) {
        break missingId;
      }

      id = R.id.addressTypeTitleView;
      TextView addressTypeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTitleView == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewAddressTypeBinding(rootView, addressTypeImageView, addressTypeRadioButton,
          addressTypeSubtitleView, addressTypeTitleView);
    }
    // Example: if addressTypeRadioButton is absent, the exception gives the full resource name of
    // R.id.addressTypeRadioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
