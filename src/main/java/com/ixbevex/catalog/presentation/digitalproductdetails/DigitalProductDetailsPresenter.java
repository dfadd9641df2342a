/*
 * Runs the digital product details screen. On the first view attach it loads the product, its
 * merchant and the mobile settings in parallel, then pushes them to the view state. A location
 * change reloads only the product and merchant, for the other delivery location. The loaded
 * product, merchant and location are kept in fields that the click handlers read, so those
 * handlers do nothing until a load has succeeded. The pay-now manager is reset around each full
 * load and observes only while a view is attached.
 */
package com.ixbevex.catalog.presentation.digitalproductdetails;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.exception.ServerError;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreentity.entity.settings.MobileSettings;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.ui.ErrorHandler;

import productdetails.ProductDetailsContract;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.data.service.PayNowService;
import merchant.MerchantObservableValue;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.catalog.model.share.ProductShareDataStore;
import com.ixbevex.paynow.utils.PayNowManager;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import view.DigitalProductDetailsView;

import com.ixbevex.analytics.Analytics;

import moxy.InjectViewState;

import app.analytics.events.EntityType;
import com.ixbevex.analytics.events.MerchantEvents;
import events.ProductAnalytics;
import com.ixbevex.analytics.events.ProductEvents;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

@InjectViewState
public final class DigitalProductDetailsPresenter extends RxMvpPresenter<DigitalProductDetailsView> {

	private final ProductDetailsContract.Args args;
	private final CatalogInteractor catalogInteractor;
	private final DeliveryLocationsInteractor deliveryLocationsInteractor;
	private final MobileSettingsInteractor mobileSettingsInteractor;
	private final MerchantObservableValue merchantObservableValue;
	private final ProductShareDataStore productShareDataStore;
	private final MobileSettingsShareDataStore mobileSettingsShareDataStore;
	private final ErrorHandler errorHandler;
	private final LocaleManager localeManager;
	private final FeatureCoordinator coordinator;
	private final PayNowManager payNowManager;
	private final PayNowService payNowService;
	/**
	 * Null until the first successful load, and replaced by each later load or location change.
	 */
	private Product product;
	private Merchant merchant;
	/**
	 * Set in the constructor, and after that changed only when a location change succeeds.
	 */
	private DeliveryLocation deliveryLocation;
	/**
	 * Holds only the location-change request, so a new change can cancel the one still running.
	 */
	private Disposable disposable;

	public DigitalProductDetailsPresenter(
			ProductDetailsContract.Args args, CatalogInteractor catalogInteractor,
			DeliveryLocationsInteractor deliveryLocationsInteractor,
			MobileSettingsInteractor mobileSettingsInteractor,
			MerchantObservableValue merchantObservableValue,
			ProductShareDataStore productShareDataStore,
			MobileSettingsShareDataStore mobileSettingsShareDataStore,
			ErrorHandler errorHandler, LocaleManager localeManager,
			FeatureCoordinator coordinator, PayNowManager payNowManager, PayNowService payNowService
	) {
		Intrinsics.checkNotNullParameter(args, "args");
		Intrinsics.checkNotNullParameter(catalogInteractor, "catalogInteractor");
		Intrinsics.checkNotNullParameter(deliveryLocationsInteractor, "deliveryLocationsInteractor");
		Intrinsics.checkNotNullParameter(mobileSettingsInteractor, "mobileSettingsInteractor");
		Intrinsics.checkNotNullParameter(merchantObservableValue, "merchantObservableValue");
		Intrinsics.checkNotNullParameter(productShareDataStore, "productShareDataStore");
		Intrinsics.checkNotNullParameter(mobileSettingsShareDataStore, "mobileSettingsShareDataStore");
		Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
		Intrinsics.checkNotNullParameter(localeManager, "localeManager");
		Intrinsics.checkNotNullParameter(coordinator, "coordinator");
		Intrinsics.checkNotNullParameter(payNowManager, "payNowManager");
		Intrinsics.checkNotNullParameter(payNowService, "payNowService");
		this.args = args;
		this.catalogInteractor = catalogInteractor;
		this.deliveryLocationsInteractor = deliveryLocationsInteractor;
		this.mobileSettingsInteractor = mobileSettingsInteractor;
		this.merchantObservableValue = merchantObservableValue;
		this.productShareDataStore = productShareDataStore;
		this.mobileSettingsShareDataStore = mobileSettingsShareDataStore;
		this.errorHandler = errorHandler;
		this.localeManager = localeManager;
		this.coordinator = coordinator;
		this.payNowManager = payNowManager;
		this.payNowService = payNowService;
		// Without a value in the args, start from the locale manager's current one.
		DeliveryLocation argsDeliveryLocation = args.deliveryLocation();
		this.deliveryLocation = argsDeliveryLocation == null ? localeManager.current() : argsDeliveryLocation;
	}

