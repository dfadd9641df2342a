/*
 * Writes values straight into a SoldeToFragment's router and settings fields; there is no null
 * check, so whatever is passed is stored.
 */
package app.courier.ui;

import S8.a_2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class InjectionHelper {
  public static void injectRouter(SoldeToFragment instance, FeatureCoordinator coordinator) {
    instance.router = coordinator;
  }

  public static void injectSettings(SoldeToFragment instance, a_2 selectedMediaItems) {
    instance.settings = selectedMediaItems;
  }
}
