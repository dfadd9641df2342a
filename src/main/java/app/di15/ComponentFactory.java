/*
 * Builds child dependency components from a FragmentRoute parent. create returns a factory whose
 * create checks the route for null and constructs a ComponentImpl with a fresh CoordinatorModule
 * and DefaultConfigProvider. The component serves two kinds of values. Most getters forward to the
 * parent unchanged, while the Cicerone and the ValueStream are created locally and cached once per
 * component. createLocalPresenter and createRemotePresenter build a coordinator on each call from
 * the module and the cached Cicerone. bindState injects a SelectPaymentMethodsFragment with the
 * cached ValueStream and the parent's presenter factory.
 */
package app.di15;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.api2.Loader;
import app.api2.Mutator;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.chat.state.ValueStream;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.di.members.MemberInjector;
import app.di.members.SelectPaymentMethodsFragment;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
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
import com.ixbevex.core.model.data.service.PayNowService;
import images.ImageLoader;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;

public abstract class ComponentFactory {
	/**
	 * Each call returns a new factory; factories keep no state, so one may be shared.
	 */
	public static FragmentLauncher.BaseFeatureFragment.Factory create() {
		return new ComponentFactoryImpl();
	}

	private static final class ComponentFactoryImpl implements FragmentLauncher.BaseFeatureFragment.Factory {
		@Override
		public FragmentLauncher.BaseFeatureFragment create(FragmentLauncher.FragmentRoute fragmentRoute) {
			// A null route fails here at creation time rather than on the first forwarded getter.
			Preconditions.checkNotNull(fragmentRoute);
			// Every component gets its own module and config source, so two components made from
			// one route share only what the route returns.
			return new ComponentImpl(new CoordinatorModule(), new FragmentLauncher.DefaultConfigProvider(), fragmentRoute);
		}
	}

	private static final class ComponentImpl extends FragmentLauncher.BaseFeatureFragment {
		/**
		 * Wrapped in DoubleCheck, so the Cicerone is created on first use and then reused by
		 * getConsumerHandle and by both presenter methods of this component.
		 */
		private Provider moduleProvider;

		/**
		 * Also cached by DoubleCheck: every fragment injected by this component receives the same
		 * ValueStream.
		 */
		private Provider settingsProvider;

		private final ComponentImpl self = this;

		/**
		 * Source of every forwarded dependency; its getters must return non-null values.
		 */
		private final FragmentLauncher.FragmentRoute parent;

		/**
		 * Module handed to ServiceBinder and ServiceLocator when building coordinators.
		 */
		private final CoordinatorModule config;

		private ComponentImpl(CoordinatorModule module, FragmentLauncher.DefaultConfigProvider defaultConfigProvider,
				FragmentLauncher.FragmentRoute fragmentRoute) {
			this.parent = fragmentRoute;
			this.config = module;
			// Must run before any getter, because the two provider fields are assigned only here.
			initProviders(module, defaultConfigProvider, fragmentRoute);
		}

		private void initProviders(CoordinatorModule module, FragmentLauncher.DefaultConfigProvider defaultConfigProvider,
				FragmentLauncher.FragmentRoute fragmentRoute) {
			// DoubleCheck.provider calls the wrapped provider once and returns that first result
			// on every later get call.
			this.moduleProvider = DoubleCheck.provider(ClientProvider.of(module));
			this.settingsProvider = DoubleCheck.provider(SettingsSupplier.of(defaultConfigProvider));
		}

		/**
		 * Sets the owner before the presenter, so a null presenter factory from the parent throws
		 * NullPointerException after the fragment's owner is already set.
		 */
		private SelectPaymentMethodsFragment injectSettings(SelectPaymentMethodsFragment fragment) {
			MemberInjector.setOwner(fragment, (ValueStream) settingsProvider.get());
			MemberInjector.setPresenter(fragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(parent.getPresenterFactory()));
			return fragment;
		}

		@Override
		public PayNowService getNavigator() {
			// Like every forwarding getter below, returns the parent's instance as is and throws
			// NullPointerException if the parent returns null.
			return Preconditions.checkNotNullFromComponent(parent.getNavigator());
		}

		@Override
		public CacheStore getTheme() {
			return Preconditions.checkNotNullFromComponent(parent.getTheme());
		}

		@Override
		public InfoMessageFactoryProvider getImageLoader() {
			return Preconditions.checkNotNullFromComponent(parent.getImageLoader());
		}

		@Override
		public FeatureCoordinator createLocalPresenter() {
			// Builds a new coordinator on each call through the module's
			// providePaymentMethodsCoordinator, always with this component's single cached
			// Cicerone.
			return ServiceBinder.bindLocal(config, (Cicerone) moduleProvider.get());
		}

