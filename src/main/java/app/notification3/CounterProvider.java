/*
 * Stateless singleton provider whose get() returns a new SequenceCounter on each call, so counters
 * start at zero and are not shared; the holder class creates INSTANCE lazily on the first
 * getInstance().
 */
package app.notification3;

import app.provide.Provider;

public final class CounterProvider implements Provider {
  public static CounterProvider getInstance() {
    return CounterProviderHolder.INSTANCE;
  }

  public static SequenceCounter newInstance() {
    return new SequenceCounter();
  }

  @Override
  public SequenceCounter get() {
    return newInstance();
  }

  private abstract static class CounterProviderHolder {
    static final CounterProvider INSTANCE = new CounterProvider();
  }
}
