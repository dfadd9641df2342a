/*
 * View contract for the driver screen, built on ListPresenterView. The presenter uses it to show
 * map state (pickup, dropoff, driver locations, route clearing), progress, dialogs, messages,
 * errors and a driver, and to close the screen. ShowCancelDefaults holds a static helper that
 * fills in default showCancel arguments from a bit mask and then calls the interface method.
 */
package app.driver.view;

import app.presenters2.ListPresenterView;

import app.map.model.LatLng2;
import app.map.model.LatLngBounds2;
import app.order5.CostType;
import app.support.SupportChannels;
import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.coreentity.entity.appinfo.VersionInfo;
import com.ixbevex.coreentity.entity.driver.Driver;
import com.ixbevex.toyou.android.ui.common.view.PaymentSelection;

import java.util.List;

public interface DriverScreenView extends ListPresenterView {
    void showPaymentMethods(boolean enabled, SupportChannels supportChannels);

    void showEmptyState(PaymentSelection paymentSelection);

    void showTitle(String title, boolean enabled);

    void showPickup(LatLng2 location, LatLngBounds2 bounds);

    void showProgress(int progress);

    void showDrivers(List<LatLng2> locations);

    void showCancel(boolean visible, boolean showConfirmation);

    void showNetworkError();

    void showAppUpdateRequired(VersionInfo info);

    void showMessage(String message);

    void showDialog(String title, String message, String coupon);

    void showLoading(boolean visibility);

    void showDropoff(LatLng2 location, LatLngBounds2 bounds);

    void showNotification(String title, CostType cost, String imageUrl, String tip);

    void hideOverlay();

    void showDriver(Driver driver, LocaleManager locale);

    void finishScreen();

    void clearRoute();

    abstract class ShowCancelDefaults {
        // Bits in mask mark the arguments that take their default value of true.
        public static void showCancel(DriverScreenView owner, boolean visible, boolean showConfirmation, int mask, Object marker) {
            // Any non-null marker is rejected with UnsupportedOperationException; only a null
            // marker reaches the mask checks.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showCancel");
            }
            // Bit value 1 covers visible and bit value 2 covers showConfirmation. Other bits are
            // ignored.
            if ((mask & 1) != 0) {
                visible = true;
            }
            if ((mask & 2) != 0) {
                showConfirmation = true;
            }
            // For example, mask 2 with visible false and showConfirmation false calls
            // showCancel(false, true), while mask 3 calls showCancel(true, true).
            owner.showCancel(visible, showConfirmation);
        }
    }

}
