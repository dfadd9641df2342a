package ids;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class MenuIds {
    private MenuIds() {
    }

    public static int arabicLanguageButton = com.ixbevex.toyou.android.R.id.arabicLanguageButton;
    public static int avatarView = com.ixbevex.toyou.android.R.id.avatarView;
    public static int barrier = com.ixbevex.toyou.android.R.id.barrier;
    public static int constraintHelper = com.ixbevex.toyou.android.R.id.constraintHelper;
    public static int contentStub = com.ixbevex.toyou.android.R.id.contentStub;
    public static int dividerBottom = com.ixbevex.toyou.android.R.id.dividerBottom;
    public static int dividerTop = com.ixbevex.toyou.android.R.id.dividerTop;
    public static int editField = com.ixbevex.toyou.android.R.id.editField;
    public static int englishLanguageButton = com.ixbevex.toyou.android.R.id.englishLanguageButton;
    public static int fifthActionText = com.ixbevex.toyou.android.R.id.fifthActionText;
    public static int firstActionText = com.ixbevex.toyou.android.R.id.firstActionText;
    public static int firstRadioButton = com.ixbevex.toyou.android.R.id.firstRadioButton;
    public static int firstSectionLayout = com.ixbevex.toyou.android.R.id.firstSectionLayout;
    public static int firstSectionTitle = com.ixbevex.toyou.android.R.id.firstSectionTitle;
    public static int formEighthDivider = com.ixbevex.toyou.android.R.id.formEighthDivider;
    public static int formEighthText = com.ixbevex.toyou.android.R.id.formEighthText;
    public static int formFifthText = com.ixbevex.toyou.android.R.id.formFifthText;
    public static int formFirstDivider = com.ixbevex.toyou.android.R.id.formFirstDivider;
    public static int formFirstField = com.ixbevex.toyou.android.R.id.formFirstField;
    public static int formFirstRadio = com.ixbevex.toyou.android.R.id.formFirstRadio;
    public static int formFirstText = com.ixbevex.toyou.android.R.id.formFirstText;
    public static int formFourthText = com.ixbevex.toyou.android.R.id.formFourthText;
    public static int formIcon = com.ixbevex.toyou.android.R.id.formIcon;
    public static int formRadioGroup = com.ixbevex.toyou.android.R.id.formRadioGroup;
    public static int formSecondDivider = com.ixbevex.toyou.android.R.id.formSecondDivider;
    public static int formSecondField = com.ixbevex.toyou.android.R.id.formSecondField;
    public static int formSecondRadio = com.ixbevex.toyou.android.R.id.formSecondRadio;
    public static int formSecondText = com.ixbevex.toyou.android.R.id.formSecondText;
    public static int formSeventhDivider = com.ixbevex.toyou.android.R.id.formSeventhDivider;
    public static int formSixthText = com.ixbevex.toyou.android.R.id.formSixthText;
    public static int formThirdDivider = com.ixbevex.toyou.android.R.id.formThirdDivider;
    public static int fourthActionText = com.ixbevex.toyou.android.R.id.fourthActionText;
    public static int guestModeView = com.ixbevex.toyou.android.R.id.guestModeView;
    public static int helperView = com.ixbevex.toyou.android.R.id.helperView;
    public static int hintText = com.ixbevex.toyou.android.R.id.hintText;
    public static int iconImage = com.ixbevex.toyou.android.R.id.iconImage;
    public static int iconItemImage = com.ixbevex.toyou.android.R.id.iconItemImage;
    public static int iconItemSubtitle = com.ixbevex.toyou.android.R.id.iconItemSubtitle;
    public static int iconItemTitle = com.ixbevex.toyou.android.R.id.iconItemTitle;
    public static int itemList = com.ixbevex.toyou.android.R.id.itemList;
    public static int labelText = com.ixbevex.toyou.android.R.id.labelText;
    public static int listFooterText = com.ixbevex.toyou.android.R.id.listFooterText;
    public static int noAccessBody = com.ixbevex.toyou.android.R.id.noAccessBody;
    public static int noAccessCaption = com.ixbevex.toyou.android.R.id.noAccessCaption;
    public static int noAccessDivider = com.ixbevex.toyou.android.R.id.noAccessDivider;
    public static int noAccessFooter = com.ixbevex.toyou.android.R.id.noAccessFooter;
    public static int noAccessSeparator = com.ixbevex.toyou.android.R.id.noAccessSeparator;
    public static int noAccessSubtitle = com.ixbevex.toyou.android.R.id.noAccessSubtitle;
    public static int noAccessTitle = com.ixbevex.toyou.android.R.id.noAccessTitle;
    public static int noAccessTrailing = com.ixbevex.toyou.android.R.id.noAccessTrailing;
    public static int noWriteAccessView = com.ixbevex.toyou.android.R.id.noWriteAccessView;
    public static int optionGroup = com.ixbevex.toyou.android.R.id.optionGroup;
    public static int optionLabel = com.ixbevex.toyou.android.R.id.optionLabel;
    public static int optionTitleText = com.ixbevex.toyou.android.R.id.optionTitleText;
    public static int primaryLabel = com.ixbevex.toyou.android.R.id.primaryLabel;
    public static int primaryRadio = com.ixbevex.toyou.android.R.id.primaryRadio;
    public static int radioGroup = com.ixbevex.toyou.android.R.id.radioGroup;
    public static int secondActionText = com.ixbevex.toyou.android.R.id.secondActionText;
    public static int secondRadioButton = com.ixbevex.toyou.android.R.id.secondRadioButton;
    public static int secondSectionLabel = com.ixbevex.toyou.android.R.id.secondSectionLabel;
    public static int secondSectionLayout = com.ixbevex.toyou.android.R.id.secondSectionLayout;
    public static int secondSectionSubtitle = com.ixbevex.toyou.android.R.id.secondSectionSubtitle;
    public static int secondSectionTitle = com.ixbevex.toyou.android.R.id.secondSectionTitle;
    public static int secondaryLabel = com.ixbevex.toyou.android.R.id.secondaryLabel;
    public static int secondaryRadio = com.ixbevex.toyou.android.R.id.secondaryRadio;
    public static int separatorView = com.ixbevex.toyou.android.R.id.separatorView;
    public static int sixthActionText = com.ixbevex.toyou.android.R.id.sixthActionText;
    public static int tertiaryRadio = com.ixbevex.toyou.android.R.id.tertiaryRadio;
    public static int textView = com.ixbevex.toyou.android.R.id.textView;
    public static int thirdActionText = com.ixbevex.toyou.android.R.id.thirdActionText;
    public static int thirdSectionFooter = com.ixbevex.toyou.android.R.id.thirdSectionFooter;
    public static int thirdSectionLayout = com.ixbevex.toyou.android.R.id.thirdSectionLayout;
    public static int thirdSectionSubtitle = com.ixbevex.toyou.android.R.id.thirdSectionSubtitle;
    public static int thirdSectionTitle = com.ixbevex.toyou.android.R.id.thirdSectionTitle;
    public static int titleText = com.ixbevex.toyou.android.R.id.titleText;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
}
