/*
 * Binds a delivery details card, whose root is a CardView, to six typed children: two delivery
 * points, a payment method, two warnings and a delivery time. bind looks them up in a fixed order
 * and throws naming the first missing ID. inflate builds the layout without attaching it, adds it
 * to parent only when attachToParent is true, and binds the new view. The result is one immutable
 * holder that callers read directly.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.ixbevex.coreui.views.DeliveryTimeView;
import com.ixbevex.coreui.views.PaymentMethodView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.courier.ui.views.DeliveryPointView;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryDetailsBinding implements ViewBinding {
  /**
   * The root is typed as CardView because bind casts rootView to it once every child is found.
   */
  private final CardView root;

  public final DeliveryPointView deliveryPoint;

  public final PaymentMethodView paymentMethod;

  public final WarningView firstWarning;

  public final WarningView secondWarning;

  public final DeliveryPointView secondDeliveryPoint;

  public final DeliveryTimeView deliveryTime;

  private DeliveryDetailsBinding(CardView root, DeliveryPointView deliveryPoint,
      PaymentMethodView paymentMethod, WarningView firstWarning, WarningView secondWarning,
      DeliveryPointView secondDeliveryPoint, DeliveryTimeView deliveryTime) {
    this.root = root;
    this.deliveryPoint = deliveryPoint;
    this.paymentMethod = paymentMethod;
    this.firstWarning = firstWarning;
    this.secondWarning = secondWarning;
    this.secondDeliveryPoint = secondDeliveryPoint;
    this.deliveryTime = deliveryTime;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static DeliveryDetailsBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The first null lookup leaves this block with id still set to that lookup's ID. For example,
    // if deliveryPoint through secondWarning are found but secondDeliveryPoint is not, the error
    // names ViewIds.secondDeliveryPoint, and deliveryTime is never searched.
    missingId: {
      id = ViewIds.deliveryPoint;
      DeliveryPointView deliveryPoint = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPoint == null) {
        break missingId;
      }

      id = ViewIds.paymentMethod;
      PaymentMethodView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = ViewIds.firstWarning;
      WarningView firstWarning = ViewBindings.findChildViewById(rootView, id);
      if (firstWarning == null) {
        break missingId;
      }

      // The two warnings share the WarningView type and differ only by ID, so swapping the ID
      // constants would swap the fields without any error.
      id = ViewIds.secondWarning;
      WarningView secondWarning = ViewBindings.findChildViewById(rootView, id);
      if (secondWarning == null) {
        break missingId;
      }

      id = ViewIds.secondDeliveryPoint;
      DeliveryPointView secondDeliveryPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondDeliveryPoint == null) {
        break missingId;
      }

      id = ViewIds.deliveryTime;
      DeliveryTimeView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      // The CardView cast happens only after all lookups succeed. A root of another type therefore
      // fails with ClassCastException instead of the missing-view message.
      return new DeliveryDetailsBinding((CardView) rootView, deliveryPoint, paymentMethod,
          firstWarning, secondWarning, secondDeliveryPoint, deliveryTime);
    }
    // Only the break path reaches this line, so id is the ID of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeliveryDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the layout's own root rather than parent. Attaching is left to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(ColorIds.deliveryDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
