/*
 * Upper-cases a name and returns a table-supplied replacement when it equals one of five
 * table-supplied entries.
 */
package crypto;

public class SignatureVerifier extends Node {

    // Upper-cases a name and maps a few known values to their replacements through StringTable.
    public static String canonicalize(String value) {
        // No-argument toUpperCase follows the JVM default locale; a null value throws
        // NullPointerException here.
        String upper = value.toUpperCase();
        // The first matching entry returns at once.
        if (upper.equals(StringTable.decode("", 739, 4, 1))) return StringTable.decode("", 743, 5, 33);
        if (upper.equals(StringTable.decode("", 748, 6, 4))) return StringTable.decode("", 754, 7, 58);
        if (upper.equals(StringTable.decode("", 761, 6, 88))) return StringTable.decode("", 767, 7, 77);
        if (upper.equals(StringTable.decode("", 774, 6, 16))) return StringTable.decode("", 780, 7, 70);
        if (upper.equals(StringTable.decode("", 787, 6, 33))) return StringTable.decode("", 793, 7, 7);

        // Names matching no entry come back upper-cased only.
        return upper;
    }

}
