/*
 * get() resolves a LifecycleOwner from the stored provider, then the static method passes it to
 * AppModule's provideLifecycleScope and checks the returned scope for null. Every call repeats
 * both steps.
 */
package app.di6;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import androidx.lifecycle.LifecycleOwner;
/**
 * Supplies a CoroutineScope scope that depends on a lifecycle owner.
 */
public final class LifecycleScopeProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to androidx LifecycleOwner.
   */
  private final Provider lifecycleOwnerProvider;

  public LifecycleScopeProviderFactory(AppModule module, Provider lifecycleOwnerProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  public static LifecycleScopeProviderFactory create(AppModule module, Provider lifecycleOwnerProvider) {
    return new LifecycleScopeProviderFactory(module, lifecycleOwnerProvider);
  }

  public static CoroutineScope provideLifecycleScope(AppModule instance, LifecycleOwner lifecycleOwner) {
    // A null scope from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleScope(lifecycleOwner));
  }

  @Override
  public CoroutineScope get() {
    return provideLifecycleScope(module, (LifecycleOwner) lifecycleOwnerProvider.get());
  }
}
