/*
 * Supplies ChangePhoneInteractorImpl instances to Dagger, wiring a phone formatter, a verification
 * code service, the IxbeVex API, a UserInteractor and a result Scheduler. Each field holds a
 * Provider, so create() and the constructor only record where dependencies come from. get()
 * resolves all five in declaration order and passes them to newInstance(), which calls the
 * interactor's constructor positionally. Nothing is cached, so each get() returns a fresh
 * interactor.
 */
package com.ixbevex.coreimpl.model.data.phone;

import com.ixbevex.core.model.data.authcode.VerificationCodeService;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChangePhoneInteractorImpl_Factory implements Factory<ChangePhoneInteractorImpl> {
  private final Provider<PhoneFormatter> phoneFormatterProvider;

  private final Provider<VerificationCodeService> verificationCodeServiceProvider;

  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  /**
   * This is the one dependency the auth-phone factory does not have, and it is fourth in every
   * argument list in this class.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ChangePhoneInteractorImpl_Factory(Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<VerificationCodeService> verificationCodeServiceProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.phoneFormatterProvider = phoneFormatterProvider;
    this.verificationCodeServiceProvider = verificationCodeServiceProvider;
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ChangePhoneInteractorImpl get() {
    return newInstance(phoneFormatterProvider.get(), verificationCodeServiceProvider.get(), ixbeVexApiProvider.get(), userInteractorProvider.get(), resultSchedulerProvider.get());
  }

  public static ChangePhoneInteractorImpl_Factory create(
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<VerificationCodeService> verificationCodeServiceProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new ChangePhoneInteractorImpl_Factory(phoneFormatterProvider, verificationCodeServiceProvider, ixbeVexApiProvider, userInteractorProvider, resultSchedulerProvider);
  }

  public static ChangePhoneInteractorImpl newInstance(PhoneFormatter phoneFormatter,
      VerificationCodeService verificationCodeService, IxbeVexApi ixbeVexApi,
      UserInteractor userInteractor, Scheduler resultScheduler) {
    // Because this method is public and static, code that already holds plain instances can build
    // the interactor without any Provider, as long as it passes the five arguments in this order.
    return new ChangePhoneInteractorImpl(phoneFormatter, verificationCodeService, ixbeVexApi, userInteractor, resultScheduler);
  }
}
