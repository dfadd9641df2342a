/*
 * Creates the dependency component for the custom product list screen. builder() returns a factory
 * whose create null-checks its arguments and wraps them, with a new CustomProductWidgetFactory, in
 * a ComponentImpl. Most getters forward to the supplied dependencies object on each call. The
 * Cicerone alone comes from one cached provider over the widget factory, and getConsumerHandle and
 * getCoordinator share it. getPresenter assembles a new presenter, and renderState fills four
 * CustomProductListFragment fields through ProductListFieldInjector.
 */
package app.customproduct;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.args.KeyboardStatusRelay;
import app.callbacks4.ProviderSet;
import camera.CameraRouter;
import coordinator.ProductListCoordinator;
import app.custom.CustomProductManager;
import app.renritor.MediaImageLoader;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import com.ixbevex.coredi.scope.ActivityScope;
import app.chat.state.ValueStream;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import app.core.viewmodel.ClientProvider;

import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListPresenter;
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListReducer;

public abstract class ProductListComponentFactory {

    /**
     * Each call returns a new BuilderImpl, which holds no state.
     */
    public static CustomProductListScreens.CustomProductListComponent.CustomProductListViewFactory builder() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements CustomProductListScreens.CustomProductListComponent.CustomProductListViewFactory {
        /**
         * The null checks run before anything is built, so a null ActivityScope or dependencies
         * object fails here with NullPointerException. The two boolean checks cannot fail, because
         * a boxed primitive is never null.
         */
        @Override
        public CustomProductListScreens.CustomProductListComponent create(ActivityScope eventSource, boolean addressStep, boolean cameraSource, CustomProductListScreens.CustomProductListDependencies monthValueService) {
            // Each argument goes through Preconditions.b before construction; the two booleans are autoboxed
            // to do this.
            Preconditions.checkNotNull(eventSource);
            Preconditions.checkNotNull(addressStep);
            Preconditions.checkNotNull(cameraSource);
            Preconditions.checkNotNull(monthValueService);
            // Positions shift here: addressStep becomes flagA and cameraSource becomes flagB, and
            // getPresenter passes them on in that order.
            return new ComponentImpl(new CustomProductWidgetFactory(), monthValueService, eventSource, addressStep, cameraSource);
        }
    }

    private static final class ComponentImpl extends CustomProductListScreens.CustomProductListComponent {
        /**
         * Not final because initDependencies assigns it after the constructor's own assignments;
         * both Cicerone getters read it.
         */
        private Provider listenerProvider;

        private final Boolean flagA;

        private final CustomProductListScreens.CustomProductListDependencies presenterModule;

        private final CustomProductWidgetFactory moduleHolder;

        private final ActivityScope source;

        private final ComponentImpl self = this;

        private final Boolean flagB;

        /**
         * initDependencies works from its parameters, not from these fields, so moving the call
         * above the assignments would not change what it builds.
         */
        private ComponentImpl(CustomProductWidgetFactory factory, CustomProductListScreens.CustomProductListDependencies presenterModule, ActivityScope source, Boolean flagA, Boolean flagB) {
            this.presenterModule = presenterModule;
            this.moduleHolder = factory;
            this.flagA = flagA;
            this.flagB = flagB;
            this.source = source;
            initDependencies(factory, presenterModule, source, flagA, flagB);
        }

        /**
         * DoubleCheck memoizes: ClientProvider's value is made on the first get(), and that same
         * instance is returned afterwards, even when first calls race.
         */
        private void initDependencies(final CustomProductWidgetFactory moduleHolder, final CustomProductListScreens.CustomProductListDependencies presenterModule, final ActivityScope source, final Boolean flagA, final Boolean flagB) {
            // DoubleCheck.d wraps the provider before it is stored; the Cicerone that
            // getConsumerHandle and getCoordinator read comes from this one provider.
            this.listenerProvider = DoubleCheck.provider(ClientProvider.of(moduleHolder));
        }

