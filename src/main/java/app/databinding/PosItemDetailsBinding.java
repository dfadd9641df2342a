/*
 * Binds the item-details layout's thirteen required views, from text fields and an image to a
 * constraint Group and a PosItemCheckoutView, into one object. inflate attaches the layout to the
 * given parent and then hands that parent to bind, which looks up each view by id among the
 * parent's descendants and throws on the first one that is missing. The parent therefore becomes
 * the binding's root, and all fields are fixed at construction.
 */
package app.databinding;

import cart.LayoutIds;
import cart.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.ui.view.PosItemCheckoutView;

/**
 * Every public field is final and set once in the private constructor, which only bind calls, so a
 * binding never holds a partly filled set of views.
 */
public final class PosItemDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final PosItemCheckoutView posItemView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final Group groupView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView taxView;

  @NonNull
  public final TextView footerView;

  private PosItemDetailsBinding(@NonNull View rootView, @NonNull TextView nameView,
      @NonNull TextView priceView, @NonNull PosItemCheckoutView posItemView,
      @NonNull ImageView itemImageView, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView quantityView, @NonNull TextView discountView, @NonNull TextView totalView,
      @NonNull LinearLayout detailsLayout, @NonNull Group groupView, @NonNull TextView noteView,
      @NonNull TextView taxView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.posItemView = posItemView;
    this.itemImageView = itemImageView;
    this.containerLayout = containerLayout;
    this.quantityView = quantityView;
    this.discountView = discountView;
    this.totalView = totalView;
    this.detailsLayout = detailsLayout;
    this.groupView = groupView;
    this.noteView = noteView;
    this.taxView = taxView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind; for a binding made by inflate this is the caller's parent.
    return rootView;
  }

  @NonNull
  public static PosItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the NonNull annotation does not stop a null at runtime; passing
    // null throws a NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is then called
    // on parent rather than on a returned view.
    inflater.inflate(LayoutIds.posItemDetails, parent);
    return PosItemDetailsBinding.bind(parent);
  }

  @NonNull
  public static PosItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    // If, say, the price view is absent, the block is left with id equal to ViewIds.itemPrice, so
    // the error names that view and the lookups after it are skipped.
    missingId: {
      id = ViewIds.itemName;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ViewIds.itemPrice;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.posItemCheckout;
      // The generic lookup is cast to PosItemCheckoutView on assignment, so a view with this id of
      // another class throws ClassCastException instead of the missing-view error.
      PosItemCheckoutView posItemView = ViewBindings.findChildViewById(rootView, id);
      if (posItemView == null) {
        break missingId;
      }

      id = ViewIds.itemImage;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = ViewIds.itemContainer;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.itemQuantity;
      TextView quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      id = ViewIds.itemDiscount;
      TextView discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = ViewIds.itemTotal;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = ViewIds.itemDetails;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.itemGroup;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = ViewIds.itemNote;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = ViewIds.itemTax;
      TextView taxView = ViewBindings.findChildViewById(rootView, id);
      if (taxView == null) {
        break missingId;
      }

      // The footer field is found under the shared mainText id rather than an item-specific one,
      // so whichever descendant carries that id is what footerView refers to.
      id = ViewIds.mainText;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new PosItemDetailsBinding(rootView, nameView, priceView, posItemView, itemImageView,
          containerLayout, quantityView, discountView, totalView, detailsLayout, groupView,
          noteView, taxView, footerView);
    }
    // The id from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
