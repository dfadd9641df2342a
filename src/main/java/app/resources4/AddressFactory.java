package app.resources4;

import io.reactivex.Observable;
import app.chat.state.ValueStream;
import app.resources4.CourierFlowModule.CourierFlowProviders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for the pick-up stream.
 * This factory implements the {@link Factory} interface.
 */
public final class AddressFactory implements Factory {

  private final CourierFlowProviders providers;

  private final Provider valueStreamProvider;

  /**
   * Constructor for AddressFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @param valueStreamProvider The provider for the ValueStream.
   */
  public AddressFactory(
      CourierFlowProviders providers, Provider valueStreamProvider) {
    this.providers = providers;
    this.valueStreamProvider = valueStreamProvider;
  }

  /**
   * Creates an instance of AddressFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @param valueStreamProvider The provider for the ValueStream.
   * @return An instance of AddressFactory.
   */
  public static AddressFactory create(
      CourierFlowProviders providers, Provider valueStreamProvider) {
    return new AddressFactory(providers, valueStreamProvider);
  }

  /**
   * Provides the pick-up stream.
   *
   * @param providers The CourierFlowProviders instance.
   * @param valueStream The ValueStream instance.
   * @return The pick-up stream.
   */
  public static Observable provideAddress(CourierFlowProviders providers, ValueStream valueStream) {
    // The stream is built from the ValueStream passed in. A null result fails here rather than in
    // subscribers.
    return (Observable) Preconditions.checkNotNullFromProvides(providers.providePickUpObservable(valueStream));
  }

  /**
   * Gets the pick-up stream.
   *
   * @return The pick-up stream.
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
