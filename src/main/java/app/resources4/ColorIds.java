package app.resources4;

/**
 * Colour resource ids. They are mutable static ints, so any code may reassign them, and a change
 * is seen by every later reader.
 */
public abstract class ColorIds {
    /**
     * The values rise with the letters, but the gaps are uneven (for example 2131624091 to
     * 2131624137). Never compute one id from a neighbour.
     */
    public static int COLOR_A = 2131624082;
    public static int COLOR_B = 2131624085;
    public static int COLOR_C = 2131624086;
    public static int COLOR_D = 2131624087;
    public static int COLOR_E = 2131624091;
    public static int COLOR_F = 2131624137;
    public static int COLOR_G = 2131624139;
    public static int COLOR_H = 2131624140;
    public static int COLOR_I = 2131624171;
    public static int COLOR_J = 2131624197;
    public static int COLOR_K = 2131624200;
    public static int COLOR_L = 2131624202;
    public static int COLOR_M = 2131624208;
    public static int COLOR_N = 2131624209;
    public static int COLOR_O = 2131624218;
    public static int COLOR_P = 2131624222;
    public static int COLOR_Q = 2131624224;
    public static int COLOR_R = 2131624244;
    public static int COLOR_S = 2131624246;
    public static int COLOR_T = 2131624266;
    public static int COLOR_U = 2131624496;
    public static int COLOR_V = 2131624497;
    public static int COLOR_W = 2131624499;
}
