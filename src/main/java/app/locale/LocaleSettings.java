/*
 * Contract for the app's locale settings. It covers reading the current and default locale and the
 * language tag, observing settings as Observables, and applying a locale through a Completable. It
 * also covers resetting and choosing a locale from a LocaleListCompat. LocaleConstants holds two
 * fixed Saudi-region locales, shared through CONSTANTS.
 */
package app.locale;

import io.reactivex.Completable;
import io.reactivex.Observable;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import app.flow.Flow3;
import com.ixbevex.coreentity.entity.locale.Language;

public interface LocaleSettings {
    public static final LocaleConstants CONSTANTS = LocaleConstants.INSTANCE;

    public static final class LocaleConstants {
        /**
         * The private constructor keeps this the only instance, and CONSTANTS exposes it.
         */
        static final LocaleConstants INSTANCE = new LocaleConstants();
        private static final Locale ARABIC_SAUDI = new Locale("ar", "SA");
        private static final Locale ENGLISH_SAUDI = new Locale("en", "SA");

        private LocaleConstants() {
        }

        public final Locale getArabicSaudi() {
            return ARABIC_SAUDI;
        }

        public final Locale getEnglishSaudi() {
            return ENGLISH_SAUDI;
        }
    }

    Completable createLocaleContext(Locale locale);

    Language getRepository();

    Flow3 getLocaleStore();

    Observable getSettings();

    Locale getLocale();

    Locale getDefaultLocale();

    Completable getContext();

    String getLanguageTag();

    Observable getFallbackSettings();

    boolean isEnabled();

    void reset();

    Locale resolveLocale(LocaleListCompat locales);
}
