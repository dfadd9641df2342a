/*
 * Fills the UiLocalizator and ResourceManager fields of a SelectPaymentFragment. injectMembers
 * takes one value from each provider, localizator first, and stores each through a static setter.
 * DaggerSelectPaymentFeature_Component calls those setters directly with values from its
 * dependencies.
 */
package com.ixbevex.paymentmethods.ui.selectpayment;

import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPaymentFragment_MembersInjector implements MembersInjector<SelectPaymentFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public SelectPaymentFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<SelectPaymentFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new SelectPaymentFragment_MembersInjector(uiLocalizatorProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(SelectPaymentFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectUiLocalizator(SelectPaymentFragment instance,
      UiLocalizator uiLocalizator) {
    // Plain field write with no null check; the fragment field must be visible to this package.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectResourceManager(SelectPaymentFragment instance,
      ResourceManager resourceManager) {
    // Same direct write as the localizator setter, with a null argument stored as given.
    instance.resourceManager = resourceManager;
  }
}
