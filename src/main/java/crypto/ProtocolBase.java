package crypto;

/**
 * Abstract base on top of PlaceholderType.
 */
public abstract class ProtocolBase extends PlaceholderType {

	public static final int startIndex = 0;

	static {
		StringTable.decodeSegment("",0,10,22);
	}

}
