/*
 * Static setters each write one dependency into a field of TaxiPickupPresenter, with no checks and
 * no order between them, so a null argument is stored as given. Several field names differ from
 * the assigned type: coroutineDispatcherProvider holds a ServiceProvider, locationAllowedHelper a
 * FlagSource, locationHelper an AreaValidator, and taxiInteractor an ErrorReporter.
 */
package app.taxi.pickup;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.callbacks4.ServiceProvider;
import app.callbacks4.FlagSource;
import app.callbacks4.AreaValidator;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import com.ixbevex.core.model.interactor.location.LocationInteractor;

import wellelor.WelleLorTracker;

import route.ErrorReporter;

/**
 * Abstract and made up only of static methods, so it is used without creating instances.
 */
public abstract class ViewFieldInjector {

    public static void injectCoroutineDispatcherProvider(TaxiPickupPresenter picker,
            ServiceProvider localPaymentView) {
        picker.coroutineDispatcherProvider = localPaymentView;
    }

    public static void injectDeliveryLocationsInteractor(TaxiPickupPresenter picker,
            DeliveryLocationsInteractor interactor) {
        picker.deliveryLocationsInteractor = interactor;
    }

    public static void injectLocaleManager(TaxiPickupPresenter picker, LocaleManager helper) {
        picker.localeManager = helper;
    }

    public static void injectLocationAllowedHelper(TaxiPickupPresenter picker,
            FlagSource searchResultPickerSheet) {
        picker.locationAllowedHelper = searchResultPickerSheet;
    }

    public static void injectLocationHelper(TaxiPickupPresenter picker,
            AreaValidator localeManager) {
        picker.locationHelper = localeManager;
    }

    public static void injectLocationInteractor(TaxiPickupPresenter picker,
            LocationInteractor deliveryCallbacks) {
        picker.locationInteractor = deliveryCallbacks;
    }

    public static void injectWelleLorTracker(TaxiPickupPresenter picker,
            WelleLorTracker searchResultPickerSheetView) {
        picker.welleLorTracker = searchResultPickerSheetView;
    }

    public static void injectTaxiInteractor(TaxiPickupPresenter picker,
            ErrorReporter errorTracker) {
        picker.taxiInteractor = errorTracker;
    }

}
