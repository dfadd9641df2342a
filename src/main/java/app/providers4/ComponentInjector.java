/*
 * Static setters that write injected collaborators straight into DeliverToContactCheckoutFragment
 * fields. The checkout component's injectMembers calls them. Setter names do not match the fields
 * they fill: setRouter fills payNowActionHandler, setLocaleRepository fills receiptHelperFactory
 * with a Navigator, and setPaymentGateway fills clearMinBasketInfo with a DateFormatter. No null
 * check happens here; the caller checks values before passing them.
 */
package app.providers4;

import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.orders.listener.SettingsDialogView;
import app.route.AppScreen;
import app.ui.DateFormatter;
import app.ui.StringResolver;

public abstract class ComponentInjector {
    public static void setSession(DeliverToContactCheckoutFragment instance, AppScreen session) {
        instance.appScreen = session;
    }

    public static void setAnalytics(DeliverToContactCheckoutFragment instance, FeatureCoordinator analytics) {
        instance.coordinator = analytics;
    }

    public static void setSettings(DeliverToContactCheckoutFragment instance, KeyboardStatusRelay settings) {
        instance.keyboardStatusRelay = settings;
    }

    /**
     * Receives the SettingsDialogView built by the component's buildRouterProvider chain, which is
     * built fresh for every injection.
     */
    public static void setRouter(DeliverToContactCheckoutFragment instance, SettingsDialogView router) {
        instance.payNowActionHandler = router;
    }

    public static void setLocaleRepository(DeliverToContactCheckoutFragment instance, Navigator localeRepository) {
        instance.receiptHelperFactory = localeRepository;
    }

    public static void setCheckoutFlow(DeliverToContactCheckoutFragment instance, StringResolver checkoutFlow) {
        instance.stringResolver = checkoutFlow;
    }

    public static void setPaymentGateway(DeliverToContactCheckoutFragment instance, DateFormatter paymentGateway) {
        instance.clearMinBasketInfo = paymentGateway;
    }
}
