/*
 * Binds the seven child views of the delivery-details layout to typed public fields. bind looks up
 * each required ID under a given root in a fixed order and stops at the first one that is missing.
 * inflate adds the layout into a parent and then binds from that parent. The view passed to bind
 * is what getRoot returns.
 */
package binding2;

import orderres.OrderLayoutIds;
import orderres.OrderViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryDetailsBinding implements ViewBinding {

    /**
     * The view that bind received; after inflate this is the parent container itself.
     */
    private final View rootView;

    public final TextView firstValue;
    public final TextView fourthValue;
    public final Barrier labelBarrier;
    public final ImageView iconImage;
    public final TextView secondValue;
    public final TextView titleText;
    public final TextView thirdValue;

    /**
     * Private, so instances come only from bind, which passes a view here only after every lookup
     * has returned non-null.
     */
    private DeliveryDetailsBinding(View rootView, TextView titleText, ImageView iconImage, Barrier labelBarrier, TextView firstValue, TextView secondValue, TextView thirdValue, TextView fourthValue) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.labelBarrier = labelBarrier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    /**
     * id is overwritten before each lookup, so on failure it still holds the ID that was not
     * found. Example: if iconImage is absent, id stays at deliveryDetailsIcon, and the later
     * lookups never run.
     */
    public static DeliveryDetailsBinding bind(View view) {
        int id = OrderViewIds.deliveryDetailsTitle;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = OrderViewIds.deliveryDetailsIcon;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = OrderViewIds.deliveryDetailsBarrier;
                Barrier labelBarrier = ViewBindings.findChildViewById(view, id);
                if (labelBarrier != null) {
                    id = OrderViewIds.deliveryDetailsFirstValue;
                    TextView firstValue = ViewBindings.findChildViewById(view, id);
                    if (firstValue != null) {
                        id = OrderViewIds.deliveryDetailsSecondValue;
                        TextView secondValue = ViewBindings.findChildViewById(view, id);
                        if (secondValue != null) {
                            id = OrderViewIds.deliveryDetailsThirdValue;
                            TextView thirdValue = ViewBindings.findChildViewById(view, id);
                            if (thirdValue != null) {
                                id = OrderViewIds.deliveryDetailsFourthValue;
                                TextView fourthValue = ViewBindings.findChildViewById(view, id);
                                if (fourthValue != null) {
                                    return new DeliveryDetailsBinding(view, titleText, iconImage, labelBarrier, firstValue, secondValue, thirdValue, fourthValue);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The failed ID is turned into its resource name
        // so the exception message says which view is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null because the layout is added directly into it. The two-argument
     * inflate attaches the inflated views to parent rather than returning a detached tree.
     */
    public static DeliveryDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(OrderLayoutIds.deliveryDetails, parent);
        // Binding starts from parent, so getRoot returns the parent, not a separate inflated view,
        // and the lookups search within parent.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
