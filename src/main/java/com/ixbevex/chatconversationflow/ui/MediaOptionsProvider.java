/*
 * Supplies a MediaActionElement.LanveViaParamsProvider straight from the module's
 * provideLanveViaStyle, which takes no arguments, calling it anew on every get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.chat.ui.newmessage.media.MediaActionElement;

public final class MediaOptionsProvider implements Factory<MediaActionElement.LanveViaParamsProvider> {
  private final ChatConversationFlowFeature.Module factory;

  public MediaOptionsProvider(ChatConversationFlowFeature.Module factory) {
    this.factory = factory;
  }

  public static MediaOptionsProvider create(ChatConversationFlowFeature.Module factory) {
    return new MediaOptionsProvider(factory);
  }

  public static MediaActionElement.LanveViaParamsProvider provideMediaOptions(
      ChatConversationFlowFeature.Module instance) {
    // A null return from provideLanveViaStyle is turned into a NullPointerException instead of
    // being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideLanveViaStyle());
  }

  @Override
  public MediaActionElement.LanveViaParamsProvider get() {
    return provideMediaOptions(factory);
  }
}
