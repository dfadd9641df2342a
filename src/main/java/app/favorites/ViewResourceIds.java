/*
 * Collects view resource ids in two groups: fields holding fixed literal values, and named fields
 * that copy the project's R.id values when the class is initialized. All fields are public, static
 * and non-final, so any code can overwrite them, and later readers see the change.
 */
package app.favorites;

public abstract class ViewResourceIds {

  /**
   * These literals are fixed in this class, unlike the named fields below, which take their values
   * from the R class when this class loads.
   */
  public static int id_7f0b02fd = 2131428093;

  public static int id_7f0b0363 = 2131428195;

  public static int id_7f0b04e0 = 2131428576;

  public static int id_7f0b04e2 = 2131428578;

  public static int id_7f0b04e3 = 2131428579;

  public static int id_7f0b04e4 = 2131428580;

  public static int id_7f0b04e5 = 2131428581;

  public static int id_7f0b04e7 = 2131428583;

  public static int id_7f0b04f5 = 2131428597;

  public static int id_7f0b04fe = 2131428606;

  public static int id_7f0b04ff = 2131428607;

  public static int id_7f0b0500 = 2131428608;

  public static int id_7f0b0502 = 2131428610;

  public static int id_7f0b0512 = 2131428626;

  public static int id_7f0b0514 = 2131428628;

  public static int id_7f0b07c6 = 2131429318;

  public static int id_7f0b0979 = 2131429753;

    // Named ids that the callers read; each is the project resource of that name.
    public static int badgeImage = com.ixbevex.toyou.android.R.id.badgeImage;
    /**
     * Each named field is assigned once, during static initialization, and keeps returning that
     * R.id value unless some code reassigns the field.
     */
    public static int countText = com.ixbevex.toyou.android.R.id.countText;
    public static int dateText = com.ixbevex.toyou.android.R.id.dateText;
    public static int detailText = com.ixbevex.toyou.android.R.id.detailText;
    public static int errorView = com.ixbevex.toyou.android.R.id.errorView;
    public static int favoriteButton = com.ixbevex.toyou.android.R.id.favoriteButton;
    public static int footerText = com.ixbevex.toyou.android.R.id.footerText;
    public static int oldPriceText = com.ixbevex.toyou.android.R.id.oldPriceText;
    public static int priceText = com.ixbevex.toyou.android.R.id.priceText;
    public static int ratingText = com.ixbevex.toyou.android.R.id.ratingText;
    public static int recyclerView = com.ixbevex.toyou.android.R.id.recyclerView;
    public static int statusImage = com.ixbevex.toyou.android.R.id.statusImage;
    public static int subtitleText = com.ixbevex.toyou.android.R.id.subtitleText;
    public static int tagsLayout = com.ixbevex.toyou.android.R.id.tagsLayout;
    public static int thumbnail = com.ixbevex.toyou.android.R.id.thumbnail;
    public static int titleText = com.ixbevex.toyou.android.R.id.titleText;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
}
