/*
 * Static setters that write collaborators straight into TaxiCheckoutPresenter's fields, one field
 * per method. The fields must be visible from this package for the assignments to compile. No
 * method checks for null or depends on another, so the calls may come in any order, and a null
 * presenter throws NullPointerException. The field written is the one assigned in the body, not
 * one matching the method name: setPreferences fills coroutineDispatcherProvider and setHttpClient
 * fills geoLocationProvider.
 */
package app.order.cost;

import android.content.Context;

import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.data.cache.CacheStore;
import app.settings.SettingsComponent;
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData;
import app.ui.DateFormatter;
import app.ui.ListTransformer;
import app.wallet.service.WalletTopUpService;

import app.location.GeoLocationProvider;

import route.ErrorReporter;

import schedule.TimeSlotProvider;

public abstract class PresenterInjector {
    public static void setContext(TaxiCheckoutPresenter taxiCheckoutPresenter, Context context) {
        taxiCheckoutPresenter.context = context;
    }

    public static void setPreferences(TaxiCheckoutPresenter taxiCheckoutPresenter, ServiceProvider serviceProvider) {
        taxiCheckoutPresenter.coroutineDispatcherProvider = serviceProvider;
    }

    /**
     * Writes remoteConfigProvider from the SettingsComponent.
     */
    public static void setSessionManager(TaxiCheckoutPresenter taxiCheckoutPresenter, SettingsComponent settingsComponent) {
        taxiCheckoutPresenter.remoteConfigProvider = settingsComponent;
    }

    /**
     * Writes resourceProvider from the LocaleManager.
     */
    public static void setAnalyticsTracker(TaxiCheckoutPresenter taxiCheckoutPresenter, LocaleManager localeSettings) {
        taxiCheckoutPresenter.resourceProvider = localeSettings;
    }

    /**
     * Writes crashReporter from the TimeSlotProvider.
     */
    public static void setImageLoader(TaxiCheckoutPresenter taxiCheckoutPresenter, TimeSlotProvider timeSlotProvider) {
        taxiCheckoutPresenter.crashReporter = timeSlotProvider;
    }

    /**
     * Writes dialogController from the ListTransformer.
     */
    public static void setOrderStore(TaxiCheckoutPresenter taxiCheckoutPresenter, ListTransformer listTransformer) {
        taxiCheckoutPresenter.dialogController = listTransformer;
    }

    /**
     * Writes payLaterBannerConverter from the CacheStore.
     */
    public static void setLogger(TaxiCheckoutPresenter taxiCheckoutPresenter, CacheStore cacheStore) {
        taxiCheckoutPresenter.payLaterBannerConverter = cacheStore;
    }

    /**
     * Writes paymentInteractor from the WalletTopUpService.
     */
    public static void setNavigator(TaxiCheckoutPresenter taxiCheckoutPresenter, WalletTopUpService walletTopUpService) {
        taxiCheckoutPresenter.paymentInteractor = walletTopUpService;
    }

    /**
     * Writes schedulerProvider from the ProviderSet.
     */
    public static void setLocationProvider(TaxiCheckoutPresenter taxiCheckoutPresenter, ProviderSet providerSet) {
        taxiCheckoutPresenter.schedulerProvider = providerSet;
    }

    public static void setHttpClient(TaxiCheckoutPresenter taxiCheckoutPresenter, GeoLocationProvider geoLocationProvider) {
        taxiCheckoutPresenter.geoLocationProvider = geoLocationProvider;
    }

    /**
     * Writes taxiInteractor from the ErrorReporter.
     */
    public static void setErrorReporter(TaxiCheckoutPresenter taxiCheckoutPresenter, ErrorReporter errorReporter) {
        taxiCheckoutPresenter.taxiInteractor = errorReporter;
    }

    public static void setRepository(TaxiCheckoutPresenter taxiCheckoutPresenter, TaxiRequestData taxiRequestData) {
        taxiCheckoutPresenter.taxiRequestData = taxiRequestData;
    }

    /**
     * Writes uiLocalizator from the DateFormatter.
     */
    public static void setConfigStore(TaxiCheckoutPresenter taxiCheckoutPresenter, DateFormatter dateFormatter) {
        taxiCheckoutPresenter.uiLocalizator = dateFormatter;
    }
}
