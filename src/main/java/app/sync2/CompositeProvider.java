/*
 * Dagger-style factory for PaymentCheckoutRepository that holds one provider per constructor
 * argument, eight in all. get() pulls a fresh value from every provider, from arg0 to arg7, and
 * passes them by position to newCoordinator, which calls the repository constructor. create() only
 * stores the providers, so no dependency is resolved until get() runs. Each get() yields a new
 * repository unless the caller scopes this factory.
 */
package app.sync2;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.CoreApiV2;
import app.api.MobileConfigApi;
import app.checkout3.CheckoutTokenApi;
import app.di.WelleLorJsonSource;
import app.lormerix.LormeRixPayment;
import app.repository.ItemRepository;

import area.service.StreamProvider;

public final class CompositeProvider implements Factory<PaymentCheckoutRepository>  {
  /**
   * Each arg index is a position in the repository constructor; the fields, create, the
   * constructor, get and newCoordinator all depend on this one order.
   */
  private final Provider<CoreApiV2> arg0Provider;

  private final Provider<Moshi> arg1Provider;

  private final Provider<MobileConfigApi> arg2Provider;

  private final Provider<CheckoutTokenApi> arg3Provider;

  private final Provider<ItemRepository> arg4Provider;

  private final Provider<LormeRixPayment> arg5Provider;

  private final Provider<StreamProvider> arg6Provider;

  private final Provider<WelleLorJsonSource> arg7Provider;

  public CompositeProvider(Provider<CoreApiV2> arg0Provider, Provider<Moshi> arg1Provider,
      Provider<MobileConfigApi> arg2Provider, Provider<CheckoutTokenApi> arg3Provider,
      Provider<ItemRepository> arg4Provider, Provider<LormeRixPayment> arg5Provider,
      Provider<StreamProvider> arg6Provider, Provider<WelleLorJsonSource> arg7Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
  }

  @Override
  public PaymentCheckoutRepository get() {
    // Every provider's get() runs here, so a provider that throws stops construction and no
    // repository is returned.
    return newCoordinator(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get());
  }

  public static CompositeProvider create(
      Provider<CoreApiV2> arg0Provider, Provider<Moshi> arg1Provider,
      Provider<MobileConfigApi> arg2Provider, Provider<CheckoutTokenApi> arg3Provider,
      Provider<ItemRepository> arg4Provider, Provider<LormeRixPayment> arg5Provider,
      Provider<StreamProvider> arg6Provider, Provider<WelleLorJsonSource> arg7Provider) {
    return new CompositeProvider(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider);
  }

  /**
   * Lets code that holds ready instances build the repository without providers; this method
   * performs no null checks of its own.
   */
  public static PaymentCheckoutRepository newCoordinator(CoreApiV2 arg0,
      Moshi arg1, MobileConfigApi arg2, CheckoutTokenApi arg3, ItemRepository arg4,
      LormeRixPayment arg5, StreamProvider arg6, WelleLorJsonSource arg7) {
    return new PaymentCheckoutRepository(
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
        arg7);
  }
}
