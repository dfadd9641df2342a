/*
 * Fills three fields of the list fragment: the localizer, the coordinator for list actions and the
 * keyboard-status relay. injectMembers reads each value from its provider on every call and
 * assigns the fields in a fixed order. The static inject methods each write one field directly,
 * and the list component sets the fragment this way, with values from its Dependencies, without
 * building this injector. Because the fields are set by plain assignment from this class, they
 * must be accessible within the package.
 */
package com.ixbevex.courier.ui.productlist.customproductlist;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomProductListFragment_MembersInjector implements MembersInjector<CustomProductListFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  /**
   * Supplies the coordinator that receives the list feature's actions.
   */
  private final Provider<FeatureCoordinator<CustomProductListFeature.Action>> coordinatorProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  public CustomProductListFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<CustomProductListFeature.Action>> coordinatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
  }

  public static MembersInjector<CustomProductListFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<CustomProductListFeature.Action>> coordinatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    return new CustomProductListFragment_MembersInjector(uiLocalizatorProvider, coordinatorProvider, keyboardStatusRelayProvider);
  }

  @Override
  public void injectMembers(CustomProductListFragment instance) {
    // Each provider is queried once per injection. Injecting the same fragment again replaces all
    // three fields with whatever the providers return then.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
  }

  public static void injectUiLocalizator(CustomProductListFragment instance,
      UiLocalizator uiLocalizator) {
    // Plain field write with no null check. A caller that needs a non-null value must check it
    // first, as the list component does with checkNotNullFromComponent.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectCoordinator(CustomProductListFragment instance,
      FeatureCoordinator<CustomProductListFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectKeyboardStatusRelay(CustomProductListFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }
}
