/*
 * Fills the navigatorHolder and navigatorProvider-backed navigator fields of a
 * DeepLinkProcessActivity for Dagger: injectMembers takes one value from each of its two Providers
 * and hands it to a static setter. The static setters can also be called directly with values
 * already in hand, skipping the providers.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public final class DeepLinkProcessActivity_MembersInjector implements MembersInjector<DeepLinkProcessActivity> {
  /**
   * Keeps the Provider rather than a resolved value, so nothing is obtained until injectMembers
   * runs.
   */
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Navigator> navigatorProvider;

  public DeepLinkProcessActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Navigator> navigatorProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DeepLinkProcessActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Navigator> navigatorProvider) {
    return new DeepLinkProcessActivity_MembersInjector(navigatorHolderProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(DeepLinkProcessActivity instance) {
    // Each call asks both providers again, so whether two activities share one NavigatorHolder
    // depends on how that provider is scoped; the holder is assigned before the navigator.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigatorHolder(DeepLinkProcessActivity instance,
      NavigatorHolder navigatorHolder) {
    // Writes the field directly, so the activity field must stay visible to this package rather
    // than private.
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectNavigator(DeepLinkProcessActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
