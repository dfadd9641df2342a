package acceptorder.ui;

import app.core.coordinator.Coordinator;

/**
 * Sets the coordinator on AcceptOrderFragment2; nothing here sets a value stream.
 */
public abstract class PresenterInjectorAlt {
  public static void injectPresenter(AcceptOrderFragment2 instance,Coordinator coordinator) {
    instance.coordinator = coordinator;

  }
}
