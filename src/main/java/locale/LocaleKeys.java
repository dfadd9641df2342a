/*
 * Exposes the constant key string "Locale" through a static getter.
 */
package locale;

public abstract class LocaleKeys {

    private static final String localeKey = "Locale";

    public static final String getLocaleKey() {
        return localeKey;
    }
}
