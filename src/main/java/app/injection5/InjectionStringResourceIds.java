/*
 * Holds fourteen integer ids, stringIdA to stringIdN, in ascending numeric order. They are static
 * and not final, so each read returns the currently stored value rather than one inlined at
 * compile time.
 */
package app.injection5;

/**
 * Further resource ids used by the pay-later screens.
 */
public abstract class InjectionStringResourceIds {
    public static int stringIdA = 2131624062;
    public static int stringIdB = 2131624133;
    public static int stringIdC = 2131624170;
    public static int stringIdD = 2131624187;
    public static int stringIdE = 2131624199;
    public static int stringIdF = 2131624213;
    public static int stringIdG = 2131624235;
    public static int stringIdH = 2131624240;
    public static int stringIdI = 2131624241;
    public static int stringIdJ = 2131624259;
    public static int stringIdK = 2131624264;
    public static int stringIdL = 2131624267;
    public static int stringIdM = 2131624275;
    public static int stringIdN = 2131624286;
}
