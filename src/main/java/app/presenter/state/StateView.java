package app.presenter.state;

import moxy.MvpView;

import payment.PaymentStatus;

/**
 * Commands from this view are buffered by StateViewPresenter and replayed to attached views.
 */
public interface StateView extends MvpView {

    public void showState(PaymentStatus state);

    public void showContent();

    public void hideContent();

}
