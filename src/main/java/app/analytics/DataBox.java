package app.analytics;

import app.product.ProductInfo;

/**
 * Mutable holder for one ProductInfo; the value stays null until it is set.
 */
public final class DataBox {
    private ProductInfo value;

    public final ProductInfo getValue() {
        return this.value;
    }

    public final void setValue(ProductInfo value) {
        this.value = value;
    }
}
