/*
 * Holds thirty-eight integer ids in two groups: twelve in the Upper series A to L and twenty-six
 * in the plain series A to Z. Each group is listed in ascending numeric order. The fields are
 * public, static and not final, so they are not compile-time constants. Every read returns the
 * value stored at run time, and any code with access can reassign them.
 */
package app.injection5;

/**
 * View resource ids used by the pay-later screens.
 */
public abstract class InjectionResourceIds {
    /**
     * Upper series. F and L hold the same numbers as orderCancelledIdW and orderCancelledIdY in
     * OrderCancelledResourceIds.
     */
    public static int injectionIdUpperA = 2131429318;
    public static int injectionIdUpperB = 2131429344;
    public static int injectionIdUpperC = 2131429589;
    public static int injectionIdUpperD = 2131429741;
    public static int injectionIdUpperE = 2131429746;
    public static int injectionIdUpperF = 2131429753;
    public static int injectionIdUpperG = 2131429914;
    public static int injectionIdUpperH = 2131429918;
    public static int injectionIdUpperI = 2131429919;
    public static int injectionIdUpperJ = 2131430026;
    public static int injectionIdUpperK = 2131430029;
    public static int injectionIdUpperL = 2131430032;
    /**
     * Plain series. Its largest value, Z, is below the smallest Upper value, A, so the two groups
     * do not overlap. E to H and N to T are runs of consecutive numbers.
     */
    public static int injectionIdA = 2131427586;
    public static int injectionIdB = 2131427588;
    public static int injectionIdC = 2131427642;
    public static int injectionIdD = 2131427645;
    public static int injectionIdE = 2131427660;
    public static int injectionIdF = 2131427661;
    public static int injectionIdG = 2131427662;
    public static int injectionIdH = 2131427663;
    public static int injectionIdI = 2131428093;
    public static int injectionIdJ = 2131428372;
    public static int injectionIdK = 2131428395;
    public static int injectionIdL = 2131428446;
    public static int injectionIdM = 2131428447;
    public static int injectionIdN = 2131428455;
    public static int injectionIdO = 2131428456;
    public static int injectionIdP = 2131428457;
    public static int injectionIdQ = 2131428458;
    public static int injectionIdR = 2131428459;
    public static int injectionIdS = 2131428460;
    public static int injectionIdT = 2131428461;
    public static int injectionIdU = 2131428572;
    public static int injectionIdV = 2131428978;
    public static int injectionIdW = 2131428991;
    public static int injectionIdX = 2131428993;
    public static int injectionIdY = 2131428997;
    public static int injectionIdZ = 2131429264;
}
