package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.ErrorHandler;
import app.crashreporting.Logger;
import app.meta.Environment2;

/**
 * Builds the callbacks4 ErrorHandler from an Environment2 and a Logger.
 */
public final class ErrorHandlerProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 environmentProvider;

  private final h_2 loggerProvider;

  public ErrorHandlerProviderFactory(AppModule module, h_2 environmentProvider,
      h_2 loggerProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ErrorHandlerProviderFactory create(AppModule module, h_2 environmentProvider,
      h_2 loggerProvider) {
    return new ErrorHandlerProviderFactory(module, environmentProvider, loggerProvider);
  }

  /**
   * This ErrorHandler is app.callbacks4.ErrorHandler, not the app.ui type that
   * ErrorCallbackProviderFactory consumes.
   */
  public static ErrorHandler provideErrorHandler(AppModule instance, Environment2 environment2,
      Logger logger) {
    return g_2.e(instance.provideErrorHandler(environment2, logger));
  }

  @Override
  public ErrorHandler get() {
    // The environment is fetched before the logger. Both are cast, and a mismatched type fails at
    // run time.
    return provideErrorHandler(module, (Environment2) environmentProvider.get(), (Logger) loggerProvider.get());
  }
}
