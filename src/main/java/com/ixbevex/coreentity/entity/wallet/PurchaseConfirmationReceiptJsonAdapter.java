package com.ixbevex.coreentity.entity.wallet;

import com.ixbevex.coreentity.entity.payment.PaymentPart;

import collectionutil.SetUtils;

import json.AdapterRegistry;
import json.JsonInput;
import json.JsonOutput;
import json.TypeAdapter;

import jsonutil.JsonErrors;

import java.math.BigDecimal;
import java.util.Set;

import intrinsics.Checks;

/**
 * JSON adapter for PurchaseConfirmationReceipt; reads keys in any order, skips unknown keys, and
 * fails on a missing or null required field.
 */
public final class PurchaseConfirmationReceiptJsonAdapter extends TypeAdapter {
    /**
     * Key positions here decide the case numbers in read: 0 totalAmount, 1 originalCost, 2
     * discount, 3 discountedCost, 4 paymentPart.
     */
    private final JsonInput.NameOptions options;
    private final TypeAdapter bigDecimalAdapter;
    private final TypeAdapter nullableBigDecimalAdapter;
    private final TypeAdapter paymentPartAdapter;

    @Override
    public PurchaseConfirmationReceipt read(JsonInput reader) {
        Checks.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        BigDecimal totalAmount = null;
        BigDecimal originalCost = null;
        BigDecimal discount = null;
        BigDecimal discountedCost = null;
        PaymentPart paymentPart = null;

        // If a key repeats, the later value overwrites the earlier one.
        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                // An explicit JSON null for a required key fails at once, before the object has
                // been read to the end.
                case 0:
                    totalAmount = (BigDecimal) this.bigDecimalAdapter.read(reader);
                    if (totalAmount == null) {
                        throw JsonErrors.unexpectedNull("totalAmount", "totalAmount", reader);
                    }
                    break;
                case 1:
                    originalCost = (BigDecimal)this.bigDecimalAdapter.read(reader);
                    if (originalCost == null) {
                        throw JsonErrors.unexpectedNull("originalCost", "originalCost", reader);
                    }
                    break;
                // Optional keys accept null and simply stay null when absent.
                case 2:
                    discount = (BigDecimal) this.nullableBigDecimalAdapter.read(reader);
                    break;
                case 3:
                    discountedCost = (BigDecimal) this.nullableBigDecimalAdapter.read(reader);
                    break;
                case 4:
                    paymentPart = (PaymentPart) this.paymentPartAdapter.read(reader);
                    if (paymentPart == null) {
                        throw JsonErrors.unexpectedNull("paymentPart", "paymentPart", reader);
                    }
            }
        }

        // Missing required keys are reported only after the whole object is consumed, checked in
        // field order, so the first missing one is the one reported.
        reader.endObject();
        if (totalAmount == null) {
            throw JsonErrors.missingProperty("totalAmount", "totalAmount", reader);
        } else if (originalCost == null) {
            throw JsonErrors.missingProperty("originalCost", "originalCost", reader);
        } else if (paymentPart == null) {
            throw JsonErrors.missingProperty("paymentPart", "paymentPart", reader);
        } else {
            return new PurchaseConfirmationReceipt(totalAmount, originalCost, discount, discountedCost, paymentPart);
        }
    }

    // Untyped entry point that forwards to the typed writer
    @Override
    public void write(JsonOutput writer, Object value) {
        writeValue(writer, (PurchaseConfirmationReceipt) value);
    }

    public void writeValue(JsonOutput writer, PurchaseConfirmationReceipt value_) {
        Checks.checkNotNullParameter(writer, "writer");
        // Null values are refused; nullable output must go through a null-safe wrapper.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Optional fields are always written, as JSON null when they are null.
            writer.beginObject();
            writer.name("totalAmount");
            this.bigDecimalAdapter.write(writer, value_.getTotalAmount());
            writer.name("originalCost");
            this.bigDecimalAdapter.write(writer, value_.getOriginalCost());
            writer.name("discount");
            this.nullableBigDecimalAdapter.write(writer, value_.getDiscount());
            writer.name("discountedCost");
            this.nullableBigDecimalAdapter.write(writer, value_.getDiscountedCost());
            writer.name("paymentPart");
            this.paymentPartAdapter.write(writer, value_.getPaymentPart());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(49);
        StringBuilder prefixed = builder.append("GeneratedJsonAdapter(");
        prefixed.append("PurchaseConfirmationReceipt").append(')');
        return builder.toString();
    }

    public PurchaseConfirmationReceiptJsonAdapter(AdapterRegistry moshi) {
        super();
        Checks.checkNotNullParameter(moshi, "moshi");
        // Name order must match the switch cases in read; reordering shifts which field each case
        // fills.
        JsonInput.NameOptions names = JsonInput.NameOptions.of("totalAmount", "originalCost", "discount", "discountedCost", "paymentPart");
        Checks.checkNotNullValue(names, "of(...)");
        this.options = names;
        Class type = BigDecimal.class;
        Set annotations = SetUtils.emptySet();
        TypeAdapter adapter = moshi.adapter(type, annotations, "totalAmount");
        Checks.checkNotNullValue(adapter, "adapter(...)");
        this.bigDecimalAdapter = adapter;
        type = BigDecimal.class;
        annotations = SetUtils.emptySet();
        // The same BigDecimal type is requested again under another name; null handling for it
        // lives in read and the constructor, not in this adapter.
        adapter = moshi.adapter(type, annotations, "discount");
        Checks.checkNotNullValue(adapter, "adapter(...)");
        this.nullableBigDecimalAdapter = adapter;
        type = PaymentPart.class;
        annotations = SetUtils.emptySet();
        adapter = moshi.adapter(type, annotations, "paymentPart");
        Checks.checkNotNullValue(adapter, "adapter(...)");
        this.paymentPartAdapter = adapter;
    }
}
