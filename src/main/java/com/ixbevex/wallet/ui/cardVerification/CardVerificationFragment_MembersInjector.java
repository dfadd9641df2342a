/*
 * Gives a CardVerificationFragment its resource manager and UI localizator using Dagger's
 * MembersInjector. injectMembers resolves both providers and routes the values through the static
 * setters. The feature component also calls these setters directly, with values taken from its
 * dependencies instead of from providers.
 */
package com.ixbevex.wallet.ui.cardVerification;

import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardVerificationFragment_MembersInjector implements MembersInjector<CardVerificationFragment> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public CardVerificationFragment_MembersInjector(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<CardVerificationFragment> create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new CardVerificationFragment_MembersInjector(resourceManagerProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(CardVerificationFragment instance) {
    // The two assignments do not depend on each other, and each call fetches new values from the
    // providers.
    injectResourceManager(instance, resourceManagerProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectResourceManager(CardVerificationFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectUiLocalizator(CardVerificationFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
