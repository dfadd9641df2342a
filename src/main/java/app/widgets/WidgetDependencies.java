/*
 * Lists a widget's dependencies as no-argument getters. Five of them, getCheckoutState,
 * getFavouritesFlow, getDateFormatter, getPaymentSettings and getAnalytics, match ServiceLocator's
 * signatures exactly, so one component can satisfy both.
 */
package app.widgets;

import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import sessioninfo.SessionInfoSource;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import di.provider.LoggerBackend;

public interface WidgetDependencies {
    OrderInteractor getCheckoutState();
    FeatureCoordinator getConfigSource();
    ErrorHandler getFavouritesFlow();
    DateFormatter getDateFormatter();
    LoggerBackend getCardChooser();
    PaymentIconProvider getPaymentSettings();
    SessionInfoSource getSessionInfo();
    OfflineSyncSession getAnalytics();
    PayNowInteractor getWallet();
}
