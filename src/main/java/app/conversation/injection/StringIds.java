/*
 * Holds string resource ids as public static ints in three groups. The first is thirteen literal
 * values, stringIdA to stringIdM. The second is twenty-six literal values, stringIdLowerA to
 * stringIdLowerZ. The third is twenty-nine named ids copied from the app's R.string class when
 * this class initializes. No field is final, so none is a constant expression, and none can serve
 * as a switch case label or an annotation value; callers compare ids with if instead.
 */
package app.conversation.injection;

public abstract class StringIds {
    /**
     * Values rise from stringIdA to stringIdM, with gaps between some neighbours. The letter
     * suffix marks position in this list and says nothing about the text. All thirteen are larger
     * than every stringIdLower value.
     */
    public static int stringIdA = 2131624414;
    public static int stringIdB = 2131624415;
    public static int stringIdC = 2131624416;
    public static int stringIdD = 2131624417;
    public static int stringIdE = 2131624444;
    public static int stringIdF = 2131624445;
    public static int stringIdG = 2131624446;
    public static int stringIdH = 2131624447;
    public static int stringIdI = 2131624502;
    public static int stringIdJ = 2131624526;
    public static int stringIdK = 2131624534;
    public static int stringIdL = 2131624540;
    public static int stringIdM = 2131624554;
    /**
     * The twenty-six lower-letter ids also rise from a to z, with gaps. They are literals, so they
     * keep these values whatever R.string holds.
     */
    public static int stringIdLowerA = 2131624024;
    public static int stringIdLowerB = 2131624044;
    public static int stringIdLowerC = 2131624045;
    public static int stringIdLowerD = 2131624084;
    public static int stringIdLowerE = 2131624088;
    public static int stringIdLowerF = 2131624089;
    public static int stringIdLowerG = 2131624092;
    public static int stringIdLowerH = 2131624113;
    public static int stringIdLowerI = 2131624114;
    public static int stringIdLowerJ = 2131624118;
    public static int stringIdLowerK = 2131624122;
    public static int stringIdLowerL = 2131624194;
    public static int stringIdLowerM = 2131624195;
    public static int stringIdLowerN = 2131624198;
    public static int stringIdLowerO = 2131624210;
    public static int stringIdLowerP = 2131624211;
    public static int stringIdLowerQ = 2131624212;
    public static int stringIdLowerR = 2131624229;
    public static int stringIdLowerS = 2131624230;
    public static int stringIdLowerT = 2131624231;
    public static int stringIdLowerU = 2131624232;
    public static int stringIdLowerV = 2131624247;
    public static int stringIdLowerW = 2131624314;
    public static int stringIdLowerX = 2131624315;
    public static int stringIdLowerY = 2131624318;
    public static int stringIdLowerZ = 2131624319;

    // Named ids that the callers read; each is the project resource of that name.
    public static int avatarBubble = com.ixbevex.toyou.android.R.string.avatarBubble;
    /**
     * Like avatarBubble above it, each named id takes the value R.string holds for that name,
     * copied once when this class initializes, and the names run in alphabetical order. Since none
     * is final, a field keeps the copied value only until some code assigns it.
     */
    public static int avatarEdit = com.ixbevex.toyou.android.R.string.avatarEdit;
    public static int avatarProfile = com.ixbevex.toyou.android.R.string.avatarProfile;
    public static int cancel = com.ixbevex.toyou.android.R.string.cancel;
    public static int chatBubble = com.ixbevex.toyou.android.R.string.chatBubble;
    public static int chatItem = com.ixbevex.toyou.android.R.string.chatItem;
    public static int composer = com.ixbevex.toyou.android.R.string.composer;
    public static int confirm = com.ixbevex.toyou.android.R.string.confirm;
    public static int deleteConfirmationMessage = com.ixbevex.toyou.android.R.string.deleteConfirmationMessage;
    public static int details = com.ixbevex.toyou.android.R.string.details;
    public static int digitalProductContent = com.ixbevex.toyou.android.R.string.digitalProductContent;
    public static int dualList = com.ixbevex.toyou.android.R.string.dualList;
    public static int errorView = com.ixbevex.toyou.android.R.string.errorView;
    public static int groupHeaderLayout = com.ixbevex.toyou.android.R.string.groupHeaderLayout;
    public static int h = com.ixbevex.toyou.android.R.string.h;
    public static int imageList = com.ixbevex.toyou.android.R.string.imageList;
    public static int loading = com.ixbevex.toyou.android.R.string.loading;
    public static int mediaBubble = com.ixbevex.toyou.android.R.string.mediaBubble;
    public static int messageBubble = com.ixbevex.toyou.android.R.string.messageBubble;
    public static int orderDeliveryInfo = com.ixbevex.toyou.android.R.string.orderDeliveryInfo;
    public static int orderMessage = com.ixbevex.toyou.android.R.string.orderMessage;
    public static int orderMessageCompact = com.ixbevex.toyou.android.R.string.orderMessageCompact;
    public static int photosCountHint = com.ixbevex.toyou.android.R.string.photosCountHint;
    public static int removeMemberLayout = com.ixbevex.toyou.android.R.string.removeMemberLayout;
    public static int separatorLayout = com.ixbevex.toyou.android.R.string.separatorLayout;
    public static int shimmer = com.ixbevex.toyou.android.R.string.shimmer;
    public static int simpleRow = com.ixbevex.toyou.android.R.string.simpleRow;
    public static int statusIcon = com.ixbevex.toyou.android.R.string.statusIcon;
    public static int textPair = com.ixbevex.toyou.android.R.string.textPair;
}
