package belsaren;

import app.ui.DateFormatter;
import app.ui.PaymentIconProvider;

/**
 * Sets the fields of {@link CategoryDetails} that the component injects.
 */
public abstract class OrdersListInjector {

    /**
     * Writes directly to the field, so CategoryDetails must expose dateFormatter with at least
     * package access.
     */
    public static void setStateDependency(CategoryDetails categoryDetails, DateFormatter dateFormatter) {
        categoryDetails.dateFormatter = dateFormatter;
    }

    /**
     * Overwrites any earlier value; injecting twice keeps only the last provider.
     */
    public static void setSecondaryDependency(CategoryDetails categoryDetails, PaymentIconProvider provider) {
        categoryDetails.paymentIconProvider = provider;
    }
}
