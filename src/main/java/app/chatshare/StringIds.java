package app.chatshare;

// String resource ids, named after their hexadecimal values.
public abstract class StringIds {
   /**
    * Each name is the value in hex. For example, 0x7f0e0088 is 2131624072.
    */
   public static int id7f0e0088 = 2131624072;
   public static int id7f0e00a2 = 2131624098;
   public static int id7f0e00fc = 2131624188;
   public static int id7f0e0101 = 2131624193;
   public static int id7f0e013c = 2131624252;
   public static int id7f0e013d = 2131624253;
   public static int id7f0e013e = 2131624254;

    // Named ids that the callers read; each is the project resource of that name.
    public static int avatarGroupItem = com.ixbevex.toyou.android.R.string.avatarGroupItem;
    public static int avatarItem = com.ixbevex.toyou.android.R.string.avatarItem;
    public static int iconTextItem = com.ixbevex.toyou.android.R.string.iconTextItem;
    public static int itemChatPreview = com.ixbevex.toyou.android.R.string.itemChatPreview;
    public static int itemGoToSettings = com.ixbevex.toyou.android.R.string.itemGoToSettings;
}
