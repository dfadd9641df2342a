/*
 * Converts C3MerchantContent to and from a JSON object with fourteen keys, using adapters that
 * Moshi supplies once in the constructor, one per value type and shared by keys of the same type.
 * fromJson reads the keys in any order into locals. id, name and uiKind are required and non-null,
 * isClosed and isOnlyScheduledOrders are optional, and the rest may be null or missing. After the
 * object ends, the public constructor is used when both flags were read; otherwise a reflective
 * constructor that also takes a bit mask of absent flags is looked up once and cached in
 * constructorRef. toJson writes all fourteen keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import app.banner.Banner;
import com.ixbevex.coreentity.entity.PromotionMark;
import merchant.UiKind;

public final class C3MerchantContentJsonAdapter extends JsonAdapter<C3MerchantContent> {
    /**
     * Holds the reflective constructor after the first lookup; volatile so that a value stored by
     * one thread is visible to others, and a race between threads only repeats the same lookup.
     */
    private volatile Constructor<C3MerchantContent> constructorRef;
    /**
     * Plain String adapter used for both backgroundImage and logoImage, either of which may stay
     * null.
     */
    private final JsonAdapter backgroundImageAdapter;
    private final JsonAdapter bannersAdapter;
    private final JsonAdapter booleanAdapter;
    private final JsonAdapter deliveryAdapter;
    private final JsonAdapter feesAdapter;
    /**
     * Also a plain String adapter, reused for name; id and name are kept non-null by the explicit
     * checks in fromJson, not by this adapter.
     */
    private final JsonAdapter idAdapter;
    private final JsonAdapter markAdapter;
    private final JsonAdapter openClosedNearestDateAdapter;
    /**
     * Key table for selectName: the switch cases in fromJson are these names' positions 0 to 13,
     * and isClosed and isOnlyScheduledOrders sit at 12 and 13, the same numbers as the mask bits
     * cleared for them.
     */
    private final JsonReader.Options options;
    private final JsonAdapter ratingAdapter;
    private final JsonAdapter subscriptionAdapter;
    private final JsonAdapter uiKindAdapter;

    public C3MerchantContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("backgroundImage", "banners", "delivery", "fees", "id", "logoImage", "mark", "name", "openClosedNearestDate", "rating", "subscription", "uiKind", "isClosed", "isOnlyScheduledOrders");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter backgroundImageAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "background");
        Intrinsics.checkNotNullExpressionValue(backgroundImageAdapter, "adapter(...)");
        this.backgroundImageAdapter = backgroundImageAdapter;
        // Types.newParameterizedType builds the List<Banner> type, so Moshi returns an adapter
        // that converts each element as a Banner rather than a raw List.
        JsonAdapter bannersAdapter = moshi.adapter(Types.newParameterizedType(List.class, Banner.class), SetsKt.emptySet(), "banners");
        Intrinsics.checkNotNullExpressionValue(bannersAdapter, "adapter(...)");
        this.bannersAdapter = bannersAdapter;
        JsonAdapter deliveryAdapter = moshi.adapter(C3MerchantDelivery.class, SetsKt.emptySet(), "delivery");
        Intrinsics.checkNotNullExpressionValue(deliveryAdapter, "adapter(...)");
        this.deliveryAdapter = deliveryAdapter;
        JsonAdapter feesAdapter = moshi.adapter(C3MerchantFees.class, SetsKt.emptySet(), "fees");
        Intrinsics.checkNotNullExpressionValue(feesAdapter, "adapter(...)");
        this.feesAdapter = feesAdapter;
        JsonAdapter idAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(idAdapter, "adapter(...)");
        this.idAdapter = idAdapter;
        JsonAdapter markAdapter = moshi.adapter(PromotionMark.class, SetsKt.emptySet(), "mark");
        Intrinsics.checkNotNullExpressionValue(markAdapter, "adapter(...)");
        this.markAdapter = markAdapter;
        // Boxed Long and Float are requested instead of primitives, so openClosedNearestDate and
        // rating can be null.
        JsonAdapter openClosedNearestDateAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "openClosedNearestDate");
        Intrinsics.checkNotNullExpressionValue(openClosedNearestDateAdapter, "adapter(...)");
        this.openClosedNearestDateAdapter = openClosedNearestDateAdapter;
        JsonAdapter ratingAdapter = moshi.adapter(Float.class, SetsKt.emptySet(), "rating");
        Intrinsics.checkNotNullExpressionValue(ratingAdapter, "adapter(...)");
        this.ratingAdapter = ratingAdapter;
        JsonAdapter subscriptionAdapter = moshi.adapter(C3MerchantSubscription.class, SetsKt.emptySet(), "subscription");
        Intrinsics.checkNotNullExpressionValue(subscriptionAdapter, "adapter(...)");
        this.subscriptionAdapter = subscriptionAdapter;
        JsonAdapter uiKindAdapter = moshi.adapter(UiKind.class, SetsKt.emptySet(), "uiKind");
        Intrinsics.checkNotNullExpressionValue(uiKindAdapter, "adapter(...)");
        this.uiKindAdapter = uiKindAdapter;
        // Primitive boolean adapter shared by both flags.
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isClosed");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "adapter(...)");
        this.booleanAdapter = booleanAdapter;
    }

    @Override
    public C3MerchantContent fromJson(JsonReader jsonReader) throws IOException {
        try {
            Constructor constructor;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // Both flags start as FALSE placeholders, so they are never null when handed on; when
            // a flag is absent its mask bit stays set, marking that value as not read from JSON.
            Boolean isClosed = Boolean.FALSE;
            Boolean isOnlyScheduledOrders = isClosed;
            jsonReader.beginObject();
            // One bit per defaulted property; a bit is cleared once that property has been read
            int mask = -1;
            String backgroundImage = null;
            List banners = null;
            C3MerchantDelivery c3MerchantDelivery = null;
            C3MerchantFees c3MerchantFees = null;
            String id = null;
            String logoImage = null;
            PromotionMark promotionMark = null;
            String name = null;
            Long openClosedNearestDate = null;
            Float rating = null;
            C3MerchantSubscription subscription = null;
            UiKind uiKind = null;
            while (jsonReader.hasNext()) {
                // A repeated key overwrites the earlier value, so the last occurrence wins; -1
                // means the key is not in the table.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        backgroundImage = (String) this.backgroundImageAdapter.fromJson(jsonReader);
                        break;
                    case 1:
                        banners = (List) this.bannersAdapter.fromJson(jsonReader);
                        break;
                    case 2:
                        c3MerchantDelivery = (C3MerchantDelivery) this.deliveryAdapter.fromJson(jsonReader);
                        break;
                    case 3:
                        c3MerchantFees = (C3MerchantFees) this.feesAdapter.fromJson(jsonReader);
                        break;
                    case 4:
                        id = (String) this.idAdapter.fromJson(jsonReader);
                        // A present key with a JSON null fails here at once; a key that is missing
                        // altogether is caught only after the loop.
                        if (id == null) {
                            JsonDataException exception = Util.unexpectedNull("id", "id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        break;
                    case 5:
                        // logoImage uses the same nullable String adapter as backgroundImage, so a
                        // null logo is accepted.
                        logoImage = (String) this.backgroundImageAdapter.fromJson(jsonReader);
                        break;
                    case 6:
                        promotionMark = (PromotionMark) this.markAdapter.fromJson(jsonReader);
                        break;
                    case 7:
                        name = (String) this.idAdapter.fromJson(jsonReader);
                        if (name == null) {
                            JsonDataException exception = Util.unexpectedNull("name", "name", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        break;
                    case 8:
                        openClosedNearestDate = (Long) this.openClosedNearestDateAdapter.fromJson(jsonReader);
                        break;
                    case 9:
                        rating = (Float) this.ratingAdapter.fromJson(jsonReader);
                        break;
                    case 10:
                        subscription = (C3MerchantSubscription) this.subscriptionAdapter.fromJson(jsonReader);
                        break;
                    case 11:
                        uiKind = (UiKind) this.uiKindAdapter.fromJson(jsonReader);
                        if (uiKind == null) {
                            JsonDataException exception = Util.unexpectedNull("uiKind", "uiKind", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        break;
                    case 12:
                        isClosed = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (isClosed == null) {
                            JsonDataException exception = Util.unexpectedNull("isClosed", "isClosed", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        // -4097 has every bit set except bit 12 (4096), so this clears only the
                        // isClosed bit.
                        mask &= -4097;
                        break;
                    case 13:
                        isOnlyScheduledOrders = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (isOnlyScheduledOrders == null) {
                            JsonDataException exception = Util.unexpectedNull("isOnlyScheduledOrders", "isOnlyScheduledOrders", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        // -8193 clears only bit 13 (8192), the isOnlyScheduledOrders bit.
                        mask &= -8193;
                        break;
                }
            }
            jsonReader.endObject();
            // -12289 is -1 with bits 12 and 13 both cleared, meaning both flags were read; with
            // only isClosed read the mask is -4097, which takes the reflective branch instead.
            if (mask == -12289) {
                // Required values are checked in the order id, name, uiKind, so the first one
                // missing is the one reported.
                if (id == null) {
                    JsonDataException exception = Util.missingProperty("id", "id", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                } else if (name == null) {
                    JsonDataException exception = Util.missingProperty("name", "name", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                } else if (uiKind != null) {
                    // Both flags were read in this branch, so the unboxed values come from the
                    // JSON, not from the placeholders.
                    return new C3MerchantContent(backgroundImage, banners, c3MerchantDelivery, c3MerchantFees, id, logoImage, promotionMark, name, openClosedNearestDate, rating, subscription, uiKind, isClosed.booleanValue(), isOnlyScheduledOrders.booleanValue());
                } else {
                    JsonDataException exception = Util.missingProperty("uiKind", "uiKind", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
            } else {
                // Some defaulted properties were absent: use the synthetic constructor that fills in defaults
                Constructor cachedConstructor = this.constructorRef;
                if (cachedConstructor == null) {
                    // The parameters are the fourteen properties followed by an int mask and a
                    // marker type; if no such constructor exists, getDeclaredConstructor throws
                    // and the exception reaches the catch below.
                    Constructor declaredConstructor = C3MerchantContent.class.getDeclaredConstructor(new Class[]{String.class, List.class, C3MerchantDelivery.class, C3MerchantFees.class, String.class, String.class, PromotionMark.class, String.class, Long.class, Float.class, C3MerchantSubscription.class, UiKind.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                    constructor = declaredConstructor;
                } else {
                    constructor = cachedConstructor;
                }
                // Sixteen slots: the fourteen properties in key order, the mask at index 14 and a
                // null marker at index 15.
                Object[] arguments = new Object[16];
                arguments[0] = backgroundImage;
                arguments[1] = banners;
                arguments[2] = c3MerchantDelivery;
                arguments[3] = c3MerchantFees;
                // Required values are checked in the same order as on the direct path, id then
                // name then uiKind, so both paths report the same missing property for the same
                // input.
                if (id != null) {
                    arguments[4] = id;
                    arguments[5] = logoImage;
                    arguments[6] = promotionMark;
                    if (name != null) {
                        arguments[7] = name;
                        arguments[8] = openClosedNearestDate;
                        arguments[9] = rating;
                        arguments[10] = subscription;
                        if (uiKind != null) {
                            arguments[11] = uiKind;
                            // For an absent flag this passes the FALSE placeholder, and the
                            // still-set mask bit marks it as not read.
                            arguments[12] = isClosed;
                            arguments[13] = isOnlyScheduledOrders;
                            // The bits still set tell the constructor which parameters were
                            // absent; with neither flag read the mask stays -1.
                            arguments[14] = Integer.valueOf(mask);
                            arguments[15] = null;
                            // An exception thrown inside the constructor arrives wrapped by
                            // reflection and passes through the catch unchanged.
                            Object newInstance = constructor.newInstance(arguments);
                            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                            return (C3MerchantContent) newInstance;
                        }
                        JsonDataException exception = Util.missingProperty("uiKind", "uiKind", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                        throw exception;
                    }
                    JsonDataException exception = Util.missingProperty("name", "name", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                JsonDataException exception = Util.missingProperty("id", "id", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked reflective exceptions included, is rethrown as itself;
            // sneakyThrow returns a type only so that this statement can be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, C3MerchantContent c3MerchantContent) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Every key is written even when its value is null; the nullable adapters decide how a
        // null appears.
        if (c3MerchantContent != null) {
            jsonWriter.beginObject();
            jsonWriter.name("backgroundImage");
            this.backgroundImageAdapter.toJson(jsonWriter, c3MerchantContent.getBackgroundImage());
            jsonWriter.name("banners");
            this.bannersAdapter.toJson(jsonWriter, c3MerchantContent.getBanners());
            jsonWriter.name("delivery");
            this.deliveryAdapter.toJson(jsonWriter, c3MerchantContent.getDelivery());
            jsonWriter.name("fees");
            this.feesAdapter.toJson(jsonWriter, c3MerchantContent.getFees());
            jsonWriter.name("id");
            this.idAdapter.toJson(jsonWriter, c3MerchantContent.getId());
            jsonWriter.name("logoImage");
            // logoImage and name reuse the adapters of backgroundImage and id, the same pairing
            // that fromJson uses.
            this.backgroundImageAdapter.toJson(jsonWriter, c3MerchantContent.getLogoImage());
            jsonWriter.name("mark");
            this.markAdapter.toJson(jsonWriter, c3MerchantContent.getMark());
            jsonWriter.name("name");
            this.idAdapter.toJson(jsonWriter, c3MerchantContent.getName());
            jsonWriter.name("openClosedNearestDate");
            this.openClosedNearestDateAdapter.toJson(jsonWriter, c3MerchantContent.getOpenClosedNearestDate());
            jsonWriter.name("rating");
            this.ratingAdapter.toJson(jsonWriter, c3MerchantContent.getRating());
            jsonWriter.name("subscription");
            this.subscriptionAdapter.toJson(jsonWriter, c3MerchantContent.getSubscription());
            jsonWriter.name("uiKind");
            this.uiKindAdapter.toJson(jsonWriter, c3MerchantContent.getUiKind());
            jsonWriter.name("isClosed");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(c3MerchantContent.isClosed()));
            jsonWriter.name("isOnlyScheduledOrders");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(c3MerchantContent.isOnlyScheduledOrders()));
            jsonWriter.endObject();
            return;
        }
        // A null value is refused; wrapping the adapter with nullSafe() allows it.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 39: 21 prefix characters, 17 for the class name and one parenthesis.
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter(");
        builder.append("C3MerchantContent");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased at run time, so this cast checks nothing and the original
        // throwable is thrown unchanged, while the type T lets callers skip declaring checked
        // exceptions.
        throw (T) thrown;
    }
}
