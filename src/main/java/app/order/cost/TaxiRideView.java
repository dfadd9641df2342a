package app.order.cost;

import app.map.model.LatLng2;
import app.payment3.PayLaterBannerState;
import app.presenters2.ListPresenterView;

import com.ixbevex.coreentity.entity.order.CostValue;
import com.ixbevex.toyou.android.ui.common.view.PaymentSelection;

import java.util.List;

/**
 * Display calls for a list view: service types with a selected index, status, a route center, time
 * slots, prices, discounts, payment selection and banners.
 */
public interface TaxiRideView extends ListPresenterView {
    /**
     * serviceTypes is a raw List, so its element type is unchecked and implementations must cast
     * what they read.
     */
    void showServiceTypes(List serviceTypes, int selected);
    void setPageIndex(int selected);
    void showStatus(String serverStatus);
    void hideKeyboard();
    void showSuccess();
    void showRoute(LatLng2 center);
    void showTimeSlots();
    void hideTimeSlots();
    void showPromo(String promo);
    /**
     * showWarning, showPrice and showDiscount each pair content with a visible flag, so one call
     * both sets and shows or hides.
     */
    void showWarning(String text, boolean visible);
    void showPrice(String prefix, String price, boolean visible);
    void showCounter(int cancelChance, int status);
    void showDiscount(CostValue discount, boolean visible);
    void setSubmitEnabled(boolean enabled);
    void hideBanner();

    void showHint(String hint);
    void showAlert(String alert);
    void showPaymentSelection(PaymentSelection point);
    void showNoItems();
    void showPayLaterBanner(PayLaterBannerState message);

}
