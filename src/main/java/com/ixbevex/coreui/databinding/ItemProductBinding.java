package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.PromotionsView;

/**
 * Binding for item_product, the product row of ProductAdapterDelegate.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ToggleButton favoriteToggleButton;

  @NonNull
  public final View grayView;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ConstraintViewHelper promotionsConstraintHelper;

  @NonNull
  public final PromotionsView promotionsView;

  @NonNull
  public final TextView ribbonTextView;

  @NonNull
  public final ConstraintViewHelper unavailableConstraintHelper;

  @NonNull
  public final TextView unavailableTextView;

  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView,
      @NonNull ToggleButton favoriteToggleButton,
      @NonNull View grayView,
      @NonNull ImageView imageImageView,
      @NonNull TextView nameTextView,
      @NonNull TextView oldPriceTextView,
      @NonNull TextView priceTextView,
      @NonNull ConstraintViewHelper promotionsConstraintHelper,
      @NonNull PromotionsView promotionsView,
      @NonNull TextView ribbonTextView,
      @NonNull ConstraintViewHelper unavailableConstraintHelper,
      @NonNull TextView unavailableTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.favoriteToggleButton = favoriteToggleButton;
    this.grayView = grayView;
    this.imageImageView = imageImageView;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.promotionsConstraintHelper = promotionsConstraintHelper;
    this.promotionsView = promotionsView;
    this.ribbonTextView = ribbonTextView;
    this.unavailableConstraintHelper = unavailableConstraintHelper;
    this.unavailableTextView = unavailableTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.favoriteToggleButton;
      ToggleButton favoriteToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToggleButton == null) {
        break missingId;
      }

      id = R.id.grayView;
      View grayView = ViewBindings.findChildViewById(rootView, id);
      if (grayView == null) {
        break missingId;
      }

      id = R.id.imageImageView;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.promotionsConstraintHelper;
      ConstraintViewHelper promotionsConstraintHelper = ViewBindings.findChildViewById(rootView, id);
      if (promotionsConstraintHelper == null) {
        break missingId;
      }

      id = R.id.promotionsView;
      PromotionsView promotionsView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsView == null) {
        break missingId;
      }

      id = R.id.ribbonTextView;
      TextView ribbonTextView = ViewBindings.findChildViewById(rootView, id);
      if (ribbonTextView == null) {
        break missingId;
      }

      id = R.id.unavailableConstraintHelper;
      ConstraintViewHelper unavailableConstraintHelper = ViewBindings.findChildViewById(rootView, id);
      if (unavailableConstraintHelper == null) {
        break missingId;
      }

      id = R.id.unavailableTextView;
      TextView unavailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableTextView == null) {
        break missingId;
      }

      return new ItemProductBinding((ConstraintLayout) rootView, descriptionTextView, favoriteToggleButton, grayView, imageImageView, nameTextView, oldPriceTextView, priceTextView, promotionsConstraintHelper, promotionsView, ribbonTextView, unavailableConstraintHelper, unavailableTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
