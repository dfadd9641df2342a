/*
 * Dagger factory that builds a new MessageListRepository from an Android Context and a Logger on
 * every get() call. The providers are read in constructor order: the first must yield a Context
 * and the second a Logger, or the cast throws ClassCastException.
 */
package app.context2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.crashreporting.Logger;

public final class ContextFactory implements Factory {
  private final Provider contextProvider;

  private final Provider dataProvider;

  public ContextFactory(Provider contextProvider,
      Provider dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  public static ContextFactory create(Provider contextProvider,
      Provider dataProvider) {
    return new ContextFactory(contextProvider, dataProvider);
  }

  public static MessageListRepository newInstance(Context context, Logger logger) {
    return new MessageListRepository(context, logger);
  }

  @Override
  public MessageListRepository get() {
    return newInstance((Context) contextProvider.get(), (Logger) dataProvider.get());
  }
}
