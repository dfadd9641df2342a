/*
 * Binds a custom order-item layout holding an image container, an image count, an image icon and
 * an item name. inflate inflates into a required parent and binds that parent, so the binding's
 * root is the caller's container. bind resolves the four ids one by one and throws, naming the id,
 * at the first missing view. The constructor then stores the four views.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewOrderCustomItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as FrameLayout, so the view under this id must be a FrameLayout or a subclass; any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout orderCustomItemImagesContainer;

  @NonNull
  public final TextView orderCustomItemImagesCount;

  @NonNull
  public final ImageView orderCustomItemImagesIcon;

  @NonNull
  public final TextView orderCustomItemName;

  /**
   * Private; only bind calls it, and only once all four views are non-null.
   */
  private ViewOrderCustomItemBinding(@NonNull View rootView,
      @NonNull FrameLayout orderCustomItemImagesContainer,
      @NonNull TextView orderCustomItemImagesCount, @NonNull ImageView orderCustomItemImagesIcon,
      @NonNull TextView orderCustomItemName) {
    this.rootView = rootView;
    this.orderCustomItemImagesContainer = orderCustomItemImagesContainer;
    this.orderCustomItemImagesCount = orderCustomItemImagesCount;
    this.orderCustomItemImagesIcon = orderCustomItemImagesIcon;
    this.orderCustomItemName = orderCustomItemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, into which the layout's views are inflated and which bind then
   * treats as the root.
   */
  @NonNull
  public static ViewOrderCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_custom_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderCustomItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, count, icon, name; with more than one missing, the earliest in that
    // order is the one reported.
    missingId: {
      id = R.id.orderCustomItemImagesContainer;
      FrameLayout orderCustomItemImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderCustomItemImagesContainer == null) {
        break missingId;
      }

      id = R.id.orderCustomItemImagesCount;
      TextView orderCustomItemImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCustomItemImagesCount == null) {
        break missingId;
      }

      id = R.id.orderCustomItemImagesIcon;
      ImageView orderCustomItemImagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderCustomItemImagesIcon == null) {
        break missingId;
      }

      id = R.id.orderCustomItemName;
      TextView orderCustomItemName = ViewBindings.findChildViewById(rootView, id);
      if (orderCustomItemName == null) {
        break missingId;
      }

      // The count and name arguments are both TextView, so they must stay in the constructor's
      // parameter order.
      return new ViewOrderCustomItemBinding((View) rootView, orderCustomItemImagesContainer,
          orderCustomItemImagesCount, orderCustomItemImagesIcon, orderCustomItemName);
    }
    // Builds the message from the resource name of the id that failed; for example, a missing
    // orderCustomItemName yields that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
