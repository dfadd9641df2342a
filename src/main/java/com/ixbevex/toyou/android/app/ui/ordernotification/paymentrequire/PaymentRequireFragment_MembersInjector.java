/*
 * Supplies a PaymentRequireFragment with its resource, locale, localization and session
 * collaborators after the fragment has been created. Four providers are captured at construction.
 * injectMembers draws one value from each and hands it to a static helper that assigns the
 * fragment field directly, so those fields must be visible in this package.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification.paymentrequire;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRequireFragment_MembersInjector implements MembersInjector<PaymentRequireFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again and one
   * injector can serve several fragment instances.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  public PaymentRequireFragment_MembersInjector(Provider<ResourceManager> resourceManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
  }

  public static MembersInjector<PaymentRequireFragment> create(
      Provider<ResourceManager> resourceManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider) {
    return new PaymentRequireFragment_MembersInjector(resourceManagerProvider, localeManagerProvider, uiLocalizatorProvider, appSessionInteractorProvider);
  }

  /**
   * Runs in the order resourceManager, localeManager, uiLocalizator, appSessionInteractor, which
   * differs from the order used for OrderCancelledFragment even though the four types are the
   * same.
   */
  @Override
  public void injectMembers(PaymentRequireFragment instance) {
    injectResourceManager(instance, resourceManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectAppSessionInteractor(instance, appSessionInteractorProvider.get());
  }

  /**
   * These static setters can be used on their own; they do no null check, so a null argument
   * simply leaves the field null.
   */
  public static void injectResourceManager(PaymentRequireFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectLocaleManager(PaymentRequireFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectUiLocalizator(PaymentRequireFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectAppSessionInteractor(PaymentRequireFragment instance,
      AppSessionInteractor appSessionInteractor) {
    instance.appSessionInteractor = appSessionInteractor;
  }
}
