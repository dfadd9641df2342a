/*
 * Declares five getters named like those RateOrderComponentImpl reads from its WalletComponent:
 * date formatter, session, session interactor, getNotifier2 and getRateOrderPresenter.
 */
package rateorder;

import app.api2.RangeFetcher;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.ui.DateFormatter;
import app.cart2.CartContentsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public interface RateOrderDependencies {
    DateFormatter getDateFormatter();

    RangeFetcher getSession();

    SessionInteractor getSessionInteractor();

    CartContentsInteractor getNotifier2();

    FeatureCoordinator getRateOrderPresenter();
}
