/*
 * Converts SubscriptionPurchaseConfirmationReceipt to and from a JSON object with Moshi. The
 * constructor resolves a key table, a BigDecimal delegate for the required amounts, a second one
 * for the optional amounts, and a list delegate for the payment parts. fromJson reads keys in any
 * order and dispatches each by its table index. After the object closes it checks the required
 * fields in a fixed order and constructs the receipt. writeValue writes all five keys in
 * declaration order.
 */
package com.ixbevex.coreentity.entity.wallet;

import java.io.IOException;

import com.ixbevex.coreentity.entity.payment.PaymentPart;

import kotlin.collections.SetsKt;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPurchaseConfirmationReceiptJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 4 are totalAmount, vatPercent, discount, discountedCost and paymentParts,
     * which are the case labels in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter bigDecimalAdapter;
    private final JsonAdapter nullableBigDecimalAdapter;
    /**
     * Resolved for List<PaymentPart>, so each element is decoded and encoded by the PaymentPart
     * adapter that Moshi supplies.
     */
    private final JsonAdapter paymentPartsAdapter;

    @Override
    public SubscriptionPurchaseConfirmationReceipt fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        BigDecimal totalAmount = null;
        BigDecimal vatPercent = null;
        BigDecimal discount = null;
        BigDecimal discountedCost = null;
        // Null after the loop means the key was absent. A repeated key replaces the earlier value.
        List paymentParts = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    totalAmount = (BigDecimal) this.bigDecimalAdapter.fromJson(reader);
                    if (totalAmount == null) {
                        throw Util.unexpectedNull("totalAmount", "totalAmount", reader);
                    }
                    break;
                case 1:
                    // vatPercent shares the BigDecimal delegate with totalAmount, and this null
                    // check is what makes it required.
                    vatPercent = (BigDecimal) this.bigDecimalAdapter.fromJson(reader);
                    if (vatPercent == null) {
                        throw Util.unexpectedNull("vatPercent", "vatPercent", reader);
                    }
                    break;
                case 2:
                    // discount and discountedCost may be null or absent and pass through
                    // unchanged.
                    discount = (BigDecimal) this.nullableBigDecimalAdapter.fromJson(reader);
                    break;
                case 3:
                    discountedCost = (BigDecimal) this.nullableBigDecimalAdapter.fromJson(reader);
                    break;
                case 4:
                    // An empty JSON array passes this check; only null is refused.
                    paymentParts = (List) this.paymentPartsAdapter.fromJson(reader);
                    if (paymentParts == null) {
                        throw Util.unexpectedNull("paymentParts", "paymentParts", reader);
                    }
            }
        }

        reader.endObject();
        // Checks run in this order, so if several keys are missing the error names totalAmount
        // before vatPercent before paymentParts.
        if (totalAmount == null) {
            throw Util.missingProperty("totalAmount", "totalAmount", reader);
        } else if (vatPercent == null) {
            throw Util.missingProperty("vatPercent", "vatPercent", reader);
        } else if (paymentParts == null) {
            throw Util.missingProperty("paymentParts", "paymentParts", reader);
        } else {
            return new SubscriptionPurchaseConfirmationReceipt(totalAmount, vatPercent, discount, discountedCost,paymentParts);
        }
    }

    // Untyped entry point that forwards to the typed writer
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writeValue(writer, (SubscriptionPurchaseConfirmationReceipt) value);
    }

    public void writeValue(JsonWriter writer, SubscriptionPurchaseConfirmationReceipt value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null receipt is refused with a hint to use nullSafe.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("totalAmount");
            bigDecimalAdapter.toJson(writer, value.getTotalAmount());
            writer.name("vatPercent");
            bigDecimalAdapter.toJson(writer, value.getVatPercent());
            writer.name("discount");
            nullableBigDecimalAdapter.toJson(writer, value.getDiscount());
            writer.name("discountedCost");
            nullableBigDecimalAdapter.toJson(writer, value.getDiscountedCost());
            writer.name("paymentParts");
            // The list goes to the list delegate as is, and each element inside it is written by
            // the PaymentPart adapter.
            this.paymentPartsAdapter.toJson(writer, value.getPaymentParts());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 61 is the exact length: 21 characters of prefix, 39 of the type name and 1 parenthesis.
        StringBuilder builder = new StringBuilder(61);
        StringBuilder prefixed = builder.append("GeneratedJsonAdapter(");
        prefixed.append("SubscriptionPurchaseConfirmationReceipt").append(')');
        return builder.toString();
    }

    public SubscriptionPurchaseConfirmationReceiptJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("totalAmount", "vatPercent", "discount", "discountedCost", "paymentParts");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        Class type = BigDecimal.class;
        Set annotations = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(type, annotations, "totalAmount");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.bigDecimalAdapter = adapter;
        type = BigDecimal.class;
        annotations = SetsKt.emptySet();
        adapter = moshi.adapter(type, annotations, "discount");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableBigDecimalAdapter = adapter;
        annotations = SetsKt.emptySet();
        // Types.newParameterizedType builds List<PaymentPart>, so Moshi picks a collection adapter
        // with a typed element adapter rather than one for a raw List.
        adapter = moshi.adapter(Types.newParameterizedType(List.class, PaymentPart.class), annotations, "paymentParts");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.paymentPartsAdapter = adapter;
    }

}
