/*
 * Looks up a Service by name by delegating to ServiceRegistry.find.
 */
package navigation2;

import navigation.ServiceRegistry;

public abstract class ServiceLocator {
  public static Service lookup(String serviceName) {
    return ServiceRegistry.find(serviceName);
  }
}