        @Override
        public Cicerone getConsumerHandle() {
            return (Cicerone) listenerProvider.get();
        }

        /**
         * When the dependencies object returns null, checkNotNullFromComponent throws
         * NullPointerException at the getter call.
         */
        @Override
        public ProviderSet getRouter() {
            // Each getter passes the dependency through Preconditions.d before the cast and returns whatever
            // the dependencies object gives, with nothing cached.
            return (ProviderSet) Preconditions.checkNotNullFromComponent(presenterModule.getRouter());
        }

        @Override
        public DateFormatter getLocalizator() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(presenterModule.getLocalizator());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(presenterModule.getFavouritesFlow());
        }

        /**
         * Getter names do not follow their return types: getPriceFormatter yields a
         * StringResolver, getImageLoader a CustomProductManager and getAnalytics an
         * OfflineSyncSession.
         */
        @Override
        public StringResolver getPriceFormatter() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(presenterModule.getPriceFormatter());
        }

        @Override
        public CustomProductManager getImageLoader() {
            return (CustomProductManager) Preconditions.checkNotNullFromComponent(presenterModule.getImageLoader());
        }

        @Override
        public MediaImageLoader getMediaGallery() {
            return (MediaImageLoader) Preconditions.checkNotNullFromComponent(presenterModule.getMediaGallery());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(presenterModule.getAnalytics());
        }

        @Override
        public ProductListCoordinator getCoordinator() {
            // Uses the stored Cicerone, not presenterModule, so the coordinator comes from
            // the widget factory.
            return ProductListInjectorFactory.createInjector(moduleHolder, (Cicerone) listenerProvider.get());
        }

        /**
         * Forwards getScheduler under a different name and returns it as an Observable.
         */
        @Override
        public io.reactivex.Observable provideScheduler() {
            return (io.reactivex.Observable) Preconditions.checkNotNullFromComponent(presenterModule.getScheduler());
        }

        /**
         * Makes a new presenter and a new reducer on every call, and fetches each dependency
         * again. Its ProductListCoordinator comes from getFeatureRouter, not from the
         * widget-factory path that getCoordinator uses.
         */
        @Override
        public CustomProductListPresenter getPresenter() {
            return new CustomProductListPresenter(flagA, flagB, source, (CameraRouter) Preconditions.checkNotNullFromComponent(presenterModule.getCameraRouter()), (CustomProductManager) Preconditions.checkNotNullFromComponent(presenterModule.getImageLoader()), (ErrorHandler) Preconditions.checkNotNullFromComponent(presenterModule.getFavouritesFlow()), new CustomProductListReducer(), (StringResolver) Preconditions.checkNotNullFromComponent(presenterModule.getPriceFormatter()), (OfflineSyncSession) Preconditions.checkNotNullFromComponent(presenterModule.getAnalytics()), (ProductListCoordinator) Preconditions.checkNotNullFromComponent(presenterModule.getFeatureRouter()));
        }

        /**
         * A null from a later getter throws after the earlier setters have run. For example, if
         * getCacheStore returns null, uiLocalizator is already set while the other three fields
         * stay untouched.
         */
        private CustomProductListFragment injectMembers(CustomProductListFragment instance) {
            ProductListFieldInjector.setNavigator(instance, (DateFormatter) Preconditions.checkNotNullFromComponent(presenterModule.getLocalizator()));
            ProductListFieldInjector.setCallback(instance, (ValueStream) Preconditions.checkNotNullFromComponent(presenterModule.getCacheStore()));
            ProductListFieldInjector.setListener(instance, (ProductListCoordinator) Preconditions.checkNotNullFromComponent(presenterModule.getFeatureRouter()));
            ProductListFieldInjector.setDataSource(instance, (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(presenterModule.getPhotoPicker()));
            return instance;
        }

        /**
         * Only performs member injection; the fragment is changed in place, so the return value of
         * injectMembers is dropped.
         */
        @Override
        public void renderState(CustomProductListFragment instance) {
            injectMembers(instance);
        }
    }
}
