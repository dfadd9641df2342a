/*
 * Builds a ScreenComponent from a ServiceApi and an OrderApi, either directly through create or
 * through get. get asks both providers for fresh values on every call and wraps them in a new
 * component, so nothing is cached here.
 */
package app.provider;

import app.api.ServiceApi;
import app.order.api.OrderApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderPairFactory implements Factory<ScreenComponent> {

  private final Provider<ServiceApi> firstProvider;

  private final Provider<OrderApi> secondProvider;

  public ProviderPairFactory(
    final Provider<ServiceApi> firstProvider,
    final Provider<OrderApi> secondProvider
  ){
    this.firstProvider  = firstProvider ;
    this.secondProvider = secondProvider;
  }

  public static  ProviderPairFactory of(
    final Provider<ServiceApi> firstProvider,
    final Provider<OrderApi> secondProvider
  ){
    return new ProviderPairFactory(firstProvider,secondProvider);
  }


  public static  ScreenComponent create(
    final ServiceApi first,
    final OrderApi second
  ){
    return new ScreenComponent(first, second);
  }

  @Override
  public ScreenComponent get() {
    // Java evaluates arguments left to right, so the ServiceApi provider is always asked before
    // the OrderApi one.
    return create(
      firstProvider.get(),
      secondProvider.get()
    );
  }
}
