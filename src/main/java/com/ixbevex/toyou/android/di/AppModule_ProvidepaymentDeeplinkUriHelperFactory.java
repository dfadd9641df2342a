/*
 * Supplies a PaymentDeeplinkHelper to the dependency graph by pulling a UriAppScheme from its
 * provider and handing it to the AppModule method of the same name. get() resolves the scheme
 * afresh on each call, and the static helper rejects a null result from the module.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidepaymentDeeplinkUriHelperFactory implements Factory<PaymentDeeplinkHelper> {
  private final AppModule module;

  private final Provider<UriAppScheme> uriAppSchemeProvider;

  public AppModule_ProvidepaymentDeeplinkUriHelperFactory(AppModule module,
      Provider<UriAppScheme> uriAppSchemeProvider) {
    this.module = module;
    this.uriAppSchemeProvider = uriAppSchemeProvider;
  }

  @Override
  public PaymentDeeplinkHelper get() {
    // The scheme provider is consulted on every call, and this factory keeps no cached helper.
    return providepaymentDeeplinkUriHelper(module, uriAppSchemeProvider.get());
  }

  public static AppModule_ProvidepaymentDeeplinkUriHelperFactory create(AppModule module,
      Provider<UriAppScheme> uriAppSchemeProvider) {
    return new AppModule_ProvidepaymentDeeplinkUriHelperFactory(module, uriAppSchemeProvider);
  }

  public static PaymentDeeplinkHelper providepaymentDeeplinkUriHelper(AppModule instance,
      UriAppScheme uriAppScheme) {
    return Preconditions.checkNotNullFromProvides(instance.providepaymentDeeplinkUriHelper(uriAppScheme));
  }
}
