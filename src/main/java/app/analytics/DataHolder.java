package app.analytics;

import app.product.ProductInfo;

/**
 * Supplies a ProductInfo on request.
 */
public interface DataHolder {
    ProductInfo getData();
}
