package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.Router;

/**
 * Supplies an Router from AppModule.provideRouter, with no inputs.
 */
public final class EventSenderProviderFactory implements Factory {
  private final AppModule module;

  public EventSenderProviderFactory(AppModule module) {
    this.module = module;
  }

  public static EventSenderProviderFactory create(AppModule module) {
    return new EventSenderProviderFactory(module);
  }

  /**
   * The result is passed through Preconditions.e before it is returned.
   */
  public static Router provideEventSender(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }

  @Override
  public Router get() {
    return provideEventSender(module);
  }
}
