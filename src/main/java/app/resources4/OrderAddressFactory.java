package app.resources4;

import io.reactivex.Observable;
import app.chat.state.ValueStream;
import app.resources4.CourierFlowModule.CourierFlowProviders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for the drop-off stream.
 * This factory implements the {@link Factory} interface.
 */
public final class OrderAddressFactory implements Factory {

  private final CourierFlowProviders providers;
  private final Provider valueStreamProvider;

  /**
   * Constructor for OrderAddressFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @param valueStreamProvider The provider for the ValueStream.
   */
  public OrderAddressFactory(
      CourierFlowProviders providers, Provider valueStreamProvider) {
    this.providers = providers;
    this.valueStreamProvider = valueStreamProvider;
  }

  /**
   * Creates an instance of OrderAddressFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @param valueStreamProvider The provider for the ValueStream.
   * @return An instance of OrderAddressFactory.
   */
  public static OrderAddressFactory create(
      CourierFlowProviders providers, Provider valueStreamProvider) {
    return new OrderAddressFactory(providers, valueStreamProvider);
  }

  /**
   * Provides the drop-off stream.
   *
   * @param providers The CourierFlowProviders instance.
   * @param valueStream The ValueStream instance.
   * @return The drop-off stream.
   */
  public static Observable provideAddress(
      CourierFlowProviders providers, ValueStream valueStream) {
    // The stream is built from the ValueStream passed in. A null result fails here rather than in
    // subscribers.
    return (Observable) Preconditions.checkNotNullFromProvides(providers.provideDropOffObservable(valueStream));
  }

  /**
   * Gets the drop-off stream.
   *
   * @return The drop-off stream.
   */
  @Override
  public Observable get() {
    // The ValueStream is pulled on each get(). Sharing it with other consumers relies on the
    // caller wrapping that provider in DoubleCheck.
    return provideAddress(
        providers,
        (ValueStream) valueStreamProvider.get());
  }
}
