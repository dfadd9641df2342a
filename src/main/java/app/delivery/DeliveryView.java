/*
 * Moxy view contract with loading toggles, an order list paired with an active order, and a
 * receipt dialog.
 */
package app.delivery;

import java.util.List;

import moxy.MvpView;

import app.order5.PayNowOrderInfo;

public interface DeliveryView extends MvpView {
    void hideLoading();
    void showLoading();
    void showData(List orders, PayNowOrderInfo activeOrder);
    void showCourierReceiptDialog();
}
