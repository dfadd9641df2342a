/*
 * Holds twenty int values, colorA through colorT, in public static fields that are not final.
 * Callers therefore read the current value at run time, and any code can reassign a field, which
 * changes what every later reader sees.
 */
package app.session;

public abstract class Colors {
    public static int colorA = 2131623966;
    public static int colorB = 2131623967;
    public static int colorC = 2131623968;
    public static int colorD = 2131623971;
    public static int colorE = 2131624069;
    public static int colorF = 2131624119;
    public static int colorG = 2131624121;
    public static int colorH = 2131624142;
    public static int colorI = 2131624143;
    public static int colorJ = 2131624144;
    public static int colorK = 2131624145;
    public static int colorL = 2131624146;
    public static int colorM = 2131624265;
    public static int colorN = 2131624470;
    public static int colorO = 2131624577;
    public static int colorP = 2131624578;
    public static int colorQ = 2131624579;
    public static int colorR = 2131624580;
    public static int colorS = 2131624581;
    public static int colorT = 2131624582;
}
