/*
 * Constructs VerificationCodeServiceImpl directly from an SmsService, with no module in between.
 * get() resolves the SMS service and passes it to newInstance, which calls the constructor, so
 * each call builds a new service object.
 */
package com.ixbevex.coreimpl.model.authcode;

import com.ixbevex.universalsmsretriever.model.SmsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeServiceImpl_Factory implements Factory<VerificationCodeServiceImpl> {
  private final Provider<SmsService> smsServiceProvider;

  public VerificationCodeServiceImpl_Factory(Provider<SmsService> smsServiceProvider) {
    this.smsServiceProvider = smsServiceProvider;
  }

  @Override
  public VerificationCodeServiceImpl get() {
    return newInstance(smsServiceProvider.get());
  }

  public static VerificationCodeServiceImpl_Factory create(
      Provider<SmsService> smsServiceProvider) {
    return new VerificationCodeServiceImpl_Factory(smsServiceProvider);
  }

  /**
   * No null check is made here, unlike the module-backed factories; the constructor receives the
   * SmsService as given.
   */
  public static VerificationCodeServiceImpl newInstance(SmsService smsService) {
    return new VerificationCodeServiceImpl(smsService);
  }
}
