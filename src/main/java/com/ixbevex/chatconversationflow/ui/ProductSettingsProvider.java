/*
 * Produces the ActionModel that LocationActionElementFactory takes as its first input. It does so
 * by passing a ChatInternalInteractor to the module's provideChatNavigation on each get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import actions.ActionModel;

import app.chat.autosave.ChatInternalInteractor;

public final class ProductSettingsProvider implements Factory<ActionModel> {
  private final ChatConversationFlowFeature.Module factory;

  /**
   * Source of the ChatInternalInteractor; ShippingProvider in this package takes the same type.
   */
  private final Provider<ChatInternalInteractor> catalogProvider;

  public ProductSettingsProvider(ChatConversationFlowFeature.Module factory,
      Provider<ChatInternalInteractor> catalogProvider) {
    this.factory = factory;
    this.catalogProvider = catalogProvider;
  }

  public static ProductSettingsProvider create(ChatConversationFlowFeature.Module factory,
      Provider<ChatInternalInteractor> catalogProvider) {
    return new ProductSettingsProvider(factory, catalogProvider);
  }

  public static ActionModel provideProductSettings(ChatConversationFlowFeature.Module instance,
      ChatInternalInteractor catalog) {
    // Fails with a NullPointerException if provideChatNavigation returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatNavigation(catalog));
  }

  @Override
  public ActionModel get() {
    // Each call fetches the interactor again and makes a new module call.
    return provideProductSettings(factory, catalogProvider.get());
  }
}
