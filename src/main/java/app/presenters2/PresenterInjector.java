/*
 * Injects TaxiOrderFragment's dependencies by assigning each argument directly to its own field.
 * Method and parameter names do not match the types: bindAnalytics stores a PlacesRepository in
 * geoInteractor, bindNavigator stores an OfflineSyncSession in notificationManager, and bindRouter
 * stores a StringResolver in resourceManager. Choose the method by its parameter type.
 */
package app.presenters2;

import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.ui.StringResolver;
import area.service.AreaService;
import app.provider2.PlacesRepository;

public abstract class PresenterInjector {
    public static void bindAnalytics(TaxiOrderFragment instance, PlacesRepository analytics) {
        instance.geoInteractor = analytics;
    }

    public static void bindNavigator(TaxiOrderFragment instance, OfflineSyncSession navigator) {
        instance.notificationManager = navigator;
    }

    public static void bindStore(TaxiOrderFragment instance, AreaService store) {
        instance.welleLorInteractor = store;
    }

    public static void bindLogger(TaxiOrderFragment instance, OrderInteractor logger) {
        instance.orderInteractor = logger;
    }

    public static void bindRouter(TaxiOrderFragment instance, StringResolver router) {
        instance.resourceManager = router;
    }

    public static void bindFlags(TaxiOrderFragment instance, SessionInteractor flags) {
        instance.sessionInteractor = flags;
    }
}
