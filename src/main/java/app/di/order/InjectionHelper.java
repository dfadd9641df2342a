/*
 * Static setters that write a PaymentIconProvider and a DateFormatter into a
 * TeldaNorListFragment's fields, called during the orders component's member injection.
 */
package app.di.order;

import app.ui.DateFormatter;
import app.ui.PaymentIconProvider;

public abstract class InjectionHelper {
    public static void injectFirstDependency(TeldaNorListFragment teldaNorListFragment, PaymentIconProvider paymentIconProvider) {
        teldaNorListFragment.paymentMethodConverter = paymentIconProvider;
    }

    public static void injectSecondDependency(TeldaNorListFragment teldaNorListFragment, DateFormatter dateFormatter) {
        teldaNorListFragment.uiLocalizator = dateFormatter;
    }
}
