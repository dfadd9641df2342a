/*
 * Holds fixed lists of order status strings, grouped as active, payment failed, in progress and
 * finished, and reached through the single shared instance.
 */
package app.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OrderStatuses {
    public static final OrderStatuses instance;
    private final static List<String> activeStatuses;
    private final static List<String> paymentFailedStatuses;
    private final static List<String> inProgressStatuses;
    private final static List<String> finishedStatuses;

    private OrderStatuses() {
    }

    public final List<String> getFinishedStatuses() {
        return finishedStatuses;
    }

    public final List<String> getInProgressStatuses() {
        return inProgressStatuses;
    }

    public final List<String> getActiveStatuses() {
        return activeStatuses;
    }

    public final List<String> getPaymentFailedStatuses() {
        return paymentFailedStatuses;
    }

    static {
        // Assigning instance before the lists does no harm, because the private constructor reads
        // no fields; all lists are set once class initialization finishes.
        instance = new OrderStatuses();
        // This is the only group with two entries, so a check against it matches either PLANNED or
        // EXECUTING.
        activeStatuses = CollectionsKt.listOf("PLANNED", "EXECUTING");
        paymentFailedStatuses = CollectionsKt.listOf("PAYMENT_FAILED");
        inProgressStatuses = CollectionsKt.listOf("IN_PROGRESS");
        finishedStatuses = CollectionsKt.listOf("FINISHED");
    }
}
