/*
 * Dagger factory that creates a new SearchSuggestionsStore on every get(), passing it the
 * SearchRepository taken from the stored provider.
 */
package app.search4;

import app.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItemProviderWrapper implements Factory {
    private final Provider source;

    public ItemProviderWrapper(Provider source) {
        this.source = source;
    }

    public static ItemProviderWrapper wrap(Provider source) {
        return new ItemProviderWrapper(source);
    }

    public static SearchSuggestionsStore wrapItem(SearchRepository item) {
        return new SearchSuggestionsStore(item);
    }

    @Override
    public SearchSuggestionsStore get() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // SearchRepository.
        return wrapItem((SearchRepository) source.get());
    }
}
