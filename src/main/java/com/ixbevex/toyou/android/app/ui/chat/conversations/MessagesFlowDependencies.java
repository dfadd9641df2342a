/*
 * Declares, as argument-free getters, the outside objects the messages flow relies on:
 * interactors, services, formatters, repositories and a FeatureCoordinator used for routing. It
 * holds no state and fixes no call order, and whether a getter returns a shared or a new object is
 * up to the implementer. Many getter names match the ones ComponentImpl calls on its parent.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.callbacks4.ProviderSet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public interface MessagesFlowDependencies {

    PaymentIconProvider getPaymentIconProvider();

    app.chat.autosave.ChatInternalInteractor getOverlayController();

    schedule.Synchronizer getUserSession();

    app.wallet.service.WalletTopUpService getWalletTopUpService();

    order.AppStateProvider getPermissionChecker();

    app.settings.SettingsComponent getHttpClient();

    schedule.TimeSlotProvider getTimeSlotProvider();

    app.api2.OrderCreator getCacheFactory();

    app.datasource.ApiDataSource getFeatureFlags();

    images.ImageLoader getImageLoader();

    app.paylater.banner.CacheStore getCacheStore();

    app.chat4.ChatRepository getChatRepository();

    app.subscriptions.SubscriptionsInteractor getSubscriptionsInteractor();

    /**
     * A parent getter of this name supplies the ErrorHandler that ComponentImpl injects as the
     * fragment's navigator and passes as the presenter's last argument.
     */
    ErrorHandler getFavouritesFlow();

    /**
     * A parent getter of this name supplies the second argument when createPresenter builds a
     * MessagesPresenter.
     */
    session.ChatSessionInteractor getChatMapper();

    StringResolver getStringResolver();

    Navigator getPlaybackController();

    PaymentPartFormatter getPaymentPartFormatter();

    app.crashreporting.Logger getLoggerBridge();

    checkout.CheckoutPublicKeyProvider getCrashReporter();

    app.error2.ErrorCallback getWebBridge();

    app.time.SystemTimeInteractor getTimeProvider();

    ProviderSet getDispatcher();

    DateFormatter getDateFormatter();

    /**
     * A parent getter of this name supplies the FeatureCoordinator that ComponentImpl writes into
     * the fragment's router field.
     */
    FeatureCoordinator getMessageFlowRouter();

    app.offline.OfflineSyncSession getAnalytics();

    app.callbacks4.ServiceProvider getServiceProvider();

    cart.CartContentsInteractor getCartContentsInteractor();

    app.callbacks4.PhoneValidator getPhoneValidator();

    RingtonePlayer getPlayerState();

    session.SessionInteractor getSessionInteractor();

    user.UserInteractor getLocationProvider();

    app.api2.Loader getResourceLoader();

    data.provider.InfoMessageFactoryProvider getNetworkMonitor();

    payment.PayNowService getPayNowService();

    app.api2.Mutator getWorkQueue();

    app.api2.Fetcher getPlayerSettings();

    app.api2.Lookup getSyncFactory();

    order.OrderInteractor getOrderInteractor();

    app.identity.ContentUriHandler getContentUriHandler();

    app.tracking2.FullScreenNotificationShower getRemoteConfig();

    app.screen.ScreenComponents getScreenComponents();

    com.ixbevex.core.model.data.locale.LocaleManager getRepository();

    app.api2.Submitter getTrackerFactory();

    interactor.SessionRevampInteractor getClock();
}
