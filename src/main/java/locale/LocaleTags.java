/*
 * Static wrapper over Locale.toLanguageTag; a null locale throws NullPointerException.
 */
package locale;

import java.util.Locale;

public abstract class LocaleTags {

    public static final String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
