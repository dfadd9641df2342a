/*
 * Exposes one eagerly created SingletonHolder object as the interface constant holder, shared by
 * every reader.
 */
package app.badge;

public interface SingletonRegistry {
   SingletonRegistry.SingletonHolder holder = SingletonRegistry.SingletonHolder.instance;

   public static final class SingletonHolder {
      static final SingletonRegistry.SingletonHolder instance = new SingletonRegistry.SingletonHolder();

      private SingletonHolder() {
      }
   }
}
