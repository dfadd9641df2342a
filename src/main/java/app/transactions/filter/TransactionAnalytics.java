/*
 * Callbacks for recording transaction-type selection and filter-application analytics events.
 */
package app.transactions.filter;

public interface TransactionAnalytics {
    void onTypeSelected();

    void onFilterApplied();

}
