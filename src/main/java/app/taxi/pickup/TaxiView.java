package app.taxi.pickup;

import app.presenters2.PresenterView;

import android.content.Intent;

import app.availability.LocationSelection;

import com.ixbevex.coreentity.entity.taxi.TaxiServiceType;

/**
 * Declares display operations for a taxi screen on top of PresenterView: loading, content, empty,
 * error and retry states, showing a service type or a saved favorite location, and receiving
 * activity results.
 */
public interface TaxiView extends PresenterView {
    void showLoading();

    void showServiceType(TaxiServiceType type);

    void showEmpty();

    void handleActivityResult(int i, int i2, Intent intent);

    void showResult(LocationSelection.Saved.FavoriteLocation favoriteLocation);

    void hideLoading();

    void showError();

    void showRetry();

    void showContent();
}
