/*
 * Fills the widget's localizator and PayNowManager fields. It does this either from two Providers
 * through injectMembers, or through the static setters that a component calls with values it
 * already holds.
 */
package com.ixbevex.paynow.ui.paynowwidget;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayNowWidget_MembersInjector implements MembersInjector<PayNowWidget> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  public PayNowWidget_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PayNowManager> payNowManagerProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.payNowManagerProvider = payNowManagerProvider;
  }

  public static MembersInjector<PayNowWidget> create(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PayNowManager> payNowManagerProvider) {
    return new PayNowWidget_MembersInjector(uiLocalizatorProvider, payNowManagerProvider);
  }

  @Override
  public void injectMembers(PayNowWidget instance) {
    // The localizator is written before the manager, so if the second Provider throws, the widget
    // is left with only the localizator set.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectPayNowManager(instance, payNowManagerProvider.get());
  }

  public static void injectUiLocalizator(PayNowWidget instance, UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  /**
   * Writes the field directly, so PayNowWidget must keep payNowManager accessible from this
   * package.
   */
  public static void injectPayNowManager(PayNowWidget instance, PayNowManager payNowManager) {
    instance.payNowManager = payNowManager;
  }
}
