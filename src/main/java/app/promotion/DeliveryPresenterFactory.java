/*
 * Dagger factory that combines the two promotion mappers into a PromotionInfoMapper. Each get
 * fetches a PromoDeliveryMapper and a PromoDiscountMapper from their providers and constructs a
 * new PromotionInfoMapper, with no caching here.
 */
package app.promotion;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeliveryPresenterFactory implements Factory {
    private final Provider deliveryMapperProvider;
    private final Provider discountMapperProvider;

    public DeliveryPresenterFactory(Provider deliveryMapperProvider, Provider discountMapperProvider) {
        this.deliveryMapperProvider = deliveryMapperProvider;
        this.discountMapperProvider = discountMapperProvider;
    }

    public static DeliveryPresenterFactory create(Provider deliveryMapperProvider, Provider discountMapperProvider) {
        return new DeliveryPresenterFactory(deliveryMapperProvider, discountMapperProvider);
    }

    public static PromotionInfoMapper newInstance(PromoDeliveryMapper promoDeliveryMapper, PromoDiscountMapper promoDiscountMapper) {
        return new PromotionInfoMapper(promoDeliveryMapper, promoDiscountMapper);
    }

    @Override
    public PromotionInfoMapper get() {
        // The delivery provider is queried before the discount provider. Whether the two values
        // are shared or fresh depends on how those providers were built, for example with
        // ProviderSingleton for the discount side.
        return newInstance((PromoDeliveryMapper) this.deliveryMapperProvider.get(), (PromoDiscountMapper) this.discountMapperProvider.get());
    }
}
