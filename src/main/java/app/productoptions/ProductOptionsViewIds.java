/*
 * Holds integer view ids as static fields on an abstract class: two lettered runs of 26 literal
 * values each, plus a set of named ids copied from the project's R.id class during class
 * initialization. Callers read the fields by name; nothing here computes or validates them.
 */
package app.productoptions;

public abstract class ProductOptionsViewIds {
    //region lower distribution
    public static int resourceIdLowerA = 0x7f0b005a;
    /**
     * None of these fields is final, so none is a compile-time constant. They cannot be used as
     * switch case labels, they are read at run time rather than inlined into callers, and any code
     * can reassign them.
     */
    public static int resourceIdLowerB = 0x7f0b00b7;
    public static int resourceIdLowerC = 0x7f0b0105;
    public static int resourceIdLowerD = 0x7f0b0190;
    public static int resourceIdLowerE = 0x7f0b01af;
    public static int resourceIdLowerF = 0x7f0b01bc;
    public static int resourceIdLowerG = 0x7f0b01bd;
    public static int resourceIdLowerH = 0x7f0b01be;
    public static int resourceIdLowerI = 0x7f0b01bf;
    public static int resourceIdLowerJ = 0x7f0b01e3;
    public static int resourceIdLowerK = 0x7f0b01f6;
    public static int resourceIdLowerL = 0x7f0b01f8;
    public static int resourceIdLowerM = 0x7f0b01f9;
    public static int resourceIdLowerN = 0x7f0b0273;
    /**
     * Spacing inside this run varies widely: LowerO is 0x7f0b02aa and LowerP is 0x7f0b03c3, a gap
     * of 0x119, while LowerR and LowerS differ by one.
     */
    public static int resourceIdLowerO = 0x7f0b02aa;
    public static int resourceIdLowerP = 0x7f0b03c3;
    public static int resourceIdLowerQ = 0x7f0b0416;
    public static int resourceIdLowerR = 0x7f0b0431;
    public static int resourceIdLowerS = 0x7f0b0432;
    public static int resourceIdLowerT = 0x7f0b04d4;
    public static int resourceIdLowerU = 0x7f0b0597;
    public static int resourceIdLowerV = 0x7f0b05b5;
    public static int resourceIdLowerW = 0x7f0b05b6;
    public static int resourceIdLowerX = 0x7f0b05b8;
    public static int resourceIdLowerY = 0x7f0b05be;
    /**
     * LowerZ, 0x7f0b0742, sits exactly one below UpperA, 0x7f0b0743, so the two runs together form
     * one ascending sequence with no value repeated.
     */
    public static int resourceIdLowerZ = 0x7f0b0742;
    //endregion

    //region upper distribution
    public static int resourceIdUpperA = 0x7f0b0743;
    /**
     * The upper run also ascends strictly from A to Z, and every lettered value in both runs
     * shares the upper sixteen bits 0x7f0b.
     */
    public static int resourceIdUpperB = 0x7f0b0745;
    public static int resourceIdUpperC = 0x7f0b0749;
    public static int resourceIdUpperD = 0x7f0b074b;
    public static int resourceIdUpperE = 0x7f0b0757;
    public static int resourceIdUpperF = 0x7f0b0759;
    public static int resourceIdUpperG = 0x7f0b0790;
    public static int resourceIdUpperH = 0x7f0b07c7;
    public static int resourceIdUpperI = 0x7f0b07c8;
    public static int resourceIdUpperJ = 0x7f0b07dc;
    public static int resourceIdUpperK = 0x7f0b082a;
    public static int resourceIdUpperL = 0x7f0b0831;
    public static int resourceIdUpperM = 0x7f0b08da;
    public static int resourceIdUpperN = 0x7f0b08db;
    public static int resourceIdUpperO = 0x7f0b08dc;
    public static int resourceIdUpperP = 0x7f0b0972;
    public static int resourceIdUpperQ = 0x7f0b0996;
    public static int resourceIdUpperR = 0x7f0b0997;
    public static int resourceIdUpperS = 0x7f0b0998;
    /**
     * Lettered values are not evenly spaced: UpperT is 0x7f0b09c5 while UpperU is 0x7f0b09e6, a
     * gap of 0x21, and UpperU to UpperW then follow one apart.
     */
    public static int resourceIdUpperT = 0x7f0b09c5;
    public static int resourceIdUpperU = 0x7f0b09e6;
    public static int resourceIdUpperV = 0x7f0b09e7;
    public static int resourceIdUpperW = 0x7f0b09e8;
    public static int resourceIdUpperX = 0x7f0b09ea;
    public static int resourceIdUpperY = 0x7f0b09eb;
    public static int resourceIdUpperZ = 0x7f0b09ec;
    //endregion

