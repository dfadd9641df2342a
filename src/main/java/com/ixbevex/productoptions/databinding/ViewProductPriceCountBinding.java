/*
 * Binds the price-and-count layout into a ViewGroup the caller supplies. inflate attaches the
 * views to parent and binds parent, so getRoot returns that container. bind resolves twelve
 * required views in a fixed order and throws, naming the first ID it cannot find. The twelve are
 * one Button, two ImageViews, six TextViews, two ConstraintLayout Groups and one plain View.
 * Callers reach the count controls, the price texts and the action button only through the public
 * fields of a fully built instance.
 */
package com.ixbevex.productoptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.productoptions.R;

import java.util.Objects;

public final class ViewProductPriceCountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed Button, so only a Button or a subclass under this ID passes bind.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView countDownImageView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageView countUpImageView;

  /**
   * Plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View productCountBackground;

  @NonNull
  public final TextView productUnavailableTextView;

  /**
   * A ConstraintLayout Group. Its visibility is applied to each view it references, which lets the
   * options summary be shown or hidden as a unit.
   */
  @NonNull
  public final Group summaryOfOptionsGroup;

  @NonNull
  public final TextView summaryOfOptionsLabel;

  @NonNull
  public final TextView summaryOfOptionsPrice;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPrice;

  /**
   * A second Group, independent of the first. The two can be toggled separately, even if they
   * reference overlapping views.
   */
  @NonNull
  public final Group totalPriceCounterButtonGroup;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check.
   */
  private ViewProductPriceCountBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull ImageView countDownImageView, @NonNull TextView countTextView,
      @NonNull ImageView countUpImageView, @NonNull View productCountBackground,
      @NonNull TextView productUnavailableTextView, @NonNull Group summaryOfOptionsGroup,
      @NonNull TextView summaryOfOptionsLabel, @NonNull TextView summaryOfOptionsPrice,
      @NonNull TextView totalLabel, @NonNull TextView totalPrice,
      @NonNull Group totalPriceCounterButtonGroup) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.countDownImageView = countDownImageView;
    this.countTextView = countTextView;
    this.countUpImageView = countUpImageView;
    this.productCountBackground = productCountBackground;
    this.productUnavailableTextView = productUnavailableTextView;
    this.summaryOfOptionsGroup = summaryOfOptionsGroup;
    this.summaryOfOptionsLabel = summaryOfOptionsLabel;
    this.summaryOfOptionsPrice = summaryOfOptionsPrice;
    this.totalLabel = totalLabel;
    this.totalPrice = totalPrice;
    this.totalPriceCounterButtonGroup = totalPriceCounterButtonGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPriceCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with "parent" as the exception message.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent. The returned view is parent, so it is not kept.
    inflater.inflate(R.layout.view_product_price_count, parent);
    // Binds the container itself. Any views with matching IDs already in parent may be found
    // before the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewProductPriceCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if actionButton, countDownImageView and countTextView are found but
    // countUpImageView is not, id equals R.id.countUpImageView at the break. The message then
    // names that entry, and the eight later lookups never run.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.countDownImageView;
      ImageView countDownImageView = ViewBindings.findChildViewById(rootView, id);
      if (countDownImageView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.countUpImageView;
      ImageView countUpImageView = ViewBindings.findChildViewById(rootView, id);
      if (countUpImageView == null) {
        break missingId;
      }

      id = R.id.productCountBackground;
      View productCountBackground = ViewBindings.findChildViewById(rootView, id);
      if (productCountBackground == null) {
        break missingId;
      }

      id = R.id.productUnavailableTextView;
      TextView productUnavailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (productUnavailableTextView == null) {
        break missingId;
      }

      id = R.id.summaryOfOptionsGroup;
      Group summaryOfOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (summaryOfOptionsGroup == null) {
        break missingId;
      }

      id = R.id.summaryOfOptionsLabel;
      TextView summaryOfOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryOfOptionsLabel == null) {
        break missingId;
      }

      id = R.id.summaryOfOptionsPrice;
      TextView summaryOfOptionsPrice = ViewBindings.findChildViewById(rootView, id);
      if (summaryOfOptionsPrice == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceCounterButtonGroup;
      Group totalPriceCounterButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceCounterButtonGroup == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ViewProductPriceCountBinding(rootView, actionButton, countDownImageView,
          countTextView, countUpImageView, productCountBackground, productUnavailableTextView,
          summaryOfOptionsGroup, summaryOfOptionsLabel, summaryOfOptionsPrice, totalLabel,
          totalPrice, totalPriceCounterButtonGroup);
    }
    // The numeric ID is turned into its resource name through the root's resources, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
