/*
 * Creates ProductsActionElement instances from eight providers: cart, favorites, locale, error
 * handling, localization, chat, the conversation id and the support-conversation flag. get pulls
 * one value from every provider and passes them to newInstance, which calls the constructor with
 * the same argument order. create is the static way to build the factory. newInstance lets callers
 * that already hold the values skip the providers. No element is cached, so each get returns a new
 * one.
 */
package com.ixbevex.chat.ui.newmessage;

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsActionElement_Factory implements Factory<ProductsActionElement> {
  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ChatErrorHandler> errorHandlerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<String> conversationIdProvider;

  /**
   * Holds a boxed Boolean. get unboxes it into newInstance's boolean parameter, so a null from
   * this provider throws NullPointerException during get.
   */
  private final Provider<Boolean> isSupportConversationProvider;

  public ProductsActionElement_Factory(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<String> conversationIdProvider,
      Provider<Boolean> isSupportConversationProvider) {
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.conversationIdProvider = conversationIdProvider;
    this.isSupportConversationProvider = isSupportConversationProvider;
  }

  @Override
  public ProductsActionElement get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // and one that throws stops the rest. Every parameter has a distinct type, so a misordered
    // argument here fails to compile instead of silently swapping values.
    return newInstance(shoppingCartInteractorProvider.get(), favoritesInteractorProvider.get(), localeManagerProvider.get(), errorHandlerProvider.get(), uiLocalizatorProvider.get(), chatInteractorProvider.get(), conversationIdProvider.get(), isSupportConversationProvider.get());
  }

  public static ProductsActionElement_Factory create(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ChatInteractor> chatInteractorProvider, Provider<String> conversationIdProvider,
      Provider<Boolean> isSupportConversationProvider) {
    return new ProductsActionElement_Factory(shoppingCartInteractorProvider, favoritesInteractorProvider, localeManagerProvider, errorHandlerProvider, uiLocalizatorProvider, chatInteractorProvider, conversationIdProvider, isSupportConversationProvider);
  }

  /**
   * Takes a primitive boolean, so the support flag cannot be null from here on.
   */
  public static ProductsActionElement newInstance(
      ShoppingCartInteractor shoppingCartInteractor,
      FavoritesInteractor favoritesInteractor, LocaleManager localeManager,
      ChatErrorHandler errorHandler, UiLocalizator uiLocalizator, ChatInteractor chatInteractor,
      String conversationId, boolean isSupportConversation) {
    // Direct constructor call; none of the object arguments is checked for null at this point.
    return new ProductsActionElement(shoppingCartInteractor, favoritesInteractor, localeManager, errorHandler, uiLocalizator, chatInteractor, conversationId, isSupportConversation);
  }
}
