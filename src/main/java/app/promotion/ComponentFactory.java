/*
 * Dagger factory that builds a new PromoDeliveryMapper on each get, taking a DateFormatter from
 * its provider every time. The static newInstance does the same construction without a provider.
 */
package app.promotion;

import app.ui.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentFactory implements Factory {
    private final Provider dateFormatterProvider;

    public ComponentFactory(Provider dateFormatterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static ComponentFactory create(Provider dateFormatterProvider) {
        return new ComponentFactory(dateFormatterProvider);
    }

    public static PromoDeliveryMapper newInstance(DateFormatter dateFormatter) {
        return new PromoDeliveryMapper(dateFormatter);
    }

    @Override
    public PromoDeliveryMapper get() {
        return newInstance((DateFormatter) this.dateFormatterProvider.get());
    }
}
