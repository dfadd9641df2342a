package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.error2.ErrorCallback;
import app.ui.ErrorHandler;

/**
 * Builds an ErrorCallback from the app.ui ErrorHandler.
 */
public final class ErrorCallbackProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 errorHandlerProvider;

  public ErrorCallbackProviderFactory(AppModule module, h_2 errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ErrorCallbackProviderFactory create(AppModule module, h_2 errorHandlerProvider) {
    return new ErrorCallbackProviderFactory(module, errorHandlerProvider);
  }

  public static ErrorCallback provideErrorCallback(AppModule instance, ErrorHandler errorHandler) {
    return g_2.e(instance.provideErrorLogger(errorHandler));
  }

  @Override
  public ErrorCallback get() {
    // The handler is resolved on each call, and it must be app.ui.ErrorHandler for the cast to
    // succeed.
    return provideErrorCallback(module, (ErrorHandler) errorHandlerProvider.get());
  }
}
