package app.analytics;

import app.product.ProductInfoDialogData;

/**
 * Supplies a ProductInfoDialogData on request.
 */
public interface DataHolder {
    ProductInfoDialogData getData();
}
