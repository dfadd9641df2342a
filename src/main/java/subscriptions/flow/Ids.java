/*
 * Static int view-id fields that callers read directly, with no methods and nothing computed. The
 * first group holds literal values under the names id_a through id_v1, whose suffixes run a–z,
 * A–Z, then a0–Z0 and a1–v1. The second group copies ids from the project R class under readable
 * names. Each field gets its value during class initialization. None is final, so none is a
 * compile-time constant: readers always see the field's current value, and none can serve as a
 * switch case label.
 */
package subscriptions.flow;

/**
 * Abstract with no abstract members, so new Ids() cannot compile; the class is only a holder of
 * static fields.
 */
public abstract class Ids {
  /**
   * Literal values ascend in declaration order through this whole group. Nothing here checks for
   * duplicates, so a mistyped literal could silently give two names the same id.
   */
  public static int id_a = 2131427573;

  public static int id_b = 2131427574;

  public static int id_c = 2131427575;

  public static int id_d = 2131427576;

  /**
   * Gap example: id_d is 2131427576 but id_e is 2131427602, so a value cannot be derived from its
   * neighbour by adding one; copy each literal exactly.
   */
  public static int id_e = 2131427602;

  public static int id_f = 2131427801;

  public static int id_g = 2131428019;

  public static int id_h = 2131428445;

  public static int id_i = 2131429021;

  public static int id_j = 2131429023;

  public static int id_k = 2131429029;

  public static int id_l = 2131429032;

  public static int id_m = 2131429033;

  public static int id_n = 2131429580;

  public static int id_o = 2131429581;

  public static int id_p = 2131429582;

  public static int id_q = 2131429753;

  public static int id_r = 2131429765;

  public static int id_s = 2131429766;

  public static int id_t = 2131429767;

  public static int id_u = 2131429768;

  public static int id_v = 2131429769;

  public static int id_w = 2131429770;

  public static int id_x = 2131429771;

  public static int id_y = 2131429772;

  public static int id_z = 2131429773;

  /**
   * Uppercase suffixes follow the lowercase ones, so id_z is followed by id_A rather than by a
   * longer name.
   */
  public static int id_A = 2131429774;

  public static int id_B = 2131429776;

  public static int id_C = 2131429777;

  public static int id_D = 2131429778;

  public static int id_E = 2131429814;

  public static int id_F = 2131429832;

  public static int id_G = 2131429913;

  public static int id_H = 2131429915;

  public static int id_I = 2131429916;

  public static int id_J = 2131429917;

  public static int id_K = 2131429925;

  public static int id_L = 2131429926;

  public static int id_M = 2131429927;

  public static int id_N = 2131429928;

  public static int id_O = 2131429929;

  public static int id_P = 2131429930;

  public static int id_Q = 2131429931;

  public static int id_R = 2131429932;

  public static int id_S = 2131429933;

  public static int id_T = 2131429934;

  public static int id_U = 2131429935;

  public static int id_V = 2131429936;

  public static int id_W = 2131429937;

  public static int id_X = 2131429938;

  public static int id_Y = 2131429939;

  public static int id_Z = 2131429940;

  /**
   * After id_Z the suffix gains a digit: id_a0 through id_Z0 repeat the letter sequence, and id_a1
   * onward follows.
   */
  public static int id_a0 = 2131429941;

  public static int id_b0 = 2131429942;

  public static int id_c0 = 2131429943;

  public static int id_d0 = 2131429944;

  public static int id_e0 = 2131429945;

  public static int id_f0 = 2131429946;

  public static int id_g0 = 2131429947;

  /**
   * 2131429948 is skipped between id_g0 and id_h0, a hole inside the run of consecutive values
   * that begins at id_K.
   */
  public static int id_h0 = 2131429949;

  public static int id_i0 = 2131429950;

  public static int id_j0 = 2131429951;

  public static int id_k0 = 2131429952;

  public static int id_l0 = 2131429953;

  public static int id_m0 = 2131429954;

  public static int id_n0 = 2131429955;

