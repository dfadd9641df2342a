/*
 * Binds the receipt_item layout to nine typed fields: a receipt view, a pay-later view, two
 * images, a label, and four split text views. inflate attaches the layout's views to a parent and
 * binds that parent, so getRoot returns the parent. bind searches in an order that differs from
 * the field order, starting with the receipt and pay-later views. It returns a binding only when
 * every view resolves, and otherwise throws a NullPointerException naming the first id that was
 * not found.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbevex.coreui.views.PayLaterView;
import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.coreui.views.SplittedTextView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class ReceiptItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView secondImage;

  /**
   * A PayLaterView; its cast in bind requires the layout to use that exact class or a subclass
   * under this id.
   */
  @NonNull
  public final PayLaterView payLater;

  @NonNull
  public final ReceiptView receipt;

  /**
   * The four SplittedTextView fields are numbered one to four. bind looks up number one before the
   * label and image, but two, three and four last.
   */
  @NonNull
  public final SplittedTextView splitText1;

  @NonNull
  public final SplittedTextView splitText2;

  @NonNull
  public final SplittedTextView splitText3;

  @NonNull
  public final SplittedTextView splitText4;

  private ReceiptItemBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView labelText, @NonNull ImageView secondImage, @NonNull PayLaterView payLater,
      @NonNull ReceiptView receipt, @NonNull SplittedTextView splitText1,
      @NonNull SplittedTextView splitText2, @NonNull SplittedTextView splitText3,
      @NonNull SplittedTextView splitText4) {
    this.rootView = rootView;
    this.image = image;
    this.labelText = labelText;
    this.secondImage = secondImage;
    this.payLater = payLater;
    this.receipt = receipt;
    this.splitText1 = splitText1;
    this.splitText2 = splitText2;
    this.splitText3 = splitText3;
    this.splitText4 = splitText4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The receipt views become children of parent, which bind(parent) needs in order to locate
    // them.
    inflater.inflate(R.layout.receipt_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ReceiptItemBinding bind(@NonNull View rootView) {
    ImageView image;
    TextView labelText;
    ImageView secondImage;
    PayLaterView payLater;
    ReceiptView receipt;
    SplittedTextView splitText1;
    SplittedTextView splitText2;
    SplittedTextView splitText3;
    SplittedTextView splitText4;
    View root = rootView;
    // id is reassigned before each search, so at any failure it names the view that was not found.
    int id = R.id.receipt_item_receipt;
    receipt = (ReceiptView) ViewBindings.findChildViewById(rootView, id);
    if (receipt != null) {
      id = R.id.receipt_item_pay_later;
      payLater = (PayLaterView) ViewBindings.findChildViewById(rootView, id);
      if (payLater != null) {
        id = R.id.receipt_item_image;
        image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = R.id.receipt_item_split_text_1;
          splitText1 = (SplittedTextView) ViewBindings.findChildViewById(rootView, id);
          if (splitText1 != null) {
            id = R.id.receipt_item_label_text;
            labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
              id = R.id.receipt_item_second_image;
              // A wrong view type under any id makes its cast throw ClassCastException instead of
              // the missing-view error.
              secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (secondImage != null) {
                id = R.id.receipt_item_split_text_2;
                splitText2 = (SplittedTextView) ViewBindings.findChildViewById(rootView, id);
                if (splitText2 != null) {
                  id = R.id.receipt_item_split_text_3;
                  splitText3 = (SplittedTextView) ViewBindings.findChildViewById(rootView, id);
                  if (splitText3 != null) {
                    id = R.id.receipt_item_split_text_4;
                    splitText4 = (SplittedTextView) ViewBindings.findChildViewById(rootView, id);
                    if (splitText4 != null) {
                      // Constructed only after all nine lookups have succeeded. The arguments
                      // follow field order, not search order.
                      return new ReceiptItemBinding(root, image, labelText, secondImage, payLater, receipt, splitText1, splitText2, splitText3, splitText4);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the receipt, pay-later and image views are present but split text 1 is missing,
    // id is receipt_item_split_text_1 and the label is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
