/*
 * Immutable value holding one favorite flag, with equality, hash and string form based only on
 * that flag.
 */
package app.favorite;

public final class FavoriteViewState {
    private final boolean favorite;

    public FavoriteViewState(boolean favorite) {
        this.favorite = favorite;
    }

    public final boolean getFavorite() {
        return this.favorite;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteViewState)) {
            return false;
        }
        // Any two instances with the same flag are equal, so every true instance shares one hash.
        return this.favorite == ((FavoriteViewState) other).favorite;
    }

    public int hashCode() {
        return Boolean.hashCode(this.favorite);
    }

    public String toString() {
        // The printed label is isFavorite, not the field name.
        return "FavoriteViewState(isFavorite=" + this.favorite + ')';
    }
}
