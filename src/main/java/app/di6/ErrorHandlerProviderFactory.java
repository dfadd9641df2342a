/*
 * Builds an ErrorHandler from two inputs, an Environment2 and a crash-reporting Logger. get()
 * reads both from their providers, and the static method passes them to AppModule and null-checks
 * the handler. The result type is the ErrorHandler from app.callbacks4.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.ErrorHandler;
import app.crashreporting.Logger;
import app.meta.Environment2;

public final class ErrorHandlerProviderFactory implements Factory {
  private final AppModule module;

  /**
   * environmentProvider and loggerProvider are cast in get() to Environment2 and Logger; passing
   * them swapped to the constructor fails at those casts.
   */
  private final Provider environmentProvider;

  private final Provider loggerProvider;

  public ErrorHandlerProviderFactory(AppModule module, Provider environmentProvider,
      Provider loggerProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ErrorHandlerProviderFactory create(AppModule module, Provider environmentProvider,
      Provider loggerProvider) {
    return new ErrorHandlerProviderFactory(module, environmentProvider, loggerProvider);
  }

  public static ErrorHandler provideErrorHandler(AppModule instance, Environment2 environment2,
      Logger logger) {
    // A null handler from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(environment2, logger));
  }

  @Override
  public ErrorHandler get() {
    // Arguments are evaluated left to right, so the environment is resolved before the logger on
    // each call.
    return provideErrorHandler(module, (Environment2) environmentProvider.get(), (Logger) loggerProvider.get());
  }
}