		@Override
		public FeatureCoordinator createRemotePresenter() {
			// Same as createLocalPresenter, but through the module's
			// provideWalletTopUpCoordinator.
			return ServiceLocator.bindRemote(config, (Cicerone) moduleProvider.get());
		}

		@Override
		public ErrorHandler getFavouritesFlow() {
			return Preconditions.checkNotNullFromComponent(parent.getFavouritesFlow());
		}

		@Override
		public DateFormatter getDateFormatter() {
			return Preconditions.checkNotNullFromComponent(parent.getDateFormatter());
		}

		@Override
		public StringResolver getStringResolver() {
			return Preconditions.checkNotNullFromComponent(parent.getStringResolver());
		}

		@Override
		public OfflineSyncSession getAnalytics() {
			return Preconditions.checkNotNullFromComponent(parent.getAnalytics());
		}

		@Override
		public SessionInteractor getSessionInteractor() {
			return Preconditions.checkNotNullFromComponent(parent.getSessionInteractor());
		}

		@Override
		public TimeSlotProvider getTimeSlotProvider() {
			return Preconditions.checkNotNullFromComponent(parent.getTimeSlotProvider());
		}

		@Override
		public LocaleManager getRepository() {
			return Preconditions.checkNotNullFromComponent(parent.getRepository());
		}

		@Override
		public ProviderSet getProviderSet() {
			return Preconditions.checkNotNullFromComponent(parent.getProviderSet());
		}

		@Override
		public PhoneValidator getPhoneValidator() {
			return Preconditions.checkNotNullFromComponent(parent.getPhoneValidator());
		}

		@Override
		public Logger getImageCache() {
			return Preconditions.checkNotNullFromComponent(parent.getImageCache());
		}

		@Override
		public WalletTopUpService getBillingClient() {
			return Preconditions.checkNotNullFromComponent(parent.getBillingClient());
		}

		@Override
		public Synchronizer getSynchronizer() {
			return Preconditions.checkNotNullFromComponent(parent.getSynchronizer());
		}

		@Override
		public CartContentsInteractor getCartContentsInteractor() {
			return Preconditions.checkNotNullFromComponent(parent.getCartContentsInteractor());
		}

		@Override
		public SettingsComponent getPermissionChecker() {
			return Preconditions.checkNotNullFromComponent(parent.getPermissionChecker());
		}

		@Override
		public ServiceProvider getDeepLinkParser() {
			return Preconditions.checkNotNullFromComponent(parent.getDeepLinkParser());
		}

		@Override
		public ContentUriHandler getBitmapPool() {
			return Preconditions.checkNotNullFromComponent(parent.getBitmapPool());
		}

		@Override
		public SessionRevampInteractor getClock() {
			return Preconditions.checkNotNullFromComponent(parent.getClock());
		}

		@Override
		public PaymentPartFormatter getLocaleStore() {
			return Preconditions.checkNotNullFromComponent(parent.getLocaleStore());
		}

		@Override
		public ImageLoader getImageLoaderService() {
			return Preconditions.checkNotNullFromComponent(parent.getImageLoaderService());
		}

		@Override
		public Cicerone getConsumerHandle() {
			// Not null-checked; returns the cached instance, the same one the coordinators
			// receive.
			return (Cicerone) moduleProvider.get();
		}

		@Override
		public void bindState(SelectPaymentMethodsFragment fragment) {
			// Injection changes the fragment in place, so the return value of injectSettings is
			// not needed.
			injectSettings(fragment);
		}

		@Override
		public CheckoutPublicKeyProvider getMapProvider() {
			return Preconditions.checkNotNullFromComponent(parent.getMapProvider());
		}

		@Override
		public ApiDataSource getCurrencyFormatter() {
			return Preconditions.checkNotNullFromComponent(parent.getCurrencyFormatter());
		}

		@Override
		public FullScreenNotificationShower getRemoteConfig() {
			return Preconditions.checkNotNullFromComponent(parent.getRemoteConfig());
		}

		@Override
		public RingtonePlayer getNotifier() {
			return Preconditions.checkNotNullFromComponent(parent.getNotifier());
		}

		@Override
		public Mutator getCacheFactory() {
			return Preconditions.checkNotNullFromComponent(parent.getCacheFactory());
		}

		@Override
		public SystemTimeInteractor getDownloader() {
			return Preconditions.checkNotNullFromComponent(parent.getDownloader());
		}

		@Override
		public Loader getRetryPolicy() {
			return Preconditions.checkNotNullFromComponent(parent.getRetryPolicy());
		}
	}
}
