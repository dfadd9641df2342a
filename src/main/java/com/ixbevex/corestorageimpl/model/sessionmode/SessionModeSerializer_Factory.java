/*
 * Hands out SessionModeSerializer instances that take no arguments, and create returns a single
 * factory instance.
 */
package com.ixbevex.corestorageimpl.model.sessionmode;

import dagger.internal.Factory;

public final class SessionModeSerializer_Factory implements Factory<SessionModeSerializer> {
  @Override
  public SessionModeSerializer get() {
    return newInstance();
  }

  public static SessionModeSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionModeSerializer newInstance() {
    return new SessionModeSerializer();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, which gives a lazily built
   * singleton without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SessionModeSerializer_Factory INSTANCE = new SessionModeSerializer_Factory();
  }
}
