/*
 * Dependencies that a parent graph exposes to child components, one getter per type. The child
 * component in ComponentFactory implements getters of the same names by calling them on its
 * FragmentRoute parent, and throws NullPointerException when the parent returns null. A getter's
 * return type, not its name, identifies the dependency: getImageCache returns the Logger,
 * getNavigator the PayNowService and getRetryPolicy the Loader. Pick getters by type when wiring a
 * new consumer.
 */
package app.di15;

import com.ixbevex.core.model.data.service.PayNowService;
import app.api2.Loader;
import app.api2.Mutator;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import images.ImageLoader;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;

public interface Component {

	PayNowService getNavigator();

	CacheStore getTheme();

	InfoMessageFactoryProvider getImageLoader();

	ErrorHandler getFavouritesFlow();

	DateFormatter getDateFormatter();

	StringResolver getStringResolver();

	OfflineSyncSession getAnalytics();

	SessionInteractor getSessionInteractor();

	TimeSlotProvider getTimeSlotProvider();

	LocaleManager getRepository();

	ProviderSet getProviderSet();

	PhoneValidator getPhoneValidator();

	Logger getImageCache();

	/**
	 * The child component passes this result to MemberInjector.setPresenter when injecting a
	 * SelectPaymentMethodsFragment, so it must not be null there.
	 */
	FeatureCoordinator getPresenterFactory();

	WalletTopUpService getBillingClient();

	Synchronizer getSynchronizer();

	CartContentsInteractor getCartContentsInteractor();

	SettingsComponent getPermissionChecker();

	ServiceProvider getDeepLinkParser();

	ContentUriHandler getBitmapPool();

	SessionRevampInteractor getClock();

	PaymentPartFormatter getLocaleStore();

	ImageLoader getImageLoaderService();

	CheckoutPublicKeyProvider getMapProvider();

	ApiDataSource getCurrencyFormatter();

	FullScreenNotificationShower getRemoteConfig();

	RingtonePlayer getNotifier();

	Mutator getCacheFactory();

	SystemTimeInteractor getDownloader();

	Loader getRetryPolicy();
}
