package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import actions.ActionModel;

import app.chat.autosave.ChatInternalInteractor;

/**
 * Supplies the ActionModel for the location element, built by provideChatNavigation from the chat
 * interactor.
 */
public final class ProductSettingsProvider implements d_2<ActionModel> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<ChatInternalInteractor> catalogProvider;

  public ProductSettingsProvider(ChatConversationFlowFeature.Module factory,
      h_2<ChatInternalInteractor> catalogProvider) {
    this.factory = factory;
    this.catalogProvider = catalogProvider;
  }

  public static ProductSettingsProvider create(ChatConversationFlowFeature.Module factory,
      h_2<ChatInternalInteractor> catalogProvider) {
    return new ProductSettingsProvider(factory, catalogProvider);
  }

  public static ActionModel provideProductSettings(ChatConversationFlowFeature.Module instance,
      ChatInternalInteractor catalog) {
    // Checked result: a null ActionModel fails when this provider runs.
    return g_2.e(instance.provideChatNavigation(catalog));
  }

  @Override
  public ActionModel get() {
    return provideProductSettings(factory, catalogProvider.get());
  }
}
