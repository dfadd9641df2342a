package app.di6;

import RA.d_2;
import RA.g_2;
import app.messaging.EventSenderBase;

/**
 * Supplies an EventSenderBase from AppModule.provideRouter, with no inputs.
 */
public final class EventSenderProviderFactory implements d_2 {
  private final AppModule module;

  public EventSenderProviderFactory(AppModule module) {
    this.module = module;
  }

  public static EventSenderProviderFactory create(AppModule module) {
    return new EventSenderProviderFactory(module);
  }

  /**
   * The result is passed through g_2.e before it is returned.
   */
  public static EventSenderBase provideEventSender(AppModule instance) {
    return g_2.e(instance.provideRouter());
  }

  @Override
  public EventSenderBase get() {
    return provideEventSender(module);
  }
}
