/*
 * Creates one LocaleProvider through LocaleProviders at class load and returns that same instance
 * on every call.
 */
package locale;

public abstract class LocaleProviderHolder {

    private static final LocaleProvider provider = LocaleProviders.createLocaleProvider();

    /**
     * @return The shared LocaleProvider instance.
     */
    public static final LocaleProvider getLocaleProvider() {
        return provider;
    }
}
