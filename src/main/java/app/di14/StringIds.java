package app.di14;

/**
 * String resource ids. They are mutable statics read at runtime and are not usable as switch
 * labels.
 */
public abstract class StringIds {
    /**
     * The upper-case group holds higher values than the lower-case group, which starts at
     * 2131427511. Name order and value order differ.
     */
    public static int STRING_A = 2131429195;
    public static int STRING_B = 2131429202;
    public static int STRING_C = 2131429207;
    public static int STRING_D = 2131429211;
    public static int STRING_E = 2131429259;
    public static int STRING_F = 2131429381;
    public static int STRING_G = 2131429383;
    public static int STRING_H = 2131429588;
    public static int STRING_I = 2131429737;
    /**
     * STRING_J equals ViewIds.VIEW_N0 (2131429753). A map keyed by the int alone merges them.
     */
    public static int STRING_J = 2131429753;
    public static int STRING_K = 2131429754;
    public static int STRING_L = 2131429756;
    public static int STRING_M = 2131429757;
    public static int STRING_N = 2131429782;
    public static int STRING_O = 2131429783;
    public static int STRING_P = 2131429851;
    public static int STRING_Q = 2131430041;
    public static int STRING_LOWER_A = 2131427511;
    public static int STRING_LOWER_B = 2131427512;
    public static int STRING_LOWER_C = 2131427530;
    public static int STRING_LOWER_D = 2131427702;
    public static int STRING_LOWER_E = 2131427719;
    public static int STRING_LOWER_F = 2131427772;
    public static int STRING_LOWER_G = 2131427773;
    public static int STRING_LOWER_H = 2131427775;
    public static int STRING_LOWER_I = 2131427813;
    public static int STRING_LOWER_J = 2131427958;
    public static int STRING_LOWER_K = 2131427959;
    public static int STRING_LOWER_L = 2131428093;
    public static int STRING_LOWER_M = 2131428195;
    public static int STRING_LOWER_N = 2131428230;
    public static int STRING_LOWER_O = 2131428273;
    /**
     * STRING_LOWER_P equals ViewIds.VIEW_L (2131428288).
     */
    public static int STRING_LOWER_P = 2131428288;
    public static int STRING_LOWER_Q = 2131428567;
    public static int STRING_LOWER_R = 2131428624;
    public static int STRING_LOWER_S = 2131428759;
    public static int STRING_LOWER_T = 2131428965;
    public static int STRING_LOWER_U = 2131428976;
    /**
     * STRING_LOWER_V equals ViewIds.VIEW_LOWER_H0 (2131429000).
     */
    public static int STRING_LOWER_V = 2131429000;
    public static int STRING_LOWER_W = 2131429188;
    public static int STRING_LOWER_X = 2131429191;
    public static int STRING_LOWER_Y = 2131429193;
    public static int STRING_LOWER_Z = 2131429194;
}
