/*
 * Gathers the thirteen required child views of the detailed product layout into one object, giving
 * each a final, non-null, typed field. inflate adds the layout's views into a given parent and
 * binds against that parent; bind can also be called directly on any view that already contains
 * them. The lookups run in a fixed sequence, and the first id that cannot be found stops the
 * process and raises an error carrying that id's resource name, so either every field is set or no
 * binding is returned.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

/**
 * All fields are set once in the constructor, and bind passes it only views it has already found.
 */
public final class ViewOrderDetailedProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Barrier draws nothing; it supplies a constraint edge placed from the views it references in
   * the layout.
   */
  @NonNull
  public final Barrier orderDetailedProductBarrier;

  /**
   * A ConstraintLayout found by id under the root; it is a separate view from rootView and is
   * typed so callers can use its layout methods without casting.
   */
  @NonNull
  public final ConstraintLayout orderDetailedProductContainer;

  @NonNull
  public final TextView orderDetailedProductCountEnd;

  @NonNull
  public final TextView orderDetailedProductCountStart;

  @NonNull
  public final TextView orderDetailedProductCountSymbolEnd;

  @NonNull
  public final TextView orderDetailedProductCountSymbolStart;

  @NonNull
  public final ImageView orderDetailedProductImage;

  @NonNull
  public final TextView orderDetailedProductName;

  @NonNull
  public final TextView orderDetailedProductNote;

  /**
   * Held as a LinearLayout rather than a plain View, so callers get its container methods without
   * a cast.
   */
  @NonNull
  public final LinearLayout orderDetailedProductOptions;

  @NonNull
  public final TextView orderDetailedProductPrice;

  @NonNull
  public final TextView orderDetailedProductPriceBlockLabel;

  @NonNull
  public final TextView orderDetailedProductPriceBlockValue;

  /**
   * Private, so the only way to get an instance is through bind, which supplies no null view.
   */
  private ViewOrderDetailedProductBinding(@NonNull View rootView,
      @NonNull Barrier orderDetailedProductBarrier,
      @NonNull ConstraintLayout orderDetailedProductContainer,
      @NonNull TextView orderDetailedProductCountEnd,
      @NonNull TextView orderDetailedProductCountStart,
      @NonNull TextView orderDetailedProductCountSymbolEnd,
      @NonNull TextView orderDetailedProductCountSymbolStart,
      @NonNull ImageView orderDetailedProductImage, @NonNull TextView orderDetailedProductName,
      @NonNull TextView orderDetailedProductNote,
      @NonNull LinearLayout orderDetailedProductOptions,
      @NonNull TextView orderDetailedProductPrice,
      @NonNull TextView orderDetailedProductPriceBlockLabel,
      @NonNull TextView orderDetailedProductPriceBlockValue) {
    this.rootView = rootView;
    this.orderDetailedProductBarrier = orderDetailedProductBarrier;
    this.orderDetailedProductContainer = orderDetailedProductContainer;
    this.orderDetailedProductCountEnd = orderDetailedProductCountEnd;
    this.orderDetailedProductCountStart = orderDetailedProductCountStart;
    this.orderDetailedProductCountSymbolEnd = orderDetailedProductCountSymbolEnd;
    this.orderDetailedProductCountSymbolStart = orderDetailedProductCountSymbolStart;
    this.orderDetailedProductImage = orderDetailedProductImage;
    this.orderDetailedProductName = orderDetailedProductName;
    this.orderDetailedProductNote = orderDetailedProductNote;
    this.orderDetailedProductOptions = orderDetailedProductOptions;
    this.orderDetailedProductPrice = orderDetailedProductPrice;
    this.orderDetailedProductPriceBlockLabel = orderDetailedProductPriceBlockLabel;
    this.orderDetailedProductPriceBlockValue = orderDetailedProductPriceBlockValue;
  }

  /**
   * Returns the view bind was given, which for inflate is the parent, not a new view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory: the inflated views are added into it and it becomes the root returned
   * by getRoot.
   */
  @NonNull
  public static ViewOrderDetailedProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent" before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    // The one-argument-root form of LayoutInflater.inflate attaches the new views to parent, so
    // nothing else has to add them.
    inflater.inflate(R.layout.view_order_detailed_product, parent);
    // Binding against parent means the lookups search all of parent's children, including any that
    // were there before this call.
    return bind(parent);
  }

  /**
   * The field type of each lookup is the class the view must have; findChildViewById's generic
   * result is cast on assignment, so a view of the wrong class throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static ViewOrderDetailedProductBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only when all thirteen
    // succeed does the return inside it run.
    missingId: {
      // The order here decides which id is reported when more than one is missing: if both the
      // barrier and the note are absent, the barrier check runs first, so the error names
      // orderDetailedProductBarrier.
      id = R.id.orderDetailedProductBarrier;
      Barrier orderDetailedProductBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductBarrier == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductContainer;
      ConstraintLayout orderDetailedProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductContainer == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductCountEnd;
      TextView orderDetailedProductCountEnd = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductCountEnd == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductCountStart;
      TextView orderDetailedProductCountStart = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductCountStart == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductCountSymbolEnd;
      TextView orderDetailedProductCountSymbolEnd = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductCountSymbolEnd == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductCountSymbolStart;
      TextView orderDetailedProductCountSymbolStart = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductCountSymbolStart == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductImage;
      ImageView orderDetailedProductImage = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductImage == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductName;
      TextView orderDetailedProductName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductName == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductNote;
      TextView orderDetailedProductNote = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductNote == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductOptions;
      LinearLayout orderDetailedProductOptions = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductOptions == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductPrice;
      TextView orderDetailedProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductPriceBlockLabel;
      TextView orderDetailedProductPriceBlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductPriceBlockLabel == null) {
        break missingId;
      }

      id = R.id.orderDetailedProductPriceBlockValue;
      TextView orderDetailedProductPriceBlockValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailedProductPriceBlockValue == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null.
      return new ViewOrderDetailedProductBinding(rootView, orderDetailedProductBarrier,
          orderDetailedProductContainer, orderDetailedProductCountEnd,
          orderDetailedProductCountStart, orderDetailedProductCountSymbolEnd,
          orderDetailedProductCountSymbolStart, orderDetailedProductImage, orderDetailedProductName,
          orderDetailedProductNote, orderDetailedProductOptions, orderDetailedProductPrice,
          orderDetailedProductPriceBlockLabel, orderDetailedProductPriceBlockValue);
    }
    // Converts the last looked-up id into its resource name, in the form package:id/entry, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing view; any later ones in the sequence were never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
