/*
 * Builds a SoundPlayer for Dagger from a ContextHolder, resolving the holder's provider anew on
 * each get() call rather than at construction.
 */
package com.ixbevex.coreui.utils;

import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundPlayer_Factory implements Factory<SoundPlayer> {
  private final Provider<ContextHolder> contextHolderProvider;

  public SoundPlayer_Factory(Provider<ContextHolder> contextHolderProvider) {
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public SoundPlayer get() {
    return newInstance(contextHolderProvider.get());
  }

  public static SoundPlayer_Factory create(Provider<ContextHolder> contextHolderProvider) {
    return new SoundPlayer_Factory(contextHolderProvider);
  }

  /**
   * Builds the player directly from a resolved ContextHolder, with no provider involved.
   */
  public static SoundPlayer newInstance(ContextHolder contextHolder) {
    return new SoundPlayer(contextHolder);
  }
}
