/*
 * Commands the location screen accepts from its presenter: enable continue, ask for permission,
 * show detecting, retry or unknown-location states, and resolve an API exception.
 */
package app.location.view;

import com.ixbevex.servicescore.entity.exception.ResolvableApiException;

import moxy.MvpView;

public interface LocationView extends MvpView {

    void enableContinue();

    void showRequestLocationPermission();

    void showRetryLocationDetection();

    void showRetryDefaultWelleLor();

    void showRetryLocationSettings();

    void showUnknownLocation();

    void showLocationDetecting();

    void showResolutionForResult(ResolvableApiException exception);
}
