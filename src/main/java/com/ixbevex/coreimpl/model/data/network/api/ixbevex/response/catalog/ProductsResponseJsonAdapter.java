/*
 * Reads and writes ProductsResponse as a JSON object with the keys merchant, group, category, tags
 * and products. The constructor gets one delegate adapter per field from the given Moshi instance,
 * including a parameterized List<Tag> adapter. fromJson passes each key to its delegate and builds
 * the response once the object ends, while toJson writes all five keys in a fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.ixbevex.coreentity.entity.catalog.Category;
import com.ixbevex.coreentity.entity.catalog.Group;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.catalog.Tag;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

public final class ProductsResponseJsonAdapter extends JsonAdapter {
        private final JsonReader.Options options;
        private final JsonAdapter merchantAdapter;
        private final JsonAdapter groupAdapter;
        private final JsonAdapter categoryAdapter;
        private final JsonAdapter tagsAdapter;
        private final JsonAdapter productsDataAdapter;

        public ProductsResponseJsonAdapter(Moshi moshi) {
                // The order of these names fixes the indexes that selectName returns in fromJson:
                // 0 merchant, 1 group, 2 category, 3 tags, 4 products.
                JsonReader.Options names = JsonReader.Options.of("merchant", "group", "category", "tags", "products");
                this.options = names;
                this.merchantAdapter = moshi.adapter(Merchant.class, SetsKt.emptySet(), "merchant");
                this.groupAdapter = moshi.adapter(Group.class, SetsKt.emptySet(), "group");
                this.categoryAdapter = moshi.adapter(Category.class, SetsKt.emptySet(), "category");
                this.tagsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Tag.class), SetsKt.emptySet(), "tags");
                this.productsDataAdapter = moshi.adapter(ProductsData.class, SetsKt.emptySet(), "productsData");
        }

    public ProductsResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Merchant merchant = null;
        Group group = null;
        Category category = null;
        List<Tag> tags = null;
        ProductsData productsData = null;

        // A repeated key is read again and its last value wins, since each case simply reassigns
        // its local variable.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the key is not among the options; both the name and its whole value are
                // skipped, so an unknown key never makes parsing fail.
                case -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }

                case 0 -> merchant = (Merchant) this.merchantAdapter.fromJson(reader);
                case 1 -> group = (Group) this.groupAdapter.fromJson(reader);
                case 2 -> category = (Category) this.categoryAdapter.fromJson(reader);
                case 3 -> tags = (List<Tag>) this.tagsAdapter.fromJson(reader);
                case 4 -> {
                    productsData = (ProductsData) this.productsDataAdapter.fromJson(reader);
                    // An explicit JSON null for "products" fails at once, while a null for any of
                    // the other four keys is kept.
                    if (productsData == null) {
                        throw Util.unexpectedNull("productsData", "products", reader);
                    }
                }
            }
        }

        reader.endObject();
        // A missing "products" key fails only after the object is closed; the other fields stay
        // null when absent.
        if (productsData == null) {
            throw Util.missingProperty("productsData", "products", reader);
        } else {
            return new ProductsResponse(merchant, group, category, tags, productsData);
        }
    }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
                toJson(writer, (ProductsResponse) value);
        }

        public void toJson(JsonWriter writer, ProductsResponse value_) throws IOException {
                // A null response is rejected here rather than written as JSON null.
                if (value_ == null)
                {
                        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                }

                writer.beginObject();
                writer.name("merchant");
                this.merchantAdapter.toJson(writer, value_.getMerchant());
                writer.name("group");
                this.groupAdapter.toJson(writer, value_.getGroup());
                writer.name("category");
                this.categoryAdapter.toJson(writer, value_.getCategory());
                writer.name("tags");
                this.tagsAdapter.toJson(writer, value_.getTags());
                writer.name("products");
                this.productsDataAdapter.toJson(writer, value_.getProductsData());
                writer.endObject();
        }

        public String toString() {
                // 38 is the exact length: 21 characters for "GeneratedJsonAdapter(", 16 for
                // "ProductsResponse" and 1 for the closing parenthesis.
                var builder = new StringBuilder(38);
                builder.append("GeneratedJsonAdapter(").append("ProductsResponse").append(')');
                return builder.toString();
        }
}
