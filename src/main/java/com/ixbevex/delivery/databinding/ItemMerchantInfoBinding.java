/*
 * Binds item_merchant_info, a ConstraintLayout with a title text, an icon image and a count text.
 * inflate builds the view tree and passes its root to bind. bind looks up the three children by id
 * and returns a binding only when all are present, otherwise throwing with the first missing id.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;

/**
 * Built only inside bind, through the private constructor.
 */
public final class ItemMerchantInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemMerchantInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTextView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root; attaching to
    // parent, which must then be non-null, follows.
    View root = inflater.inflate(R.layout.item_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantInfoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run countTextView, iconImageView, titleTextView. For example, if iconImageView is
    // missing, the break leaves id at R.id.iconImageView and the message names it.
    missingId: {
      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemMerchantInfoBinding((ConstraintLayout) rootView, countTextView, iconImageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
