/*
 * Binds the pos_item_checkout_switch layout, inflated directly into a caller-given parent, to
 * eight children including a SwitchCompat. inflate attaches the views and binds parent, so parent
 * is the root. bind checks the ids in a fixed order. It either returns a binding with every view
 * or throws naming the first missing id.
 */
package app.databinding;

import app.cart.component.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.ui.view.PosItemCheckoutView;

public final class PosItemCheckoutSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PosItemCheckoutView itemCheckout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final Group groupLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  private PosItemCheckoutSwitchBinding(@NonNull View rootView,
      @NonNull PosItemCheckoutView itemCheckout, @NonNull ImageView imageView,
      @NonNull SwitchCompat switchView, @NonNull LinearLayout detailsLayout,
      @NonNull Group groupLayout, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.itemCheckout = itemCheckout;
    this.imageView = imageView;
    this.switchView = switchView;
    this.detailsLayout = detailsLayout;
    this.groupLayout = groupLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PosItemCheckoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaching at inflation leaves no separate root view, so bind searches parent for the
    // children and keeps parent as the root.
    inflater.inflate(R.layout.pos_item_checkout_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static PosItemCheckoutSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_checkout;
      PosItemCheckoutView itemCheckout = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The switch is checked third, after item_checkout and image, so a layout missing both image
      // and switch_view reports only image.
      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // detailsLayout comes from content_layout, the same id PosItemCheckoutBinding uses for its
      // detailsLayout.
      id = R.id.content_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.group;
      Group groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Unlike PosItemCheckoutBinding, priceText here comes from price and the footer id feeds
      // quantityText. Code shared between the two bindings must not assume the same ids.
      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // Because the root is stored uncast, any View that contains all eight children can be bound,
      // including the parent passed to inflate.
      return new PosItemCheckoutSwitchBinding(rootView, itemCheckout, imageView, switchView,
          detailsLayout, groupLayout, nameText, priceText, quantityText);
    }
    // Reached only after a break, so id names the lookup that returned null, and later ids are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
