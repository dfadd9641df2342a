/*
 * Dagger factory that assembles a MediaStorage through AppModule.provideFileHelper from five
 * inputs: a Context, a String, an Environment2, a ProviderSet and a ServiceProvider. Construction
 * and create only store the module and the five providers. Each get resolves all five in
 * declaration order and passes them by position to the static method, which rejects a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.meta.Environment2;

public final class ProvideConfigReader implements Factory<MediaStorage> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  private final Provider<Environment2> clockProvider;

  private final Provider<ProviderSet> reporterProvider;

  private final Provider<ServiceProvider> optionsProvider;

  public ProvideConfigReader(AppModule component, Provider<Context> contextProvider,
      Provider<String> nameProvider, Provider<Environment2> clockProvider,
      Provider<ProviderSet> reporterProvider,
      Provider<ServiceProvider> optionsProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.clockProvider = clockProvider;
    this.reporterProvider = reporterProvider;
    this.optionsProvider = optionsProvider;
  }

  public static ProvideConfigReader create(AppModule component,
      Provider<Context> contextProvider, Provider<String> nameProvider,
      Provider<Environment2> clockProvider, Provider<ProviderSet> reporterProvider,
      Provider<ServiceProvider> optionsProvider) {
    return new ProvideConfigReader(component, contextProvider, nameProvider, clockProvider, reporterProvider, optionsProvider);
  }

  public static MediaStorage provideConfigReader(AppModule component, Context context,
      String string, Environment2 clock, ProviderSet repository,
      ServiceProvider service) {
    // The values reach provideFileHelper in parameter order: context, string, clock, repository,
    // service. Each parameter has a distinct type, so a reordered argument list fails to compile
    // rather than misrouting a value.
    return Preconditions.checkNotNullFromProvides(component.provideFileHelper(context, string, clock, repository, service));
  }

  @Override
  public MediaStorage get() {
    // Each provider's get runs on every call, so one MediaStorage request costs five dependency
    // lookups, evaluated left to right.
    return provideConfigReader(component, contextProvider.get(), nameProvider.get(), clockProvider.get(), reporterProvider.get(), optionsProvider.get());
  }
}
