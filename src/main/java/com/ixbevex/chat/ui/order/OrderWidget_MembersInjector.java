/*
 * Sets the uiLocalizator field on an OrderWidget. An instance of this class pulls a value from its
 * Provider on each injectMembers call, while the static injectUiLocalizator takes a value that the
 * order widget component has already null-checked.
 */
package com.ixbevex.chat.ui.order;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderWidget_MembersInjector implements MembersInjector<OrderWidget> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public OrderWidget_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<OrderWidget> create(Provider<UiLocalizator> uiLocalizatorProvider) {
    return new OrderWidget_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(OrderWidget instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(OrderWidget instance, UiLocalizator uiLocalizator) {
    // The field is written directly, so it must stay visible to this package.
    instance.uiLocalizator = uiLocalizator;
  }
}
