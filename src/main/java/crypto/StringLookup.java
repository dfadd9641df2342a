/*
 * Two identical helpers that pass their three arguments to StringTable.decodeSegment, with an
 * empty string as the first argument.
 */
package crypto;

public class StringLookup {

    public static String lookupString(int token, int mode, int key) {
        return StringTable.decodeSegment("", token, mode, key);
    }

    public static String lookupAlias(int token, int mode, int key) {
        return StringTable.decodeSegment("", token, mode, key);
    }
}
