/*
 * Singleton module that creates the CourierPaymentDialog fragment and declares the injector type
 * and the dependencies it needs.
 */
package app.sheet;

import androidx.fragment.app.Fragment;
import app.core.args.Navigator;
import androidx.lifecycle.ViewModel;
import app.payment5.StateHolder;

public final class SheetModule {

    public static final SheetModule INSTANCE = new SheetModule();

    private SheetModule() {
    }

    public final Fragment createFragment() {
        return CourierPaymentDialog.Companion.newInstance();
    }

    /**
     * The injector is a ViewModel subclass whose factory takes a SheetDependencies. Those
     * dependencies must supply the Navigator and StateHolder that inject writes into the dialog.
     */
    public static abstract class SheetInjector extends ViewModel {

        public interface SheetInjectorFactory {

            SheetInjector create(SheetDependencies dependencies);
        }

        public abstract void inject(CourierPaymentDialog dialog);
    }


    public interface SheetDependencies {

        Navigator getProductOptions();

        StateHolder getDataStore();
    }
}
