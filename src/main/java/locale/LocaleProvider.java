/*
 * Interface that returns a locale list and resolves a Locale from a language tag.
 */
package locale;

import java.util.Locale;

public interface LocaleProvider {

    LocaleList2 getLocaleList();

    Locale getLocale(String languageTag);
}