	/**
	 * Fetches the product and the delivery options in parallel. Fetching the merchant has to wait
	 * for the product, because it needs the product's merchant id. An error at any step fails the
	 * returned Single.
	 */
	private Single<Pair<Product, Merchant>> loadProductAndMerchant(DeliveryLocation deliveryLocation) {
		Single<Pair<Product, Merchant>> flatMap = Single.zip(
				this.catalogInteractor.getProduct(this.args.productId(), deliveryLocation),
				this.deliveryLocationsInteractor.locations(),
				ProductLocationCombiner.instance
		).flatMap(new Function() {
			// The pair's second component is the location from ProductLocationCombiner, which is
			// null unless the selected option is an address.
			public final SingleSource mapToMerchant(Pair pair) {
				Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
				Product product = (Product) pair.component1();
				return DigitalProductDetailsPresenter.this.catalogInteractor.getMerchant(
						product.getMerchantId(), deliveryLocation, (Location) pair.component2()
				).map(new Function() {
					public final Pair mapToPair(Merchant it) {
						Intrinsics.checkNotNullParameter(it, "it");
						// Reuses the product from the outer pair, so the result keeps the product
						// that the merchant was looked up for.
						return new Pair(product, it);
					}

					@Override
					public Object apply(Object o) {
						return mapToPair((Merchant) o);
					}

				});
			}

			@Override
			public Object apply(Object o) {
				return mapToMerchant((Pair) o);
			}

		});
		Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
		return flatMap;
	}

	private Single<MobileSettings> loadMobileSettings() {
		return this.mobileSettingsInteractor.getMobileSettings();
	}

	/**
	 * Refreshes the pay-now service and resets its manager before loading, so no state from an
	 * earlier product remains during the request.
	 */
	private void load() {
		this.payNowService.refresh();
		this.payNowManager.reset();
		// The zip emits only after both sources succeed, and the first error from either source
		// goes straight to the error consumer.
		Disposable d = Single.zip(
				loadProductAndMerchant(this.deliveryLocation),
				loadMobileSettings(),
				DataCombiner.instance
		).subscribe(
				new Consumer() {
					// The fields are set before the view is updated, so clicks coming from the
					// shown content find the product and merchant in place.
					public final void handleData(Data data) {
						Intrinsics.checkNotNullParameter(data, "data");
						DigitalProductDetailsPresenter.this.product = data.product();
						DigitalProductDetailsPresenter.this.merchant = data.merchant();
						DigitalProductDetailsPresenter.this.mobileSettingsShareDataStore.save(data.mobileSettings());
						DigitalProductDetailsPresenter.this.getViewState()
								.showProductDetails(
										data.product(), data.merchant(),
										DigitalProductDetailsPresenter.this.deliveryLocation
								);
						DigitalProductDetailsPresenter.this.merchantObservableValue.set(data.merchant());
						ProductAnalytics.logView(
								Analytics.instance,
								data.product(),
								DigitalProductDetailsPresenter.this.localeManager.language(),
								DigitalProductDetailsPresenter.this.args.source()
						);
						// A second reset after a successful load clears any pay-now state changed
						// while the request was running.
						DigitalProductDetailsPresenter.this.payNowManager.reset();
					}

					@Override
					public void accept(Object o) {
						handleData((Data) o);
					}

				}, new Consumer() {
					// The checks run in order: server errors first, then network errors, then
					// anything else. Only that last group goes to the error handler and hides
					// pay-now.
					public final void handleError(Throwable error) {
						Intrinsics.checkNotNullParameter(error, "error");
						if (error instanceof ServerError) {
							DigitalProductDetailsPresenter.this.getViewState().showServerError();
						} else if (error instanceof IOException) {
							DigitalProductDetailsPresenter.this.getViewState().showNetworkError();
						} else {
							DigitalProductDetailsPresenter.this.errorHandler.handle(error, null);
							DigitalProductDetailsPresenter.this.payNowManager.hide();
						}
					}

					@Override
					public void accept(Object o) {
						handleError((Throwable) o);
					}

				}
		);
		Intrinsics.checkNotNullExpressionValue(d, "subscribe(...)");
		// This subscription is handed to addDisposable and is not stored in the disposable field,
		// so a location change never cancels it.
		addDisposable(d);
	}

