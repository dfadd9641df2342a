package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import systemservices.ContextHolder;
import systemservices.SystemServicesVersionInfo;

/**
 * Supplies SystemServicesVersionInfo read through a ContextHolder.
 */
public final class SystemServicesVersionInfoProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 contextHolderProvider;

  public SystemServicesVersionInfoProviderFactory(AppModule module, h_2 contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static SystemServicesVersionInfoProviderFactory create(AppModule module,
      h_2 contextHolderProvider) {
    return new SystemServicesVersionInfoProviderFactory(module, contextHolderProvider);
  }

  public static SystemServicesVersionInfo provideSystemServicesVersionInfo(AppModule instance,
      ContextHolder contextHolder) {
    // The module method shares this method's name but is an instance method on AppModule, so it is
    // not a recursive call.
    return g_2.e(instance.provideSystemServicesVersionInfo(contextHolder));
  }

  @Override
  public SystemServicesVersionInfo get() {
    // The holder is fetched fresh per call and cast to ContextHolder.
    return provideSystemServicesVersionInfo(module, (ContextHolder) contextHolderProvider.get());
  }
}
