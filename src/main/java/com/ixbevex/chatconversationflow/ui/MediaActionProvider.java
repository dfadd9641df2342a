package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import com.ixbevex.chat.ui.newmessage.media.MediaActionElement;

import app.navigation5.MediaActionForwarder;

/**
 * Wraps a MediaActionForwarder in the coordinator MediaActionElement uses.
 */
public final class MediaActionProvider implements d_2<MediaActionElement.MediaActionCoordinator> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<MediaActionForwarder> actionInputProvider;

  public MediaActionProvider(ChatConversationFlowFeature.Module factory,
      h_2<MediaActionForwarder> actionInputProvider) {
    this.factory = factory;
    this.actionInputProvider = actionInputProvider;
  }

  public static MediaActionProvider create(ChatConversationFlowFeature.Module factory,
      h_2<MediaActionForwarder> actionInputProvider) {
    return new MediaActionProvider(factory, actionInputProvider);
  }

  public static MediaActionElement.MediaActionCoordinator provideMediaAction(
      ChatConversationFlowFeature.Module instance, MediaActionForwarder actionInput) {
    // The picker result is checked, so it fails during resolution if absent.
    return g_2.e(instance.provideMediaPicker(actionInput));
  }

  @Override
  public MediaActionElement.MediaActionCoordinator get() {
    return provideMediaAction(factory, actionInputProvider.get());
  }
}
