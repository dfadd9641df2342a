/*
 * Injects four collaborators into an existing OrderCancelledFragment. The constructor stores a
 * provider for each one. injectMembers takes one value from every provider and assigns it, through
 * the static helpers, to the fragment field of the same name. The helpers write fields directly,
 * so uiLocalizator, localeManager, resourceManager and appSessionInteractor must be
 * package-visible, and they stay null until injection has run.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification.orderwithalert;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelledFragment_MembersInjector implements MembersInjector<OrderCancelledFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  public OrderCancelledFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
  }

  /**
   * Static entry point that is the same as calling the constructor with the same four providers in
   * the same order.
   */
  public static MembersInjector<OrderCancelledFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider) {
    return new OrderCancelledFragment_MembersInjector(uiLocalizatorProvider, localeManagerProvider, resourceManagerProvider, appSessionInteractorProvider);
  }

  /**
   * Order is uiLocalizator, localeManager, resourceManager, then appSessionInteractor; if one get
   * call throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(OrderCancelledFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectAppSessionInteractor(instance, appSessionInteractorProvider.get());
  }

  /**
   * Each helper overwrites the field unconditionally, so calling it twice keeps only the last
   * value, and passing null clears the field.
   */
  public static void injectUiLocalizator(OrderCancelledFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectLocaleManager(OrderCancelledFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectResourceManager(OrderCancelledFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectAppSessionInteractor(OrderCancelledFragment instance,
      AppSessionInteractor appSessionInteractor) {
    instance.appSessionInteractor = appSessionInteractor;
  }
}
