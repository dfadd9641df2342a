/*
 * Keeps a table of int ids in public static fields that callers read through the class. There are
 * two kinds of field. The letter-named fields get their values in the static block. The fields
 * named after R.color entries copy those entries. Java runs the static block and the field
 * initializers in source order when the class first initializes, so every letter field is set
 * before the first named field reads R.color. No field is final, so a write from any code changes
 * the value that every later reader sees.
 */
package app.resources;

/**
 * Abstract and holding only static members, so code reaches each field through the class name
 * rather than through an instance.
 */
public abstract class ColorIds {
  /**
   * Uppercase letter fields run from A through U, twenty-one in all. Each reads as zero until the
   * static block assigns it.
   */
  public static int colorIdA;

  public static int colorIdB;

  public static int colorIdC;

  public static int colorIdD;

  public static int colorIdE;

  public static int colorIdF;

  public static int colorIdG;

  public static int colorIdH;

  public static int colorIdI;

  public static int colorIdJ;

  /**
   * The uppercase letters have no fields past U. Any letter after U exists only in the lowercase
   * series below.
   */
  public static int colorIdK;

  public static int colorIdL;

  public static int colorIdM;

  public static int colorIdN;

  public static int colorIdO;

  public static int colorIdP;

  public static int colorIdQ;

  public static int colorIdR;

  public static int colorIdS;

  public static int colorIdT;

  public static int colorIdU;

  /**
   * Lowercase letter fields run from a through z, twenty-six in all. The static block assigns them
   * after the uppercase ones.
   */
  public static int colorIdLowerA;

  public static int colorIdLowerB;

  public static int colorIdLowerC;

  public static int colorIdLowerD;

  public static int colorIdLowerE;

  public static int colorIdLowerF;

  public static int colorIdLowerG;

  public static int colorIdLowerH;

  public static int colorIdLowerI;

  public static int colorIdLowerJ;

  public static int colorIdLowerK;

  public static int colorIdLowerL;

  public static int colorIdLowerM;

  public static int colorIdLowerN;

  public static int colorIdLowerO;

  public static int colorIdLowerP;

  public static int colorIdLowerQ;

  public static int colorIdLowerR;

  public static int colorIdLowerS;

  public static int colorIdLowerT;

  public static int colorIdLowerU;

  public static int colorIdLowerV;

  public static int colorIdLowerW;

  public static int colorIdLowerX;

  public static int colorIdLowerY;

  /**
   * Last letter field. Everything declared after the static block is a named field that reads
   * R.color and never reads a letter field.
   */
  public static int colorIdLowerZ;

