/*
 * Static setters that assign a coordinator, an error handler and a navigation state holder
 * directly into a LoyaltyFragment's fields. The component's injectFragment calls all three in
 * turn, and each assignment overwrites any earlier value.
 */
package app.component6;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.presenter.creator.NavigationSourceStateHolder;
import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class InjectionHelper {
    public static void injectRepository(LoyaltyFragment loyaltyFragment, FeatureCoordinator coordinator) {
        loyaltyFragment.coordinator = coordinator;
    }

    public static void injectService(LoyaltyFragment loyaltyFragment, ErrorHandler errorHandler) {
        loyaltyFragment.errorHandler = errorHandler;
    }

    public static void injectSync(LoyaltyFragment loyaltyFragment, NavigationSourceStateHolder navigationSourceStateHolder) {
        loyaltyFragment.navigationSourceStateDelegate = navigationSourceStateHolder;
    }
}
