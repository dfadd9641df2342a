package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.chat.autosave.ChatInternalInteractor;

import app.media.strip.MediaUploader;

/**
 * Supplies the MediaUploader for media elements, built from the chat interactor's events.
 */
public final class ShippingProvider implements d_2<MediaUploader> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<ChatInternalInteractor> shippingInputProvider;

  public ShippingProvider(ChatConversationFlowFeature.Module factory,
      h_2<ChatInternalInteractor> shippingInputProvider) {
    this.factory = factory;
    this.shippingInputProvider = shippingInputProvider;
  }

  public static ShippingProvider create(ChatConversationFlowFeature.Module factory,
      h_2<ChatInternalInteractor> shippingInputProvider) {
    return new ShippingProvider(factory, shippingInputProvider);
  }

  public static MediaUploader provideShipping(ChatConversationFlowFeature.Module instance,
      ChatInternalInteractor shippingInput) {
    // The result is checked, so a null uploader fails during resolution.
    return g_2.e(instance.provideChatEvents(shippingInput));
  }

  @Override
  public MediaUploader get() {
    return provideShipping(factory, shippingInputProvider.get());
  }
}
