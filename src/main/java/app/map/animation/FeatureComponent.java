/*
 * Interface exposing six dependencies through getters. The getter names do not follow the returned
 * types: getRouter returns a DriverLocationService, for example. Callers should pick a getter by
 * the type it returns.
 */
package app.map.animation;

import app.driver.DriverLocationService;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;

import app.callbacks4.ProviderSet;

import area.service.AreaService;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

public interface FeatureComponent {
    DriverLocationService getRouter();

    AreaService getAnalytics();

    ErrorHandler getSession();

    DateFormatter getCache();

    SessionInteractor getFeatureFlags();

    ProviderSet getNetwork();
}
