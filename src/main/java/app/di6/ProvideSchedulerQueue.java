package app.di6;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

/**
 * Supplies Moshi from AppModule.provideMoshi, passing the raw Set of adapters from setProvider.
 */
public final class ProvideSchedulerQueue implements Factory<Moshi> {
  private final AppModule component;

  private final Provider<Set> setProvider;

  public ProvideSchedulerQueue(AppModule component, Provider<Set> setProvider) {
    this.component = component;
    this.setProvider = setProvider;
  }

  public static ProvideSchedulerQueue create(AppModule component,
      Provider<Set> setProvider) {
    return new ProvideSchedulerQueue(component, setProvider);
  }

  /**
   * The Set is untyped and passed unchanged; the result goes through Preconditions.e.
   */
  public static Moshi provideSchedulerQueue(AppModule component, Set adapters) {
    return Preconditions.checkNotNullFromProvides(component.provideMoshi(adapters));
  }

  @Override
  public Moshi get() {
    return provideSchedulerQueue(component, setProvider.get());
  }
}
