/*
 * Declares what a parent must supply: a FeatureCoordinator and a UiLocalizator.
 */
package app.navigation6;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

public interface OrderDependencies {

  FeatureCoordinator provideService();

  UiLocalizator getUiLocalizator();

}
