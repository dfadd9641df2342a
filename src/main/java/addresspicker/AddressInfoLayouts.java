/*
 * Holds layout resource ids in public static int fields: sixteen literal numbers and one copied
 * from the project R class when the class initializes. None of the fields is final, so an
 * assignment anywhere changes the value that every later reader sees.
 */
package addresspicker;

public abstract class AddressInfoLayouts {
    /**
     * These are literals fixed in the source. They do not follow the R class, so they keep the
     * values written here whatever R holds.
     */
    public static int layoutId1 = 2131624063;
    public static int layoutId2 = 2131624064;
    public static int layoutId3 = 2131624083;
    public static int layoutId4 = 2131624120;
    public static int layoutId5 = 2131624172;
    public static int layoutId6 = 2131624173;
    public static int layoutId7 = 2131624174;
    public static int layoutId8 = 2131624175;
    public static int layoutId9 = 2131624176;
    public static int layoutId10 = 2131624178;
    public static int layoutId11 = 2131624179;
    public static int layoutId12 = 2131624207;
    public static int layoutId13 = 2131624215;
    public static int layoutId14 = 2131624470;
    public static int layoutId15 = 2131624473;
    public static int layoutId16 = 2131624474;

    // Named ids that the callers read; each is the project resource of that name.
    public static int fragment_address_info = com.ixbevex.toyou.android.R.layout.fragment_address_info;
}
