/*
 * Declares the view side of an order-rating screen: loading, error and message display, showing
 * order, rating and product data, listener setters and dismissal.
 */
package app.di.modules;

import app.detail.PayNowContext;
import app.daltetia.theme.OrderType;

public interface RateOrderView {

    void showLoading();

    void hideLoading();

    void showOrder(PayNowContext order);

    void showRating(PayNowContext rating);

    void showProduct(OrderType product);

    void showError(String message);

    void showMessage(String message);

    void setOnRateListener(PayNowContext.PayNowContextItem listener);

    void setOnReviewListener(PayNowContext.PayNowContextLongItem listener);

    void dismiss();
}
