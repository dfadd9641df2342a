package app.analytics;

import app.product.ProductInfoDialogData;

/**
 * Mutable holder for one ProductInfoDialogData; the value stays null until it is set.
 */
public final class DataBox {
    private ProductInfoDialogData value;

    public final ProductInfoDialogData getValue() {
        return this.value;
    }

    public final void setValue(ProductInfoDialogData value) {
        this.value = value;
    }
}
