/*
 * Supplies a MediaUriStateModel from the module's provideTakenPictureStateModel. That method takes
 * no dependencies, so the factory holds only the module.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ui.newmessage.media.MediaUriStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatConversationFlowFeature_Module_ProvideTakenPictureStateModelFactory implements Factory<MediaUriStateModel> {
  private final ChatConversationFlowFeature.Module module;

  public ChatConversationFlowFeature_Module_ProvideTakenPictureStateModelFactory(
      ChatConversationFlowFeature.Module module) {
    this.module = module;
  }

  @Override
  public MediaUriStateModel get() {
    // Each get() calls the module again. The module alone decides whether repeated calls return
    // the same MediaUriStateModel, unless the component scopes this binding.
    return provideTakenPictureStateModel(module);
  }

  public static ChatConversationFlowFeature_Module_ProvideTakenPictureStateModelFactory create(
      ChatConversationFlowFeature.Module module) {
    return new ChatConversationFlowFeature_Module_ProvideTakenPictureStateModelFactory(module);
  }

  public static MediaUriStateModel provideTakenPictureStateModel(
      ChatConversationFlowFeature.Module instance) {
    // A null from the module raises a NullPointerException here instead of reaching the injected
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideTakenPictureStateModel());
  }
}
