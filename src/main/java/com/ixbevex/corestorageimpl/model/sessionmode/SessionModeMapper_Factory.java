/*
 * Gives Dagger SessionModeMapper objects that need no dependencies: create always returns one
 * shared factory held in a nested class, while every get() builds a fresh mapper.
 */
package com.ixbevex.corestorageimpl.model.sessionmode;

import dagger.internal.Factory;

public final class SessionModeMapper_Factory implements Factory<SessionModeMapper> {
  @Override
  public SessionModeMapper get() {
    return newInstance();
  }

  public static SessionModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionModeMapper newInstance() {
    return new SessionModeMapper();
  }

  private static final class InstanceHolder {
    private static final SessionModeMapper_Factory INSTANCE = new SessionModeMapper_Factory();
  }
}
