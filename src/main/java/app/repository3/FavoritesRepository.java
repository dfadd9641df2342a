/*
 * Coroutine-based store of favorite merchants and products keyed by id. Its suspending methods
 * each take a Continuation and add, remove, clear, or fetch favorites for a language. The observe
 * methods return Flows for continuous updates. The nested Defaults class supplies default-argument
 * bridges for the two fetch methods, so Java callers can omit isFromLanguageChange by setting a
 * mask bit.
 */
package app.repository3;

import kotlinx.coroutines.flow.Flow;

import com.ixbevex.coreentity.entity.locale.Language;

import kotlin.coroutines.Continuation;

public interface FavoritesRepository {
    public static abstract class Defaults {
        /**
         * Bit 2 of mask marks isFromLanguageChange as omitted, and it then defaults to false. A
         * non-null handler means a super call, which is rejected.
         */
        public static Object getFavoriteMerchants$default(FavoritesRepository favoritesRepository, Language languageCode, boolean isFromLanguageChange, Continuation continuation, int mask, Object handler) {
            // The handler is checked first, so a rejected call never reaches the repository.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFavoriteMerchants");
            }
            // Example: mask 2 with isFromLanguageChange true still passes false, while mask 0
            // passes the given true; only the bit with value 2 is tested, and other bits are
            // ignored.
            return favoritesRepository.getFavoriteMerchants(languageCode, (mask & 2) != 0 ? false : isFromLanguageChange, continuation);
        }

        /**
         * Same rule as for merchants: mask bit 2 forces isFromLanguageChange to false.
         */
        public static Object getFavoriteProducts$default(FavoritesRepository favoritesRepository, Language languageCode, boolean isFromLanguageChange, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFavoriteProducts");
            }
            // languageCode and continuation pass through unchanged; only the boolean depends on
            // the mask.
            return favoritesRepository.getFavoriteProducts(languageCode, (mask & 2) != 0 ? false : isFromLanguageChange, continuation);
        }
    }

    Object addFavoriteMerchant(String id, Continuation continuation);

    Object addFavoriteProduct(String id, Continuation continuation);

    Object clearFavorites(Continuation continuation);

    Object getFavoriteMerchants(Language languageCode, boolean isFromLanguageChange, Continuation continuation);

    Object getFavoriteProducts(Language languageCode, boolean isFromLanguageChange, Continuation continuation);

    Flow observeFavoriteMerchants();

    Flow observeFavoriteProducts();

    Flow observeFavorites();

    Object removeFavoriteMerchant(String id, Continuation continuation);

    Object removeFavoriteProduct(String id, Continuation continuation);
}
