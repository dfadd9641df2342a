/*
 * Two public, non-final static ints, so any caller can reassign them.
 */
package app.ui.progress;

public abstract class ProgressDimens {

	public static int smallSizeRes = 2131165329;
	public static int largeSizeRes = 2131165331;
}
