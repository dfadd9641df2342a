/*
 * Dagger members injector for ChatUpdateDialogFragment, covering four fields: the force-update
 * coordinator, a UI localizator, a shopping cart interactor and a locale manager. Providers given
 * to the constructor or to create are held until injectMembers runs. injectMembers then fetches
 * one value from each provider and forwards it to the matching static inject method. Those static
 * methods only write the field, so the component in this package can call them directly with
 * values it has already checked and skip the providers entirely.
 */
package com.ixbevex.chatupdate;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatUpdateDialogFragment_MembersInjector implements MembersInjector<ChatUpdateDialogFragment> {
  /**
   * Uses the same ForceUpdateFeature.Action coordinator type as
   * AppUpdateDialogFragment_MembersInjector, so both fragments are fed from the same dependency
   * getter.
   */
  private final Provider<FeatureCoordinator<ForceUpdateFeature.Action>> coordinatorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public ChatUpdateDialogFragment_MembersInjector(
      Provider<FeatureCoordinator<ForceUpdateFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<ChatUpdateDialogFragment> create(
      Provider<FeatureCoordinator<ForceUpdateFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new ChatUpdateDialogFragment_MembersInjector(coordinatorProvider, uiLocalizatorProvider, shoppingCartInteractorProvider, localeManagerProvider);
  }

  @Override
  public void injectMembers(ChatUpdateDialogFragment instance) {
    // The sequence is coordinator, localizator, cart interactor, locale manager. If one get
    // throws, the fields after it stay unset.
    injectCoordinator(instance, coordinatorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  public static void injectCoordinator(ChatUpdateDialogFragment instance,
      FeatureCoordinator<ForceUpdateFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectUiLocalizator(ChatUpdateDialogFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  /**
   * Writes the value unchecked, so passing null here leaves the fragment with a null cart
   * interactor.
   */
  public static void injectShoppingCartInteractor(ChatUpdateDialogFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectLocaleManager(ChatUpdateDialogFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
