/*
 * Holds 31 public static int fields, idA through idAe, declared in ascending value order with no
 * duplicates.
 */
package app.auth.navigation;

/**
 * The fields are not final, so they are not compile-time constants: a reader sees whatever value
 * was last assigned, and none can serve as a case label in a switch.
 */
public abstract class ResourceIdsSetTwo {
    public static int idA = 2131427418;
    public static int idB = 2131427567;
    public static int idC = 2131427583;
    public static int idD = 2131427724;
    public static int idE = 2131427771;
    public static int idF = 2131427840;
    public static int idG = 2131427954;
    public static int idH = 2131427959;
    public static int idI = 2131428074;
    public static int idJ = 2131428215;
    public static int idK = 2131428279;
    public static int idL = 2131428284;
    public static int idM = 2131428285;
    public static int idN = 2131428286;
    public static int idO = 2131428391;
    public static int idP = 2131428392;
    public static int idQ = 2131428479;
    public static int idR = 2131428514;
    public static int idS = 2131428521;
    public static int idT = 2131428522;
    public static int idU = 2131428575;
    public static int idV = 2131429265;
    public static int idW = 2131429266;
    public static int idX = 2131429267;
    public static int idY = 2131429714;
    public static int idZ = 2131429734;
    public static int idAa = 2131429746;
    public static int idAb = 2131429753;
    public static int idAc = 2131429877;
    public static int idAd = 2131429878;
    public static int idAe = 2131429911;
}
