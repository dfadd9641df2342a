/*
 * Reports whether containsRange holds over a formatted text's whole span, from 0 to its length.
 */
package app.text.layout;

import text.FormattedText;

public abstract class TextRangeUtils {
    public static final boolean isWholeText(FormattedText formattedText) {
        return formattedText.containsRange(0, formattedText.length());
    }
}
