/*
 * Fills the injectable fields of a ChatConversationsFragment. injectMembers draws one value from
 * each of its three providers and writes them through static setters that assign the fragment's
 * fields directly. Because these are plain field writes from this package, those fields must stay
 * non-private and keep these names. Injection must run before the fragment reads the shopping-cart
 * interactor, localizator or coordinator, or it will find them unset.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatConversationsFragment_MembersInjector implements MembersInjector<ChatConversationsFragment> {
  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<FeatureCoordinator<ChatConversationsFeature.Action>> coordinatorProvider;

  public ChatConversationsFragment_MembersInjector(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<ChatConversationsFeature.Action>> coordinatorProvider) {
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ChatConversationsFragment> create(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<ChatConversationsFeature.Action>> coordinatorProvider) {
    return new ChatConversationsFragment_MembersInjector(shoppingCartInteractorProvider, uiLocalizatorProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(ChatConversationsFragment instance) {
    // Each injectMembers call pulls new values from the providers in this order (cart interactor,
    // localizator, coordinator) and overwrites whatever the fragment already held, so calling it
    // twice replaces the earlier instances.
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectShoppingCartInteractor(ChatConversationsFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectUiLocalizator(ChatConversationsFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  /**
   * The static setters let other code inject a single field without going through the providers,
   * for example a test that swaps in a fake coordinator.
   */
  public static void injectCoordinator(ChatConversationsFragment instance,
      FeatureCoordinator<ChatConversationsFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
