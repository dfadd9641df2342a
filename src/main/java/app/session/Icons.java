/*
 * Holds int values in public static fields that are not final. Eleven of them, iconA through
 * iconK, are written as literals. The five taxi fields instead copy their values from the
 * generated R.drawable class by name, so those follow the resources rather than fixed numbers.
 */
package app.session;

public abstract class Icons {
    public static int iconA = 2131231303;
    public static int iconB = 2131231304;
    public static int iconC = 2131231545;
    public static int iconD = 2131231546;
    public static int iconE = 2131231564;
    public static int iconF = 2131231567;
    public static int iconG = 2131231647;
    public static int iconH = 2131231648;
    public static int iconI = 2131231649;
    public static int iconJ = 2131231650;
    public static int iconK = 2131231651;
    public static int taxiComfort = com.ixbevex.toyou.android.R.drawable.taxiComfort;
    public static int taxiBusiness = com.ixbevex.toyou.android.R.drawable.taxiBusiness;
    public static int taxiLux = com.ixbevex.toyou.android.R.drawable.taxiLux;
    public static int taxiSuv = com.ixbevex.toyou.android.R.drawable.taxiSuv;
    public static int taxiDefault = com.ixbevex.toyou.android.R.drawable.taxiDefault;
}
