/*
 * Binds an order details card to a title, a splitted text view, a note, a subtitle and a product
 * list view. bind checks each child in a fixed order and, once all are present, casts the root to
 * CardView and builds the holder. inflate creates the card detached, attaches it only when asked,
 * and binds it. The holder does not modify the views it stores.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixbevex.coreui.views.NoteView;
import com.ixbevex.coreui.views.SplittedTextView;
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListView;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailsBinding implements ViewBinding {
  private final CardView root;

  public final TextView titleText;

  public final SplittedTextView splittedText;

  public final NoteView note;

  public final TextView subtitleText;

  public final CustomProductListView productList;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every field is
   * non-null.
   */
  private OrderDetailsBinding(CardView root, TextView titleText, SplittedTextView splittedText,
      NoteView note, TextView subtitleText, CustomProductListView productList) {
    this.root = root;
    this.titleText = titleText;
    this.splittedText = splittedText;
    this.note = note;
    this.subtitleText = subtitleText;
    this.productList = productList;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static OrderDetailsBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of the five lookups below determines the error reported. If orderNote and
    // orderProductList are both missing, only orderNote is named, because the block stops at the
    // first null.
    missingId: {
      id = ViewIds.orderTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.orderSplittedText;
      SplittedTextView splittedText = ViewBindings.findChildViewById(rootView, id);
      if (splittedText == null) {
        break missingId;
      }

      id = ViewIds.orderNote;
      NoteView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.orderSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.orderProductList;
      CustomProductListView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // The CardView cast runs after every lookup has passed, so a root of the wrong type fails
      // with ClassCastException, not the missing-view message.
      return new OrderDetailsBinding((CardView) rootView, titleText, splittedText, note, subtitleText,
          productList);
    }
    // Only a break reaches this line, and id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below. When it is
    // false, parent may be null and the card stays detached.
    View root = inflater.inflate(ColorIds.orderDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
