/*
 * Supplies the details tab AppScreen from OrderProgressModule, either through a factory instance
 * holding the module or through the static call. It caches nothing itself; ComponentFactory wraps
 * it in DoubleCheck.
 */
package orderprogress;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import orderprogress.OrderProgressNavigator.OrderProgressModule;

public final class DetailsTabFactory implements Factory<AppScreen> {
   private final OrderProgressModule module;

   public DetailsTabFactory(OrderProgressModule module) {
      this.module = module;
   }

   public static DetailsTabFactory create(OrderProgressModule module) {
      return new DetailsTabFactory(module);
   }

   /**
    * Throws NullPointerException if the module returns null.
    */
   public static AppScreen provideDetailsTab(OrderProgressModule instance) {
      return (AppScreen)Preconditions.checkNotNullFromProvides(instance.provideDetailsTab());
   }

   @Override
   public AppScreen get() {
      return provideDetailsTab(this.module);
   }
}
