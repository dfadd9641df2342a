package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.callbacks4.MediaStorage;

import com.ixbevex.chat.ui.newmessage.media.MediaActionElement;

/**
 * Provides the FileUriProvider for media elements, taken from MediaStorage.
 */
public final class MediaStateProvider implements d_2<MediaActionElement.FileUriProvider> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<MediaStorage> stateInputProvider;

  public MediaStateProvider(ChatConversationFlowFeature.Module factory,
      h_2<MediaStorage> stateInputProvider) {
    this.factory = factory;
    this.stateInputProvider = stateInputProvider;
  }

  public static MediaStateProvider create(ChatConversationFlowFeature.Module factory,
      h_2<MediaStorage> stateInputProvider) {
    return new MediaStateProvider(factory, stateInputProvider);
  }

  public static MediaActionElement.FileUriProvider provideMediaState(
      ChatConversationFlowFeature.Module instance, MediaStorage stateInput) {
    // The module result is checked, so a missing file source fails while the graph resolves.
    return g_2.e(instance.provideMediaFileSource(stateInput));
  }

  @Override
  public MediaActionElement.FileUriProvider get() {
    return provideMediaState(factory, stateInputProvider.get());
  }
}
