/*
 * Stateless factory for PromoDiscountMapper. The holder class creates its single instance lazily,
 * on the first call to getInstance. Every get still builds a new mapper.
 */
package app.promotion;

import dagger.internal.Factory;

public final class ProviderSingleton implements Factory {
    private abstract static class Holder {
        /**
         * JVM class initialization runs once, so every getInstance call sees this same factory
         * object.
         */
        static final ProviderSingleton INSTANCE = new ProviderSingleton();
    }

    public static ProviderSingleton getInstance() {
        return Holder.INSTANCE;
    }

    public static PromoDiscountMapper newInstance() {
        return new PromoDiscountMapper();
    }

    @Override
    public PromoDiscountMapper get() {
        return newInstance();
    }
}
