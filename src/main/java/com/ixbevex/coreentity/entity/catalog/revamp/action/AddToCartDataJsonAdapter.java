/*
 * Converts AddToCartData to and from a JSON object with eight keys. The constructor fetches one
 * delegate adapter per value type from the Moshi instance and builds a key table whose order gives
 * the case labels in fromJson. fromJson loops over the keys, decodes each known value with its
 * delegate and carries every other field forward, then checks the required fields once the object
 * closes. toJson casts its argument and forwards it to writeData, which emits the keys in table
 * order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.action;

import com.ixbevex.coreentity.entity.AvailabilityStatus;

import com.ixbevex.coreentity.entity.ProductOption;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.time.Instant;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddToCartDataJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 7 match the case labels in fromJson: merchantId, name, options, price, image,
     * availabilityStatus, availableSince, discountedPrice.
     */
    private final JsonReader.Options options;
    /**
     * Serves both merchantId and name, in fromJson and in writeData alike.
     */
    private final JsonAdapter merchantIdAdapter;
    private final JsonAdapter optionsAdapter;
    private final JsonAdapter priceAdapter;
    private final JsonAdapter imageAdapter;
    private final JsonAdapter availabilityStatusAdapter;
    private final JsonAdapter availableSinceAdapter;
    private final JsonAdapter discountedPriceAdapter;

    public AddToCartDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("merchantId", "name", "options", "price", "image", "availabilityStatus", "availableSince", "discountedPrice");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter merchantIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "merchantId");
        Intrinsics.checkNotNullExpressionValue(merchantIdAdapter, "adapter(...)");
        this.merchantIdAdapter = merchantIdAdapter;
        // options is requested as List<ProductOption>, so each element is decoded with the adapter
        // Moshi resolves for ProductOption.
        JsonAdapter optionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ProductOption.class), SetsKt.emptySet(), "options");
        Intrinsics.checkNotNullExpressionValue(optionsAdapter, "adapter(...)");
        this.optionsAdapter = optionsAdapter;
        JsonAdapter priceAdapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "price");
        Intrinsics.checkNotNullExpressionValue(priceAdapter, "adapter(...)");
        this.priceAdapter = priceAdapter;
        JsonAdapter imageAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "image");
        Intrinsics.checkNotNullExpressionValue(imageAdapter, "adapter(...)");
        this.imageAdapter = imageAdapter;
        JsonAdapter availabilityStatusAdapter = moshi.adapter(AvailabilityStatus.class, SetsKt.emptySet(), "availabilityStatus");
        Intrinsics.checkNotNullExpressionValue(availabilityStatusAdapter, "adapter(...)");
        this.availabilityStatusAdapter = availabilityStatusAdapter;
        // Moshi has no built-in adapters for Instant or BigDecimal, so the Moshi passed in must
        // supply them. Otherwise these lookups throw here, during construction, rather than on the
        // first read.
        JsonAdapter availableSinceAdapter = moshi.adapter(Instant.class, SetsKt.emptySet(), "availableSince");
        Intrinsics.checkNotNullExpressionValue(availableSinceAdapter, "adapter(...)");
        this.availableSinceAdapter = availableSinceAdapter;
        JsonAdapter discountedPriceAdapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "discountedPrice");
        Intrinsics.checkNotNullExpressionValue(discountedPriceAdapter, "adapter(...)");
        this.discountedPriceAdapter = discountedPriceAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A value of another type fails the cast; null is rejected in writeData.
        writeData(writer, (AddToCartData) value);
    }

    @Override
    public AddToCartData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // All eight locals start null; after the loop, null means the key was absent or, for the
        // three optional fields, that it held null.
        String merchantId = null;
        String name = null;
        List productOptions = null;
        BigDecimal price = null;
        String image = null;
        AvailabilityStatus availabilityStatus = null;
        Instant availableSince = null;
        BigDecimal discountedPrice = null;
        // Each pass copies every field into a current* variable, and each branch restores every
        // field except the one it reads from those copies, so only the matched field changes. For
        // example, if merchantId "m1" is read on pass one and name on pass two, case 1 puts
        // currentMerchantId "m1" back into merchantId.
        while (true) {
            BigDecimal currentDiscountedPrice = discountedPrice;
            Instant currentAvailableSince = availableSince;
            AvailabilityStatus currentAvailabilityStatus = availabilityStatus;
            String currentImage = image;
            BigDecimal currentPrice = price;
            List currentProductOptions = productOptions;
            String currentName = name;
            String currentMerchantId = merchantId;
            if (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped before the next pass.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        discountedPrice = currentDiscountedPrice;
                        availableSince = currentAvailableSince;
                        availabilityStatus = currentAvailabilityStatus;
                        image = currentImage;
                        price = currentPrice;
                        productOptions = currentProductOptions;
                        name = currentName;
                        merchantId = currentMerchantId;
                        break;
                    case 0:
                        // An explicit null for any of the five required fields throws at once,
                        // with the property and the JSON key named in the error, even if an
                        // earlier value for that key was valid.
                        merchantId = (String) this.merchantIdAdapter.fromJson(reader);
                        if (merchantId == null) {
                            JsonDataException exception = Util.unexpectedNull("merchantId", "merchantId", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        discountedPrice = currentDiscountedPrice;
                        availableSince = currentAvailableSince;
                        availabilityStatus = currentAvailabilityStatus;
                        image = currentImage;
                        price = currentPrice;
                        productOptions = currentProductOptions;
                        name = currentName;
                        break;
                    case 1:
                        name = (String) this.merchantIdAdapter.fromJson(reader);
                        if (name == null) {
                            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        discountedPrice = currentDiscountedPrice;
                        availableSince = currentAvailableSince;
                        availabilityStatus = currentAvailabilityStatus;
                        image = currentImage;
                        price = currentPrice;
                        productOptions = currentProductOptions;
                        merchantId = currentMerchantId;
                        break;
                    case 2:
                        // An empty options array is accepted and yields an empty list; only a null
                        // or a missing key fails.
                        productOptions = (List) this.optionsAdapter.fromJson(reader);
                        if (productOptions == null) {
                            JsonDataException exception = Util.unexpectedNull("options_", "options", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        discountedPrice = currentDiscountedPrice;
                        availableSince = currentAvailableSince;
                        availabilityStatus = currentAvailabilityStatus;
                        image = currentImage;
                        price = currentPrice;
                        name = currentName;
                        merchantId = currentMerchantId;
                        break;
                    case 3:
                        // price and discountedPrice use separate BigDecimal delegates; only price
                        // is rejected when null.
                        price = (BigDecimal) this.priceAdapter.fromJson(reader);
                        if (price == null) {
                            JsonDataException exception = Util.unexpectedNull("price", "price", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        discountedPrice = currentDiscountedPrice;
                        availableSince = currentAvailableSince;
                        availabilityStatus = currentAvailabilityStatus;
                        image = currentImage;
                        productOptions = currentProductOptions;
                        name = currentName;
                        merchantId = currentMerchantId;
                        break;
                    case 4:
                        // image, availableSince and discountedPrice accept an explicit null, which
                        // replaces any earlier non-null value read for the same key.
                        image = (String) this.imageAdapter.fromJson(reader);
                        discountedPrice = currentDiscountedPrice;
                        availableSince = currentAvailableSince;
                        availabilityStatus = currentAvailabilityStatus;
                        price = currentPrice;
                        productOptions = currentProductOptions;
                        name = currentName;
                        merchantId = currentMerchantId;
                        break;
                    case 5:
                        availabilityStatus = (AvailabilityStatus) this.availabilityStatusAdapter.fromJson(reader);
                        if (availabilityStatus == null) {
                            JsonDataException exception = Util.unexpectedNull("availabilityStatus", "availabilityStatus", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        discountedPrice = currentDiscountedPrice;
                        availableSince = currentAvailableSince;
                        image = currentImage;
                        price = currentPrice;
                        productOptions = currentProductOptions;
                        name = currentName;
                        merchantId = currentMerchantId;
                        break;
                    case 6:
                        availableSince = (Instant) this.availableSinceAdapter.fromJson(reader);
                        discountedPrice = currentDiscountedPrice;
                        availabilityStatus = currentAvailabilityStatus;
                        image = currentImage;
                        price = currentPrice;
                        productOptions = currentProductOptions;
                        name = currentName;
                        merchantId = currentMerchantId;
                        break;
                    case 7:
                        discountedPrice = (BigDecimal) this.discountedPriceAdapter.fromJson(reader);
                        availableSince = currentAvailableSince;
                        availabilityStatus = currentAvailabilityStatus;
                        image = currentImage;
                        price = currentPrice;
                        productOptions = currentProductOptions;
                        name = currentName;
                        merchantId = currentMerchantId;
                        break;
                    default:
                        discountedPrice = currentDiscountedPrice;
                        availableSince = currentAvailableSince;
                        availabilityStatus = currentAvailabilityStatus;
                        image = currentImage;
                        price = currentPrice;
                        productOptions = currentProductOptions;
                        name = currentName;
                        merchantId = currentMerchantId;
                        break;
                }
            } else {
                // The copies taken at the top of this final pass hold the values from every
                // earlier pass, which is why the checks below read the current* variables.
                reader.endObject();
                // Required fields are checked in the order merchantId, name, options, price,
                // availabilityStatus, so when several are missing only the first is reported.
                if (currentMerchantId == null) {
                    JsonDataException exception = Util.missingProperty("merchantId", "merchantId", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                if (currentName == null) {
                    JsonDataException exception = Util.missingProperty("name", "name", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                if (currentProductOptions == null) {
                    JsonDataException exception = Util.missingProperty("options_", "options", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                if (currentPrice == null) {
                    JsonDataException exception = Util.missingProperty("price", "price", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                if (currentAvailabilityStatus != null) {
                    // All five required values are non-null here, so the constructor's checks
                    // cannot fail. The last value of a repeated key wins: for
                    // {"price":1,"price":2,...} the object holds price 2.
                    return new AddToCartData(currentMerchantId, currentName, currentProductOptions, currentPrice, currentImage, currentAvailabilityStatus, currentAvailableSince, currentDiscountedPrice);
                }
                JsonDataException exception = Util.missingProperty("availabilityStatus", "availabilityStatus", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
        }
    }

    /**
     * Writes all eight keys in table order and passes the optional fields to their delegates even
     * when null, so whether a null appears in the output depends on those delegates and the
     * writer.
     */
    public void writeData(JsonWriter writer, AddToCartData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("merchantId");
        this.merchantIdAdapter.toJson(writer, value_.getMerchantId());
        writer.name("name");
        this.merchantIdAdapter.toJson(writer, value_.getName());
        writer.name("options");
        this.optionsAdapter.toJson(writer, value_.getOptions());
        writer.name("price");
        this.priceAdapter.toJson(writer, value_.getPrice());
        writer.name("image");
        this.imageAdapter.toJson(writer, value_.getImage());
        writer.name("availabilityStatus");
        this.availabilityStatusAdapter.toJson(writer, value_.getAvailabilityStatus());
        writer.name("availableSince");
        this.availableSinceAdapter.toJson(writer, value_.getAvailableSince());
        writer.name("discountedPrice");
        this.discountedPriceAdapter.toJson(writer, value_.getDiscountedPrice());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 35 is the exact result length: 21 for the prefix, 13 for "AddToCartData" and 1 for the
        // closing parenthesis.
        StringBuilder builder = new StringBuilder(35);
        builder.append("GeneratedJsonAdapter(");
        builder.append("AddToCartData");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
