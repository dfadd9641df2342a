/*
 * Maps four CircularProgressBar.b_2 constants to the case numbers 1 through 4, indexed by ordinal
 * and filled once at class load.
 */
package app.ui.progress;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ProgressDirectionMap {

	/**
	 * The array is sized from values().length, so any constant not assigned below keeps 0.
	 */
	public static final int[] $SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$b_2 = new int[CircularProgressBar.b_2.values().length];

	static {
		// For example, the slot at LEFT_TO_RIGHT's ordinal holds 1 and BOTTOM_TO_END's holds 4.
		$SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$b_2[CircularProgressBar.b_2.LEFT_TO_RIGHT.ordinal()] = 1;
		$SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$b_2[CircularProgressBar.b_2.RIGHT_TO_LEFT.ordinal()] = 2;
		$SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$b_2[CircularProgressBar.b_2.TOP_TO_BOTTOM.ordinal()] = 3;
		$SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$b_2[CircularProgressBar.b_2.BOTTOM_TO_END.ordinal()] = 4;
	}
}
