/*
 * MVP view contract driven by StateViewPresenter: shows a payment status and toggles content
 * visibility.
 */
package app.presenter.state;

import moxy.MvpView;

import com.ixbevex.coreentity.entity.order.PaymentStatus;

public interface StateView extends MvpView {

    public void showState(PaymentStatus state);

    public void showContent();

    public void hideContent();

}
