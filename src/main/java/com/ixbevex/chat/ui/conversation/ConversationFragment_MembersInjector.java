package com.ixbevex.chat.ui.conversation;

import com.ixbevex.chat.ChatConversationFeature;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ConversationFragment's injected fields: coordinator, cart interactor, localizator and the
 * support flag (through its internal setter).
 */
public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  private final Provider<FeatureCoordinator<ChatConversationFeature.Action>> coordinatorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<Boolean> isSupportConversationProvider;

  public ConversationFragment_MembersInjector(
      Provider<FeatureCoordinator<ChatConversationFeature.Action>> coordinatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<Boolean> isSupportConversationProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.isSupportConversationProvider = isSupportConversationProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<FeatureCoordinator<ChatConversationFeature.Action>> coordinatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<Boolean> isSupportConversationProvider) {
    return new ConversationFragment_MembersInjector(coordinatorProvider, shoppingCartInteractorProvider, uiLocalizatorProvider, isSupportConversationProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectSetSupportConversation$chat_googleRelease(instance, isSupportConversationProvider.get());
  }

  public static void injectCoordinator(ConversationFragment instance,
      FeatureCoordinator<ChatConversationFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectShoppingCartInteractor(ConversationFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectUiLocalizator(ConversationFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  /**
   * The flag is an internal Kotlin property, so its setter carries the module's name.
   */
  public static void injectSetSupportConversation$chat_googleRelease(ConversationFragment instance,
      boolean isSupportConversation) {
    instance.setSupportConversation$toyou_android(isSupportConversation);
  }
}
