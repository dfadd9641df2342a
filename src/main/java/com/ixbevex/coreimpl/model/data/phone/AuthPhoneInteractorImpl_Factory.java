/*
 * Builds AuthPhoneInteractorImpl for Dagger from four providers: a phone formatter, a verification
 * code service, the IxbeVex API and a result Scheduler. The constructor and create() only store
 * the providers, so nothing is resolved until get() pulls one value from each and hands them to
 * newInstance(). newInstance() then calls the interactor's constructor in that same positional
 * order. No instance is kept here, so every get() yields a new interactor.
 */
package com.ixbevex.coreimpl.model.data.phone;

import com.ixbevex.core.model.data.authcode.VerificationCodeService;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AuthPhoneInteractorImpl_Factory implements Factory<AuthPhoneInteractorImpl> {
  private final Provider<PhoneFormatter> phoneFormatterProvider;

  private final Provider<VerificationCodeService> verificationCodeServiceProvider;

  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public AuthPhoneInteractorImpl_Factory(Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<VerificationCodeService> verificationCodeServiceProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.phoneFormatterProvider = phoneFormatterProvider;
    this.verificationCodeServiceProvider = verificationCodeServiceProvider;
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public AuthPhoneInteractorImpl get() {
    // Java evaluates these arguments left to right, so if one provider throws, get() fails before
    // the interactor exists and later providers are not called.
    return newInstance(phoneFormatterProvider.get(), verificationCodeServiceProvider.get(), ixbeVexApiProvider.get(), resultSchedulerProvider.get());
  }

  public static AuthPhoneInteractorImpl_Factory create(
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<VerificationCodeService> verificationCodeServiceProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new AuthPhoneInteractorImpl_Factory(phoneFormatterProvider, verificationCodeServiceProvider, ixbeVexApiProvider, resultSchedulerProvider);
  }

  public static AuthPhoneInteractorImpl newInstance(PhoneFormatter phoneFormatter,
      VerificationCodeService verificationCodeService, IxbeVexApi ixbeVexApi,
      Scheduler resultScheduler) {
    // The argument order must match the interactor's constructor exactly, so a change there must
    // be mirrored here and in get().
    return new AuthPhoneInteractorImpl(phoneFormatter, verificationCodeService, ixbeVexApi, resultScheduler);
  }
}