    // Named ids that the callers read; each is the project resource of that name.
    public static int actionButton = com.ixbevex.toyou.android.R.id.actionButton;
    /**
     * Each named field takes its value from R.id when this class is first initialized. The int is
     * copied, so later reads of this field do not go back to R.id.
     */
    public static int addButton = com.ixbevex.toyou.android.R.id.addButton;
    public static int bodyScrollView = com.ixbevex.toyou.android.R.id.bodyScrollView;
    public static int checkBox = com.ixbevex.toyou.android.R.id.checkBox;
    public static int closeImage = com.ixbevex.toyou.android.R.id.closeImage;
    public static int contentLayout = com.ixbevex.toyou.android.R.id.contentLayout;
    public static int countPriceView = com.ixbevex.toyou.android.R.id.countPriceView;
    public static int detailContainer = com.ixbevex.toyou.android.R.id.detailContainer;
    public static int detailText = com.ixbevex.toyou.android.R.id.detailText;
    public static int fifthLabel = com.ixbevex.toyou.android.R.id.fifthLabel;
    public static int fifthText = com.ixbevex.toyou.android.R.id.fifthText;
    /**
     * Ordinal families differ in length: texts run from first through sixth, labels from first
     * through fifth, and images, groups and barriers are first and second only.
     */
    public static int firstBarrier = com.ixbevex.toyou.android.R.id.firstBarrier;
    public static int firstGroup = com.ixbevex.toyou.android.R.id.firstGroup;
    public static int firstImage = com.ixbevex.toyou.android.R.id.firstImage;
    public static int firstLabel = com.ixbevex.toyou.android.R.id.firstLabel;
    public static int firstText = com.ixbevex.toyou.android.R.id.firstText;
    public static int footerLayout = com.ixbevex.toyou.android.R.id.footerLayout;
    public static int fourthLabel = com.ixbevex.toyou.android.R.id.fourthLabel;
    public static int fourthText = com.ixbevex.toyou.android.R.id.fourthText;
    /**
     * Named fields are sorted in case-sensitive character order, which is why group precedes
     * groupDivider and optionTitleText precedes optionsView.
     */
    public static int group = com.ixbevex.toyou.android.R.id.group;
    public static int groupDivider = com.ixbevex.toyou.android.R.id.groupDivider;
    public static int headerLayout = com.ixbevex.toyou.android.R.id.headerLayout;
    public static int infoButtonView = com.ixbevex.toyou.android.R.id.infoButtonView;
    public static int ingredientDivider = com.ixbevex.toyou.android.R.id.ingredientDivider;
    public static int ingredientsView = com.ixbevex.toyou.android.R.id.ingredientsView;
    public static int inputLayout = com.ixbevex.toyou.android.R.id.inputLayout;
    public static int leftContainer = com.ixbevex.toyou.android.R.id.leftContainer;
    public static int leftImage = com.ixbevex.toyou.android.R.id.leftImage;
    public static int nameText = com.ixbevex.toyou.android.R.id.nameText;
    public static int optionDivider = com.ixbevex.toyou.android.R.id.optionDivider;
    public static int optionPriceText = com.ixbevex.toyou.android.R.id.optionPriceText;
    public static int optionTitleText = com.ixbevex.toyou.android.R.id.optionTitleText;
    public static int optionsView = com.ixbevex.toyou.android.R.id.optionsView;
    public static int priceContainer = com.ixbevex.toyou.android.R.id.priceContainer;
    public static int priceText = com.ixbevex.toyou.android.R.id.priceText;
    public static int productImage = com.ixbevex.toyou.android.R.id.productImage;
    public static int radioButton = com.ixbevex.toyou.android.R.id.radioButton;
    public static int rightContainer = com.ixbevex.toyou.android.R.id.rightContainer;
    public static int rightImage = com.ixbevex.toyou.android.R.id.rightImage;
    public static int scrollView = com.ixbevex.toyou.android.R.id.scrollView;
    public static int searchInput = com.ixbevex.toyou.android.R.id.searchInput;
    public static int secondBarrier = com.ixbevex.toyou.android.R.id.secondBarrier;
    public static int secondGroup = com.ixbevex.toyou.android.R.id.secondGroup;
    public static int secondImage = com.ixbevex.toyou.android.R.id.secondImage;
    public static int secondLabel = com.ixbevex.toyou.android.R.id.secondLabel;
    public static int secondText = com.ixbevex.toyou.android.R.id.secondText;
    public static int sixthText = com.ixbevex.toyou.android.R.id.sixthText;
    public static int thirdLabel = com.ixbevex.toyou.android.R.id.thirdLabel;
    public static int thirdText = com.ixbevex.toyou.android.R.id.thirdText;
    public static int titleText = com.ixbevex.toyou.android.R.id.titleText;
    public static int totalContainer = com.ixbevex.toyou.android.R.id.totalContainer;
    public static int valueText = com.ixbevex.toyou.android.R.id.valueText;
}
