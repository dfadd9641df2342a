/*
 * Holds integer view ids under letter-based names as public static fields. None is final, so any
 * code can overwrite them, and none can serve as a case label in a switch. Most are literals in
 * two blocks, upper-case A to Z and lower-case a to z. Each letter has a plain name plus 0 and 1
 * variants, and lower-case A to D also have a 2 variant. The last two fields are copied from the
 * project R.id class when ViewIds is first initialised.
 */
package app.res;

public abstract class ViewIds {

    public static int viewIdA = 2131428316;
    /**
     * The upper-case 0 variants go up by one from 2131428904 for A0 to 2131428931 for Z0, except
     * for one skipped value after K0 and one after P0.
     */
    public static int viewIdA0 = 2131428904;
    /**
     * The upper-case 1 variants go up by one from 2131429463 for A1 to 2131429484 for V1, then
     * restart at 2131429501 for W1.
     */
    public static int viewIdA1 = 2131429463;
    public static int viewIdB = 2131428317;
    public static int viewIdB0 = 2131428905;
    public static int viewIdB1 = 2131429464;
    public static int viewIdC = 2131428318;
    public static int viewIdC0 = 2131428906;
    public static int viewIdC1 = 2131429465;
    public static int viewIdD = 2131428319;
    public static int viewIdD0 = 2131428907;
    public static int viewIdD1 = 2131429466;
    public static int viewIdE = 2131428320;
    public static int viewIdE0 = 2131428908;
    public static int viewIdE1 = 2131429467;
    public static int viewIdF = 2131428321;
    public static int viewIdF0 = 2131428909;
    public static int viewIdF1 = 2131429468;
    public static int viewIdG = 2131428322;
    public static int viewIdG0 = 2131428910;
    public static int viewIdG1 = 2131429469;
    public static int viewIdH = 2131428323;
    public static int viewIdH0 = 2131428911;
    public static int viewIdH1 = 2131429470;
    public static int viewIdI = 2131428506;
    public static int viewIdI0 = 2131428912;
    public static int viewIdI1 = 2131429471;
    public static int viewIdJ = 2131428507;
    public static int viewIdJ0 = 2131428913;
    public static int viewIdJ1 = 2131429472;
    public static int viewIdK = 2131428508;
    public static int viewIdK0 = 2131428914;
    public static int viewIdK1 = 2131429473;
    /**
     * L to N start a new run at 2131428801, and O to Q and R to Z each start a further run.
     */
    public static int viewIdL = 2131428801;
    public static int viewIdL0 = 2131428916;
    public static int viewIdL1 = 2131429474;
    public static int viewIdM = 2131428802;
    public static int viewIdM0 = 2131428917;
    public static int viewIdM1 = 2131429475;
    public static int viewIdN = 2131428803;
    public static int viewIdN0 = 2131428918;
    public static int viewIdN1 = 2131429476;
    public static int viewIdO = 2131428831;
    public static int viewIdO0 = 2131428919;
    public static int viewIdO1 = 2131429477;
    public static int viewIdP = 2131428832;
    public static int viewIdP0 = 2131428920;
    public static int viewIdP1 = 2131429478;
    public static int viewIdQ = 2131428833;
    public static int viewIdQ0 = 2131428922;
    public static int viewIdQ1 = 2131429479;
    public static int viewIdR = 2131428867;
    public static int viewIdR0 = 2131428923;
    public static int viewIdR1 = 2131429480;
    public static int viewIdS = 2131428868;
    public static int viewIdS0 = 2131428924;
    public static int viewIdS1 = 2131429481;
    public static int viewIdT = 2131428869;
    public static int viewIdT0 = 2131428925;
    public static int viewIdT1 = 2131429482;
    public static int viewIdU = 2131428870;
    public static int viewIdU0 = 2131428926;
    public static int viewIdU1 = 2131429483;
    public static int viewIdV = 2131428871;
    public static int viewIdV0 = 2131428927;
    public static int viewIdV1 = 2131429484;
    public static int viewIdW = 2131428872;
    public static int viewIdW0 = 2131428928;
    public static int viewIdW1 = 2131429501;
    public static int viewIdX = 2131428873;
    public static int viewIdX0 = 2131428929;
    public static int viewIdX1 = 2131429502;
    public static int viewIdY = 2131428874;
    public static int viewIdY0 = 2131428930;
    public static int viewIdY1 = 2131429503;
    public static int viewIdZ = 2131428875;
    public static int viewIdZ0 = 2131428931;
    public static int viewIdZ1 = 2131429504;

