/*
 * A static setter that writes a FeatureCoordinator directly into an AcceptOrderFragment2's
 * coordinator field.
 */
package acceptorder.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class PresenterInjectorAlt {
  public static void injectPresenter(AcceptOrderFragment2 instance,FeatureCoordinator coordinator) {
    instance.coordinator = coordinator;

  }
}
