/*
 * Builds the dependency component for the transaction-types screen. Callers get the factory and
 * pass an app component base and a network module. The component they receive has a createScreen
 * method that assembles a TransactionScreen from the app context, a coordinator and a cached
 * analytics instance.
 */
package app.transactions.filter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import transactiontypes.TransactionScreen;

public abstract class TransactionComponent {
    /**
     * Creates and returns a new factory for AppModule components.
     */
    public static CategoryDetails.AppModule.Factory createFactory() {
        return new Factory();
    }

    private final static class Factory implements CategoryDetails.AppModule.Factory {
        @Override
        public CategoryDetails.AppModule create(CategoryDetails.AppComponentBase appComponentBase, CategoryDetails.NetworkModule networkModule) {
            // Both arguments must be non-null; checkNotNull throws before any component is built.
            Preconditions.checkNotNull(appComponentBase);
            Preconditions.checkNotNull(networkModule);
            // A fresh TransactionModule is created here, so callers never supply the analytics
            // module.
            return new ComponentImpl(new CategoryDetails.TransactionModule(), networkModule, appComponentBase);
        }
    }

    private final static class ComponentImpl extends CategoryDetails.AppModule {
        private final ComponentImpl self = this;
        private final CategoryDetails.AppComponentBase context;
        private final CategoryDetails.NetworkModule scope;
        /**
         * Assigned only in initialize, which the constructor calls, so it is set before
         * createScreen can run.
         */
        private Provider transactionProvider;

        private ComponentImpl(CategoryDetails.TransactionModule applicationModule, CategoryDetails.NetworkModule activityModule, CategoryDetails.AppComponentBase appComponent) {
            this.context = appComponent;
            this.scope = activityModule;
            initialize(applicationModule, activityModule, appComponent);
        }

        private void initialize(final CategoryDetails.TransactionModule applicationModule, final CategoryDetails.NetworkModule activityModule, final CategoryDetails.AppComponentBase appComponent) {
            // The provider is built once per component, wrapped by DoubleCheck.d, and read again on every
            // createScreen call.
            this.transactionProvider = DoubleCheck.provider(TransactionAnalyticsProvider.create(applicationModule));
        }

        @Override
        public TransactionScreen createScreen() {
            // The coordinator is fetched from the network module and null-checked on every call.
            // The analytics instance comes from the DoubleCheck-cached provider, so every screen
            // built by one component shares the same instance.
            return new TransactionScreen(context, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(scope.provideCoordinator()), (TransactionAnalytics) transactionProvider.get());
        }
    }
}
