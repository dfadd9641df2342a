/*
 * Builds the component that creates ProductInfoViewModel instances. createFactory() returns a
 * factory, and that factory's create() checks the Dependencies and then builds a ComponentImpl.
 * The constructor sets up one memoized ResultListener provider. Each createPresenter() call then
 * combines that listener with values read from the Dependencies at that moment.
 */
package app.component9;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics.DataHolder;
import app.analytics.ResultListener;
import app.component9.ComponentModule.BillingProvider;
import app.component9.ComponentModule.Dependencies;
import app.component9.ComponentModule.PresenterBase;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.productinfo.ProductInfoViewModel;

public abstract class ComponentBuilder {
    public static PresenterBase.ComponentFactory createFactory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements PresenterBase.ComponentFactory {

        @Override
        public PresenterBase create(ComponentModule.Dependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            // A new BillingProvider is made for each component, so components never share billing
            // state.
            return new ComponentImpl(new BillingProvider(), dependencies);
        }
    }

    private static final class ComponentImpl extends PresenterBase {

        private final ComponentImpl self = this;

        /**
         * Despite its name, this provider yields the ResultListener. It is assigned once in the
         * constructor, and then every createPresenter() call reuses the same listener.
         */
        private Provider presenterProvider;

        private final Dependencies deps;

        private ComponentImpl(BillingProvider billingProvider, Dependencies dependencies) {
            this.deps = dependencies;
            injectDependencies(billingProvider, dependencies);
        }

        private void injectDependencies(final BillingProvider billingProvider, final Dependencies dependencies) {
            // Wrapped so the billing client is created once per component.
            presenterProvider = DoubleCheck.provider(BillingComponentProvider.of(billingProvider));
        }

        @Override
        public ProductInfoViewModel createPresenter() {
            // Each call builds a new view model. The DataHolder and LocaleManager are fetched
            // again from deps on every call, and checkNotNullFromComponent throws a
            // NullPointerException if either is null.
            return new ProductInfoViewModel((DataHolder) Preconditions.checkNotNullFromComponent(deps.getBillingComponent()), (ResultListener) presenterProvider.get(),
                    (LocaleManager) Preconditions.checkNotNullFromComponent(deps.getRepository()));
        }
    }
}
