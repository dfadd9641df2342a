package app.faq;

public abstract class ColorIds {
    /**
     * Fixed resource ids; they must match the generated resource table.
     */
    public static int resourceIdOne = 2131427697;
    public static int resourceIdTwo = 2131428280;
    public static int resourceIdThree = 2131428281;
    public static int resourceIdFour = 2131428282;
    public static int resourceIdFive = 2131428283;
    public static int resourceIdSix = 2131428391;
    public static int resourceIdSeven = 2131428573;
    public static int resourceIdEight = 2131429753;
}
