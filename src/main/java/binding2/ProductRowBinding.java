/*
 * Binds the five child views of a product row (title, icon, subtitle, price and quantity) to typed
 * public fields. bind finds each required ID under the given root in a fixed order and throws on
 * the first one that is absent. inflate places the row layout into a parent and binds from that
 * parent, so the binding's root is the parent.
 */
package binding2;

import orderres.OrderLayoutIds;
import orderres.OrderViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductRowBinding implements ViewBinding {
    /**
     * The view that bind received; after inflate this is the parent the row was added to.
     */
    private final View rootView;

    public final ImageView iconImage;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Private, so every instance comes from bind after all five views have been found non-null.
     */
    private ProductRowBinding(View rootView, TextView titleText, ImageView iconImage, TextView subtitleText, TextView priceText, TextView quantityText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
    }

    /**
     * Order is title, icon, subtitle, price, quantity, and id tracks the current lookup. Example:
     * a missing price view leaves id at productRowPrice, and quantity is never checked.
     */
    public static ProductRowBinding bind(View view) {
        int id = OrderViewIds.productRowTitle;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = OrderViewIds.productRowIcon;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = OrderViewIds.productRowSubtitle;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = OrderViewIds.productRowPrice;
                    TextView priceText = ViewBindings.findChildViewById(view, id);
                    if (priceText != null) {
                        id = OrderViewIds.productRowQuantity;
                        TextView quantityText = ViewBindings.findChildViewById(view, id);
                        if (quantityText != null) {
                            return new ProductRowBinding(view, titleText, iconImage, subtitleText, priceText, quantityText);
                        }
                    }
                }
            }
        }

        // The name of the failed ID, resolved through the view's Resources, goes into the
        // NullPointerException message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent is rejected up front, because the layout has to be attached to an existing
     * container.
     */
    public static ProductRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(OrderLayoutIds.productRow, parent);
        // The lookups run against parent, which now contains the inflated row, and parent becomes
        // the root returned by getRoot.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
