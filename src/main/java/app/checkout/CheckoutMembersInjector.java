/*
 * Static setters that CheckoutComponent's injectMembers calls to fill a CourierCheckoutFragment's
 * fields by direct assignment, so those fields must be visible to this package. Nothing here
 * checks for null. Setter names do not match the fields they write; for example,
 * injectOrderPresenter stores a Navigator in receiptHelperFactory.
 */
package app.checkout;

import app.ui.DateFormatter;
import app.core.args.Navigator;
import app.ui.StringResolver;

import app.ui.PaymentIconProvider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.offline.OfflineSyncSession;

import app.orders.listener.SettingsDialogView;

import app.route.AppScreen;

import com.ixbevex.analytics.Analytics;

public abstract class CheckoutMembersInjector {
    /**
     * Overwrites any earlier value. The component passes its memoized AppScreen here.
     */
    public static void injectTokens(CourierCheckoutFragment instance, AppScreen tokens) {
        instance.appScreen = tokens;
    }

    public static void injectCartRepository(CourierCheckoutFragment instance, FeatureCoordinator cartRepository) {
        instance.coordinator = cartRepository;
    }

    public static void injectSessionStore(CourierCheckoutFragment instance, OfflineSyncSession sessionStore) {
        instance.notificationManager = sessionStore;
    }

    /**
     * Called once per injection with a freshly built SettingsDialogView; a later call replaces the
     * earlier one.
     */
    public static void injectPresenterBinding(CourierCheckoutFragment instance, SettingsDialogView presenterBinding) {
        instance.payNowActionHandler = presenterBinding;
    }

    public static void injectOrderPresenter(CourierCheckoutFragment instance, Navigator orderPresenter) {
        instance.receiptHelperFactory = orderPresenter;
    }

    public static void injectCheckoutStore(CourierCheckoutFragment instance, StringResolver checkoutStore) {
        instance.resourceManager = checkoutStore;
    }

    public static void injectAnalytics(CourierCheckoutFragment instance, Analytics analytics) {
        instance.restrictionAlertManager = analytics;
    }

    public static void injectNavigator(CourierCheckoutFragment instance, PaymentIconProvider navigator) {
        instance.paymentMethodConverter = navigator;
    }

    public static void injectPaymentGateway(CourierCheckoutFragment instance, DateFormatter paymentGateway) {
        instance.uiLocalizator = paymentGateway;
    }
}
