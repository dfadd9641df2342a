/*
 * Supplies the AppScreen returned by DeliveryProviders.provideFlowType, which takes no other
 * input. get() and the static provideFlowType do the same work, and both throw through
 * checkNotNullFromProvides when the module returns null. Nothing is cached, so each get() asks the
 * module again.
 */
package app.di9;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowTypeFactory implements Factory {
    private final DeliveryFeatureModule.DeliveryProviders deliveryProviders;

    public FlowTypeFactory(DeliveryFeatureModule.DeliveryProviders deliveryProviders) {
        this.deliveryProviders = deliveryProviders;
    }

    public static FlowTypeFactory create(DeliveryFeatureModule.DeliveryProviders deliveryProviders) {
        return new FlowTypeFactory(deliveryProviders);
    }

    public static AppScreen provideFlowType(DeliveryFeatureModule.DeliveryProviders instance) {
        return (AppScreen) Preconditions.checkNotNullFromProvides(instance.provideFlowType());
    }

    @Override
    public AppScreen get() {
        return provideFlowType(deliveryProviders);
    }
}
