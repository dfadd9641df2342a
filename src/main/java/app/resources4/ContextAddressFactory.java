package app.resources4;

import io.reactivex.Observable;
import app.chat.state.ValueStream;
import app.resources4.CourierFlowModule.CourierFlowProviders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for the custom products stream.
 */
public final class ContextAddressFactory implements Factory {

  private final CourierFlowProviders providers;

  private final Provider valueStreamProvider;

  /**
   * Constructor for ContextAddressFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @param valueStreamProvider The provider for the ValueStream.
   */
  public ContextAddressFactory(
      CourierFlowProviders providers, Provider valueStreamProvider) {
    this.providers = providers;
    this.valueStreamProvider = valueStreamProvider;
  }

  /**
   * Creates an instance of ContextAddressFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @param valueStreamProvider The provider for the ValueStream.
   * @return An instance of ContextAddressFactory.
   */
  public static ContextAddressFactory create(
      CourierFlowProviders providers, Provider valueStreamProvider) {
    return new ContextAddressFactory(providers, valueStreamProvider);
  }

  /**
   * Provides the custom products stream.
   *
   * @param providers The CourierFlowProviders instance.
   * @param valueStream The ValueStream instance.
   * @return The custom products stream.
   */
  public static Observable provideAddress(
      CourierFlowProviders providers, ValueStream valueStream) {
    // The stream is built from the ValueStream passed in. A null result fails here rather than in
    // subscribers.
    return (Observable) Preconditions.checkNotNullFromProvides(providers.provideSoldeToObservable(valueStream));
  }

  /**
   * Gets the custom products stream.
   *
   * @return The custom products stream.
   */
  @Override
  public Observable get() {
    // The ValueStream is pulled on each get(). Sharing it with other consumers relies on the
    // caller wrapping that provider in DoubleCheck.
    return provideAddress(
        this.providers,
        (ValueStream) valueStreamProvider.get());
  }
}
