/*
 * Gives typed access to the eight views that the view_promo_code_taxi layout places inside a
 * caller-supplied parent. inflate attaches the layout's children to that parent and delegates to
 * bind. bind checks each id in a fixed order and returns a binding only if every view is present.
 * The parent doubles as the root, so getRoot hands back the caller's own container.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewPromoCodeTaxiBinding implements ViewBinding {
  /**
   * This is the view bind searched; through inflate it is the caller's parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final View infoClickView;

  /**
   * Unlike the other progress fields in this package, which are plain View, this one is typed as
   * ProgressBar, so the layout must put a ProgressBar (or subclass) under this id.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView promoApplyTextView;

  @NonNull
  public final EditText promoEditText;

  @NonNull
  public final TextView promoTextView;

  private ViewPromoCodeTaxiBinding(@NonNull View rootView, @NonNull ImageView deleteImageView,
      @NonNull TextView discountTextView, @NonNull ImageView errorImageView,
      @NonNull View infoClickView, @NonNull ProgressBar progressView,
      @NonNull TextView promoApplyTextView, @NonNull EditText promoEditText,
      @NonNull TextView promoTextView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.discountTextView = discountTextView;
    this.errorImageView = errorImageView;
    this.infoClickView = infoClickView;
    this.progressView = progressView;
    this.promoApplyTextView = promoApplyTextView;
    this.promoEditText = promoEditText;
    this.promoTextView = promoTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoCodeTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent". The two-argument LayoutInflater.inflate
    // attaches to a non-null parent, so the inflated views become its children and bind can find
    // them there.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_promo_code_taxi, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromoCodeTaxiBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // A null result breaks out of this labeled block to the throw below, which skips every later
    // lookup. For example, if errorImageView is missing, id stays R.id.errorImageView, and the
    // views from infoClickView onward are not looked up.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.infoClickView;
      View infoClickView = ViewBindings.findChildViewById(rootView, id);
      if (infoClickView == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The result is cast to ProgressBar on assignment, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view exception.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.promoApplyTextView;
      TextView promoApplyTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoApplyTextView == null) {
        break missingId;
      }

      id = R.id.promoEditText;
      EditText promoEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoEditText == null) {
        break missingId;
      }

      id = R.id.promoTextView;
      TextView promoTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoTextView == null) {
        break missingId;
      }

      return new ViewPromoCodeTaxiBinding(rootView, deleteImageView, discountTextView, errorImageView,
          infoClickView, progressView, promoApplyTextView, promoEditText, promoTextView);
    }
    // getResourceName yields the package:type/entry name of the id that failed, which the message
    // then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
