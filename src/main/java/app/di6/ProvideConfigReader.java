package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;
import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.meta.Environment2;

/**
 * Supplies MediaStorage from AppModule.provideFileHelper, combining Context, a String,
 * Environment2, ProviderSet and ServiceProvider.
 */
public final class ProvideConfigReader implements d_2<MediaStorage> {
  private final AppModule component;

  private final h_2<Context> contextProvider;

  /**
   * Plain String binding: which String arrives depends on how the graph qualifies it, since
   * several String providers exist in this module.
   */
  private final h_2<String> nameProvider;

  private final h_2<Environment2> clockProvider;

  private final h_2<ProviderSet> reporterProvider;

  private final h_2<ServiceProvider> optionsProvider;

  public ProvideConfigReader(AppModule component, h_2<Context> contextProvider,
      h_2<String> nameProvider, h_2<Environment2> clockProvider,
      h_2<ProviderSet> reporterProvider,
      h_2<ServiceProvider> optionsProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.clockProvider = clockProvider;
    this.reporterProvider = reporterProvider;
    this.optionsProvider = optionsProvider;
  }

  public static ProvideConfigReader create(AppModule component,
      h_2<Context> contextProvider, h_2<String> nameProvider,
      h_2<Environment2> clockProvider, h_2<ProviderSet> reporterProvider,
      h_2<ServiceProvider> optionsProvider) {
    return new ProvideConfigReader(component, contextProvider, nameProvider, clockProvider, reporterProvider, optionsProvider);
  }

  /**
   * Arguments reach the module by position: context, string, clock, repository, service. Swapping
   * same-typed providers would not fail compilation.
   */
  public static MediaStorage provideConfigReader(AppModule component, Context context,
      String string, Environment2 clock, ProviderSet repository,
      ServiceProvider service) {
    return g_2.e(component.provideFileHelper(context, string, clock, repository, service));
  }

  /**
   * All five providers are resolved on each call, in the order listed here.
   */
  @Override
  public MediaStorage get() {
    return provideConfigReader(component, contextProvider.get(), nameProvider.get(), clockProvider.get(), reporterProvider.get(), optionsProvider.get());
  }
}
