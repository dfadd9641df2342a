/*
 * Supplies the progress tab AppScreen from OrderProgressModule, either through a factory instance
 * holding the module or through the static call. It caches nothing itself; ComponentFactory wraps
 * it in DoubleCheck.
 */
package orderprogress;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import orderprogress.OrderProgressNavigator.OrderProgressModule;

public final class ProgressTabFactory implements Factory<AppScreen> {
   private final OrderProgressModule module;

   public ProgressTabFactory(OrderProgressModule module) {
      this.module = module;
   }

   public static ProgressTabFactory create(OrderProgressModule module) {
      return new ProgressTabFactory(module);
   }

   /**
    * A null screen from the module throws NullPointerException.
    */
   public static AppScreen provideProgressTab(OrderProgressModule instance) {
      return (AppScreen)Preconditions.checkNotNullFromProvides(instance.provideProgressTab());
   }

   @Override
   public AppScreen get() {
      return provideProgressTab(this.module);
   }
}
