/*
 * Stateless Dagger factory that returns a new ProductMerchantCache on every get(). Its own single
 * instance is created the first time the holder class is used.
 */
package app.providers3;

import dagger.internal.Factory;

public final class SharedFactory implements Factory {
    public static SharedFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ProductMerchantCache create() {
        return new ProductMerchantCache();
    }

    @Override
    public ProductMerchantCache get() {
        return create();
    }

    private abstract static class Holder {
        static final SharedFactory INSTANCE = new SharedFactory();
    }
}
