/*
 * Static setters that write single fields of a CustomProductListFragment directly, with no null
 * checks. Method names differ from the fields they write: setNavigator fills uiLocalizator and
 * setCallback fills selectedMediaItems.
 */
package app.customproduct;

import app.core.args.KeyboardStatusRelay;
import coordinator.ProductListCoordinator;
import app.chat.state.ValueStream;
import app.ui.DateFormatter;

public abstract class ProductListFieldInjector {
    /**
     * Writes the coordinator field.
     */
    public static void setListener(CustomProductListFragment instance, ProductListCoordinator injector) {
        instance.coordinator = injector;
    }

    public static void setDataSource(CustomProductListFragment instance, KeyboardStatusRelay listener) {
        instance.keyboardStatusRelay = listener;
    }

    public static void setCallback(CustomProductListFragment instance, ValueStream callback) {
        instance.selectedMediaItems = callback;
    }

    public static void setNavigator(CustomProductListFragment presenter, DateFormatter localizator) {
        presenter.uiLocalizator = localizator;
    }
}
