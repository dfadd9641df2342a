/*
 * Holds style resource ids as public static ints: seven literal values, styleIdA to styleIdG, and
 * four copied from the app's R.style class when this class initializes. None is final, so none can
 * serve as a switch case label.
 */
package app.conversation.injection;

public abstract class StyleIds {
    public static int styleIdA = 2131755011;
    public static int styleIdB = 2131755014;
    public static int styleIdC = 2131755015;
    public static int styleIdD = 2131755018;
    public static int styleIdE = 2131755019;
    public static int styleIdF = 2131755020;
    public static int styleIdG = 2131755021;

    // Named ids that the callers read; each is the project resource of that name.
    public static int a = com.ixbevex.toyou.android.R.style.a;
    public static int conversationMenu = com.ixbevex.toyou.android.R.style.conversationMenu;
    public static int create_group_conversation = com.ixbevex.toyou.android.R.style.create_group_conversation;
    public static int popupMenu = com.ixbevex.toyou.android.R.style.popupMenu;
}
