/*
 * Sets the four dependencies of a DeliverToContactCheckoutFragment by writing its fields directly,
 * taking one value from each Provider per injection. The providers are captured once, through the
 * constructor or create, and reused for every injectMembers call. The static inject methods let a
 * caller assign a single field from a value it already holds, without an injector instance.
 */
package com.ixbevex.delivery.ui.delivertofriendcheckout;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * These direct field writes compile only because the fragment is in this package and its four
 * fields are not private, so making them private or renaming them breaks the static methods below.
 */
public final class DeliverToContactCheckoutFragment_MembersInjector implements MembersInjector<DeliverToContactCheckoutFragment> {
  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FeatureCoordinator<DeliverToContactCheckoutFeature.Action>> coordinatorProvider;

  public DeliverToContactCheckoutFragment_MembersInjector(
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<FeatureCoordinator<DeliverToContactCheckoutFeature.Action>> coordinatorProvider) {
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<DeliverToContactCheckoutFragment> create(
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<FeatureCoordinator<DeliverToContactCheckoutFeature.Action>> coordinatorProvider) {
    return new DeliverToContactCheckoutFragment_MembersInjector(keyboardStatusRelayProvider, uiLocalizatorProvider, resourceManagerProvider, coordinatorProvider);
  }

  /**
   * Each call asks every provider again, in the order relay, localizator, resource manager,
   * coordinator. Whether that gives a fresh or a shared object depends on the provider, not on
   * this class. If the instance is null, the first provider is still queried before the first
   * field write throws NullPointerException.
   */
  @Override
  public void injectMembers(DeliverToContactCheckoutFragment instance) {
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectKeyboardStatusRelay(DeliverToContactCheckoutFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }

  public static void injectUiLocalizator(DeliverToContactCheckoutFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectResourceManager(DeliverToContactCheckoutFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  /**
   * No check is made here, so a null coordinator from the caller or the provider is stored as it
   * is.
   */
  public static void injectCoordinator(DeliverToContactCheckoutFragment instance,
      FeatureCoordinator<DeliverToContactCheckoutFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
