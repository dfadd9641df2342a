/*
 * Pairs attribute arrays with indexes into them, the form that TypedArray lookups use.
 */
package app.resources2;

public abstract class StyleableResources {

	public static int[] styleableAttrs = {2130969316};

	/**
	 * 0 is the only valid index into the one-element styleableAttrs array.
	 */
	public static int attrOne = 0;

	public static int[] chatBubbleLayout = com.ixbevex.toyou.android.R.styleable.ChatBubbleLayout;

	public static int chatBubbleLayoutOutcoming = com.ixbevex.toyou.android.R.styleable.ChatBubbleLayout_outcoming;
}