  static {
    // Uppercase values rise from A to U. A and B are consecutive, 2131100124 and 2131100125, then
    // C jumps 13 to 2131100138, so the series is sorted but not contiguous.
    colorIdA = 2131100124;
    colorIdB = 2131100125;
    colorIdC = 2131100138;
    // D at 2131100742 is 604 above C, the widest step between neighbouring uppercase values. K to
    // L, at 363, is the next widest.
    colorIdD = 2131100742;
    colorIdE = 2131100744;
    colorIdF = 2131100746;
    colorIdG = 2131100750;
    colorIdH = 2131100806;
    colorIdI = 2131100807;
    colorIdJ = 2131100808;
    colorIdK = 2131100855;
    // L through P are five consecutive values, 2131101218 to 2131101222. Q then sits 14 above P.
    colorIdL = 2131101218;
    colorIdM = 2131101219;
    colorIdN = 2131101220;
    colorIdO = 2131101221;
    colorIdP = 2131101222;
    colorIdQ = 2131101236;
    colorIdR = 2131101240;
    colorIdS = 2131101243;
    colorIdT = 2131101247;
    // U at 2131101250 is the largest value assigned in this block.
    colorIdU = 2131101250;
    // Every lowercase value is below every uppercase one. colorIdLowerZ is 2131100123, exactly one
    // less than colorIdA at 2131100124, so sorting all letter fields by value puts a to z first
    // and A to U after.
    colorIdLowerA = 2131099676;
    colorIdLowerB = 2131099684;
    // LowerC through LowerJ are eight consecutive values, 2131099686 to 2131099693.
    colorIdLowerC = 2131099686;
    colorIdLowerD = 2131099687;
    colorIdLowerE = 2131099688;
    colorIdLowerF = 2131099689;
    colorIdLowerG = 2131099690;
    colorIdLowerH = 2131099691;
    colorIdLowerI = 2131099692;
    colorIdLowerJ = 2131099693;
    // LowerK at 2131099700 is 7 above LowerJ at 2131099693.
    colorIdLowerK = 2131099700;
    colorIdLowerL = 2131099702;
    colorIdLowerM = 2131099706;
    colorIdLowerN = 2131099707;
    colorIdLowerO = 2131099710;
    // LowerP at 2131099731 is 21 above LowerO at 2131099710.
    colorIdLowerP = 2131099731;
    colorIdLowerQ = 2131099734;
    colorIdLowerR = 2131099736;
    colorIdLowerS = 2131099740;
    colorIdLowerT = 2131099741;
    colorIdLowerU = 2131099742;
    // LowerV at 2131099815 is 73 above LowerU at 2131099742.
    colorIdLowerV = 2131099815;
    colorIdLowerW = 2131099859;
    colorIdLowerX = 2131099874;
    // LowerY at 2131100120 is 246 above LowerX at 2131099874, the widest step in the lowercase
    // series. LowerZ then follows only 3 later.
    colorIdLowerY = 2131100120;
    colorIdLowerZ = 2131100123;

  }

