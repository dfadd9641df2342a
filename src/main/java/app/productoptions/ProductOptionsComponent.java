/*
 * Dagger component for the product-options dialog: a factory checks and stores the external
 * dependencies, and the resulting component creates the dialog presenter, exposes a data holder
 * and a locale manager, and injects fields into the dialog fragment. A DataBox, the DataHolder
 * built from it and a PaymentCallbacks are memoized once per component. Values from the
 * dependencies are fetched again on every request.
 */
package app.productoptions;

import com.ixbevex.productoptions.presentation.dialog.ProductOptionsDialogPresenter;

import analytics.products.PaymentCallbacks;

import app.analytics.DataBox;
import app.analytics.DataBoxFactory;
import app.analytics.DataHolder;
import app.cart2.CartModificationInteractorFactory;
import app.core.args.KeyboardStatusRelay;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import vibration.VibrationService;
import app.inject.members.MemberSetters;
import app.inject.members.ProductOptionsDialogFragment;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.merchant4.MerchantRepository;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ProductOptionsComponent {

    public static ProductOptionsModule.ProductOptionsDialogBase.ProductOptionsDialogFactory factory() {
        return new ProductOptionsComponentFactory();
    }

    private static final class ProductOptionsComponentFactory implements ProductOptionsModule.ProductOptionsDialogBase.ProductOptionsDialogFactory {

        @Override
        public ProductOptionsModule.ProductOptionsDialogBase create(ProductOptionsModule.ProductOptionsDependencies dependencies) {
            // Rejects a null dependencies object up front, since every later getter call goes
            // through it.
            Preconditions.checkNotNull(dependencies);
            // Each component gets its own module and its own memoizing providers.
            return new ProductOptionsComponentImpl(new ProductOptionsModule.ProductInfoDialogModule(), dependencies);
        }
    }

    private static final class ProductOptionsComponentImpl extends ProductOptionsModule.ProductOptionsDialogBase {

        private Provider dataSourceProvider;
        private final ProductOptionsComponentImpl component = this;
        private final ProductOptionsModule.ProductOptionsDependencies dependencies;
        private Provider presenterDataProvider;
        private Provider analyticsProvider;

        private ProductOptionsComponentImpl(ProductOptionsModule.ProductInfoDialogModule module, ProductOptionsModule.ProductOptionsDependencies dependencies) {
            this.dependencies = dependencies;
            initProviders(module, dependencies);
        }

        private void initProviders(ProductOptionsModule.ProductInfoDialogModule module, ProductOptionsModule.ProductOptionsDependencies dependencies) {
            // The DataBox provider is assigned inside the argument list, so the same memoized
            // instance feeds both the DataHolder built here and every presenter from
            // createPresenter. DoubleCheck makes each provider create its value once and return
            // that value afterwards.
            presenterDataProvider = DoubleCheck.provider(ProductOptionsDataProvider.create(module, dataSourceProvider = DoubleCheck.provider(DataBoxFactory.getInstance())));
            analyticsProvider = DoubleCheck.provider(ProductOptionsDependencyProvider.create(module));
        }

        @Override
        public DataHolder getBillingComponent() {
            return (DataHolder) presenterDataProvider.get();
        }

        @Override
        public LocaleManager getRepository() {
            // Fetched from the dependencies on each call; checkNotNullFromComponent throws a
            // NullPointerException if the dependency returns null.
            return (LocaleManager) Preconditions.checkNotNullFromComponent(dependencies.getRepository());
        }

        /**
         * Builds a new presenter on every call. Only the DataBox and PaymentCallbacks arguments
         * are shared between calls, and the same dependency getter supplies the ErrorHandler both
         * here and in injectFields.
         */
        @Override
        public ProductOptionsDialogPresenter createPresenter() {
            return new ProductOptionsDialogPresenter((ProductOptionsDataHolder) Preconditions.checkNotNullFromComponent(dependencies.getProductOptionsComponent()), (DataBox) dataSourceProvider.get(), (CartModificationInteractorFactory) Preconditions.checkNotNullFromComponent(dependencies.getResourceProvider2()), (MerchantRepository) Preconditions.checkNotNullFromComponent(dependencies.getCurrencyFormatter4()), (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(dependencies.getPresenterFactory()), (LocaleManager) Preconditions.checkNotNullFromComponent(dependencies.getRepository()), (PaymentCallbacks) analyticsProvider.get(), (VibrationService) Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()));
        }

        @Override
        public void bindState(ProductOptionsDialogFragment fragment) {
            injectFields(fragment);
        }

        /**
         * Sets four fields in a fixed order. If a dependency returns null, the null check throws
         * after the earlier fields have already been set, leaving the fragment partly injected.
         */
        private ProductOptionsDialogFragment injectFields(ProductOptionsDialogFragment fragment) {
            MemberSetters.injectDateFormatter(fragment, (DateFormatter) Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
            MemberSetters.injectOfflineSyncSession(fragment, (OfflineSyncSession) Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            MemberSetters.injectKeyboardStatusRelay(fragment, (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
            MemberSetters.injectErrorHandler(fragment, (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()));
            return fragment;
        }
    }
}
