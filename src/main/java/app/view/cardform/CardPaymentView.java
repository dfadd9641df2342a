/*
 * Moxy view contract for a card entry form: it shows the detected card brand, an error message for
 * each field and a progress indicator.
 */
package app.view.cardform;

import app.checkout.model2.CardBrand;
import moxy.MvpView;

public interface CardPaymentView extends MvpView {
    void showCardBrand(CardBrand brand);

    void showCardCodeError(String error);

    void showCardDateError(String error);

    void showCardHolderError(String error);

    void showCardNumberError(String error);

    void showProgress(boolean visible);
}
