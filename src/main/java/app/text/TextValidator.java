/*
 * Provides two identical checks that report whether a string has any non-whitespace character.
 * Null, empty and whitespace-only input all give false. Trimming uses Kotlin's StringsKt.trim, so
 * Kotlin's definition of whitespace decides what counts as blank.
 */
package app.text;

import kotlin.text.StringsKt;

public final class TextValidator {

    
    public final boolean isNotBlank(String text) {
        String it = null;
        if (text != null) {
            it = kotlin.text.StringsKt.trim((CharSequence) text).toString();
        }

        // For example, "  x " trims to "x" of length 1, so the result is true, while "\t " trims
        // to an empty string, so the result is false.
        return !(it == null || it.length() == 0);
    }

    
    public final boolean hasContent(String text) {
        String it = null;
        if (text != null) {
            it = StringsKt.trim((CharSequence) text).toString();
        }

        // Returns the same result as isNotBlank for every input, including null.
        return !(it == null || it.length() == 0);
    }
}
