/*
 * Binds the older order-catalog item layout, which is inflated straight into a parent the caller
 * supplies instead of a root of its own. inflate adds the layout's views to parent and then runs
 * bind on parent, so the binding's root is that parent and every field is found beneath it. bind
 * looks up nine required views in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names its resource.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class ViewOrderCatalogItemOldBinding implements ViewBinding {
  /**
   * This is a plain View because it holds whatever container was passed to inflate or bind, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View catalogImageSpaceView;

  @NonNull
  public final TextView catalogInfoItem;

  @NonNull
  public final ImageView catalogInfoItemImage;

  @NonNull
  public final TextView catalogInfoItemPrice;

  @NonNull
  public final TextView catalogInfoItemsCount;

  @NonNull
  public final TextView catalogInfoItemsCountSymbol;

  @NonNull
  public final TextView catalogItemNote;

  @NonNull
  public final TextView deliverItemTitle;

  private ViewOrderCatalogItemOldBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull View catalogImageSpaceView, @NonNull TextView catalogInfoItem,
      @NonNull ImageView catalogInfoItemImage, @NonNull TextView catalogInfoItemPrice,
      @NonNull TextView catalogInfoItemsCount, @NonNull TextView catalogInfoItemsCountSymbol,
      @NonNull TextView catalogItemNote, @NonNull TextView deliverItemTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.catalogImageSpaceView = catalogImageSpaceView;
    this.catalogInfoItem = catalogInfoItem;
    this.catalogInfoItemImage = catalogInfoItemImage;
    this.catalogInfoItemPrice = catalogInfoItemPrice;
    this.catalogInfoItemsCount = catalogInfoItemsCount;
    this.catalogInfoItemsCountSymbol = catalogInfoItemsCountSymbol;
    this.catalogItemNote = catalogItemNote;
    this.deliverItemTitle = deliverItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCatalogItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, so a null parent would leave nothing to bind.
    // This check fails first and names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    inflater.inflate(R.layout.view_order_catalog_item_old, parent);
    // bind receives parent itself, so getRoot on the returned binding gives back that parent.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderCatalogItemOldBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found. The
    // lookups run in field order, so if two views are missing, the error names the earlier one,
    // for example barrier before deliverItemTitle.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.catalogImageSpaceView;
      View catalogImageSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (catalogImageSpaceView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.catalogInfoItem;
      TextView catalogInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (catalogInfoItem == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.catalogInfoItemImage;
      ImageView catalogInfoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogInfoItemImage == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.catalogInfoItemPrice;
      TextView catalogInfoItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (catalogInfoItemPrice == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.catalogInfoItemsCount;
      TextView catalogInfoItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (catalogInfoItemsCount == null) {
        break missingId;
      }

      id = R.id.catalogInfoItemsCountSymbol;
      TextView catalogInfoItemsCountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (catalogInfoItemsCountSymbol == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.catalogItemNote;
      TextView catalogItemNote = ViewBindings.findChildViewById(rootView, id);
      if (catalogItemNote == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.deliverItemTitle;
      TextView deliverItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverItemTitle == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeeded, so no field of the binding is null.
      return new ViewOrderCatalogItemOldBinding(rootView, barrier, catalogImageSpaceView,
          catalogInfoItem, catalogInfoItemImage, catalogInfoItemPrice, catalogInfoItemsCount,
          catalogInfoItemsCountSymbol, catalogItemNote, deliverItemTitle);
    }
    // getResourceName turns the int ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
