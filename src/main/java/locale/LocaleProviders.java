/*
 * Factory that returns a new DefaultLocaleProvider on each call.
 */
package locale;

public abstract class LocaleProviders {
    public static final LocaleProvider createLocaleProvider() {
        return new DefaultLocaleProvider();
    }
}
