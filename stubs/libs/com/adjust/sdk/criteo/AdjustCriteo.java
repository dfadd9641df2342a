// Stand-in for the Adjust Criteo plugin's com.adjust.sdk.criteo.AdjustCriteo, which the registry does not serve.
// Written from the app's caller (AdjustTracker): each inject call adds the product data to the event as partner
// parameters, and the served Adjust SDK sends the event as usual.
package com.adjust.sdk.criteo;

import android.net.Uri;
import com.adjust.sdk.AdjustEvent;
import java.util.List;
import java.util.Locale;

public final class AdjustCriteo {
    private AdjustCriteo() {
    }

    public static void injectViewProductIntoEvent(AdjustEvent event, String productId) {
        if (productId != null) {
            event.addPartnerParameter("criteo_product", productId);
        }
    }

    public static void injectViewListingIntoEvent(AdjustEvent event, List<String> productIds) {
        if (productIds != null) {
            event.addPartnerParameter("criteo_products", joinIds(productIds));
        }
    }

    public static void injectCartIntoEvent(AdjustEvent event, List<CriteoProduct> products) {
        if (products != null) {
            event.addPartnerParameter("criteo_products", joinProducts(products));
        }
    }

    public static void injectTransactionConfirmedIntoEvent(AdjustEvent event, List<CriteoProduct> products,
                                                           String transactionId, String newCustomerId) {
        if (products != null) {
            event.addPartnerParameter("criteo_products", joinProducts(products));
        }
        if (transactionId != null) {
            event.addPartnerParameter("criteo_transaction_id", transactionId);
        }
        if (newCustomerId != null && !newCustomerId.isEmpty()) {
            event.addPartnerParameter("criteo_new_customer", newCustomerId);
        }
    }

    public static void injectDeeplinkIntoEvent(AdjustEvent event, Uri deeplink) {
        if (deeplink != null) {
            event.addPartnerParameter("criteo_deeplink", deeplink.toString());
        }
    }

    private static String joinIds(List<String> ids) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                out.append(',');
            }
            out.append('"').append(ids.get(i)).append('"');
        }
        return out.append(']').toString();
    }

    private static String joinProducts(List<CriteoProduct> products) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < products.size(); i++) {
            CriteoProduct product = products.get(i);
            if (i > 0) {
                out.append(',');
            }
            out.append(String.format(Locale.US, "{\"id\":\"%s\",\"price\":%.2f,\"quantity\":%d}",
                    product.productID, product.price, product.quantity));
        }
        return out.append(']').toString();
    }
}
