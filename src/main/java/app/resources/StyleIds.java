/*
 * Holds int ids in public static fields read through the class. The letter-named fields get their
 * values in the static block. The named fields copy R.style entries afterwards, in the same class
 * initialization, because the block comes first in the source. None are final, so any write is
 * seen by later readers.
 */
package app.resources;

/**
 * Abstract with only static members, so it is used through the class name.
 */
public abstract class StyleIds {
  /**
   * There are eight uppercase letter fields, A to H, followed by twenty-six lowercase ones, a to
   * z.
   */
  public static int styleIdA;

  public static int styleIdB;

  public static int styleIdC;

  public static int styleIdD;

  public static int styleIdE;

  public static int styleIdF;

  public static int styleIdG;

  public static int styleIdH;

  public static int styleIdLowerA;

  public static int styleIdLowerB;

  public static int styleIdLowerC;

  public static int styleIdLowerD;

  public static int styleIdLowerE;

  public static int styleIdLowerF;

  public static int styleIdLowerG;

  public static int styleIdLowerH;

  public static int styleIdLowerI;

  public static int styleIdLowerJ;

  public static int styleIdLowerK;

  public static int styleIdLowerL;

  public static int styleIdLowerM;

  public static int styleIdLowerN;

  public static int styleIdLowerO;

  public static int styleIdLowerP;

  public static int styleIdLowerQ;

  public static int styleIdLowerR;

  public static int styleIdLowerS;

  public static int styleIdLowerT;

  public static int styleIdLowerU;

  public static int styleIdLowerV;

  public static int styleIdLowerW;

  public static int styleIdLowerX;

  public static int styleIdLowerY;

  public static int styleIdLowerZ;

  static {
    // A through H are eight consecutive values, 2131886117 to 2131886124.
    styleIdA = 2131886117;
    styleIdB = 2131886118;
    styleIdC = 2131886119;
    styleIdD = 2131886120;
    styleIdE = 2131886121;
    styleIdF = 2131886122;
    styleIdG = 2131886123;
    styleIdH = 2131886124;
    // Lowercase values start at 2131886080, below every uppercase one. LowerZ at 2131886116 is one
    // less than styleIdA, so the lowercase series runs straight into the uppercase one.
    styleIdLowerA = 2131886080;
    styleIdLowerB = 2131886081;
    styleIdLowerC = 2131886082;
    styleIdLowerD = 2131886083;
    // LowerE is 3 above LowerD (2131886083 to 2131886086). The other gaps are LowerL at +3, LowerS
    // at +4 and LowerU at +5. Every other pair of neighbours is one apart.
    styleIdLowerE = 2131886086;
    styleIdLowerF = 2131886087;
    styleIdLowerG = 2131886088;
    styleIdLowerH = 2131886089;
    styleIdLowerI = 2131886090;
    styleIdLowerJ = 2131886091;
    styleIdLowerK = 2131886092;
    styleIdLowerL = 2131886095;
    styleIdLowerM = 2131886096;
    styleIdLowerN = 2131886097;
    styleIdLowerO = 2131886098;
    styleIdLowerP = 2131886099;
    styleIdLowerQ = 2131886100;
    styleIdLowerR = 2131886101;
    styleIdLowerS = 2131886105;
    styleIdLowerT = 2131886106;
    styleIdLowerU = 2131886111;
    styleIdLowerV = 2131886112;
    styleIdLowerW = 2131886113;
    styleIdLowerX = 2131886114;
    styleIdLowerY = 2131886115;
    styleIdLowerZ = 2131886116;

  }

    // Named ids that the callers read; each is the project resource of that name.
    public static int customItemsCount = com.ixbevex.toyou.android.R.style.customItemsCount;
    /**
     * Each name must match an R.style entry exactly. days, daysCount, daysWithTime and
     * daysWithTimePlain are four separate entries, as are productsCount and products_count.
     */
    public static int days = com.ixbevex.toyou.android.R.style.days;
    public static int daysCount = com.ixbevex.toyou.android.R.style.daysCount;
    public static int daysWithTime = com.ixbevex.toyou.android.R.style.daysWithTime;
    public static int daysWithTimePlain = com.ixbevex.toyou.android.R.style.daysWithTimePlain;
    public static int favoritesHeaderTitle = com.ixbevex.toyou.android.R.style.favoritesHeaderTitle;
    public static int groupMembersCount = com.ixbevex.toyou.android.R.style.groupMembersCount;
    public static int itemCount = com.ixbevex.toyou.android.R.style.itemCount;
    public static int itemsCountPlural = com.ixbevex.toyou.android.R.style.itemsCountPlural;
    public static int minOrdersToShare = com.ixbevex.toyou.android.R.style.minOrdersToShare;
    public static int monthsCount = com.ixbevex.toyou.android.R.style.monthsCount;
    public static int orderItemCount = com.ixbevex.toyou.android.R.style.orderItemCount;
    public static int orderItemsCount = com.ixbevex.toyou.android.R.style.orderItemsCount;
    public static int planPeriods = com.ixbevex.toyou.android.R.style.planPeriods;
    public static int productsCount = com.ixbevex.toyou.android.R.style.productsCount;
    public static int products_count = com.ixbevex.toyou.android.R.style.products_count;
    public static int remainingHoursToRedeem = com.ixbevex.toyou.android.R.style.remainingHoursToRedeem;
    public static int remainingOrdersToRedeem = com.ixbevex.toyou.android.R.style.remainingOrdersToRedeem;
    public static int subscriptionPrice = com.ixbevex.toyou.android.R.style.subscriptionPrice;
    public static int weeksCount = com.ixbevex.toyou.android.R.style.weeksCount;
    /**
     * yearsCount is the last initializer. The list is in character-code order, which is why
     * products_count follows productsCount.
     */
    public static int yearsCount = com.ixbevex.toyou.android.R.style.yearsCount;
}
