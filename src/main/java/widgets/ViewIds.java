package widgets;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static int ProgressBarId1 = com.ixbevex.toyou.android.R.id.ProgressBarId1;
    public static int ProgressBarId2 = com.ixbevex.toyou.android.R.id.ProgressBarId2;
    public static int ProgressBarId3 = com.ixbevex.toyou.android.R.id.ProgressBarId3;
    public static int ProgressBarId4 = com.ixbevex.toyou.android.R.id.ProgressBarId4;
    public static int ProgressBarId5 = com.ixbevex.toyou.android.R.id.ProgressBarId5;
    public static int ProgressBarId6 = com.ixbevex.toyou.android.R.id.ProgressBarId6;
    public static int Separator1 = com.ixbevex.toyou.android.R.id.Separator1;
    public static int Separator2 = com.ixbevex.toyou.android.R.id.Separator2;
    public static int Separator3 = com.ixbevex.toyou.android.R.id.Separator3;
    public static int Separator4 = com.ixbevex.toyou.android.R.id.Separator4;
    public static int Separator5 = com.ixbevex.toyou.android.R.id.Separator5;
    public static int carContainer = com.ixbevex.toyou.android.R.id.carContainer;
    public static int carModelTitle = com.ixbevex.toyou.android.R.id.carModelTitle;
    public static int carNumberTitle = com.ixbevex.toyou.android.R.id.carNumberTitle;
    public static int courierContainer = com.ixbevex.toyou.android.R.id.courierContainer;
    public static int etaText = com.ixbevex.toyou.android.R.id.etaText;
    public static int merchantDetailsContainer = com.ixbevex.toyou.android.R.id.merchantDetailsContainer;
    public static int merchantLogoIcon = com.ixbevex.toyou.android.R.id.merchantLogoIcon;
    public static int merchantTitle = com.ixbevex.toyou.android.R.id.merchantTitle;
    public static int progressContainer = com.ixbevex.toyou.android.R.id.progressContainer;
    public static int rootLayout = com.ixbevex.toyou.android.R.id.rootLayout;
    public static int titleText = com.ixbevex.toyou.android.R.id.titleText;
}
