/*
 * Holds typed references to the views of the checkout POS product item layout so callers can fill
 * in its text and image without repeating id lookups. inflate places the layout inside a parent
 * supplied by the caller and then passes that parent, not a newly created view, to bind, so the
 * parent becomes the binding's root. bind finds each required child by id in a fixed order. It
 * either returns a holder built from those children or throws an exception naming the first id it
 * could not resolve.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;

import java.util.Objects;

public final class ViewCheckoutPosProductItemBinding implements ViewBinding {
  /**
   * This is whatever view bind received. When the binding comes from inflate it is the parent
   * container, so getRoot returns that container rather than a view built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final TextView optionsTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView scheduleTextView;

  private ViewCheckoutPosProductItemBinding(@NonNull View rootView,
      @NonNull TextView countTextView, @NonNull ImageView logoImageView,
      @NonNull TextView nameTextView, @NonNull TextView noteTextView,
      @NonNull TextView optionsTextView, @NonNull TextView priceTextView,
      @NonNull TextView scheduleTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.noteTextView = noteTextView;
    this.optionsTextView = optionsTextView;
    this.priceTextView = priceTextView;
    this.scheduleTextView = scheduleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the layout to a non-null root, so the new
   * views end up inside parent and are searched for there. If parent already holds a view with one
   * of these ids, the search may return that view instead of the newly inflated one.
   */
  @NonNull
  public static ViewCheckoutPosProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_pos_product_item, parent);
    return bind(parent);
  }

  /**
   * Each lookup result is assigned to a variable of the expected widget type. A view with the
   * right id but a different class therefore fails with a ClassCastException and never reaches the
   * constructor.
   */
  @NonNull
  public static ViewCheckoutPosProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.optionsTextView;
      TextView optionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionsTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      TextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups have found a view.
      return new ViewCheckoutPosProductItemBinding(rootView, countTextView, logoImageView,
          nameTextView, noteTextView, optionsTextView, priceTextView, scheduleTextView);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only
    // scheduleTextView is absent, the six earlier lookups pass and the name ends in
    // id/scheduleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