  public static int id_o0 = 2131429956;

  public static int id_p0 = 2131429957;

  public static int id_q0 = 2131429958;

  public static int id_r0 = 2131429959;

  public static int id_s0 = 2131429960;

  public static int id_t0 = 2131429961;

  public static int id_u0 = 2131429962;

  public static int id_v0 = 2131429963;

  public static int id_w0 = 2131429964;

  public static int id_x0 = 2131429965;

  public static int id_y0 = 2131429966;

  public static int id_z0 = 2131429967;

  public static int id_A0 = 2131429968;

  public static int id_B0 = 2131429969;

  public static int id_C0 = 2131429970;

  public static int id_D0 = 2131429971;

  public static int id_E0 = 2131429981;

  public static int id_F0 = 2131429982;

  public static int id_G0 = 2131429983;

  public static int id_H0 = 2131429984;

  public static int id_I0 = 2131429985;

  public static int id_J0 = 2131429986;

  public static int id_K0 = 2131429987;

  public static int id_L0 = 2131429988;

  public static int id_M0 = 2131429989;

  public static int id_N0 = 2131429990;

  public static int id_O0 = 2131429991;

  public static int id_P0 = 2131429992;

  public static int id_Q0 = 2131429993;

  public static int id_R0 = 2131429994;

  public static int id_S0 = 2131429995;

  public static int id_T0 = 2131429996;

  public static int id_U0 = 2131429997;

  public static int id_V0 = 2131429998;

  public static int id_W0 = 2131429999;

  public static int id_X0 = 2131430000;

  public static int id_Y0 = 2131430001;

  public static int id_Z0 = 2131430002;

  public static int id_a1 = 2131430003;

  public static int id_b1 = 2131430004;

  public static int id_c1 = 2131430005;

  public static int id_d1 = 2131430006;

  public static int id_e1 = 2131430007;

  public static int id_f1 = 2131430008;

  public static int id_g1 = 2131430009;

  public static int id_h1 = 2131430010;

  public static int id_i1 = 2131430011;

  public static int id_j1 = 2131430012;

  public static int id_k1 = 2131430013;

  public static int id_l1 = 2131430014;

  public static int id_m1 = 2131430015;

  public static int id_n1 = 2131430016;

  public static int id_o1 = 2131430017;

  public static int id_p1 = 2131430018;

  public static int id_q1 = 2131430019;

  public static int id_r1 = 2131430020;

  public static int id_s1 = 2131430023;

  public static int id_t1 = 2131430025;

  public static int id_u1 = 2131430027;

  /**
   * id_v1 closes the literal group; in this naming scheme the next literal name would be id_w1.
   */
  public static int id_v1 = 2131430028;