    // Named ids that the callers read; each is the project resource of that name.
    public static int NOT_VERIFIED_TINT = com.ixbevex.toyou.android.R.color.NOT_VERIFIED_TINT;
    /**
     * Each name on the right must match an R.color entry exactly, or the file does not compile.
     * Names written in capitals, such as this one, are plain mutable ints like the rest, not
     * constants.
     */
    public static int RESEND_DISABLED_TEXT = com.ixbevex.toyou.android.R.color.RESEND_DISABLED_TEXT;
    public static int RESEND_ENABLED_TEXT = com.ixbevex.toyou.android.R.color.RESEND_ENABLED_TEXT;
    /**
     * VERIFIED_TINT and NOT_VERIFIED_TINT read two separate entries. Nothing here derives one from
     * the other.
     */
    public static int VERIFIED_TINT = com.ixbevex.toyou.android.R.color.VERIFIED_TINT;
    /**
     * From here the names start in lower case. The whole list is in character-code order, so
     * capitalised names come first and a name with an underscore follows its camel-case neighbour.
     */
    public static int accent = com.ixbevex.toyou.android.R.color.accent;
    public static int accentTextColor = com.ixbevex.toyou.android.R.color.accentTextColor;
    public static int actionText = com.ixbevex.toyou.android.R.color.actionText;
    public static int activePriceColor = com.ixbevex.toyou.android.R.color.activePriceColor;
    public static int activeTitleColor = com.ixbevex.toyou.android.R.color.activeTitleColor;
    public static int addressEmpty = com.ixbevex.toyou.android.R.color.addressEmpty;
    public static int addressFilled = com.ixbevex.toyou.android.R.color.addressFilled;
    public static int addressOptionTint = com.ixbevex.toyou.android.R.color.addressOptionTint;
    public static int alert = com.ixbevex.toyou.android.R.color.alert;
    public static int alsalorIndicatorActive = com.ixbevex.toyou.android.R.color.alsalorIndicatorActive;
    public static int alsalorIndicatorDefault = com.ixbevex.toyou.android.R.color.alsalorIndicatorDefault;
    public static int alsalorRecyclerBackground = com.ixbevex.toyou.android.R.color.alsalorRecyclerBackground;
    public static int alsalor_background = com.ixbevex.toyou.android.R.color.alsalor_background;
    public static int amaranth = com.ixbevex.toyou.android.R.color.amaranth;
    public static int amaranthBackground = com.ixbevex.toyou.android.R.color.amaranthBackground;
    public static int availableItemsColor = com.ixbevex.toyou.android.R.color.availableItemsColor;
    public static int background = com.ixbevex.toyou.android.R.color.background;
    public static int cancelTint = com.ixbevex.toyou.android.R.color.cancelTint;
    public static int cancelledBackground = com.ixbevex.toyou.android.R.color.cancelledBackground;
    public static int cashIconTint = com.ixbevex.toyou.android.R.color.cashIconTint;
    /**
     * color1 to color14 appear in character order (color1, color10 to color14, then color2 to
     * color9), not numeric order. Each one reads its own entry.
     */
    public static int color1 = com.ixbevex.toyou.android.R.color.color1;
    public static int color10 = com.ixbevex.toyou.android.R.color.color10;
    public static int color11 = com.ixbevex.toyou.android.R.color.color11;
    public static int color12 = com.ixbevex.toyou.android.R.color.color12;
    public static int color13 = com.ixbevex.toyou.android.R.color.color13;
    public static int color14 = com.ixbevex.toyou.android.R.color.color14;
    public static int color2 = com.ixbevex.toyou.android.R.color.color2;
    public static int color3 = com.ixbevex.toyou.android.R.color.color3;
    public static int color4 = com.ixbevex.toyou.android.R.color.color4;
    public static int color5 = com.ixbevex.toyou.android.R.color.color5;
    public static int color6 = com.ixbevex.toyou.android.R.color.color6;
    public static int color7 = com.ixbevex.toyou.android.R.color.color7;
    public static int color8 = com.ixbevex.toyou.android.R.color.color8;
    public static int color9 = com.ixbevex.toyou.android.R.color.color9;
    public static int defaultBackground = com.ixbevex.toyou.android.R.color.defaultBackground;
    public static int defaultBalance = com.ixbevex.toyou.android.R.color.defaultBalance;
    public static int defaultPrimary = com.ixbevex.toyou.android.R.color.defaultPrimary;
    public static int defaultSecondary = com.ixbevex.toyou.android.R.color.defaultSecondary;
    public static int discountTextColor = com.ixbevex.toyou.android.R.color.discountTextColor;
    public static int discountedPriceText = com.ixbevex.toyou.android.R.color.discountedPriceText;
    /**
     * error and referralError read different entries, so changing one leaves the other unchanged.
     */
    public static int error = com.ixbevex.toyou.android.R.color.error;
    public static int etaTextColor = com.ixbevex.toyou.android.R.color.etaTextColor;
    public static int highlightColor = com.ixbevex.toyou.android.R.color.highlightColor;
    public static int iconBorderColor = com.ixbevex.toyou.android.R.color.iconBorderColor;
    public static int iconDisabled = com.ixbevex.toyou.android.R.color.iconDisabled;
    public static int iconEnabled = com.ixbevex.toyou.android.R.color.iconEnabled;
    public static int iconTintActive = com.ixbevex.toyou.android.R.color.iconTintActive;
    public static int iconTintDefault = com.ixbevex.toyou.android.R.color.iconTintDefault;
    /**
     * icon_disabled and iconDisabled are separate fields over separate entries, and so are
     * icon_enabled and iconEnabled. Nothing here makes a pair equal, so changing one entry leaves
     * its partner unchanged.
     */
    public static int icon_disabled = com.ixbevex.toyou.android.R.color.icon_disabled;
    public static int icon_enabled = com.ixbevex.toyou.android.R.color.icon_enabled;
    public static int icon_primary = com.ixbevex.toyou.android.R.color.icon_primary;
    public static int icon_secondary = com.ixbevex.toyou.android.R.color.icon_secondary;
    public static int imageBorder = com.ixbevex.toyou.android.R.color.imageBorder;
    public static int inactiveTextColor = com.ixbevex.toyou.android.R.color.inactiveTextColor;
    public static int info = com.ixbevex.toyou.android.R.color.info;
    public static int infoIconTint = com.ixbevex.toyou.android.R.color.infoIconTint;
    public static int labelColor = com.ixbevex.toyou.android.R.color.labelColor;
    public static int labelTextColor = com.ixbevex.toyou.android.R.color.labelTextColor;
    public static int languageButtonBackground = com.ixbevex.toyou.android.R.color.languageButtonBackground;
    /**
     * link, linkColor and linkText are three distinct entries, with linkBorder a fourth.
     */
    public static int link = com.ixbevex.toyou.android.R.color.link;
    public static int linkBorder = com.ixbevex.toyou.android.R.color.linkBorder;
    public static int linkColor = com.ixbevex.toyou.android.R.color.linkColor;
    public static int linkText = com.ixbevex.toyou.android.R.color.linkText;
    /**
     * logoBorder and logoBorderColor read two different entries.
     */
    public static int logoBorder = com.ixbevex.toyou.android.R.color.logoBorder;
    public static int logoBorderColor = com.ixbevex.toyou.android.R.color.logoBorderColor;
    public static int loyalty_footer_link = com.ixbevex.toyou.android.R.color.loyalty_footer_link;
    public static int loyalty_footer_text = com.ixbevex.toyou.android.R.color.loyalty_footer_text;
    public static int marketingMessageBackground = com.ixbevex.toyou.android.R.color.marketingMessageBackground;
    public static int menuIconTint = com.ixbevex.toyou.android.R.color.menuIconTint;
    public static int mineShaft = com.ixbevex.toyou.android.R.color.mineShaft;
    public static int mineShaftBackground = com.ixbevex.toyou.android.R.color.mineShaftBackground;
    public static int nameTextColor = com.ixbevex.toyou.android.R.color.nameTextColor;
    public static int nutrientDescription = com.ixbevex.toyou.android.R.color.nutrientDescription;
    public static int optionCountColor = com.ixbevex.toyou.android.R.color.optionCountColor;
    public static int optionNameColor = com.ixbevex.toyou.android.R.color.optionNameColor;
    public static int optionNameDefault = com.ixbevex.toyou.android.R.color.optionNameDefault;
    public static int optionNameHighlighted = com.ixbevex.toyou.android.R.color.optionNameHighlighted;
    public static int optionQuantityColor = com.ixbevex.toyou.android.R.color.optionQuantityColor;
    public static int panelBackground = com.ixbevex.toyou.android.R.color.panelBackground;
    public static int payLaterTitle = com.ixbevex.toyou.android.R.color.payLaterTitle;
    public static int payNowBackground = com.ixbevex.toyou.android.R.color.payNowBackground;
    public static int paymentIconTint = com.ixbevex.toyou.android.R.color.paymentIconTint;
    public static int paymentTitle = com.ixbevex.toyou.android.R.color.paymentTitle;
    public static int pinColor = com.ixbevex.toyou.android.R.color.pinColor;
    public static int polygonFill = com.ixbevex.toyou.android.R.color.polygonFill;
    public static int polygonHoleStroke = com.ixbevex.toyou.android.R.color.polygonHoleStroke;
    public static int polygonStroke = com.ixbevex.toyou.android.R.color.polygonStroke;
    /**
     * positiveBalance and defaultBalance are separate entries.
     */
    public static int positiveBalance = com.ixbevex.toyou.android.R.color.positiveBalance;
    public static int pricePointIconTint = com.ixbevex.toyou.android.R.color.pricePointIconTint;
    public static int primaryTextColor = com.ixbevex.toyou.android.R.color.primaryTextColor;
    public static int productImageBorder = com.ixbevex.toyou.android.R.color.productImageBorder;
    public static int productNameColor = com.ixbevex.toyou.android.R.color.productNameColor;
    public static int progressInactive = com.ixbevex.toyou.android.R.color.progressInactive;
    public static int promoPriceColor = com.ixbevex.toyou.android.R.color.promoPriceColor;
    public static int quantityTextColor = com.ixbevex.toyou.android.R.color.quantityTextColor;
    public static int readTextColor = com.ixbevex.toyou.android.R.color.readTextColor;
    public static int referralError = com.ixbevex.toyou.android.R.color.referralError;
    public static int refreshIndicatorColor = com.ixbevex.toyou.android.R.color.refreshIndicatorColor;
    public static int regularPriceText = com.ixbevex.toyou.android.R.color.regularPriceText;
    public static int removeActionColor = com.ixbevex.toyou.android.R.color.removeActionColor;
    public static int routeLine = com.ixbevex.toyou.android.R.color.routeLine;
    public static int saveText = com.ixbevex.toyou.android.R.color.saveText;
    public static int scheduleNoTimeTextColor = com.ixbevex.toyou.android.R.color.scheduleNoTimeTextColor;
    public static int secondaryTextColor = com.ixbevex.toyou.android.R.color.secondaryTextColor;
    public static int shareItemTint = com.ixbevex.toyou.android.R.color.shareItemTint;
    /**
     * The camel-case status fields, statusActive through statusTint, are seven entries. The three
     * underscore names that follow are further, separate entries.
     */
    public static int statusActive = com.ixbevex.toyou.android.R.color.statusActive;
    public static int statusCancelled = com.ixbevex.toyou.android.R.color.statusCancelled;
    public static int statusCompleted = com.ixbevex.toyou.android.R.color.statusCompleted;
    public static int statusCountdown = com.ixbevex.toyou.android.R.color.statusCountdown;
    public static int statusInactive = com.ixbevex.toyou.android.R.color.statusInactive;
    public static int statusProcessing = com.ixbevex.toyou.android.R.color.statusProcessing;
    public static int statusTint = com.ixbevex.toyou.android.R.color.statusTint;
    public static int status_charged = com.ixbevex.toyou.android.R.color.status_charged;
    public static int status_failed = com.ixbevex.toyou.android.R.color.status_failed;
    public static int status_success = com.ixbevex.toyou.android.R.color.status_success;
    public static int subscriptionOldPriceColor = com.ixbevex.toyou.android.R.color.subscriptionOldPriceColor;
    public static int success = com.ixbevex.toyou.android.R.color.success;
    public static int success_primary = com.ixbevex.toyou.android.R.color.success_primary;
    public static int textDisabled = com.ixbevex.toyou.android.R.color.textDisabled;
    /**
     * textPrimary and text_primary differ only in spelling but read different entries.
     * primaryTextColor is a third entry.
     */
    public static int textPrimary = com.ixbevex.toyou.android.R.color.textPrimary;
    public static int textSecondary = com.ixbevex.toyou.android.R.color.textSecondary;
    public static int text_primary = com.ixbevex.toyou.android.R.color.text_primary;
    public static int titleColor = com.ixbevex.toyou.android.R.color.titleColor;
    /**
     * toolbarIcon here reads R.color. The field of the same name in DrawableIds reads R.drawable,
     * so the two hold unrelated ints.
     */
    public static int toolbarIcon = com.ixbevex.toyou.android.R.color.toolbarIcon;
    public static int toolbarIconTint = com.ixbevex.toyou.android.R.color.toolbarIconTint;
    public static int unreadTextColor = com.ixbevex.toyou.android.R.color.unreadTextColor;
    public static int unverifiedEmailTint = com.ixbevex.toyou.android.R.color.unverifiedEmailTint;
    public static int valueColor = com.ixbevex.toyou.android.R.color.valueColor;
    public static int valueTextColor = com.ixbevex.toyou.android.R.color.valueTextColor;
    public static int walletAlternateColor = com.ixbevex.toyou.android.R.color.walletAlternateColor;
    public static int walletDefaultColor = com.ixbevex.toyou.android.R.color.walletDefaultColor;
    /**
     * This is the last initializer. Once it runs, class initialization is complete and every field
     * holds its startup value.
     */
    public static int widgetBackground = com.ixbevex.toyou.android.R.color.widgetBackground;
}
