/*
 * Holds twenty-nine public static int values, named a to z and then A to C and listed in ascending
 * numeric order. The fields are not final, so Java does not inline them into the code that reads
 * them. Each read fetches the field's current value, and any code in the program can reassign one.
 */
package app.cart.component;

/**
 * Resource identifiers.
 */
public abstract class ResourceIdsB {
    public static int a = 2131623984;
    public static int b = 2131623987;
    public static int c = 2131624041;
    public static int d = 2131624093;
    public static int e = 2131624094;
    public static int f = 2131624095;
    public static int g = 2131624138;
    public static int h = 2131624141;
    public static int i = 2131624181;
    public static int j = 2131624182;
    public static int k = 2131624183;
    public static int l = 2131624184;
    public static int m = 2131624185;
    public static int n = 2131624186;
    public static int o = 2131624220;
    public static int p = 2131624228;
    public static int q = 2131624248;
    public static int r = 2131624480;
    public static int s = 2131624481;
    public static int t = 2131624485;
    public static int u = 2131624486;
    public static int v = 2131624487;
    public static int w = 2131624488;
    public static int x = 2131624489;
    public static int y = 2131624490;
    public static int z = 2131624491;
    public static int A = 2131624493;
    public static int B = 2131624515;
    public static int C = 2131624537;
}
