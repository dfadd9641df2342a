/*
 * Injects a SelectMerchantFragment by writing its coordinator field directly; ComponentImpl
 * null-checks the coordinator first.
 */
package app.di.builder;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class ComponentInjector {
  public static void inject(SelectMerchantFragment instance, FeatureCoordinator
      componentModule) {
    instance.coordinator = componentModule;
  }
}
