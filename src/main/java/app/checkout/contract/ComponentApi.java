/*
 * Lists the values and the FeatureCoordinator that the checkout component reads from its
 * CheckoutKey. ComponentImpl in ComponentFactory calls each of these names on the key and wraps
 * the result in checkNotNullFromComponent, so an implementation that returns null makes the
 * matching component call throw NullPointerException.
 */
package app.checkout.contract;

import tasks.CheckoutPublicKeyProvider;
import app.core.args.Navigator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.service3.TeldaNorInteractor;
import app.settings.SettingsComponent;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

public interface ComponentApi {

    Navigator getNavigator();

    /**
     * The checkout component installs this coordinator as the DigitalProductCheckoutFragment
     * listener during inject, and reads it again on every injection.
     */
    FeatureCoordinator provideUseCase();

    TeldaNorInteractor getTeldaNorInteractor();

    ErrorHandler getFavouritesFlow();

    DateFormatter getDateFormatter();

    StringResolver getStringResolver();

    OfflineSyncSession getOfflineSyncSession();

    TimeSlotProvider getTimeSlotProvider();

    LocaleManager getRepository();

    Logger getLogger();

    WalletTopUpService getWalletTopUpService();

    Synchronizer getSynchronizer();

    SettingsComponent getSettingsComponent();

    ContentUriHandler getContentUriHandler();

    PaymentPartFormatter getPaymentPartFormatter();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    ApiDataSource getApiDataSource();
}
