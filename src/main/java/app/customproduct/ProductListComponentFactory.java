package app.customproduct;

import RA.c_2;
import RA.g_2;
import RA.h_2;

import app.core.args.KeyboardStatusRelay;
import app.callbacks4.ProviderSet;
import camera.CameraRouter;
import coordinator.ProductListCoordinator;
import app.custom.CustomProductManager;
import app.renritor.MediaImageLoader;
import app.messaging.ConsumerHandle;
import app.offline.OfflineSyncSession;
import app.order5.ActivityScope;
import app.chat.state.ValueStream;
import app.ui.DateFormatter;
import app.ui.bottombar.ErrorHandler;
import app.ui.StringResolver;
import app.core.viewmodel.ClientProvider;

import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListPresenter;
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListReducer;

public abstract class ProductListComponentFactory {

    /**
     * Each call returns a new builder, and each builder builds an independent component.
     */
    public static CustomProductListScreens.CustomProductListComponent.CustomProductListViewFactory builder() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements CustomProductListScreens.CustomProductListComponent.CustomProductListViewFactory {
        @Override
        public CustomProductListScreens.CustomProductListComponent create(ActivityScope eventSource, boolean addressStep, boolean cameraSource, CustomProductListScreens.CustomProductListDependencies monthValueService) {
            // Each argument goes through g_2.b before construction; the two booleans are autoboxed
            // to do this.
            g_2.b(eventSource);
            g_2.b(addressStep);
            g_2.b(cameraSource);
            g_2.b(monthValueService);
            // A fresh CustomProductWidgetFactory is made per component, so widget state is never
            // shared between components.
            return new ComponentImpl(new CustomProductWidgetFactory(), monthValueService, eventSource, addressStep, cameraSource);
        }
    }

    /**
     * All objects built here are tied to one component; only listenerProvider is cached.
     */
    private static final class ComponentImpl extends CustomProductListScreens.CustomProductListComponent {
        private h_2 listenerProvider;

        private final Boolean flagA;

        private final CustomProductListScreens.CustomProductListDependencies presenterModule;

        private final CustomProductWidgetFactory moduleHolder;

        private final ActivityScope source;

        /**
         * Refers to this component and is not read inside this class.
         */
        private final ComponentImpl self = this;

        private final Boolean flagB;

        /**
         * Fields are assigned before initDependencies so the provider can be set up afterward; the
         * parameter order is not the builder's order.
         */
        private ComponentImpl(CustomProductWidgetFactory factory, CustomProductListScreens.CustomProductListDependencies presenterModule, ActivityScope source, Boolean flagA, Boolean flagB) {
            this.presenterModule = presenterModule;
            this.moduleHolder = factory;
            this.flagA = flagA;
            this.flagB = flagB;
            this.source = source;
            initDependencies(factory, presenterModule, source, flagA, flagB);
        }

        private void initDependencies(final CustomProductWidgetFactory moduleHolder, final CustomProductListScreens.CustomProductListDependencies presenterModule, final ActivityScope source, final Boolean flagA, final Boolean flagB) {
            // c_2.d wraps the provider before it is stored; the ConsumerHandle that
            // getConsumerHandle and getCoordinator read comes from this one provider.
            this.listenerProvider = c_2.d(ClientProvider.of(moduleHolder));
        }

        @Override
        public ConsumerHandle getConsumerHandle() {
            return (ConsumerHandle) listenerProvider.get();
        }

        @Override
        public ProviderSet getRouter() {
            // Each getter passes the dependency through g_2.d before the cast and returns whatever
            // the dependencies object gives, with nothing cached.
            return (ProviderSet) g_2.d(presenterModule.getRouter());
        }

        @Override
        public DateFormatter getLocalizator() {
            return (DateFormatter) g_2.d(presenterModule.getLocalizator());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) g_2.d(presenterModule.getFavouritesFlow());
        }

        @Override
        public StringResolver getPriceFormatter() {
            return (StringResolver) g_2.d(presenterModule.getPriceFormatter());
        }

        @Override
        public CustomProductManager getImageLoader() {
            return (CustomProductManager) g_2.d(presenterModule.getImageLoader());
        }

        @Override
        public MediaImageLoader getMediaGallery() {
            return (MediaImageLoader) g_2.d(presenterModule.getMediaGallery());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) g_2.d(presenterModule.getAnalytics());
        }

        @Override
        public ProductListCoordinator getCoordinator() {
            // Uses the stored ConsumerHandle, not presenterModule, so the coordinator comes from
            // the widget factory.
            return ProductListInjectorFactory.createInjector(moduleHolder, (ConsumerHandle) listenerProvider.get());
        }

        @Override
        public aB.o_2 provideScheduler() {
            return (aB.o_2) g_2.d(presenterModule.getScheduler());
        }

        @Override
        public CustomProductListPresenter getPresenter() {
            // Each call builds a new presenter with a new reducer, and dependencies are resolved
            // again per call. The argument order must match the presenter's constructor, and flagA
            // and flagB are unboxed.
            return new CustomProductListPresenter(flagA, flagB, source, (CameraRouter) g_2.d(presenterModule.getCameraRouter()), (CustomProductManager) g_2.d(presenterModule.getImageLoader()), (ErrorHandler) g_2.d(presenterModule.getFavouritesFlow()), new CustomProductListReducer(), (StringResolver) g_2.d(presenterModule.getPriceFormatter()), (OfflineSyncSession) g_2.d(presenterModule.getAnalytics()), (ProductListCoordinator) g_2.d(presenterModule.getFeatureRouter()));
        }

        /**
         * Fills all four injected fields; the order does not matter because each one is an
         * independent write.
         */
        private CustomProductListFragment injectMembers(CustomProductListFragment instance) {
            ProductListFieldInjector.setNavigator(instance, (DateFormatter) g_2.d(presenterModule.getLocalizator()));
            ProductListFieldInjector.setCallback(instance, (ValueStream) g_2.d(presenterModule.getCacheStore()));
            ProductListFieldInjector.setListener(instance, (ProductListCoordinator) g_2.d(presenterModule.getFeatureRouter()));
            ProductListFieldInjector.setDataSource(instance, (KeyboardStatusRelay) g_2.d(presenterModule.getPhotoPicker()));
            return instance;
        }

        @Override
        public void renderState(CustomProductListFragment instance) {
            injectMembers(instance);
        }
    }
}
