package app.order.cost;

import android.content.Intent;

import app.presenters2.PresenterView;

import com.ixbevex.coreentity.entity.order.CostValue;
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType;

/**
 * Display calls a presenter makes on its view: messages and errors, loading and retry states, the
 * cost for a service type, a countdown, and closing or navigating back.
 */
public interface TaxiOrderView extends PresenterView {
    void showMessage(String message);
    void showError(String error);
    void showProgress();
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void showRetry();
    void showServiceCost(TaxiServiceType serviceType, CostValue cost);
    void showCountdown(long countdown);
    void dismissDialog();
    void showNoDriver();
    void showCancelled();
    void navigateBack();
    void showConfirmation();
    void finishView();
    void showCost(CostValue cost);
    void showErrorCode(int status);
    void setButtonEnabled(boolean enabled);
    void setTitle(String title);
    /**
     * Takes the three values of an Activity result, in the order Activity.onActivityResult
     * supplies them.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
