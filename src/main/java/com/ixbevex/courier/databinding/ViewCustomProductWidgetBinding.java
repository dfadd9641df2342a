/*
 * Connects the custom product widget layout to typed view fields. inflate adds the layout's views
 * straight into a parent supplied by the caller, and bind then looks up five required views under
 * that parent by id. If any lookup fails, bind throws instead of returning a binding, so every
 * public view field of a returned instance is non-null. getRoot returns the exact view passed to
 * bind, which after inflate is the parent container itself rather than a view created from the
 * layout.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.courier.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ViewCustomProductWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView customProductAddImageView;

  @NonNull
  public final ImageView customProductDeleteImageView;

  @NonNull
  public final TextInputLayout customProductInputLayout;

  @NonNull
  public final LinearLayoutCompat customProductMediaContainer;

  @NonNull
  public final TextInputEditText customProductNameEditText;

  private ViewCustomProductWidgetBinding(@NonNull View rootView,
      @NonNull ImageView customProductAddImageView,
      @NonNull ImageView customProductDeleteImageView,
      @NonNull TextInputLayout customProductInputLayout,
      @NonNull LinearLayoutCompat customProductMediaContainer,
      @NonNull TextInputEditText customProductNameEditText) {
    this.rootView = rootView;
    this.customProductAddImageView = customProductAddImageView;
    this.customProductDeleteImageView = customProductDeleteImageView;
    this.customProductInputLayout = customProductInputLayout;
    this.customProductMediaContainer = customProductMediaContainer;
    this.customProductNameEditText = customProductNameEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" on null: the layout is attached into this parent and
    // the parent becomes the binding's root, so there is no root view without it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so they are already inside parent
    // when bind searches it on the next line.
    inflater.inflate(R.layout.view_custom_product_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomProductWidgetBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // The lookups run in declaration order and the first null breaks out of the block, leaving id
    // set to that view's id. For example, if both image views are absent, only the add image
    // view's id is reported.
    missingId: {
      id = R.id.customProductAddImageView;
      ImageView customProductAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (customProductAddImageView == null) {
        break missingId;
      }

      id = R.id.customProductDeleteImageView;
      ImageView customProductDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (customProductDeleteImageView == null) {
        break missingId;
      }

      id = R.id.customProductInputLayout;
      TextInputLayout customProductInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customProductInputLayout == null) {
        break missingId;
      }

      id = R.id.customProductMediaContainer;
      LinearLayoutCompat customProductMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (customProductMediaContainer == null) {
        break missingId;
      }

      id = R.id.customProductNameEditText;
      TextInputEditText customProductNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (customProductNameEditText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ViewCustomProductWidgetBinding(rootView, customProductAddImageView,
          customProductDeleteImageView, customProductInputLayout, customProductMediaContainer,
          customProductNameEditText);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
