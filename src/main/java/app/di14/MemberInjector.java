/*
 * Writes three injected values into a ProductFeatureFragment, and ComponentFactory's injectFields
 * calls all three setters. setConfig fills productInfoDialogDataCache and setSessionProvider fills
 * productTracker.
 */
package app.di14;

import app.analytics.DataBox;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public abstract class MemberInjector {
    public static void setLocator(ProductFeatureFragment fragment, FeatureCoordinator locator) {
        fragment.coordinator = locator;
    }

    public static void setConfig(ProductFeatureFragment fragment, DataBox config) {
        fragment.productInfoDialogDataCache = config;
    }

    public static void setSessionProvider(ProductFeatureFragment fragment, SessionInteractor sessionProvider) {
        fragment.productTracker = sessionProvider;
    }
}
