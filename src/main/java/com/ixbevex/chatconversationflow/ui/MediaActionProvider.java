/*
 * Turns a MediaActionForwarder into the coordinator type that MediaActionElementFactory takes as
 * one of its inputs. It does this via the module's provideMediaPicker, resolving the forwarder
 * again on each get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.ixbevex.chat.ui.newmessage.media.MediaActionElement;

import app.navigation5.MediaActionForwarder;

public final class MediaActionProvider implements Factory<MediaActionElement.MediaActionCoordinator> {
  private final ChatConversationFlowFeature.Module factory;

  private final Provider<MediaActionForwarder> actionInputProvider;

  public MediaActionProvider(ChatConversationFlowFeature.Module factory,
      Provider<MediaActionForwarder> actionInputProvider) {
    this.factory = factory;
    this.actionInputProvider = actionInputProvider;
  }

  public static MediaActionProvider create(ChatConversationFlowFeature.Module factory,
      Provider<MediaActionForwarder> actionInputProvider) {
    return new MediaActionProvider(factory, actionInputProvider);
  }

  public static MediaActionElement.MediaActionCoordinator provideMediaAction(
      ChatConversationFlowFeature.Module instance, MediaActionForwarder actionInput) {
    // A null coordinator from provideMediaPicker throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPicker(actionInput));
  }

  @Override
  public MediaActionElement.MediaActionCoordinator get() {
    // No state is kept between calls; each get makes one provider call and one module call.
    return provideMediaAction(factory, actionInputProvider.get());
  }
}
