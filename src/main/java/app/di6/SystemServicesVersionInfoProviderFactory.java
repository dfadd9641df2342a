/*
 * Supplies SystemServicesVersionInfo from a ContextHolder. get() fetches the holder from its
 * provider, then the static method passes it to AppModule and null-checks the result. Nothing is
 * cached, so each call reaches the module again.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixbevex.core.model.data.system.ContextHolder;
import systemservices.SystemServicesVersionInfo;

public final class SystemServicesVersionInfoProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to ContextHolder.
   */
  private final Provider contextHolderProvider;

  public SystemServicesVersionInfoProviderFactory(AppModule module, Provider contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static SystemServicesVersionInfoProviderFactory create(AppModule module,
      Provider contextHolderProvider) {
    return new SystemServicesVersionInfoProviderFactory(module, contextHolderProvider);
  }

  public static SystemServicesVersionInfo provideSystemServicesVersionInfo(AppModule instance,
      ContextHolder contextHolder) {
    // A null module result becomes a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemServicesVersionInfo(contextHolder));
  }

  @Override
  public SystemServicesVersionInfo get() {
    // The holder is resolved before the module call on every invocation.
    return provideSystemServicesVersionInfo(module, (ContextHolder) contextHolderProvider.get());
  }
}
