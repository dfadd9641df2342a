package app.courier.ui;

import S8.a_2;

import app.core.coordinator.Coordinator;

/**
 * Field injectors that write straight into the fragment's fields.
 */
public abstract class InjectionHelper {
  public static void injectRouter(SoldeToFragment instance, Coordinator coordinator) {
    instance.router = coordinator;
  }

  /**
   * Stores the selected media items value in the fragment's settings field.
   */
  public static void injectSettings(SoldeToFragment instance, a_2 selectedMediaItems) {
    instance.settings = selectedMediaItems;
  }
}
