/*
 * Holds fifty-four view resource ids as public static int fields, each set to an integer literal
 * when the class loads. Nothing in the class groups, checks or links them, so each field is an
 * independent value that callers read by name.
 */
package rateorder;

public abstract class ViewIds {
  /**
   * Non-final, so these are not compile-time constants: they cannot serve as switch case labels,
   * and every read fetches the current value instead of one inlined by the compiler.
   */
  public static int id7f0b0459 = 2131428441;

  public static int id7f0b045a = 2131428442;

  public static int id7f0b045b = 2131428443;

  public static int id7f0b045c = 2131428444;

  public static int id7f0b046f = 2131428463;

  public static int id7f0b04a0 = 2131428512;

  public static int id7f0b0675 = 2131428981;

  public static int id7f0b0676 = 2131428982;

  public static int id7f0b0679 = 2131428985;

  public static int id7f0b067d = 2131428989;

  public static int id7f0b067e = 2131428990;

  public static int id7f0b0979 = 2131429753;

  public static int id7f0b09a9 = 2131429801;

  public static int id7f0b09aa = 2131429802;

  public static int id7f0b09ab = 2131429803;

  public static int id7f0b09ac = 2131429804;

  public static int id7f0b09ad = 2131429805;

  public static int id7f0b09ae = 2131429806;

  public static int id7f0b09af = 2131429807;

  public static int id7f0b09b0 = 2131429808;

  public static int id7f0b09b1 = 2131429809;

  public static int id7f0b09b2 = 2131429810;

  public static int id7f0b09b3 = 2131429811;

  public static int id7f0b09b4 = 2131429812;

  public static int id7f0b09b5 = 2131429813;

  public static int id7f0b09b7 = 2131429815;

  /**
   * Declaration order carries no meaning and the values are not sorted, so code must refer to a
   * field by its name, never by its position.
   */
  public static int id7f0b00ae = 2131427502;

  public static int id7f0b09b8 = 2131429816;

  public static int id7f0b00af = 2131427503;

  public static int id7f0b09cd = 2131429837;

  public static int id7f0b00b0 = 2131427504;

  public static int id7f0b00b1 = 2131427505;

  public static int id7f0b00b2 = 2131427506;

  public static int id7f0b00b3 = 2131427507;

  public static int id7f0b00b4 = 2131427508;

  public static int id7f0b00b6 = 2131427510;

  public static int id7f0b019b = 2131427739;

  public static int id7f0b0448 = 2131428424;

  public static int id7f0b0449 = 2131428425;

  public static int id7f0b044a = 2131428426;

  public static int id7f0b044b = 2131428427;

  public static int id7f0b044c = 2131428428;

  public static int id7f0b044d = 2131428429;

  public static int id7f0b044e = 2131428430;

  public static int id7f0b044f = 2131428431;

  public static int id7f0b0450 = 2131428432;

  public static int id7f0b0451 = 2131428433;

  public static int id7f0b0452 = 2131428434;

  public static int id7f0b0453 = 2131428435;

  public static int id7f0b0454 = 2131428436;

  public static int id7f0b0455 = 2131428437;

  public static int id7f0b0456 = 2131428438;

  public static int id7f0b0457 = 2131428439;

  /**
   * Every caller shares this one static slot, so a reassignment anywhere changes the id seen by
   * all later reads.
   */
  public static int id7f0b0458 = 2131428440;
}
