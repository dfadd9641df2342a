/*
 * Returns the LocationStateModel built by
 * ChatConversationFlowFeature.Module.provideLocationStateModel, which takes no arguments, so this
 * factory depends only on the module instance. Each get() calls the module again and turns a null
 * model into a NullPointerException; the factory keeps no model of its own.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ui.newmessage.location.LocationStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatConversationFlowFeature_Module_ProvideLocationStateModelFactory implements Factory<LocationStateModel> {
  private final ChatConversationFlowFeature.Module module;

  public ChatConversationFlowFeature_Module_ProvideLocationStateModelFactory(
      ChatConversationFlowFeature.Module module) {
    this.module = module;
  }

  @Override
  public LocationStateModel get() {
    return provideLocationStateModel(module);
  }

  public static ChatConversationFlowFeature_Module_ProvideLocationStateModelFactory create(
      ChatConversationFlowFeature.Module module) {
    return new ChatConversationFlowFeature_Module_ProvideLocationStateModelFactory(module);
  }

  public static LocationStateModel provideLocationStateModel(
      ChatConversationFlowFeature.Module module) {
    return Preconditions.checkNotNullFromProvides(module.provideLocationStateModel());
  }
}
