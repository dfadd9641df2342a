/*
 * Gives typed access to the checkout promo code section: a button, an editable code field and
 * several display views. inflate puts the layout into the given parent and binds against that
 * parent. bind resolves the children in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.delivery.R;

import java.util.Objects;

public final class ViewCheckoutPromocodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView markImageView;

  @NonNull
  public final EditText promoEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * WarningView is a class from the app's core UI package, and bind requires the view at
   * R.id.warningView to be an instance of it.
   */
  @NonNull
  public final WarningView warningView;

  private ViewCheckoutPromocodeBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull ImageView markImageView, @NonNull EditText promoEditText,
      @NonNull TextView titleTextView, @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.markImageView = markImageView;
    this.promoEditText = promoEditText;
    this.titleTextView = titleTextView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This form has no attach flag, so the layout always goes into parent and the returned binding's
   * root is parent itself.
   */
  @NonNull
  public static ViewCheckoutPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_promocode, parent);
    return bind(parent);
  }

  /**
   * Lookups run in declaration order, so when several children are absent the exception reports
   * only the earliest one, for example actionButton ahead of warningView.
   */
  @NonNull
  public static ViewCheckoutPromocodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.markImageView;
      ImageView markImageView = ViewBindings.findChildViewById(rootView, id);
      if (markImageView == null) {
        break missingId;
      }

      id = R.id.promoEditText;
      // If the view found under this id is not an EditText, a ClassCastException is raised here
      // instead of the missing-view error.
      EditText promoEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.warningView;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new ViewCheckoutPromocodeBinding(rootView, actionButton, markImageView, promoEditText,
          titleTextView, warningView);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
