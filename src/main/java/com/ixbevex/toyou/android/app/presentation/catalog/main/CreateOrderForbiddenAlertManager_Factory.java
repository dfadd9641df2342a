/*
 * Builds CreateOrderForbiddenAlertManager objects from two providers, one for AppStateInfo and one
 * for WelleLorInteractor. The constructor only stores the providers, and get() resolves them and
 * passes the values to newInstance, which callers may also use directly.
 */
package com.ixbevex.toyou.android.app.presentation.catalog.main;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderForbiddenAlertManager_Factory implements Factory<CreateOrderForbiddenAlertManager> {
  private final Provider<AppStateInfo> appStateInfoProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  public CreateOrderForbiddenAlertManager_Factory(
      Provider<AppStateInfo> appStateInfoProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    this.appStateInfoProvider = appStateInfoProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
  }

  @Override
  public CreateOrderForbiddenAlertManager get() {
    // Each call resolves both providers, app state first, and constructs a new manager, so any
    // reuse of one instance comes from the providers' own bindings and not from here.
    return newInstance(appStateInfoProvider.get(), welleLorInteractorProvider.get());
  }

  public static CreateOrderForbiddenAlertManager_Factory create(
      Provider<AppStateInfo> appStateInfoProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    return new CreateOrderForbiddenAlertManager_Factory(appStateInfoProvider, welleLorInteractorProvider);
  }

  public static CreateOrderForbiddenAlertManager newInstance(AppStateInfo appStateInfo,
      WelleLorInteractor welleLorInteractor) {
    return new CreateOrderForbiddenAlertManager(appStateInfo, welleLorInteractor);
  }
}
