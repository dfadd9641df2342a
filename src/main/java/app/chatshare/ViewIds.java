/*
 * Holds integer view ids as public static fields for the callers that look up views. One group is
 * fixed literals, and the other is copied from the generated R.id class when this class first
 * loads.
 */
package app.chatshare;

// View resource ids, named after their hexadecimal values.
public abstract class ViewIds {
   /**
    * Literal values set at class load, independent of the generated R class; they are static but
    * not final, so a later assignment anywhere changes what every reader sees.
    */
   public static int id7f0b00f0 = 2131427568;
   public static int id7f0b00f1 = 2131427569;
   public static int id7f0b00f2 = 2131427570;
   public static int id7f0b01af = 2131427759;
   public static int id7f0b023c = 2131427900;
   public static int id7f0b02f3 = 2131428083;
   public static int id7f0b036b = 2131428203;
   public static int id7f0b036c = 2131428204;
   public static int id7f0b0416 = 2131428374;
   public static int id7f0b047d = 2131428477;
   public static int id7f0b0568 = 2131428712;
   public static int id7f0b057d = 2131428733;
   public static int id7f0b057e = 2131428734;
   public static int id7f0b0688 = 2131429000;
   public static int id7f0b075d = 2131429213;
   public static int id7f0b07c6 = 2131429318;
   public static int id7f0b0849 = 2131429449;
   public static int id7f0b084a = 2131429450;
   public static int id7f0b084b = 2131429451;
   public static int id7f0b084c = 2131429452;
   public static int id7f0b08ae = 2131429550;
   public static int id7f0b08d8 = 2131429592;
   public static int id7f0b08e3 = 2131429603;
   public static int id7f0b0972 = 2131429746;
   public static int id7f0b0979 = 2131429753;
   public static int id7f0b097b = 2131429755;

    // Named ids that the callers read; each is the project resource of that name.
    public static int arrowImage = com.ixbevex.toyou.android.R.id.arrowImage;
    /**
     * Copied from R.id when ViewIds is initialized, so each field holds the id the build assigned
     * to that name; the arrowImage field above is set the same way.
     */
    public static int avatar = com.ixbevex.toyou.android.R.id.avatar;
    public static int avatarGroup = com.ixbevex.toyou.android.R.id.avatarGroup;
    public static int avatarView = com.ixbevex.toyou.android.R.id.avatarView;
    /**
     * Like the other named fields, topList and bottomList are plain copies; reassigning one here
     * does not change R.id.
     */
    public static int bottomList = com.ixbevex.toyou.android.R.id.bottomList;
    public static int endGuideline = com.ixbevex.toyou.android.R.id.endGuideline;
    public static int errorView = com.ixbevex.toyou.android.R.id.errorView;
    public static int footerText = com.ixbevex.toyou.android.R.id.footerText;
    public static int frameLayout = com.ixbevex.toyou.android.R.id.frameLayout;
    public static int groupHelper = com.ixbevex.toyou.android.R.id.groupHelper;
    public static int iconImage = com.ixbevex.toyou.android.R.id.iconImage;
    public static int imageView = com.ixbevex.toyou.android.R.id.imageView;
    public static int itemIcon = com.ixbevex.toyou.android.R.id.itemIcon;
    public static int itemTitle = com.ixbevex.toyou.android.R.id.itemTitle;
    public static int lastMessage = com.ixbevex.toyou.android.R.id.lastMessage;
    public static int payNowWidget = com.ixbevex.toyou.android.R.id.payNowWidget;
    public static int progressBar = com.ixbevex.toyou.android.R.id.progressBar;
    public static int recyclerView = com.ixbevex.toyou.android.R.id.recyclerView;
    public static int startGuideline = com.ixbevex.toyou.android.R.id.startGuideline;
    public static int subtitleText = com.ixbevex.toyou.android.R.id.subtitleText;
    public static int synchronizationView = com.ixbevex.toyou.android.R.id.synchronizationView;
    public static int time = com.ixbevex.toyou.android.R.id.time;
    public static int title = com.ixbevex.toyou.android.R.id.title;
    public static int titleText = com.ixbevex.toyou.android.R.id.titleText;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
    public static int toolbarSearchView = com.ixbevex.toyou.android.R.id.toolbarSearchView;
    public static int topList = com.ixbevex.toyou.android.R.id.topList;
}
