package app.search4;

import app.search.SearchRepository;

import RA.d_2;
import RA.h_2;

/**
 * Supplies a new SearchSuggestionsStore on every get call, wrapping whatever the source yields.
 */
public final class ItemProviderWrapper implements d_2 {
    private final h_2 source;

    public ItemProviderWrapper(h_2 source) {
        this.source = source;
    }

    public static ItemProviderWrapper wrap(h_2 source) {
        return new ItemProviderWrapper(source);
    }

    public static SearchSuggestionsStore wrapItem(SearchRepository item) {
        return new SearchSuggestionsStore(item);
    }

    @Override
    public SearchSuggestionsStore get() {
        // The cast throws ClassCastException if the source yields something other than
        // SearchRepository.
        return wrapItem((SearchRepository) source.get());
    }
}
