/*
 * Binds a receipt card to its receipt view and promo code view. bind requires both children under
 * a CardView root. inflate builds the card detached, adds it to parent only when attachToParent is
 * true, and binds it.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.ixbevex.coreui.views.PromoCodeView;
import com.ixbevex.coreui.views.ReceiptView;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiptPromoBinding implements ViewBinding {
  private final CardView root;

  public final ReceiptView receipt;

  public final PromoCodeView promoCode;

  private ReceiptPromoBinding(CardView root, ReceiptView receipt, PromoCodeView promoCode) {
    this.root = root;
    this.receipt = receipt;
    this.promoCode = promoCode;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static ReceiptPromoBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The receipt is checked first. If both children are missing, the message names
    // ViewIds.receipt, because the block exits before the promo code lookup.
    missingId: {
      id = ViewIds.receipt;
      ReceiptView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = ViewIds.promoCode;
      PromoCodeView promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      // The root is cast to CardView only after both children are found. A root of another type
      // fails here with ClassCastException.
      return new ReceiptPromoBinding((CardView) rootView, receipt, promoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ReceiptPromoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation yields the card itself as root. The optional addView needs a non-null
    // parent.
    View root = inflater.inflate(ColorIds.receiptPromo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