	private void saveProduct() {
		this.productShareDataStore.save(this.product);
	}

	@Override
	public void attachView(DigitalProductDetailsView view) {
		// Pay-now observation is tied to view attachment: it starts here and stops in detachView.
		super.attachView(view);
		this.payNowManager.startObserving();
	}

	@Override
	public void detachView(DigitalProductDetailsView view) {
		super.detachView(view);
		this.payNowManager.stopObserving();
	}

	@Override
	public void onDestroy() {
		// Only the location-change request is disposed here; the load subscriptions were passed to
		// addDisposable.
		super.onDestroy();
		Disposable disposable = this.disposable;
		if (disposable != null) {
			disposable.dispose();
		}
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		// Runs the full load once, on the first attach; after that, only onRetryClick starts a new
		// full load.
		load();
	}

	public final void onBackClick() {
		this.coordinator.execute(new ProductDetailsContract.Action.Close());
	}

	/**
	 * The location switches to its counterpart. For example, if the current location is A and
	 * getOther returns B, analytics logs A to B. The field changes to B only on success, so after
	 * a failure the next click tries B again.
	 */
	public final void onChangeLocation() {
		final DeliveryLocation deliveryLocation = this.deliveryLocation.getOther();
		ProductEvents.trackLocationChange(
				Analytics.instance, this.deliveryLocation.getCode(), deliveryLocation.getCode(),
				this.localeManager.current().getCode()
		);
		// Cancelling the previous request keeps a slower earlier response from overwriting the
		// newer location's product.
		Disposable disposable = this.disposable;
		if (disposable != null) {
			disposable.dispose();
		}
		this.disposable = loadProductAndMerchant(deliveryLocation).subscribe(
				new Consumer() {
					public final void handleProductAndMerchant(Pair pair) {
						Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
						Product product = (Product) pair.component1();
						Merchant merchant = (Merchant) pair.component2();
						DigitalProductDetailsPresenter.this.deliveryLocation = deliveryLocation;
						DigitalProductDetailsPresenter.this.product = product;
						DigitalProductDetailsPresenter.this.merchant = merchant;
						// The field was just updated, so the view receives the new location
						// together with its product and merchant.
						DigitalProductDetailsPresenter.this.getViewState()
								.showProduct(product, merchant, DigitalProductDetailsPresenter.this.deliveryLocation);
					}

					@Override
					public void accept(Object o) {
						handleProductAndMerchant((Pair) o);
					}

				}, new Consumer() {
					// Unlike load, this path sends every error to the handler without separate
					// server or network views, and it leaves pay-now unchanged.
					public final void handleError(Throwable error) {
						Intrinsics.checkNotNullParameter(error, "error");
						DigitalProductDetailsPresenter.this.errorHandler.handle(error, null);
					}

					@Override
					public void accept(Object o) {
						handleError((Throwable) o);
					}

				}
		);
	}

