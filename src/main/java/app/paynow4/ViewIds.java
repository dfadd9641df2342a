/*
 * Collects view id ints in two groups. Fields named by letters hold fixed literals. The named
 * fields copy their values from the project's R.id class when ViewIds is first initialized. No
 * field is final, so none is a compile-time constant: none can serve as a switch case label, any
 * code can overwrite it, and readers see whatever value was last stored.
 */
package app.paynow4;

/**
 * Layout view IDs
 */
public abstract class ViewIds
{
	/**
	 * Fixed literal with no link to R.id. If the generated resource table changes, these fields
	 * keep their numbers as written here.
	 */
	public	static	int	ID_I	=	0x7f0b0979;
	public	static	int	ID_A	=	0x7f0b0698;
	public	static	int	ID_F	=	0x7f0b07b2;
	public	static	int	ID_E	=	0x7f0b06bc;
	public	static	int	ID_C	=	0x7f0b06a7;
	public	static	int	ID_G	=	0x7f0b082b;
	public	static	int	ID_H	=	0x7f0b08ae;
	public	static	int	ID_D	=	0x7f0b06b4;
	public	static	int	ID_B	=	0x7f0b069a;

	/**
	 * Like the block above, these are literals set at class load. Reassigning one changes it for
	 * every reader in the process.
	 */
	public	static	int	mId	=	0x7f0b068a;
	public	static	int	kId	=	0x7f0b0687;
	public	static	int	xId	=	0x7f0b0695;
	public	static	int	nId	=	0x7f0b068b;
	public	static	int	jId	=	0x7f0b0686;
	public	static	int	iId	=	0x7f0b0659;
	public	static	int	pId	=	0x7f0b068d;
	public	static	int	wId	=	0x7f0b0694;
	public	static	int	cId	=	0x7f0b0206;
	public	static	int	bId	=	0x7f0b01db;
	public	static	int	oId	=	0x7f0b068c;
	public	static	int	aId	=	0x7f0b01af;
	public	static	int	vId	=	0x7f0b0693;
	public	static	int	dId	=	0x7f0b02f3;
	public	static	int	eId	=	0x7f0b03cc;
	public	static	int	hId	=	0x7f0b0605;
	public	static	int	uId	=	0x7f0b0692;
	public	static	int	tId	=	0x7f0b0691;
	public	static	int	lId	=	0x7f0b0689;
	public	static	int	sId	=	0x7f0b0690;
	public	static	int	qId	=	0x7f0b068e;
	public	static	int	zId	=	0x7f0b0697;
	public	static	int	yId	=	0x7f0b0696;
	public	static	int	rId	=	0x7f0b068f;
	public	static	int	fId	=	0x7f0b04f7;
	public	static	int	gId	=	0x7f0b05dc;

    // Named ids that the callers read; each is the project resource of that name.
    public static int actionButton = com.ixbevex.toyou.android.R.id.actionButton;
    /**
     * Copied once at class initialization. A later write to this field does not change
     * R.id.amount, and the copy does not follow later writes to the R field.
     */
    public static int amount = com.ixbevex.toyou.android.R.id.amount;
    public static int amountText = com.ixbevex.toyou.android.R.id.amountText;
    public static int avatar = com.ixbevex.toyou.android.R.id.avatar;
    public static int badge = com.ixbevex.toyou.android.R.id.badge;
    public static int barrier = com.ixbevex.toyou.android.R.id.barrier;
    public static int caption = com.ixbevex.toyou.android.R.id.caption;
    public static int container = com.ixbevex.toyou.android.R.id.container;
    public static int detailsGroup = com.ixbevex.toyou.android.R.id.detailsGroup;
    public static int endGuideline = com.ixbevex.toyou.android.R.id.endGuideline;
    public static int feeText = com.ixbevex.toyou.android.R.id.feeText;
    public static int fragmentContainer = com.ixbevex.toyou.android.R.id.fragmentContainer;
    public static int globalBackItemLayoutConfigView = com.ixbevex.toyou.android.R.id.globalBackItemLayoutConfigView;
    public static int group = com.ixbevex.toyou.android.R.id.group;
    public static int icon = com.ixbevex.toyou.android.R.id.icon;
    public static int infoIcon = com.ixbevex.toyou.android.R.id.infoIcon;
    public static int list = com.ixbevex.toyou.android.R.id.list;
    public static int logo = com.ixbevex.toyou.android.R.id.logo;
    public static int primaryWarning = com.ixbevex.toyou.android.R.id.primaryWarning;
    public static int radio = com.ixbevex.toyou.android.R.id.radio;
    public static int radioIcon = com.ixbevex.toyou.android.R.id.radioIcon;
    public static int receipt = com.ixbevex.toyou.android.R.id.receipt;
    public static int secondaryWarning = com.ixbevex.toyou.android.R.id.secondaryWarning;
    public static int spacer = com.ixbevex.toyou.android.R.id.spacer;
    public static int startGuideline = com.ixbevex.toyou.android.R.id.startGuideline;
    public static int statusIcon = com.ixbevex.toyou.android.R.id.statusIcon;
    public static int subtitle = com.ixbevex.toyou.android.R.id.subtitle;
    public static int subtitleText = com.ixbevex.toyou.android.R.id.subtitleText;
    public static int summaryLayout = com.ixbevex.toyou.android.R.id.summaryLayout;
    public static int text = com.ixbevex.toyou.android.R.id.text;
    public static int title = com.ixbevex.toyou.android.R.id.title;
    public static int titleText = com.ixbevex.toyou.android.R.id.titleText;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
    public static int warningActionButton = com.ixbevex.toyou.android.R.id.warningActionButton;
    public static int warningGroup = com.ixbevex.toyou.android.R.id.warningGroup;
    public static int warningText = com.ixbevex.toyou.android.R.id.warningText;
}
