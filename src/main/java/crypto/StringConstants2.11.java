/*
 * Exposes one constant string, computed once by a StringTable call when this class initializes.
 */
package crypto;

public class StringConstants2 {
    public static final String TEXT2 = StringTable.decodeSegment("",
            19156, 21, 49);
}
