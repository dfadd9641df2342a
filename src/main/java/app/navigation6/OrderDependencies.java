package app.navigation6;

import app.core.coordinator.Coordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

/**
 * Values the order component takes from its parent; the component checks both for null before use.
 */
public interface OrderDependencies {

  Coordinator provideService();

  UiLocalizator getUiLocalizator();

}
