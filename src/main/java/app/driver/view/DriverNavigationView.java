/*
 * View contract for a driver navigation host built on PresenterView. handleActivityResult forwards
 * an activity result with its request and result codes, and each remaining no-argument call
 * switches to one destination screen.
 */
package app.driver.view;

import app.presenters2.PresenterView;

import android.content.Intent;

public interface DriverNavigationView extends PresenterView {
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void showSplash();

    void showHome();

    void showRating();

    void showNotifications();

    void showSupport();

    void showHistory();

    void showDocuments();

    void showVehicle();

    void showAddresses();

    void showPayments();

    void showSettings();

    void showProfile();

    void showHelp();
}
