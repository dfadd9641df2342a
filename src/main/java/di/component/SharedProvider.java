/*
 * Produces a LoggingContext from a LoggingModule by calling createLoggingContext on every get.
 * Caching comes only from the DoubleCheck wrapper that ComponentFactory puts around it, and a null
 * result throws.
 */
package di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.LoggingContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedProvider implements Factory<LoggingContext> {
  private final Web3DsFeature.LoggingModule holder;

  public SharedProvider(Web3DsFeature.LoggingModule holder) {
    this.holder = holder;
  }

  public static SharedProvider create(Web3DsFeature.LoggingModule holder) {
    return new SharedProvider(holder);
  }

  public static LoggingContext provideStore(Web3DsFeature.LoggingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLoggingContext());
  }

  @Override
  public LoggingContext get() {
    return provideStore(holder);
  }
}
