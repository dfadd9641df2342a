/*
 * Static setters write dependencies straight into package-visible fields of the checkout start
 * fragment, one field per method. Each only assigns, with no null check, so the caller's checks
 * are the only guard.
 */
package app.checkout.start;

import app.core.args.Navigator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.checkout.model2.OrderType;

public abstract class PresenterInjector {
    public static void setRouter(DigitalCheckoutStartFragment fragment, FeatureCoordinator navigator) {
        fragment.checkoutFactory = navigator;
    }

    public static void setNavigator(DigitalCheckoutStartFragment fragment, OrderType navigationObserver) {
        fragment.paymentPartConverter = navigationObserver;
    }

    public static void setAnalytics(DigitalCheckoutStartFragment fragment, Navigator navigator) {
        fragment.receiptHelperFactory = navigator;
    }
}
