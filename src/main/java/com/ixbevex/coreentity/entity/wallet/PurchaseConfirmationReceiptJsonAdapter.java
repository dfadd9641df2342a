/*
 * Converts PurchaseConfirmationReceipt to and from a JSON object with Moshi. The constructor
 * resolves a key table and three delegate adapters once. fromJson streams the object's keys and
 * matches each against that table by index. It builds the receipt only after the object closes and
 * the three required values are present. writeValue emits all five keys in a fixed order, and the
 * adapter keeps no per-call state between reads and writes.
 */
package com.ixbevex.coreentity.entity.wallet;

import java.io.IOException;

import com.ixbevex.coreentity.entity.payment.PaymentPart;

import kotlin.collections.SetsKt;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.internal.Util;

import java.math.BigDecimal;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseConfirmationReceiptJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 4 in this table are the case labels in fromJson. If the names in the
     * constructor are reordered without changing the switch, values go to the wrong fields.
     */
    private final JsonReader.Options options;
    private final JsonAdapter bigDecimalAdapter;
    /**
     * Looked up with the same type and empty annotations as bigDecimalAdapter. Only the read path
     * treats its null result as allowed.
     */
    private final JsonAdapter nullableBigDecimalAdapter;
    private final JsonAdapter paymentPartAdapter;

    @Override
    public PurchaseConfirmationReceipt fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Locals start null, so after the loop null means the key never appeared or held null. A
        // repeated key overwrites the earlier value.
        BigDecimal totalAmount = null;
        BigDecimal originalCost = null;
        BigDecimal discount = null;
        BigDecimal discountedCost = null;
        PaymentPart paymentPart = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null for a required field fails here at once, with the
                    // field name and reader path. An absent key is caught only after endObject.
                    totalAmount = (BigDecimal) this.bigDecimalAdapter.fromJson(reader);
                    if (totalAmount == null) {
                        throw Util.unexpectedNull("totalAmount", "totalAmount", reader);
                    }
                    break;
                case 1:
                    originalCost = (BigDecimal)this.bigDecimalAdapter.fromJson(reader);
                    if (originalCost == null) {
                        throw Util.unexpectedNull("originalCost", "originalCost", reader);
                    }
                    break;
                case 2:
                    // No null check here, so a null or absent discount stays null in the receipt.
                    discount = (BigDecimal) this.nullableBigDecimalAdapter.fromJson(reader);
                    break;
                case 3:
                    discountedCost = (BigDecimal) this.nullableBigDecimalAdapter.fromJson(reader);
                    break;
                case 4:
                    // This is the last case, so leaving the switch needs no break.
                    paymentPart = (PaymentPart) this.paymentPartAdapter.fromJson(reader);
                    if (paymentPart == null) {
                        throw Util.unexpectedNull("paymentPart", "paymentPart", reader);
                    }
            }
        }

        reader.endObject();
        // Checks run in this order, so if several keys are missing the error names only the first:
        // totalAmount, then originalCost, then paymentPart.
        if (totalAmount == null) {
            throw Util.missingProperty("totalAmount", "totalAmount", reader);
        } else if (originalCost == null) {
            throw Util.missingProperty("originalCost", "originalCost", reader);
        } else if (paymentPart == null) {
            throw Util.missingProperty("paymentPart", "paymentPart", reader);
        } else {
            return new PurchaseConfirmationReceipt(totalAmount, originalCost, discount, discountedCost, paymentPart);
        }
    }

    // Untyped entry point that forwards to the typed writer
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writeValue(writer, (PurchaseConfirmationReceipt) value);
    }

    public void writeValue(JsonWriter writer, PurchaseConfirmationReceipt value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null receipt is refused. The message points to the nullSafe wrapper, which writes JSON
        // null instead.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("totalAmount");
            this.bigDecimalAdapter.toJson(writer, value_.getTotalAmount());
            writer.name("originalCost");
            this.bigDecimalAdapter.toJson(writer, value_.getOriginalCost());
            // The name is written for every field whatever its value. What appears for a null
            // discount is up to the delegate adapter.
            writer.name("discount");
            this.nullableBigDecimalAdapter.toJson(writer, value_.getDiscount());
            writer.name("discountedCost");
            this.nullableBigDecimalAdapter.toJson(writer, value_.getDiscountedCost());
            writer.name("paymentPart");
            this.paymentPartAdapter.toJson(writer, value_.getPaymentPart());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 49 is the exact result length: 21 characters of prefix, 27 of the type name and 1
        // closing parenthesis.
        StringBuilder builder = new StringBuilder(49);
        StringBuilder prefixed = builder.append("GeneratedJsonAdapter(");
        prefixed.append("PurchaseConfirmationReceipt").append(')');
        return builder.toString();
    }

    public PurchaseConfirmationReceiptJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here fixes the indices that selectName returns in fromJson.
        JsonReader.Options names = JsonReader.Options.of("totalAmount", "originalCost", "discount", "discountedCost", "paymentPart");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        Class type = BigDecimal.class;
        Set annotations = SetsKt.emptySet();
        // The third argument is the field name Moshi reports in errors from this lookup.
        JsonAdapter adapter = moshi.adapter(type, annotations, "totalAmount");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.bigDecimalAdapter = adapter;
        type = BigDecimal.class;
        annotations = SetsKt.emptySet();
        adapter = moshi.adapter(type, annotations, "discount");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableBigDecimalAdapter = adapter;
        type = PaymentPart.class;
        annotations = SetsKt.emptySet();
        adapter = moshi.adapter(type, annotations, "paymentPart");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.paymentPartAdapter = adapter;
    }
}
