/*
 * Holds twenty-six non-final public static int values named after strings and other resource
 * kinds. The assigned values increase strictly in declaration order. Because the fields are not
 * final, readers get whatever value was last assigned, and a write anywhere changes it for every
 * later reader in the process.
 */
package app.rating.order;

public abstract class StringRes {
    public static int titleRes = 2131427455;
    
    public static int subtitleRes = 2131427743;
    
    public static int buttonRes = 2131427772;
    
    public static int errorRes = 2131427809;
    
    public static int hintRes = 2131427937;
    
    public static int labelRes = 2131428034;
    
    public static int cancelRes = 2131428037;
    
    public static int okRes = 2131428038;
    
    public static int retryRes = 2131428041;
    
    public static int closeRes = 2131428047;
    
    public static int emptyRes = 2131428093;
    
    public static int loadingRes = 2131428201;
    
    public static int ratingRes = 2131428300;
    
    public static int reviewRes = 2131428530;
    
    public static int submitRes = 2131428584;
    
    public static int skipRes = 2131428753;
    
    public static int headerRes = 2131429268;
    
    public static int footerRes = 2131429270;
    
    public static int iconRes = 2131429271;
    
    public static int imageRes = 2131429336;
    
    public static int colorRes = 2131429337;
    
    public static int dimenRes = 2131429338;
    
    public static int styleRes = 2131429339;
    
    public static int layoutRes = 2131429573;
    
    public static int itemRes = 2131429574;
    
    public static int menuRes = 2131429753;
}
