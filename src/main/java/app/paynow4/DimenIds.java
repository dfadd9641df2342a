package app.paynow4;

/**
 * Holds an Android resource id; the value has to match the generated resource table.
 */
public abstract class DimenIds {
	

	
	/**
	 * Non-final, so it is not inlined at compile time and can be reassigned at run time.
	 */
	public	static	int	dimension = 0x7f0703a5;
	

    // Named ids that the callers read; each is the project resource of that name.
    public static int containerElevation = com.ixbevex.toyou.android.R.dimen.containerElevation;
}
