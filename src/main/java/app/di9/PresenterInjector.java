/*
 * Static setters that write injected values straight into fields of DeliveryCheckoutPresenter;
 * DeliveryComponent's injectCheckoutPresenter calls each of the ten setters once per presenter.
 * Setter names differ from the fields they fill, for example setRouter writes receiptHelperFactory
 * and setFeatureFlags writes payNowManager, so trace a value by its parameter type.
 */
package app.di9;

import app.ui.DateFormatter;
import app.ui.StringResolver;

import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;

import app.route.AppScreen;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.orders.listener.SettingsDialogView;
import app.offline.OfflineSyncSession;
import di.provider.LoggerBackend;

import java.util.Locale;

/**
 * Holds no state and performs no null checks; each setter overwrites its field, so a second
 * injection replaces the earlier values.
 */
public abstract class PresenterInjector {
    public static void setNavigator(DeliveryCheckoutPresenter instance, AppScreen navigator) {
        instance.appScreen = navigator;
    }

    public static void setFormatter(DeliveryCheckoutPresenter instance, FeatureCoordinator formatter) {
        instance.coordinator = formatter;
    }

    public static void setLocale(DeliveryCheckoutPresenter instance, Locale locale) {
        instance.deviceLocale = locale;
    }

    public static void setTracker(DeliveryCheckoutPresenter instance, KeyboardStatusRelay tracker) {
        instance.keyboardStatusRelay = tracker;
    }

    public static void setConfig(DeliveryCheckoutPresenter instance, OfflineSyncSession config) {
        instance.pageTracker = config;
    }

    public static void setAnalytics(DeliveryCheckoutPresenter instance, SettingsDialogView analytics) {
        instance.payNowActionHandler = analytics;
    }

    public static void setFeatureFlags(DeliveryCheckoutPresenter instance, LoggerBackend featureFlags) {
        instance.payNowManager = featureFlags;
    }

    public static void setRouter(DeliveryCheckoutPresenter instance, Navigator router) {
        instance.receiptHelperFactory = router;
    }

    public static void setStorage(DeliveryCheckoutPresenter instance, StringResolver storage) {
        instance.resourceManager = storage;
    }

    public static void setClock(DeliveryCheckoutPresenter instance, DateFormatter clock) {
        instance.uiLocalizator = clock;
    }
}
