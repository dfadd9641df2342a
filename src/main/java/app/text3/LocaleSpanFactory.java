/*
 * Converts a LocaleList2 into Android platform locales. Each item is cast to LocaleManager and its
 * Locale is taken in iteration order. The resulting array becomes an android.os.LocaleList, which
 * is either wrapped in a LocaleSpan or set on a TextLocaleTarget. Both methods share the same
 * conversion steps.
 */
package app.text3;

import app.text2.TextLocaleTarget;
import locale.LocaleList2;
import com.ixbevex.core.model.data.locale.LocaleManager;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LocaleSpanFactory {
    public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

    private LocaleSpanFactory() {
    }

    public final Object createLocaleSpan(LocaleList2 localeList) {
        Iterable items = localeList;
        // collectionSizeOrDefault presizes the list to the input's size when it is a Collection,
        // and to 10 otherwise.
        Collection locales = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            // Each item must be a LocaleManager; any other type fails with ClassCastException.
            Locale locale = ((LocaleManager) iterator.next()).getLocale();
            locales.add(locale);
        }
        Collection collection = locales;
        Locale[] locales2 = (Locale[]) collection.toArray(new Locale[0]);
        Locale[] origArray = locales2;
        Locale[] copy = Arrays.copyOf(origArray, origArray.length);
        // An empty input yields an empty LocaleList. Android's LocaleList rejects a null locale
        // with NullPointerException and repeated locales with IllegalArgumentException, so a list
        // with the same locale twice fails here.
        LocaleList list = new LocaleList(copy);
        return new LocaleSpan(list);
    }

    public final void applyTextLocales(TextLocaleTarget target, LocaleList2 localeList) {
        Iterable items = localeList;
        Collection locales = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Locale locale = ((LocaleManager) iterator.next()).getLocale();
            locales.add(locale);
        }
        Collection collection = locales;
        Locale[] locales2 = (Locale[]) collection.toArray(new Locale[0]);
        Locale[] origArray = locales2;
        Locale[] copy = Arrays.copyOf(origArray, origArray.length);
        // Goes through the same conversion as createLocaleSpan, so the same null and duplicate
        // rules apply before setTextLocales is reached.
        target.setTextLocales(new LocaleList(copy));
    }
}
