/*
 * Binds the pos_item_checkout layout, inflated directly into a caller-given parent. inflate
 * attaches the views and binds the parent, so the parent becomes the root and is not cast to any
 * type. bind requires six children, among them a PosItemCheckoutView, a LinearLayout and a
 * ConstraintLayout Group, and throws for the first one it cannot find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.ui.view.PosItemCheckoutView;

public final class PosItemCheckoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PosItemCheckoutView itemCheckout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final Group groupLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  private PosItemCheckoutBinding(@NonNull View rootView, @NonNull PosItemCheckoutView itemCheckout,
      @NonNull ImageView imageView, @NonNull LinearLayout detailsLayout,
      @NonNull Group groupLayout, @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.itemCheckout = itemCheckout;
    this.imageView = imageView;
    this.detailsLayout = detailsLayout;
    this.groupLayout = groupLayout;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PosItemCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With no attach flag the inflated views join parent at once, which is why parent itself is
    // passed to bind.
    inflater.inflate(R.layout.pos_item_checkout, parent);
    return bind(parent);
  }

  @NonNull
  public static PosItemCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // item_checkout is found as a descendant of the root, so the PosItemCheckoutView sits inside
      // parent rather than being the root itself.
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

      // detailsLayout is bound from content_layout and priceText from footer, so field names and
      // ids do not match.
      id = R.id.content_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper that applies visibility to the views it references. It
      // is required here like the other children.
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

      id = R.id.footer;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new PosItemCheckoutBinding(rootView, itemCheckout, imageView, detailsLayout,
          groupLayout, nameText, priceText);
    }
    // id still holds the id of the lookup that failed. For example, a missing name view reports
    // name and leaves footer unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
