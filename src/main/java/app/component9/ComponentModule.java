/*
 * Holds the contracts and helpers for the product-info feature. Dependencies lists what a parent
 * must supply. PresenterBase is the ViewModel-based component whose factory turns Dependencies
 * into view models. BillingProvider makes the ResultListener.
 */
package app.component9;

import app.analytics.DataHolder;
import app.analytics.ProductInfoTracker;
import app.analytics.ResultListener;
import androidx.lifecycle.ViewModel;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.productinfo.ProductInfoViewModel;
import app.productinfo.ui.ProductInfoBottomSheetFragment;

import androidx.fragment.app.DialogFragment;

public final class ComponentModule {
    /**
     * The private constructor makes this the only instance.
     */
    public static final ComponentModule instance = new ComponentModule();

    public interface Dependencies {

        LocaleManager getRepository();

        DataHolder getBillingComponent();
    }

    public abstract static class PresenterBase extends ViewModel {
        public interface ComponentFactory {
            PresenterBase create(Dependencies dependencies);
        }

        public abstract ProductInfoViewModel createPresenter();
    }

    /**
     * Returns a new bottom-sheet fragment on every call, so callers must not expect to get the
     * same instance back.
     */
    public final DialogFragment createFragment() {
        return ProductInfoBottomSheetFragment.Companion.newInstance();
    }

    private ComponentModule() {
    }

    public static final class BillingProvider {
        public final ResultListener createBillingClient() {
            // Creates a new ProductInfoTracker on each call, which is returned as a
            // ResultListener.
            return new ProductInfoTracker();
        }
    }
}
