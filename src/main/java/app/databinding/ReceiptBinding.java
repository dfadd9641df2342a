/*
 * Binds the receipt layout's two required views, a ReceiptView and a text view, by inflating the
 * layout into a given parent and then looking both up beneath it; the parent becomes the binding's
 * root.
 */
package app.databinding;

import cart.LayoutIds;
import cart.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ReceiptView;

public final class ReceiptBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ReceiptView receiptView;

  @NonNull
  public final TextView textView;

  private ReceiptBinding(@NonNull View rootView, @NonNull ReceiptView receiptView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.receiptView = receiptView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, since the inflate call has a non-null root and no attach
    // flag; bind then searches parent.
    inflater.inflate(LayoutIds.receipt, parent);
    return ReceiptBinding.bind(parent);
  }

  @NonNull
  public static ReceiptBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.receiptView;
      ReceiptView receiptView = ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }

      // The text view uses the shared mainText id and is looked up only after the receipt view
      // lookup succeeds, so a missing receipt view is reported first.
      id = ViewIds.mainText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ReceiptBinding(rootView, receiptView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
