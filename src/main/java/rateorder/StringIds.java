/*
 * Holds string resource ids as mutable static ints. Eleven fields with numbered names are set to
 * fixed literals, and four named fields are copied from the project's generated R.string class
 * when this class initializes.
 */
package rateorder;

public abstract class StringIds {
  /**
   * Plain non-final statics, so any code can reassign them and later readers see the value last
   * written.
   */
  public static int string7f0e0034 = 2131623988;

  public static int string7f0e0035 = 2131623989;

  public static int string7f0e00d3 = 2131624147;

  public static int string7f0e014d = 2131624269;

  public static int string7f0e014e = 2131624270;

  public static int string7f0e014f = 2131624271;

  public static int string7f0e0150 = 2131624272;

  public static int string7f0e015c = 2131624284;

  public static int string7f0e015d = 2131624285;

  public static int string7f0e028d = 2131624589;

  public static int string7f0e0292 = 2131624594;

    // Named ids that the callers read; each is the project resource of that name.
    public static int fragmentTransactions = com.ixbevex.toyou.android.R.string.fragmentTransactions;
    public static int string_id_applePayPaymentLabel = com.ixbevex.toyou.android.R.string.string_id_applePayPaymentLabel;
    public static int string_id_cardPaymentLabel = com.ixbevex.toyou.android.R.string.string_id_cardPaymentLabel;
    public static int string_id_defaultPaymentLabel = com.ixbevex.toyou.android.R.string.string_id_defaultPaymentLabel;
}
