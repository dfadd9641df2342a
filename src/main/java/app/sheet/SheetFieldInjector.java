/*
 * Static setters that write a Navigator and a StateHolder straight into fields of a
 * CourierPaymentDialog, overwriting any earlier values.
 */
package app.sheet;

import app.core.args.Navigator;
import app.payment5.StateHolder;

public abstract class SheetFieldInjector {

    public static void injectDataStore(CourierPaymentDialog sheet, StateHolder dataStore) {
        sheet.courierPaymentDataStore = dataStore;
    }

    public static void injectRepository(CourierPaymentDialog sheet, Navigator repository) {
        sheet.receiptHelperFactory = repository;
    }
}
