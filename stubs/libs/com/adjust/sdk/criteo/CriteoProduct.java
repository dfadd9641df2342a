// Stand-in for the Adjust Criteo plugin's com.adjust.sdk.criteo.CriteoProduct, which the registry does not serve.
// Written from the app's caller (AdjustTracker builds it from price, quantity and product id).
package com.adjust.sdk.criteo;

public class CriteoProduct {
    public final float price;
    public final int quantity;
    public final String productID;

    public CriteoProduct(float price, int quantity, String productID) {
        this.price = price;
        this.quantity = quantity;
        this.productID = productID;
    }
}
