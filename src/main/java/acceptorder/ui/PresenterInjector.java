/*
 * Static setters write a FeatureCoordinator and a ValueStream straight into an
 * AcceptOrderFragment's fields; ComponentImpl.injectFields calls both on attach.
 */
package acceptorder.ui;

import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class PresenterInjector {
  public static void injectPresenter(AcceptOrderFragment instance, FeatureCoordinator coordinator) {
    instance.coordinator = coordinator;

  }

  public static void injectHandler(AcceptOrderFragment instance, ValueStream updateHandler) {
    instance.deliveryLocationObservableValue = updateHandler;

  }
}
