/*
 * Lists eighteen accessors, one per dependency, under the same names ComponentImpl calls on its
 * parent; each returns a single type, such as AreaService from getSettings4 or Logger from
 * getImageCache. ComponentImpl wraps each parent call of these names in a non-null check, so a
 * null return fails there.
 */
package app.di.builder;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.crashreporting.Logger;

import app.keystore.KeyStore2;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.merchant4.MerchantRepository;

import app.offline.OfflineSyncSession;

import area.service.AreaService;

import autocomplete.DataSource;

import schedule.TimeSlotProvider;

import app.provider2.PlacesRepository;

import com.ixbevex.core.model.interactor.location.LocationInteractor;

public interface ComponentGraph {
    AreaService getSettings4();

    FlagSource getSession();

    KeyStore2 getPreferences2();

    LocationInteractor getLocationInteractor();

    ResultListener getCart();

    AreaValidator getOrders();

    DataSource getNotifications();

    PlacesRepository getAnalytics12();

    ErrorHandler getFavouritesFlow();

    DateFormatter getDateFormatter();

    StringResolver getSettings2();

    OfflineSyncSession getAnalytics();

    MerchantRepository getPayments();

    TimeSlotProvider getTimeSlotProvider();

    LocaleManager getRepository();

    ProviderSet getProviderSet();

    Logger getImageCache();

    /**
     * Under this name ComponentImpl reads the coordinator it injects into SelectMerchantFragment.
     */
    FeatureCoordinator getComponentModule();
}
