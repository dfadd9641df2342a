/*
 * Returns a MediaUriStateModel from the module's no-argument provideMadeVideoStateModel, so the
 * module instance is the factory's only dependency. Each get() calls the module again and turns a
 * null result into a NullPointerException; the factory keeps no model of its own.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ui.newmessage.media.MediaUriStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatConversationFlowFeature_Module_ProvideMadeVideoStateModelFactory implements Factory<MediaUriStateModel> {
  private final ChatConversationFlowFeature.Module module;

  public ChatConversationFlowFeature_Module_ProvideMadeVideoStateModelFactory(
      ChatConversationFlowFeature.Module module) {
    this.module = module;
  }

  @Override
  public MediaUriStateModel get() {
    return provideMadeVideoStateModel(module);
  }

  public static ChatConversationFlowFeature_Module_ProvideMadeVideoStateModelFactory create(
      ChatConversationFlowFeature.Module module) {
    return new ChatConversationFlowFeature_Module_ProvideMadeVideoStateModelFactory(module);
  }

  public static MediaUriStateModel provideMadeVideoStateModel(
      ChatConversationFlowFeature.Module module) {
    return Preconditions.checkNotNullFromProvides(module.provideMadeVideoStateModel());
  }
}
