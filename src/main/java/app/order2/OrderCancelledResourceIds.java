/*
 * Holds twenty-five integer ids, orderCancelledIdA to orderCancelledIdY, in ascending numeric
 * order. Because they are static and not final, each read returns the value stored at run time.
 */
package app.order2;

/**
 * View resource ids used by the order-cancelled screen.
 */
public abstract class OrderCancelledResourceIds {
    public static int orderCancelledIdA = 2131427787;
    public static int orderCancelledIdB = 2131427802;
    public static int orderCancelledIdC = 2131427907;
    public static int orderCancelledIdD = 2131427912;
    public static int orderCancelledIdE = 2131427913;
    /**
     * F to T are fifteen consecutive numbers, 2131428804 through 2131428818.
     */
    public static int orderCancelledIdF = 2131428804;
    public static int orderCancelledIdG = 2131428805;
    public static int orderCancelledIdH = 2131428806;
    public static int orderCancelledIdI = 2131428807;
    public static int orderCancelledIdJ = 2131428808;
    public static int orderCancelledIdK = 2131428809;
    public static int orderCancelledIdL = 2131428810;
    public static int orderCancelledIdM = 2131428811;
    public static int orderCancelledIdN = 2131428812;
    public static int orderCancelledIdO = 2131428813;
    public static int orderCancelledIdP = 2131428814;
    public static int orderCancelledIdQ = 2131428815;
    public static int orderCancelledIdR = 2131428816;
    public static int orderCancelledIdS = 2131428817;
    public static int orderCancelledIdT = 2131428818;
    public static int orderCancelledIdU = 2131429290;
    public static int orderCancelledIdV = 2131429291;
    /**
     * W, and Y below, hold the same numbers as injectionIdUpperF and injectionIdUpperL in
     * InjectionResourceIds.
     */
    public static int orderCancelledIdW = 2131429753;
    public static int orderCancelledIdX = 2131430030;
    public static int orderCancelledIdY = 2131430032;
}
