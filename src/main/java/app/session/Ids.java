/*
 * Holds int values in public static fields that are not final, so callers read the current value
 * at run time and any code can overwrite one. A first block of fields is written as literals. The
 * second block copies values from the generated R.id class by name. Literal names form series by
 * letter: a base name, a 0 variant and a 1 variant. idLowerA through idLowerZ and idUpperA through
 * idUpperI have all three. idUpperJ through idUpperZ stop at the 0 variant.
 */
package app.session;

public abstract class Ids {
    /**
     * Within each series, whether base, 0 or 1, the literal values rise in the same letter order
     * as the names. A new entry placed out of that order would break the pattern, though no shown
     * code depends on it.
     */
    public static int idLowerA = 2131427536;
    public static int idLowerA0 = 2131429628;
    public static int idLowerA1 = 2131429681;
    public static int idLowerB = 2131427537;
    public static int idLowerB0 = 2131429629;
    public static int idLowerB1 = 2131429682;
    public static int idLowerC = 2131427538;
    public static int idLowerC0 = 2131429630;
    public static int idLowerC1 = 2131429683;
    public static int idLowerD = 2131427590;
    public static int idLowerD0 = 2131429631;
    public static int idLowerD1 = 2131429684;
    public static int idLowerE = 2131427614;
    public static int idLowerE0 = 2131429632;
    public static int idLowerE1 = 2131429686;
    public static int idLowerF = 2131427615;
    public static int idLowerF0 = 2131429633;
    public static int idLowerF1 = 2131429687;
    public static int idLowerG = 2131427619;
    public static int idLowerG0 = 2131429634;
    public static int idLowerG1 = 2131429689;
    public static int idLowerH = 2131427620;
    public static int idLowerH0 = 2131429635;
    public static int idLowerH1 = 2131429690;
    public static int idLowerI = 2131427621;
    public static int idLowerI0 = 2131429636;
    public static int idLowerI1 = 2131429691;
    public static int idLowerJ = 2131427622;
    public static int idLowerJ0 = 2131429637;
    public static int idLowerJ1 = 2131429692;
    public static int idLowerK = 2131427623;
    public static int idLowerK0 = 2131429638;
    public static int idLowerK1 = 2131429693;
    public static int idLowerL = 2131427697;
    public static int idLowerL0 = 2131429639;
    public static int idLowerL1 = 2131429694;
    public static int idLowerM = 2131427759;
    public static int idLowerM0 = 2131429640;
    public static int idLowerM1 = 2131429695;
    public static int idLowerN = 2131427803;
    public static int idLowerN0 = 2131429641;
    public static int idLowerN1 = 2131429696;
    public static int idLowerO = 2131427810;
    public static int idLowerO0 = 2131429642;
    public static int idLowerO1 = 2131429697;
    public static int idLowerP = 2131427823;
    public static int idLowerP0 = 2131429643;
    public static int idLowerP1 = 2131429698;
    public static int idLowerQ = 2131427849;
    public static int idLowerQ0 = 2131429644;
    public static int idLowerQ1 = 2131429742;
    public static int idLowerR = 2131428004;
    public static int idLowerR0 = 2131429645;
    public static int idLowerR1 = 2131429743;
    public static int idLowerS = 2131428032;
    public static int idLowerS0 = 2131429646;
    public static int idLowerS1 = 2131429753;
    public static int idLowerT = 2131428033;
    public static int idLowerT0 = 2131429647;
    public static int idLowerT1 = 2131429834;
    public static int idLowerU = 2131428034;
    public static int idLowerU0 = 2131429648;
    public static int idLowerU1 = 2131429835;
    public static int idLowerV = 2131428035;
    public static int idLowerV0 = 2131429650;
    public static int idLowerV1 = 2131429860;
    public static int idLowerW = 2131428039;
    public static int idLowerW0 = 2131429651;
    public static int idLowerW1 = 2131429861;
    public static int idLowerX = 2131428040;
    public static int idLowerX0 = 2131429652;
    public static int idLowerX1 = 2131429879;
    public static int idLowerY = 2131428042;
    public static int idLowerY0 = 2131429653;
    public static int idLowerY1 = 2131429880;
    public static int idLowerZ = 2131428093;
    public static int idLowerZ0 = 2131429654;
    public static int idLowerZ1 = 2131429883;
    /**
     * Upper-case names continue each series directly after the lower-case ones, keeping the same
     * rising order.
     */
    public static int idUpperA = 2131428095;
    public static int idUpperA0 = 2131429655;
    public static int idUpperA1 = 2131429884;
    public static int idUpperB = 2131428096;
    public static int idUpperB0 = 2131429656;
    public static int idUpperB1 = 2131429885;
    public static int idUpperC = 2131428175;
    public static int idUpperC0 = 2131429657;
    public static int idUpperC1 = 2131429886;
    public static int idUpperD = 2131428176;
    public static int idUpperD0 = 2131429658;
    public static int idUpperD1 = 2131429887;
    public static int idUpperE = 2131428177;
    public static int idUpperE0 = 2131429659;
    public static int idUpperE1 = 2131429888;
    public static int idUpperF = 2131428178;
    public static int idUpperF0 = 2131429660;
    public static int idUpperF1 = 2131429889;
    public static int idUpperG = 2131428179;
    public static int idUpperG0 = 2131429661;
    public static int idUpperG1 = 2131429890;
    public static int idUpperH = 2131428192;
    public static int idUpperH0 = 2131429662;
    public static int idUpperH1 = 2131429891;
    public static int idUpperI = 2131428193;
    public static int idUpperI0 = 2131429663;
    public static int idUpperI1 = 2131429892;
    /**
     * From idUpperJ onward, names get only a 0 variant; idUpperI1 above is the last 1 variant.
     */
    public static int idUpperJ = 2131428194;
    public static int idUpperJ0 = 2131429664;
    public static int idUpperK = 2131428198;
    public static int idUpperK0 = 2131429665;
    public static int idUpperL = 2131428223;
    public static int idUpperL0 = 2131429666;
    public static int idUpperM = 2131428408;
    public static int idUpperM0 = 2131429667;
    public static int idUpperN = 2131428409;
    public static int idUpperN0 = 2131429668;
    public static int idUpperO = 2131428510;
    public static int idUpperO0 = 2131429669;
    public static int idUpperP = 2131429000;
    public static int idUpperP0 = 2131429670;
    public static int idUpperQ = 2131429076;
    public static int idUpperQ0 = 2131429671;
    public static int idUpperR = 2131429077;
    public static int idUpperR0 = 2131429672;
    public static int idUpperS = 2131429098;
    public static int idUpperS0 = 2131429673;
    public static int idUpperT = 2131429178;
    public static int idUpperT0 = 2131429674;
    public static int idUpperU = 2131429220;
    public static int idUpperU0 = 2131429675;
    public static int idUpperV = 2131429241;
    public static int idUpperV0 = 2131429676;
    public static int idUpperW = 2131429369;
    public static int idUpperW0 = 2131429677;
    public static int idUpperX = 2131429603;
    public static int idUpperX0 = 2131429678;
    public static int idUpperY = 2131429626;
    public static int idUpperY0 = 2131429679;
    public static int idUpperZ = 2131429627;
    public static int idUpperZ0 = 2131429680;

