/*
 * Models a list of popular search strings in two shapes that share one getter: Products binds it
 * to a popularProducts key and Merchants to a popularMerchants key. Each class holds one non-null
 * list, rejects null at construction and in copy, and bases equals, hashCode and toString on that
 * list alone. Callers can hold either one as a Popular and call getPopulars without knowing which
 * key the list came from, while equality still tells the two kinds apart.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.search;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface Popular {

    /**
     * Returns the list reference given to the constructor, not a copy, so later changes made
     * through that reference by its owner show through here.
     */
    List<String> getPopulars();

    @JsonClass(generateAdapter = true)
    public static final class Products implements Popular {

        private final List<String> populars;

        public Products(@Json(name = "popularProducts")
        List<String> populars) {
            // A null list fails here with an exception, so getPopulars never returns null and
            // adapters can pass what they read straight in.
            Intrinsics.checkNotNullParameter(populars, "populars");
            this.populars = populars;
        }

        @Override
        public List<String> getPopulars() {
            return this.populars;
        }

        public final Products copy(@Json(name = "popularProducts")
        List<String> populars) {
            Intrinsics.checkNotNullParameter(populars, "populars");
            return new Products(populars);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The instanceof test means a Merchants holding the very same list is never equal to a
            // Products.
            if (!(other instanceof Products)) return false;
            Products otherProducts = (Products) other;
            if (!Intrinsics.areEqual(this.populars, otherProducts.populars)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to the list so that equal lists give equal hashes, as equals needs; a
            // Products and a Merchants with the same list share a hash yet stay unequal.
            return this.populars.hashCode();
        }

        @Override
        public String toString() {
            return "Products(populars=" + this.populars + ")";
        }
    }

    @JsonClass(generateAdapter = true)
    public static final class Merchants implements Popular {

        private final List<String> populars;

        public Merchants(@Json(name = "popularMerchants")
        List<String> populars) {
            Intrinsics.checkNotNullParameter(populars, "populars");
            this.populars = populars;
        }

        @Override
        public List<String> getPopulars() {
            return this.populars;
        }

        /**
         * Builds a new instance and leaves this one unchanged, since the field is final; the
         * argument gets the same null check as the constructor.
         */
        public final Merchants copy(@Json(name = "popularMerchants")
        List<String> populars) {
            Intrinsics.checkNotNullParameter(populars, "populars");
            return new Merchants(populars);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Merchants)) return false;
            Merchants otherMerchants = (Merchants) other;
            if (!Intrinsics.areEqual(this.populars, otherMerchants.populars)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.populars.hashCode();
        }

        @Override
        public String toString() {
            return "Merchants(populars=" + this.populars + ")";
        }
    }
}
