package crypto;

public final class StringConstants5
{
	// Decoded once when the class is initialised.
	public static final String message;

	static {
		message = StringTable.decodeSegment("", 19399, 10, 55);
	}

    // Value is decoded when the class is initialised.
    public static final String lookupValue = ChallengeHelper.decodeSegment("",
            21166, 1970, 55);
}