    /**
     * Sorted by value, the literal groups follow one another without overlap: plain lower-case,
     * plain upper-case, lower-case 0, upper-case 0, lower-case 1, upper-case 1, lower-case 2. For
     * example, upper-case Z is 2131428875 and lower-case A0 is 2131428876, so no two literal
     * fields share a value.
     */
    public static int viewIdLowerA = 2131427446;
    public static int viewIdLowerA0 = 2131428876;
    public static int viewIdLowerA1 = 2131428932;
    /**
     * Only lower-case A to D have a 2 variant, and their values 2131429505, 2131429559, 2131429740
     * and 2131429753 are spread out rather than one apart.
     */
    public static int viewIdLowerA2 = 2131429505;
    public static int viewIdLowerB = 2131427447;
    public static int viewIdLowerB0 = 2131428877;
    public static int viewIdLowerB1 = 2131428933;
    public static int viewIdLowerB2 = 2131429559;
    public static int viewIdLowerC = 2131427448;
    public static int viewIdLowerC0 = 2131428878;
    public static int viewIdLowerC1 = 2131428934;
    public static int viewIdLowerC2 = 2131429740;
    public static int viewIdLowerD = 2131427567;
    public static int viewIdLowerD0 = 2131428879;
    public static int viewIdLowerD1 = 2131428935;
    public static int viewIdLowerD2 = 2131429753;
    /**
     * From E onward, the lower-case letters have only the plain, 0 and 1 forms.
     */
    public static int viewIdLowerE = 2131427580;
    public static int viewIdLowerE0 = 2131428880;
    public static int viewIdLowerE1 = 2131428936;
    public static int viewIdLowerF = 2131427658;
    /**
     * The lower-case 0 values go up by one, except for a gap between E0 and F0 and another between
     * Y0 and Z0.
     */
    public static int viewIdLowerF0 = 2131428882;
    public static int viewIdLowerF1 = 2131428937;
    public static int viewIdLowerG = 2131427659;
    public static int viewIdLowerG0 = 2131428883;
    public static int viewIdLowerG1 = 2131428938;
    public static int viewIdLowerH = 2131427831;
    public static int viewIdLowerH0 = 2131428884;
    public static int viewIdLowerH1 = 2131428939;
    public static int viewIdLowerI = 2131428011;
    public static int viewIdLowerI0 = 2131428885;
    public static int viewIdLowerI1 = 2131428940;
    public static int viewIdLowerJ = 2131428012;
    public static int viewIdLowerJ0 = 2131428886;
    public static int viewIdLowerJ1 = 2131428941;
    public static int viewIdLowerK = 2131428013;
    public static int viewIdLowerK0 = 2131428887;
    public static int viewIdLowerK1 = 2131428942;
    public static int viewIdLowerL = 2131428014;
    public static int viewIdLowerL0 = 2131428888;
    public static int viewIdLowerL1 = 2131428943;
    public static int viewIdLowerM = 2131428015;
    public static int viewIdLowerM0 = 2131428889;
    public static int viewIdLowerM1 = 2131428944;
    public static int viewIdLowerN = 2131428016;
    public static int viewIdLowerN0 = 2131428890;
    /**
     * The lower-case 1 values are one apart up to M1. N1 skips one value, O1 to R1 are widely
     * spread, and S1 to Z1 are one apart again from 2131429455.
     */
    public static int viewIdLowerN1 = 2131428946;
    public static int viewIdLowerO = 2131428043;
    public static int viewIdLowerO0 = 2131428891;
    public static int viewIdLowerO1 = 2131429000;
    public static int viewIdLowerP = 2131428092;
    public static int viewIdLowerP0 = 2131428892;
    public static int viewIdLowerP1 = 2131429269;
    public static int viewIdLowerQ = 2131428156;
    public static int viewIdLowerQ0 = 2131428893;
    public static int viewIdLowerQ1 = 2131429273;
    public static int viewIdLowerR = 2131428157;
    public static int viewIdLowerR0 = 2131428894;
    public static int viewIdLowerR1 = 2131429281;
    public static int viewIdLowerS = 2131428158;
    public static int viewIdLowerS0 = 2131428895;
    public static int viewIdLowerS1 = 2131429455;
    public static int viewIdLowerT = 2131428159;
    public static int viewIdLowerT0 = 2131428896;
    public static int viewIdLowerT1 = 2131429456;
    public static int viewIdLowerU = 2131428160;
    public static int viewIdLowerU0 = 2131428897;
    public static int viewIdLowerU1 = 2131429457;
    public static int viewIdLowerV = 2131428161;
    public static int viewIdLowerV0 = 2131428898;
    public static int viewIdLowerV1 = 2131429458;
    public static int viewIdLowerW = 2131428162;
    public static int viewIdLowerW0 = 2131428899;
    public static int viewIdLowerW1 = 2131429459;
    public static int viewIdLowerX = 2131428163;
    public static int viewIdLowerX0 = 2131428900;
    public static int viewIdLowerX1 = 2131429460;
    public static int viewIdLowerY = 2131428164;
    public static int viewIdLowerY0 = 2131428901;
    public static int viewIdLowerY1 = 2131429461;
    public static int viewIdLowerZ = 2131428165;
    public static int viewIdLowerZ0 = 2131428903;
    public static int viewIdLowerZ1 = 2131429462;

    // Named ids that the callers read; each is the project resource of that name.
    public static int mapViewId = com.ixbevex.toyou.android.R.id.mapViewId;
    /**
     * Because these two fields reference R.id directly, renaming or removing either resource makes
     * this class fail to compile rather than fail at run time.
     */
    public static int receiptMenuItemId = com.ixbevex.toyou.android.R.id.receiptMenuItemId;
}
