package app.order2;

/**
 * Further resource ids used by the order-cancelled screen.
 */
public abstract class OrderCancelledStringResourceIds {
    /**
     * Values must match the generated resources of the same build.
     */
    public static int stringIdA = 2131624124;
    public static int stringIdB = 2131624528;
    public static int stringIdC = 2131624529;
}
