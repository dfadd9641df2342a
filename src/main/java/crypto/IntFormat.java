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
}
