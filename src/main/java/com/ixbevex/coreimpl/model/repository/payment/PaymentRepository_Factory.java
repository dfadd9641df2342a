/*
 * Builds PaymentRepository instances for Dagger from eight dependencies: a Moshi instance, an
 * IxbeVexApi, a MobileConfigApi, a CheckoutApi, a CreditCardTypeRulesStorage, a LormeRixService, a
 * SchedulerProvider and a WelleLorInteractor. The constructor and create only keep the eight
 * providers. get() resolves each one and passes the values, in constructor order, to newInstance,
 * which alone calls the PaymentRepository constructor.
 */
package com.ixbevex.coreimpl.model.repository.payment;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.MobileConfigApi;
import com.ixbevex.coreimpl.model.data.network.api.checkout.CheckoutApi;
import com.ixbevex.coreimpl.model.data.payment.LormeRixService;
import com.ixbevex.corestorage.model.creditcardtype.CreditCardTypeRulesStorage;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  /**
   * Supplies the Moshi JSON library instance passed to the repository.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<MobileConfigApi> mobileConfigApiProvider;

  private final Provider<CheckoutApi> checkoutApiProvider;

  private final Provider<CreditCardTypeRulesStorage> creditCardTypeRulesStorageProvider;

  private final Provider<LormeRixService> lormeRixServiceProvider;

  /**
   * The value is the SchedulerProvider object, not a Scheduler; the field name omits the Provider
   * suffix.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  /**
   * All eight parameters have distinct types, so reordering them here or in create fails to
   * compile rather than silently swapping dependencies.
   */
  public PaymentRepository_Factory(Provider<Moshi> moshiProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<MobileConfigApi> mobileConfigApiProvider,
      Provider<CheckoutApi> checkoutApiProvider,
      Provider<CreditCardTypeRulesStorage> creditCardTypeRulesStorageProvider,
      Provider<LormeRixService> lormeRixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    this.moshiProvider = moshiProvider;
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.mobileConfigApiProvider = mobileConfigApiProvider;
    this.checkoutApiProvider = checkoutApiProvider;
    this.creditCardTypeRulesStorageProvider = creditCardTypeRulesStorageProvider;
    this.lormeRixServiceProvider = lormeRixServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
  }

  @Override
  public PaymentRepository get() {
    // Resolves providers left to right, Moshi first and WelleLorInteractor last. An exception from
    // any of them stops construction, and every successful call yields a new PaymentRepository.
    return newInstance(moshiProvider.get(), ixbeVexApiProvider.get(), mobileConfigApiProvider.get(), checkoutApiProvider.get(), creditCardTypeRulesStorageProvider.get(), lormeRixServiceProvider.get(), schedulerProvider.get(), welleLorInteractorProvider.get());
  }

  public static PaymentRepository_Factory create(Provider<Moshi> moshiProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<MobileConfigApi> mobileConfigApiProvider,
      Provider<CheckoutApi> checkoutApiProvider,
      Provider<CreditCardTypeRulesStorage> creditCardTypeRulesStorageProvider,
      Provider<LormeRixService> lormeRixServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    return new PaymentRepository_Factory(moshiProvider, ixbeVexApiProvider, mobileConfigApiProvider, checkoutApiProvider, creditCardTypeRulesStorageProvider, lormeRixServiceProvider, schedulerProvider, welleLorInteractorProvider);
  }

  /**
   * Takes already-built dependencies, so a repository can be assembled without any providers.
   */
  public static PaymentRepository newInstance(Moshi moshi, IxbeVexApi ixbeVexApi,
      MobileConfigApi mobileConfigApi, CheckoutApi checkoutApi,
      CreditCardTypeRulesStorage creditCardTypeRulesStorage, LormeRixService lormeRixService,
      SchedulerProvider schedulerProvider, WelleLorInteractor welleLorInteractor) {
    return new PaymentRepository(moshi, ixbeVexApi, mobileConfigApi, checkoutApi, creditCardTypeRulesStorage, lormeRixService, schedulerProvider, welleLorInteractor);
  }
}
