package crypto;

import java.io.File;

public class IntFormat {
    // Appends a relative suffix to a base path and normalizes the separators;
    // otherwise the suffix itself is returned.
    public static String joinPath(String base, String suffix) {
        if (base != null && !base.isEmpty()) {
            if (suffix == null || suffix.isEmpty()) {
                return base;
            }
            if (!suffix.startsWith("") && !suffix.startsWith("")) {
                String first = base.replaceAll("", "");
                String second = suffix.replaceAll("", "");
                String merged = first;

                if (!merged.endsWith("")) {
                    merged += "";
                }

                merged += second;
                base = merged.replaceAll("", File.separator.replaceAll("", StringTable.decodeSegment("",
                        46, 4, 44)));
                return base;
            }
        }
        base = suffix;
        return base;
    }

    public static String decodeSegment(int a, int b, int c) {
        return StringTable.decodeSegment("", a, b, c);
    }

    public static String decodeLabel(int a, int b, int c) {
        return StringTable.decodeSegment("", a, b, c);
    }

    public static String decodeText(int a, int b, int c) {
        return StringTable.decodeSegment("", a, b, c);
    }

    // Delegates to StringTable with an empty string and the three values.
    public static String joinInts(int i, int i1, int i2) {
        return StringTable.decodeSegment("",
                i, i1, i2);
    }

    public static String formatTriple(int first, int second, int third) {
        return StringTable.decodeSegment("", first, second, third);
    }

    public static String concatInts(int i, int i1, int i2) {
        return ChallengeHelper.decodeSegment("",
                i, i1, i2);
    }

    public static String buildKey(int first, int second, int third) {
        return StringTable.decodeSegment("",
                first, second, third);
    }

    public static String concatInts2(int i, int i1, int i2) {
        return StringTable.decodeSegment("",
                i, i1, i2);
    }
}