    // Named ids that the callers read; each is the project resource of that name.
    public static int actionButton = com.ixbevex.toyou.android.R.id.actionButton;
    public static int addButton = com.ixbevex.toyou.android.R.id.addButton;
    public static int button1 = com.ixbevex.toyou.android.R.id.button1;
    public static int cancelButton = com.ixbevex.toyou.android.R.id.cancelButton;
    public static int composeView = com.ixbevex.toyou.android.R.id.composeView;
    public static int container = com.ixbevex.toyou.android.R.id.container;
    public static int conversationList = com.ixbevex.toyou.android.R.id.conversationList;
    public static int divider = com.ixbevex.toyou.android.R.id.divider;
    public static int divider1 = com.ixbevex.toyou.android.R.id.divider1;
    public static int divider2 = com.ixbevex.toyou.android.R.id.divider2;
    public static int divider3 = com.ixbevex.toyou.android.R.id.divider3;
    public static int estimationContainer = com.ixbevex.toyou.android.R.id.estimationContainer;
    public static int estimationTitle = com.ixbevex.toyou.android.R.id.estimationTitle;
    public static int estimationView = com.ixbevex.toyou.android.R.id.estimationView;
    public static int fab = com.ixbevex.toyou.android.R.id.fab;
    public static int fabLocation = com.ixbevex.toyou.android.R.id.fabLocation;
    public static int fabZoom = com.ixbevex.toyou.android.R.id.fabZoom;
    public static int flowContainer = com.ixbevex.toyou.android.R.id.flowContainer;
    public static int fragmentContainer = com.ixbevex.toyou.android.R.id.fragmentContainer;
    /**
     * fragment_container and fragmentContainer copy two different R.id names, so they are distinct
     * values and cannot be swapped for each other.
     */
    public static int fragment_container = com.ixbevex.toyou.android.R.id.fragment_container;
    public static int frame = com.ixbevex.toyou.android.R.id.frame;
    public static int header = com.ixbevex.toyou.android.R.id.header;
    public static int icon = com.ixbevex.toyou.android.R.id.icon;
    public static int icon2 = com.ixbevex.toyou.android.R.id.icon2;
    public static int iconSecond = com.ixbevex.toyou.android.R.id.iconSecond;
    public static int imageFirst = com.ixbevex.toyou.android.R.id.imageFirst;
    public static int label1 = com.ixbevex.toyou.android.R.id.label1;
    public static int label2 = com.ixbevex.toyou.android.R.id.label2;
    public static int label3 = com.ixbevex.toyou.android.R.id.label3;
    public static int labelSecond = com.ixbevex.toyou.android.R.id.labelSecond;
    public static int linearContent = com.ixbevex.toyou.android.R.id.linearContent;
    public static int logo = com.ixbevex.toyou.android.R.id.logo;
    public static int mapView = com.ixbevex.toyou.android.R.id.mapView;
    public static int pageIndicator = com.ixbevex.toyou.android.R.id.pageIndicator;
    public static int payNowWidget = com.ixbevex.toyou.android.R.id.payNowWidget;
    public static int primaryButton = com.ixbevex.toyou.android.R.id.primaryButton;
    public static int progressBar = com.ixbevex.toyou.android.R.id.progressBar;
    public static int progressDivider = com.ixbevex.toyou.android.R.id.progressDivider;
    public static int progressSpace = com.ixbevex.toyou.android.R.id.progressSpace;
    public static int recyclerView = com.ixbevex.toyou.android.R.id.recyclerView;
    public static int requestSpace = com.ixbevex.toyou.android.R.id.requestSpace;
    public static int row = com.ixbevex.toyou.android.R.id.row;
    public static int statusLayout = com.ixbevex.toyou.android.R.id.statusLayout;
    public static int statusSubtitle = com.ixbevex.toyou.android.R.id.statusSubtitle;
    public static int statusTitle = com.ixbevex.toyou.android.R.id.statusTitle;
    public static int subtitleFirst = com.ixbevex.toyou.android.R.id.subtitleFirst;
    public static int subtitleSecond = com.ixbevex.toyou.android.R.id.subtitleSecond;
    public static int subtitleThird = com.ixbevex.toyou.android.R.id.subtitleThird;
    public static int synchronizationView = com.ixbevex.toyou.android.R.id.synchronizationView;
    public static int taxiProgressView = com.ixbevex.toyou.android.R.id.taxiProgressView;
    public static int taxiRequestView = com.ixbevex.toyou.android.R.id.taxiRequestView;
    public static int title = com.ixbevex.toyou.android.R.id.title;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
    public static int valueFirst = com.ixbevex.toyou.android.R.id.valueFirst;
    public static int valueSecond = com.ixbevex.toyou.android.R.id.valueSecond;
    public static int valueThird = com.ixbevex.toyou.android.R.id.valueThird;
}