    // Named ids that the callers read; each is the project resource of that name.
    public static int actionsBarrier = com.ixbevex.toyou.android.R.id.actionsBarrier;
    /**
     * Each of these fields is set once, when Ids is initialized. If the R field is a constant
     * variable, its value is fixed when this class is compiled; otherwise initializing Ids first
     * initializes the R id class and copies the value then. Either way, a later write to the R
     * field does not reach these copies.
     */
    public static int actionsFirstButton = com.ixbevex.toyou.android.R.id.actionsFirstButton;
    public static int actionsFourthButton = com.ixbevex.toyou.android.R.id.actionsFourthButton;
    public static int actionsImageView = com.ixbevex.toyou.android.R.id.actionsImageView;
    public static int actionsSecondButton = com.ixbevex.toyou.android.R.id.actionsSecondButton;
    public static int actionsSubtitleText = com.ixbevex.toyou.android.R.id.actionsSubtitleText;
    public static int actionsThirdButton = com.ixbevex.toyou.android.R.id.actionsThirdButton;
    public static int actionsTitleText = com.ixbevex.toyou.android.R.id.actionsTitleText;
    /**
     * contentDetail ids begin here, eleven of them. Across this named group, fields are sorted by
     * code point, so uppercase sorts before lowercase: summaryTotalText comes before
     * summaryTotalsCard.
     */
    public static int contentDetailActionButton = com.ixbevex.toyou.android.R.id.contentDetailActionButton;
    public static int contentDetailAmountText = com.ixbevex.toyou.android.R.id.contentDetailAmountText;
    public static int contentDetailContentGroup = com.ixbevex.toyou.android.R.id.contentDetailContentGroup;
    public static int contentDetailDivider = com.ixbevex.toyou.android.R.id.contentDetailDivider;
    public static int contentDetailErrorView = com.ixbevex.toyou.android.R.id.contentDetailErrorView;
    public static int contentDetailFooterText = com.ixbevex.toyou.android.R.id.contentDetailFooterText;
    public static int contentDetailIconImage = com.ixbevex.toyou.android.R.id.contentDetailIconImage;
    public static int contentDetailProgressBar = com.ixbevex.toyou.android.R.id.contentDetailProgressBar;
    public static int contentDetailSubtitleText = com.ixbevex.toyou.android.R.id.contentDetailSubtitleText;
    public static int contentDetailTitleText = com.ixbevex.toyou.android.R.id.contentDetailTitleText;
    public static int contentDetailToolbar = com.ixbevex.toyou.android.R.id.contentDetailToolbar;
    /**
     * dialogActions ids: seventeen fields, from the button barrier through the toolbar.
     */
    public static int dialogActionsButtonBarrier = com.ixbevex.toyou.android.R.id.dialogActionsButtonBarrier;
    public static int dialogActionsButtonRow = com.ixbevex.toyou.android.R.id.dialogActionsButtonRow;
    public static int dialogActionsCancelButton = com.ixbevex.toyou.android.R.id.dialogActionsCancelButton;
    public static int dialogActionsCaptionText = com.ixbevex.toyou.android.R.id.dialogActionsCaptionText;
    public static int dialogActionsCloseIcon = com.ixbevex.toyou.android.R.id.dialogActionsCloseIcon;
    public static int dialogActionsConfirmButton = com.ixbevex.toyou.android.R.id.dialogActionsConfirmButton;
    public static int dialogActionsDetailText = com.ixbevex.toyou.android.R.id.dialogActionsDetailText;
    public static int dialogActionsGuideline = com.ixbevex.toyou.android.R.id.dialogActionsGuideline;
    public static int dialogActionsHintText = com.ixbevex.toyou.android.R.id.dialogActionsHintText;
    public static int dialogActionsIconImage = com.ixbevex.toyou.android.R.id.dialogActionsIconImage;
    public static int dialogActionsMessageText = com.ixbevex.toyou.android.R.id.dialogActionsMessageText;
    public static int dialogActionsPrimaryButton = com.ixbevex.toyou.android.R.id.dialogActionsPrimaryButton;
    public static int dialogActionsSecondaryButton = com.ixbevex.toyou.android.R.id.dialogActionsSecondaryButton;
    public static int dialogActionsStatusText = com.ixbevex.toyou.android.R.id.dialogActionsStatusText;
    public static int dialogActionsTertiaryButton = com.ixbevex.toyou.android.R.id.dialogActionsTertiaryButton;
    public static int dialogActionsTitleText = com.ixbevex.toyou.android.R.id.dialogActionsTitleText;
    public static int dialogActionsToolbar = com.ixbevex.toyou.android.R.id.dialogActionsToolbar;
    /**
     * list ids: thirteen fields. listShimmerView is separate from the shimmerList group below,
     * which has its own six ids.
     */
    public static int listContainer = com.ixbevex.toyou.android.R.id.listContainer;
    public static int listEmptyText = com.ixbevex.toyou.android.R.id.listEmptyText;
    public static int listErrorView = com.ixbevex.toyou.android.R.id.listErrorView;
    public static int listImageView = com.ixbevex.toyou.android.R.id.listImageView;
    public static int listItemIconImage = com.ixbevex.toyou.android.R.id.listItemIconImage;
    public static int listItemLabelText = com.ixbevex.toyou.android.R.id.listItemLabelText;
    public static int listRecyclerView = com.ixbevex.toyou.android.R.id.listRecyclerView;
    public static int listScrollView = com.ixbevex.toyou.android.R.id.listScrollView;
    public static int listSearchField = com.ixbevex.toyou.android.R.id.listSearchField;
    public static int listShimmerView = com.ixbevex.toyou.android.R.id.listShimmerView;
    public static int listSubtitleText = com.ixbevex.toyou.android.R.id.listSubtitleText;
    public static int listTitleText = com.ixbevex.toyou.android.R.id.listTitleText;
    public static int listToolbar = com.ixbevex.toyou.android.R.id.listToolbar;
    public static int shimmerListActionButton = com.ixbevex.toyou.android.R.id.shimmerListActionButton;
    public static int shimmerListContentContainer = com.ixbevex.toyou.android.R.id.shimmerListContentContainer;
    public static int shimmerListErrorView = com.ixbevex.toyou.android.R.id.shimmerListErrorView;
    public static int shimmerListItemList = com.ixbevex.toyou.android.R.id.shimmerListItemList;
    public static int shimmerListShimmerView = com.ixbevex.toyou.android.R.id.shimmerListShimmerView;
    public static int shimmerListToolbar = com.ixbevex.toyou.android.R.id.shimmerListToolbar;
    public static int simpleActionButton = com.ixbevex.toyou.android.R.id.simpleActionButton;
    public static int simpleImageView = com.ixbevex.toyou.android.R.id.simpleImageView;
    public static int simpleTitleText = com.ixbevex.toyou.android.R.id.simpleTitleText;
    /**
     * summary ids: twenty fields.
     */
    public static int summaryDetailsContainer = com.ixbevex.toyou.android.R.id.summaryDetailsContainer;
    public static int summaryDiscountCard = com.ixbevex.toyou.android.R.id.summaryDiscountCard;
    public static int summaryDiscountText = com.ixbevex.toyou.android.R.id.summaryDiscountText;
    public static int summaryErrorView = com.ixbevex.toyou.android.R.id.summaryErrorView;
    public static int summaryFeesCard = com.ixbevex.toyou.android.R.id.summaryFeesCard;
    public static int summaryFeesText = com.ixbevex.toyou.android.R.id.summaryFeesText;
    public static int summaryFooterCard = com.ixbevex.toyou.android.R.id.summaryFooterCard;
    public static int summaryFooterCompose = com.ixbevex.toyou.android.R.id.summaryFooterCompose;
    public static int summaryGroup = com.ixbevex.toyou.android.R.id.summaryGroup;
    public static int summaryHeaderCompose = com.ixbevex.toyou.android.R.id.summaryHeaderCompose;
    public static int summaryHeaderText = com.ixbevex.toyou.android.R.id.summaryHeaderText;
    public static int summaryLayout = com.ixbevex.toyou.android.R.id.summaryLayout;
    public static int summaryPayButton = com.ixbevex.toyou.android.R.id.summaryPayButton;
    public static int summaryScrollView = com.ixbevex.toyou.android.R.id.summaryScrollView;
    public static int summarySubtitleText = com.ixbevex.toyou.android.R.id.summarySubtitleText;
    public static int summaryToolbar = com.ixbevex.toyou.android.R.id.summaryToolbar;
    public static int summaryTotalText = com.ixbevex.toyou.android.R.id.summaryTotalText;
    public static int summaryTotalsCard = com.ixbevex.toyou.android.R.id.summaryTotalsCard;
    public static int summaryTotalsView = com.ixbevex.toyou.android.R.id.summaryTotalsView;
    public static int summaryWarningView = com.ixbevex.toyou.android.R.id.summaryWarningView;
    /**
     * toolbar is the only named id without a group prefix.
     */
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
    public static int topUpItemLayer = com.ixbevex.toyou.android.R.id.topUpItemLayer;
    public static int topUpMenuAction = com.ixbevex.toyou.android.R.id.topUpMenuAction;
    /**
     * wallet ids run to the end of the class: thirty-eight fields. The fourteen walletHome ones
     * fall between walletGroupContent and walletLabelText because of the sort order.
     */
    public static int walletActionButton = com.ixbevex.toyou.android.R.id.walletActionButton;
    public static int walletAmountText = com.ixbevex.toyou.android.R.id.walletAmountText;
    public static int walletBalanceText = com.ixbevex.toyou.android.R.id.walletBalanceText;
    public static int walletComposeBody = com.ixbevex.toyou.android.R.id.walletComposeBody;
    public static int walletComposeFooter = com.ixbevex.toyou.android.R.id.walletComposeFooter;
    public static int walletComposeHeader = com.ixbevex.toyou.android.R.id.walletComposeHeader;
    public static int walletContainer = com.ixbevex.toyou.android.R.id.walletContainer;
    public static int walletErrorView = com.ixbevex.toyou.android.R.id.walletErrorView;
    public static int walletFifthCard = com.ixbevex.toyou.android.R.id.walletFifthCard;
    public static int walletFirstCard = com.ixbevex.toyou.android.R.id.walletFirstCard;
    public static int walletFooterContainer = com.ixbevex.toyou.android.R.id.walletFooterContainer;
    public static int walletFourthCard = com.ixbevex.toyou.android.R.id.walletFourthCard;
    public static int walletGroupContent = com.ixbevex.toyou.android.R.id.walletGroupContent;
    public static int walletHomeActionButton = com.ixbevex.toyou.android.R.id.walletHomeActionButton;
    public static int walletHomeBalanceCard = com.ixbevex.toyou.android.R.id.walletHomeBalanceCard;
    public static int walletHomeBalanceView = com.ixbevex.toyou.android.R.id.walletHomeBalanceView;
    public static int walletHomeContentLayout = com.ixbevex.toyou.android.R.id.walletHomeContentLayout;
    public static int walletHomeEmptyText = com.ixbevex.toyou.android.R.id.walletHomeEmptyText;
    public static int walletHomeErrorView = com.ixbevex.toyou.android.R.id.walletHomeErrorView;
    public static int walletHomeFooterText = com.ixbevex.toyou.android.R.id.walletHomeFooterText;
    public static int walletHomeOfflineErrorView = com.ixbevex.toyou.android.R.id.walletHomeOfflineErrorView;
    public static int walletHomeScrollView = com.ixbevex.toyou.android.R.id.walletHomeScrollView;
    public static int walletHomeShimmerView = com.ixbevex.toyou.android.R.id.walletHomeShimmerView;
    public static int walletHomeSwipeRefresh = com.ixbevex.toyou.android.R.id.walletHomeSwipeRefresh;
    public static int walletHomeTitleText = com.ixbevex.toyou.android.R.id.walletHomeTitleText;
    public static int walletHomeToolbar = com.ixbevex.toyou.android.R.id.walletHomeToolbar;
    public static int walletHomeTransactionList = com.ixbevex.toyou.android.R.id.walletHomeTransactionList;
    public static int walletLabelText = com.ixbevex.toyou.android.R.id.walletLabelText;
    public static int walletScrollView = com.ixbevex.toyou.android.R.id.walletScrollView;
    public static int walletSecondCard = com.ixbevex.toyou.android.R.id.walletSecondCard;
    public static int walletSecondWarningView = com.ixbevex.toyou.android.R.id.walletSecondWarningView;
    public static int walletSubtitleText = com.ixbevex.toyou.android.R.id.walletSubtitleText;
    public static int walletThirdCard = com.ixbevex.toyou.android.R.id.walletThirdCard;
    public static int walletTitleText = com.ixbevex.toyou.android.R.id.walletTitleText;
    public static int walletToolbar = com.ixbevex.toyou.android.R.id.walletToolbar;
    public static int walletTotalsView = com.ixbevex.toyou.android.R.id.walletTotalsView;
    public static int walletValueText = com.ixbevex.toyou.android.R.id.walletValueText;
    public static int walletWarningView = com.ixbevex.toyou.android.R.id.walletWarningView;
}
