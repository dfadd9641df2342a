/*
 * Fills the three injected fields of MainScreenFragment: injectMembers pulls a UiLocalizator, a
 * KeyboardStatusRelay and a MainScreenFeature coordinator from their providers and writes each one
 * through a static setter. The static setters assign fields directly, so those fields must stay
 * visible to this package; making one of them private would stop this code compiling.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainScreenFragment_MembersInjector implements MembersInjector<MainScreenFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private final Provider<FeatureCoordinator<MainScreenFeature.Action>> coordinatorProvider;

  public MainScreenFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<FeatureCoordinator<MainScreenFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MainScreenFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<FeatureCoordinator<MainScreenFeature.Action>> coordinatorProvider) {
    return new MainScreenFragment_MembersInjector(uiLocalizatorProvider, keyboardStatusRelayProvider, coordinatorProvider);
  }

  /**
   * Fields are set in a fixed order, and each value is fetched just before its assignment; if a
   * provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(MainScreenFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Unlike the module-backed factories beside it, these setters do no null check, so a null from a
   * provider is stored as it is.
   */
  public static void injectUiLocalizator(MainScreenFragment instance, UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectKeyboardStatusRelay(MainScreenFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }

  public static void injectCoordinator(MainScreenFragment instance,
      FeatureCoordinator<MainScreenFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