	/**
	 * Only logs the toggle to analytics; no other state in this presenter changes.
	 */
	public final void onNotifyChanged(boolean state) {
		if (state) {
			ProductEvents.trackNotificationsOn(Analytics.instance);
		} else {
			ProductEvents.trackNotificationsOff(Analytics.instance);
		}
	}

	/**
	 * The click is ignored until a product has loaded or when the product has no image list. The
	 * index is passed to the gallery without a range check.
	 */
	public final void onImageClick(int index) {
		Product product = this.product;
		if (product != null) {
			List images = product.getImages();
			if (images != null) {
				this.coordinator.execute(new ProductDetailsContract.Action.OpenGallery(images, index));
			}
		}
	}

	/**
	 * Does nothing before a merchant has loaded. Otherwise it logs the click with the product
	 * entity type and then opens the merchant.
	 */
	public final void onMerchantClick() {
		Merchant merchant = this.merchant;
		if (merchant != null) {
			MerchantEvents.trackMerchantClick$default(Analytics.instance, merchant, EntityType.PRODUCT, null, null, 12, null);
			this.coordinator.execute(new ProductDetailsContract.Action.OpenMerchant(merchant));
		}
	}

	/**
	 * Does nothing before a product has loaded, so the share action always receives a loaded
	 * product.
	 */
	public final void onShareClick() {
		Product product = this.product;
		if (product != null) {
			ProductEvents.trackShare(Analytics.instance, product.getId(), product.getName());
			this.coordinator.execute(new ProductDetailsContract.Action.ShareProduct(product));
		}
	}

	/**
	 * Repeats the full load, including the pay-now refresh and reset. Each call adds another
	 * subscription through addDisposable.
	 */
	public final void onRetryClick() {
		load();
	}

	/**
	 * The close event is logged only when a product is loaded. The product is then saved through
	 * the share data store before the view is told the purchase is complete.
	 */
	public final void onFinish() {
		Product product = this.product;
		if (product != null) {
			ProductEvents.trackClose(Analytics.instance, product.getId(), product.getName());
		}
		saveProduct();
		getViewState().showPurchaseComplete();
	}

	/**
	 * Immutable result of the initial load. All three components are checked for null when it is
	 * built.
	 */
	static final class Data {

		private final Product product;
		private final Merchant merchant;
		private final MobileSettings mobileSettings;

		public Data(Product product, Merchant merchant, MobileSettings mobileSettings) {
			Intrinsics.checkNotNullParameter(product, "product");
			Intrinsics.checkNotNullParameter(merchant, "merchant");
			Intrinsics.checkNotNullParameter(mobileSettings, "mobileSettings");
			this.product = product;
			this.merchant = merchant;
			this.mobileSettings = mobileSettings;
		}

		public final Merchant merchant() {
			return this.merchant;
		}

		public final MobileSettings mobileSettings() {
			return this.mobileSettings;
		}

		public final Product product() {
			return this.product;
		}

		/**
		 * Two Data values are equal when product, merchant and settings are all equal; the first
		 * mismatch returns false.
		 */
		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof Data)) {
				return false;
			}
			Data data = (Data) object;
			if (!Intrinsics.areEqual(this.product, data.product)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.merchant, data.merchant)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.mobileSettings, data.mobileSettings)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Uses the usual 31-multiplier chain. For example, with product hash 1, merchant hash
			// 2 and settings hash 3, the result is (1*31+2)*31+3 = 1026.
			return this.mobileSettings.hashCode() + ((this.merchant.hashCode() + (this.product.hashCode() * 31)) * 31);
		}

		@Override
		public String toString() {
			Product product = this.product;
			Merchant merchant = this.merchant;
			MobileSettings mobileSettings = this.mobileSettings;
			return "Data(product=" + product + ", merchant=" + merchant + ", mobileSettings=" + mobileSettings + ")";
		}

	}

}
