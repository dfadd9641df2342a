/*
 * Produces LoyaltyRewardStateProvider objects from four providers: a StringResolver, a
 * DateFormatter, a LoyaltyRewardItemUseCase and a ServiceProvider. create and the constructor only
 * store them; get pulls one value from each, in that order, and passes them to newInstance, so
 * every call builds a new state provider.
 */
package loyalty;

import app.ui.DateFormatter;
import app.ui.StringResolver;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.callbacks4.ServiceProvider;

import app.loyalty.mapping.LoyaltyRewardItemUseCase;
import app.loyalty.LoyaltyRewardStateProvider;

public final class QuadDependencyProvider implements Factory {
  /**
   * Supplies the StringResolver argument; get casts its value to that type.
   */
  private final Provider resourceManagerProvider;

  private final Provider dateFormatterProvider;

  private final Provider itemUseCaseProvider;

  private final Provider serviceProviderProvider;

  public QuadDependencyProvider(Provider resourceManagerProvider,
      Provider dateFormatterProvider, Provider itemUseCaseProvider,
      Provider serviceProviderProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.serviceProviderProvider = serviceProviderProvider;
  }

  public static QuadDependencyProvider create(Provider resourceManagerProvider,
      Provider dateFormatterProvider, Provider itemUseCaseProvider,
      Provider serviceProviderProvider) {
    return new QuadDependencyProvider(resourceManagerProvider, dateFormatterProvider, itemUseCaseProvider, serviceProviderProvider);
  }

  public static LoyaltyRewardStateProvider newInstance(StringResolver resourceManager,
      DateFormatter dateFormatter, LoyaltyRewardItemUseCase itemUseCase,
      ServiceProvider serviceProvider) {
    return new LoyaltyRewardStateProvider(resourceManager, dateFormatter, itemUseCase, serviceProvider);
  }

  @Override
  public LoyaltyRewardStateProvider get() {
    // Casting the raw provider values throws ClassCastException if create was called with the
    // providers in the wrong order.
    return newInstance((StringResolver) resourceManagerProvider.get(), (DateFormatter) dateFormatterProvider.get(), (LoyaltyRewardItemUseCase) itemUseCaseProvider.get(), (ServiceProvider) serviceProviderProvider.get());
  }
}
