/*
 * Each call builds a separate DefaultEventBus, so two buses never see each other's events.
 */
package app.events4;

public abstract class EventBusFactory {
   public static final EventBus createEventBus() {
      return (EventBus)(new DefaultEventBus());
   }
}
