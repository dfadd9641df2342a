/*
 * Maps a MediaStorage, resolved on each get, to a MediaActionElement.FileUriProvider through the
 * module's provideMediaFileSource. The result is the FileUriProvider input that
 * MediaActionElementFactory takes.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.callbacks4.MediaStorage;

import com.ixbevex.chat.ui.newmessage.media.MediaActionElement;

public final class MediaStateProvider implements Factory<MediaActionElement.FileUriProvider> {
  private final ChatConversationFlowFeature.Module factory;

  /**
   * Holds the provider rather than the MediaStorage itself, so the storage is looked up at get
   * time.
   */
  private final Provider<MediaStorage> stateInputProvider;

  public MediaStateProvider(ChatConversationFlowFeature.Module factory,
      Provider<MediaStorage> stateInputProvider) {
    this.factory = factory;
    this.stateInputProvider = stateInputProvider;
  }

  public static MediaStateProvider create(ChatConversationFlowFeature.Module factory,
      Provider<MediaStorage> stateInputProvider) {
    return new MediaStateProvider(factory, stateInputProvider);
  }

  public static MediaActionElement.FileUriProvider provideMediaState(
      ChatConversationFlowFeature.Module instance, MediaStorage stateInput) {
    // Throws a NullPointerException when provideMediaFileSource yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaFileSource(stateInput));
  }

  @Override
  public MediaActionElement.FileUriProvider get() {
    return provideMediaState(factory, stateInputProvider.get());
  }
}
