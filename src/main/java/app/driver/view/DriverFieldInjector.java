/*
 * Static setters that write each dependency straight into a field of a TaxiRidePresenter, for use
 * after the instance has been built. The field each setter fills is the one on the left of its
 * assignment. No setter checks for null or for an earlier value, so a second call overwrites the
 * field.
 */
package app.driver.view;

import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import route.ErrorReporter;
import app.callbacks4.ServiceProvider;
import app.chat.autosave.ChatInternalInteractor;
import app.crashreporting.Logger;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.meta.AppInfo;
import app.ui.DateFormatter;
import schedule.TimeSlotProvider;

import android.content.Context;

public abstract class DriverFieldInjector {
    public static void setLocationProvider(TaxiRidePresenter instance, AppInfo locationProvider) {
        instance.appInfo = locationProvider;
    }

    public static void setImageLoader(TaxiRidePresenter instance, AppUpdateInteractor imageLoader) {
        instance.appUpdateInteractor = imageLoader;
    }

    public static void setSessionStore(TaxiRidePresenter instance, DateFormatter sessionStore) {
        // Three setters take a DateFormatter. This one fills arabicUiLocalizator,
        // setPreferenceStore fills englishUiLocalizator and setUserStore fills uiLocalizator, so
        // the caller must pass the intended instance to each.
        instance.arabicUiLocalizator = sessionStore;
    }

    public static void setEventBus(TaxiRidePresenter instance, ChatInternalInteractor eventBus) {
        instance.chatInternalInteractor = eventBus;
    }

    public static void setContext(TaxiRidePresenter instance, Context context) {
        // Stores the Context reference as given; the presenter holds it for as long as this field
        // is set.
        instance.context = context;
    }

    public static void setApiService(TaxiRidePresenter instance, ServiceProvider apiService) {
        // A ServiceProvider goes into coroutineDispatcherProvider. Each setter's target is fixed
        // by its assignment, not by its parameter's type or name.
        instance.coroutineDispatcherProvider = apiService;
    }

    public static void setPaymentGateway(TaxiRidePresenter instance, Logger paymentGateway) {
        instance.crashTracker = paymentGateway;
    }

    public static void setPreferenceStore(TaxiRidePresenter instance, DateFormatter preferenceStore) {
        instance.englishUiLocalizator = preferenceStore;
    }

    public static void setDriverRepository(TaxiRidePresenter instance, LocaleManager driverRepository) {
        instance.localeManager = driverRepository;
    }

    public static void setOrderService(TaxiRidePresenter instance, TimeSlotProvider orderService) {
        instance.mobileSettingsInteractor = orderService;
    }

    public static void setWebSocketClient(TaxiRidePresenter instance, ErrorReporter webSocketClient) {
        instance.taxiInteractor = webSocketClient;
    }

    public static void setUserStore(TaxiRidePresenter instance, DateFormatter userStore) {
        instance.uiLocalizator = userStore;
    }
}
