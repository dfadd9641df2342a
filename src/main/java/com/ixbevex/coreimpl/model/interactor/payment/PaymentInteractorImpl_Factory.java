/*
 * Builds PaymentInteractorImpl objects on demand from a Provider of PaymentRepository,
 * implementing Dagger's Factory so that each get() asks the provider for a repository and passes
 * it to the constructor.
 */
package com.ixbevex.coreimpl.model.interactor.payment;

import com.ixbevex.coreimpl.model.repository.payment.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInteractorImpl_Factory implements Factory<PaymentInteractorImpl> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PaymentInteractorImpl_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaymentInteractorImpl get() {
    // The repository is fetched at call time, not when the factory is built, so each call receives
    // whatever the provider returns at that moment.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static PaymentInteractorImpl_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaymentInteractorImpl_Factory(paymentRepositoryProvider);
  }

  public static PaymentInteractorImpl newInstance(PaymentRepository paymentRepository) {
    return new PaymentInteractorImpl(paymentRepository);
  }
}
