package app.conversation.injection;

public abstract class StyleIds {
    /**
     * Style resource ids that must match the built resources.
     */
    public static int styleIdA = 2131755011;
    public static int styleIdB = 2131755014;
    public static int styleIdC = 2131755015;
    public static int styleIdD = 2131755018;
    public static int styleIdE = 2131755019;
    public static int styleIdF = 2131755020;
    public static int styleIdG = 2131755021;

}
