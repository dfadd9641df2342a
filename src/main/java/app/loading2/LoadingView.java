/*
 * View contract for a screen that shows one of three states: loading, an error described by an
 * ErrorMapper, or success details for an order.
 */
package app.loading2;

import errors.ErrorMapper;

import subscriptionsuccess.SubscriptionSuccessFeature.SuccessState;

import java.math.BigDecimal;
import java.time.Instant;

import moxy.MvpView;

public interface LoadingView extends MvpView {

    void showSuccessInfo(SuccessState state, String orderNumber, Instant orderDateTime, BigDecimal orderTotal, Integer orderItemCount);

    void showLoading();

    void showErrorState(ErrorMapper state);

}
