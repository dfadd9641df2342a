/*
 * Static setters that write the ValueStream into OrdersListFragment's selectedPaymentObservable
 * field and the DateFormatter into its router field.
 */
package app.di2;

import app.chat.state.ValueStream;
import app.ui.DateFormatter;

public abstract class StoreInjector {
    public static void injectStore(OrdersListFragment instance, ValueStream selectedPaymentObservable) {
        instance.selectedPaymentObservable = selectedPaymentObservable;
    }

    public static void injectConfig(OrdersListFragment instance, DateFormatter router) {
        instance.router = router;
    }
}
