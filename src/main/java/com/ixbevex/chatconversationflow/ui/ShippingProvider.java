/*
 * Produces a MediaUploader, one of MediaActionElementFactory's inputs, by passing a
 * ChatInternalInteractor to the module's provideChatEvents on each get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.chat.autosave.ChatInternalInteractor;

import app.media.strip.MediaUploader;

public final class ShippingProvider implements Factory<MediaUploader> {
  private final ChatConversationFlowFeature.Module factory;

  /**
   * The same ChatInternalInteractor type that ProductSettingsProvider takes.
   */
  private final Provider<ChatInternalInteractor> shippingInputProvider;

  public ShippingProvider(ChatConversationFlowFeature.Module factory,
      Provider<ChatInternalInteractor> shippingInputProvider) {
    this.factory = factory;
    this.shippingInputProvider = shippingInputProvider;
  }

  public static ShippingProvider create(ChatConversationFlowFeature.Module factory,
      Provider<ChatInternalInteractor> shippingInputProvider) {
    return new ShippingProvider(factory, shippingInputProvider);
  }

  public static MediaUploader provideShipping(ChatConversationFlowFeature.Module instance,
      ChatInternalInteractor shippingInput) {
    // Throws a NullPointerException if provideChatEvents returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatEvents(shippingInput));
  }

  @Override
  public MediaUploader get() {
    // Neither the interactor nor the uploader is kept; each call repeats both the provider lookup
    // and the module call.
    return provideShipping(factory, shippingInputProvider.get());
  }
}
