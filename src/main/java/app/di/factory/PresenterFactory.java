/*
 * Builds PaymentConfirmationPresenter instances for Dagger from a provider of
 * PaymentConfirmationFlow. Each get() asks the provider for a flow and constructs a new presenter
 * around it. Nothing is cached here, so every call returns a new presenter, while the flow's
 * lifetime is whatever that provider gives.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.factories.PaymentConfirmationFlow;

public final class PresenterFactory implements Factory<PaymentConfirmationPresenter> {
    private final Provider<PaymentConfirmationFlow> flowProvider;

    public PresenterFactory(Provider<PaymentConfirmationFlow> flowProvider) {
        this.flowProvider = flowProvider;
    }

    public static PresenterFactory create(Provider<PaymentConfirmationFlow> flowProvider) {
        return new PresenterFactory(flowProvider);
    }

    public static PaymentConfirmationPresenter newInstance(PaymentConfirmationFlow paymentConfirmationFlow) {
        return new PaymentConfirmationPresenter(paymentConfirmationFlow);
    }

    @Override
    public PaymentConfirmationPresenter get() {
        return newInstance(flowProvider.get());
    }
}
