/*
 * Holds typed references to the views of an order card whose root is a CardView. inflate builds
 * the layout without attaching it, adds it to the parent when asked, and hands the root to bind.
 * bind looks up five required children by id in a fixed order. It builds the binding only when
 * every one is found; the first missing child ends the search and raises an exception naming that
 * resource id.
 */
package app.binding5;

import app.component5.ResourceIds;
import app.component5.ColorIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.ixbevex.coreui.views.MerchantInfoView;
import com.ixbevex.dporders.ui.views.DpOrderPriceView;
import com.ixbevex.dporders.ui.views.DpOrderProductView;
import com.ixbevex.dporders.ui.views.DpOrderStatusView;

public final class MerchantOrderBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    public final MerchantInfoView merchantInfoView;
    public final DpOrderPriceView priceView;
    public final DpOrderProductView productView;
    /**
     * Kept private and exposed only through getRoot, typed as CardView so callers get the card
     * without a cast.
     */
    private final CardView rootCard;
    public final DpOrderStatusView statusView;

    private MerchantOrderBinding(CardView cardView, Button button, MerchantInfoView merchantInfoView2,
                                 DpOrderPriceView dpOrderPriceView, DpOrderProductView dpOrderProductView, DpOrderStatusView dpOrderStatusView) {
        this.rootCard = cardView;
        this.actionButton = button;
        this.merchantInfoView = merchantInfoView2;
        this.priceView = dpOrderPriceView;
        this.productView = dpOrderProductView;
        this.statusView = dpOrderStatusView;
    }

    @Override
    public CardView getRoot() {
        return this.rootCard;
    }

    public static MerchantOrderBinding bind(View view) {
        // i is reassigned before each lookup, so when a check fails it holds exactly the id that
        // was missing, and the code after the nested checks reports that id.
        int i = ResourceIds.orderActionButton;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ResourceIds.merchantInfoView;
            MerchantInfoView merchantInfoView = (MerchantInfoView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (merchantInfoView != null) {
                i = ResourceIds.priceView;
                DpOrderPriceView dpOrderPriceView = (DpOrderPriceView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (dpOrderPriceView != null) {
                    i = ResourceIds.productView;
                    DpOrderProductView dpOrderProductView = (DpOrderProductView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (dpOrderProductView != null) {
                        i = ResourceIds.statusView;
                        DpOrderStatusView dpOrderStatusView = (DpOrderStatusView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (dpOrderStatusView != null) {
                            // The root itself is cast, so a root of any other type fails with
                            // ClassCastException instead of the missing-view error.
                            return new MerchantOrderBinding((CardView) view, button, merchantInfoView, dpOrderPriceView, dpOrderProductView, dpOrderStatusView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflating with attach set to false lets viewGroup supply only layout parameters; when z is
     * true viewGroup must be non-null for addView.
     */
    public static MerchantOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(ColorIds.layoutMerchantOrder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
