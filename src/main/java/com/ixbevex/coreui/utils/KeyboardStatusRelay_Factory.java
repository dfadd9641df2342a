/*
 * Dagger factory for KeyboardStatusRelay, which needs no dependencies. create() returns one lazily
 * initialised shared factory, while get() builds a new relay on every call.
 */
package com.ixbevex.coreui.utils;

import dagger.internal.Factory;

public final class KeyboardStatusRelay_Factory implements Factory<KeyboardStatusRelay> {
  @Override
  public KeyboardStatusRelay get() {
    return newInstance();
  }

  public static KeyboardStatusRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyboardStatusRelay newInstance() {
    return new KeyboardStatusRelay();
  }

  private static final class InstanceHolder {
    private static final KeyboardStatusRelay_Factory INSTANCE = new KeyboardStatusRelay_Factory();
  }
}
