/*
 * Immutable value holding whether any filters are selected. Equality, hash code and text form all
 * depend on that single flag.
 */
package filterbutton;

public final class FilterButtonViewState {
    private final boolean hasSelectedFilters;

    public FilterButtonViewState(boolean hasSelectedFilters) {
        this.hasSelectedFilters = hasSelectedFilters;
    }

    public final boolean getHasSelectedFilters() {
        return this.hasSelectedFilters;
    }

    public boolean equals(Object object) {
        boolean ret;
        FilterButtonViewState that;
        // The same reference is equal. Any object that is not a FilterButtonViewState, null
        // included, is unequal. Otherwise the flags are compared.
        if (this == object) {
            ret = true;
        } else if (!(object instanceof FilterButtonViewState)) {
            ret = false;
        } else {
            that = (FilterButtonViewState) object;
            ret = this.hasSelectedFilters == that.hasSelectedFilters;
        }

        return ret;
    }

    public int hashCode() {
        return Boolean.hashCode(this.hasSelectedFilters);
    }

    public String toString() {
        return "FilterButtonViewState(hasSelectedFilters=" + this.hasSelectedFilters + ")";
    }
}
