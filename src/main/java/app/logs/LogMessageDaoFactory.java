/*
 * Dagger factory that yields a LogRepositoryImpl wrapping the LogMessageDao from its provider.
 * Each get asks the provider again, and newInstance builds a new repository per call.
 */
package app.logs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogMessageDaoFactory implements Factory {
  private final Provider provider;

  public LogMessageDaoFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public LogRepositoryImpl get() {
    return newInstance((LogMessageDao) provider.get());
  }

  public static LogMessageDaoFactory of(Provider provider) {
    return new LogMessageDaoFactory(provider);
  }

  public static LogRepositoryImpl newInstance(LogMessageDao logMessageDao) {
    return new LogRepositoryImpl(logMessageDao);
  }
}
