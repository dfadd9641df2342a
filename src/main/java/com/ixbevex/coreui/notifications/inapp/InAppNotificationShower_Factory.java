/*
 * Creates InAppNotificationShower objects for Dagger from a ContextManager and a SoundPlayer.
 * get() resolves both providers on each call, so every call yields a new shower whose dependencies
 * are whatever those providers return.
 */
package com.ixbevex.coreui.notifications.inapp;

import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.coreui.utils.SoundPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationShower_Factory implements Factory<InAppNotificationShower> {
  private final Provider<ContextManager> contextManagerProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  public InAppNotificationShower_Factory(Provider<ContextManager> contextManagerProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    this.contextManagerProvider = contextManagerProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public InAppNotificationShower get() {
    return newInstance(contextManagerProvider.get(), soundPlayerProvider.get());
  }

  public static InAppNotificationShower_Factory create(
      Provider<ContextManager> contextManagerProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    return new InAppNotificationShower_Factory(contextManagerProvider, soundPlayerProvider);
  }

  /**
   * Builds a shower directly from given dependencies, bypassing the providers; argument order
   * follows the constructor, context manager first, then sound player.
   */
  public static InAppNotificationShower newInstance(ContextManager contextManager,
      SoundPlayer soundPlayer) {
    return new InAppNotificationShower(contextManager, soundPlayer);
  }
}
