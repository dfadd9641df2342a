/*
 * Supplies an ErrorCallback built from the coreui ErrorHandler. get() resolves the handler from
 * its provider, and the static method passes it to AppModule and rejects a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.error2.ErrorCallback;
import com.ixbevex.coreui.ui.ErrorHandler;

public final class ErrorCallbackProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to the coreui ErrorHandler imported above.
   */
  private final Provider errorHandlerProvider;

  public ErrorCallbackProviderFactory(AppModule module, Provider errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ErrorCallbackProviderFactory create(AppModule module, Provider errorHandlerProvider) {
    return new ErrorCallbackProviderFactory(module, errorHandlerProvider);
  }

  public static ErrorCallback provideErrorCallback(AppModule instance, ErrorHandler errorHandler) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorLogger(errorHandler));
  }

  @Override
  public ErrorCallback get() {
    return provideErrorCallback(module, (ErrorHandler) errorHandlerProvider.get());
  }
}
