/*
 * The map screen's view contract covers markers, the pinned point, system-settings prompts, camera
 * moves and location-service requests; MapViewState queues these calls and replays them for
 * attached views.
 */
package app.map.view;

import app.map.model.LatLng2;

import com.ixbevex.servicescore.entity.exception.ResolvableApiException;

import moxy.MvpView;

public interface MapView2 extends MvpView {
    void addMarker(LatLng2 latLng);

    void showPinnedPoint();

    void hideGoToSystemSettings();

    void showGoToSystemSettingsDialog();

    void moveToLocation(LatLng2 location, float zoom);

    void showLocationServiceRequired(ResolvableApiException resolvableApiException);
}
