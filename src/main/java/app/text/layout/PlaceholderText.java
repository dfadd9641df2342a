/*
 * Holds two fixed sample strings built once at class load: ten "H" characters, and that run twice
 * joined by a newline.
 */
package app.text.layout;

import kotlin.text.StringsKt;

public abstract class PlaceholderText {
    private static final String singleLine = StringsKt.repeat("H", 10);
    private static final String doubleLine = singleLine + "\n" + singleLine;

    public static final String getSingleLine() {
        return singleLine;
    }

    public static final String getDoubleLine() {
        return doubleLine;
    }
}
