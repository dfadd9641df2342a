/*
 * Supplies a PriorityOrder from OrderProgressModule.provideOrderAction, for the order key read
 * from a key provider.
 */
package orderprogress;

import priority.PriorityOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import orderprogress.OrderProgressNavigator.OrderProgressModule;

public final class OrderActionFactory implements Factory<PriorityOrder> {
   private final OrderProgressModule module;
   private final Provider<String> keyProvider;

   public OrderActionFactory(OrderProgressModule module, Provider<String> keyProvider) {
      this.module = module;
      this.keyProvider = keyProvider;
   }

   public static OrderActionFactory create(OrderProgressModule module, Provider<String> keyProvider) {
      return new OrderActionFactory(module, keyProvider);
   }

   /**
    * A null action from the module throws NullPointerException instead of being returned.
    */
   public static PriorityOrder provideOrderAction(OrderProgressModule instance, String key) {
      return (PriorityOrder)Preconditions.checkNotNullFromProvides(instance.provideOrderAction(key));
   }

   @Override
   public PriorityOrder get() {
      // Reads the key on each get, so every call asks the module again with the provider's current
      // key; nothing is cached.
      return provideOrderAction(this.module, (String)this.keyProvider.get());
   }
}
