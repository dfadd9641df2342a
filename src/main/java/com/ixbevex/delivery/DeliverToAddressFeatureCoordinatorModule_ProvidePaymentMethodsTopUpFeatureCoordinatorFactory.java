/*
 * Builds the coordinator for PaymentMethodsTopUpFeature actions through
 * DeliverToAddressFeatureCoordinatorModule, given a Cicerone. The instance form resolves its
 * Cicerone provider on each get, while the static form takes a Cicerone directly; both end in the
 * same null-checked module call.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToAddressFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> {
    private final DeliverToAddressFeatureCoordinatorModule module;

    private final Provider<Cicerone<HostRouter>> ciceroneProvider;

    public DeliverToAddressFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(
            DeliverToAddressFeatureCoordinatorModule module,
            Provider<Cicerone<HostRouter>> ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    @Override
    public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> get() {
        // The Cicerone provider is called each time. Whether the module returns a fresh or a
        // shared coordinator is up to its method, because this factory adds no caching.
        return providePaymentMethodsTopUpFeatureCoordinator(module, ciceroneProvider.get());
    }

    public static DeliverToAddressFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory create(
            DeliverToAddressFeatureCoordinatorModule module,
            Provider<Cicerone<HostRouter>> ciceroneProvider) {
        return new DeliverToAddressFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(module,
                ciceroneProvider);
    }

    public static FeatureCoordinator<PaymentMethodsTopUpFeature.Action> providePaymentMethodsTopUpFeatureCoordinator(
            DeliverToAddressFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
        // A null from the module method throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsTopUpFeatureCoordinator(cicerone));
    }
}
