/*
 * Dagger component for CourierPaymentDialog: the factory checks and stores the dependencies, and
 * inject copies a Navigator and a StateHolder from them into the dialog through
 * SheetFieldInjector.
 */
package app.sheet;

import dagger.internal.Preconditions;

import app.core.args.Navigator;
import app.payment5.StateHolder;

public abstract class SheetComponent {

    public static SheetModule.SheetInjector.SheetInjectorFactory factory() {
        return new SheetComponentFactory();
    }

    private static final class SheetComponentFactory implements SheetModule.SheetInjector.SheetInjectorFactory {

        @Override
        public SheetModule.SheetInjector create(SheetModule.SheetDependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            return new SheetComponentImpl(dependencies);
        }
    }

    private static final class SheetComponentImpl extends SheetModule.SheetInjector {

        private final SheetComponentImpl component = this;
        private final SheetModule.SheetDependencies dependencies;

        private SheetComponentImpl(SheetModule.SheetDependencies dependencies) {
            this.dependencies = dependencies;
        }

        private CourierPaymentDialog injectMembers(CourierPaymentDialog instance) {
            // Each value is read from the dependencies at injection time and null-checked. A null
            // from getProductOptions throws before the data store is set, while a null from
            // getDataStore throws after the first field is already set.
            SheetFieldInjector.injectRepository(instance, (Navigator) Preconditions.checkNotNullFromComponent(dependencies.getProductOptions()));
            SheetFieldInjector.injectDataStore(instance, (StateHolder) Preconditions.checkNotNullFromComponent(dependencies.getDataStore()));

            return instance;
        }

        @Override
        public void inject(CourierPaymentDialog instance) {
            injectMembers(instance);
        }

    }
}
