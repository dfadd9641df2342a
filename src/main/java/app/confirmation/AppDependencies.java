/*
 * Declares the outside services a screen component draws on, such as payment, session, scheduling,
 * wallet top-up and image loading, each through a no-argument getter. An implementer decides
 * whether a getter hands out a new object or a shared one.
 */
package app.confirmation;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ServiceProvider;
import app.identity.ContentUriHandler;
import app.ui.DateFormatter;
import app.ui.PaymentPartFormatter;
import app.wallet.service.WalletTopUpService;
import images.ImageLoader;
import app.ui.ExtendedRouterFragment.SupportNavigator;
import com.ixbevex.core.model.data.service.PayNowService;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public interface AppDependencies {
    PayNowService getPayNowService();

    DateFormatter getDateFormatter();

    SessionInteractor getSessionInteractor();

    TimeSlotProvider getTimeSlotProvider();

    PhoneValidator getPhoneValidator();

    WalletTopUpService getWalletTopUpService();

    ServiceProvider getServiceProvider();

    ContentUriHandler getContentUriHandler();

    PaymentPartFormatter getPaymentPartFormatter();

    ImageLoader getImageLoader();

    /**
     * Returns the SupportNavigator nested in ExtendedRouterFragment, not a top-level
     * SupportNavigator type.
     */
    SupportNavigator getSupportNavigator();
}
