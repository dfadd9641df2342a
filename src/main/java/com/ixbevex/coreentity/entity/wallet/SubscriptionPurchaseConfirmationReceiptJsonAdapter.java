package com.ixbevex.coreentity.entity.wallet;

import com.ixbevex.coreentity.entity.payment.PaymentPart;

import collectionutil.SetUtils;

import json.AdapterRegistry;
import json.JsonInput;
import json.JsonOutput;
import json.TypeAdapter;
import json.TypeFactory;

import jsonutil.JsonErrors;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import intrinsics.Checks;

/**
 * JSON adapter for SubscriptionPurchaseConfirmationReceipt; paymentParts is read as List of
 * PaymentPart.
 */
public final class SubscriptionPurchaseConfirmationReceiptJsonAdapter extends TypeAdapter {
    private final JsonInput.NameOptions options;
    private final TypeAdapter bigDecimalAdapter;
    private final TypeAdapter nullableBigDecimalAdapter;
    private final TypeAdapter paymentPartsAdapter;

    @Override
    public SubscriptionPurchaseConfirmationReceipt read(JsonInput reader) {
        Checks.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        BigDecimal totalAmount = null;
        BigDecimal vatPercent = null;
        BigDecimal discount = null;
        BigDecimal discountedCost = null;
        List paymentParts = null;

        while(reader.hasNext()) {
            // Case numbers follow the key order in options: 0 totalAmount, 1 vatPercent, 2
            // discount, 3 discountedCost, 4 paymentParts.
            switch(reader.selectName(this.options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    totalAmount = (BigDecimal) this.bigDecimalAdapter.read(reader);
                    if (totalAmount == null) {
                        throw JsonErrors.unexpectedNull("totalAmount", "totalAmount", reader);
                    }
                    break;
                case 1:
                    // vatPercent shares the BigDecimal adapter with totalAmount and is also
                    // required.
                    vatPercent = (BigDecimal) this.bigDecimalAdapter.read(reader);
                    if (vatPercent == null) {
                        throw JsonErrors.unexpectedNull("vatPercent", "vatPercent", reader);
                    }
                    break;
                case 2:
                    discount = (BigDecimal) this.nullableBigDecimalAdapter.read(reader);
                    break;
                case 3:
                    discountedCost = (BigDecimal) this.nullableBigDecimalAdapter.read(reader);
                    break;
                // A null list fails; an empty array is accepted as an empty list.
                case 4:
                    paymentParts = (List) this.paymentPartsAdapter.read(reader);
                    if (paymentParts == null) {
                        throw JsonErrors.unexpectedNull("paymentParts", "paymentParts", reader);
                    }
            }
        }

        // Missing required keys are reported in order: totalAmount, then vatPercent, then
        // paymentParts.
        reader.endObject();
        if (totalAmount == null) {
            throw JsonErrors.missingProperty("totalAmount", "totalAmount", reader);
        } else if (vatPercent == null) {
            throw JsonErrors.missingProperty("vatPercent", "vatPercent", reader);
        } else if (paymentParts == null) {
            throw JsonErrors.missingProperty("paymentParts", "paymentParts", reader);
        } else {
            SubscriptionPurchaseConfirmationReceipt receipt = new SubscriptionPurchaseConfirmationReceipt(totalAmount, vatPercent, discount, discountedCost,paymentParts);
            return receipt;
        }
    }

    // Untyped entry point that forwards to the typed writer
    @Override
    public void write(JsonOutput writer, Object value) {
        writeValue(writer, (SubscriptionPurchaseConfirmationReceipt) value);
    }

    public void writeValue(JsonOutput writer, SubscriptionPurchaseConfirmationReceipt value) {
        Checks.checkNotNullParameter(writer, "writer");
        // Null values are refused; nullable output must go through a null-safe wrapper.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Every key is always written, with the optional ones written as JSON null.
            writer.beginObject();
            writer.name("totalAmount");
            bigDecimalAdapter.write(writer, value.getTotalAmount());
            writer.name("vatPercent");
            bigDecimalAdapter.write(writer, value.getVatPercent());
            writer.name("discount");
            nullableBigDecimalAdapter.write(writer, value.getDiscount());
            writer.name("discountedCost");
            nullableBigDecimalAdapter.write(writer, value.getDiscountedCost());
            writer.name("paymentParts");
            this.paymentPartsAdapter.write(writer, value.getPaymentParts());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(61);
        StringBuilder prefixed = builder.append("GeneratedJsonAdapter(");
        prefixed.append("SubscriptionPurchaseConfirmationReceipt").append(')');
        return builder.toString();
    }

    public SubscriptionPurchaseConfirmationReceiptJsonAdapter(AdapterRegistry moshi) {
        super();
        Checks.checkNotNullParameter(moshi, "moshi");
        // Reordering these names changes which field each case fills in read.
        JsonInput.NameOptions names = JsonInput.NameOptions.of("totalAmount", "vatPercent", "discount", "discountedCost", "paymentParts");
        Checks.checkNotNullValue(names, "of(...)");
        this.options = names;
        Class type = BigDecimal.class;
        Set annotations = SetUtils.emptySet();
        TypeAdapter adapter = moshi.adapter(type, annotations, "totalAmount");
        Checks.checkNotNullValue(adapter, "adapter(...)");
        this.bigDecimalAdapter = adapter;
        type = BigDecimal.class;
        annotations = SetUtils.emptySet();
        adapter = moshi.adapter(type, annotations, "discount");
        Checks.checkNotNullValue(adapter, "adapter(...)");
        this.nullableBigDecimalAdapter = adapter;
        annotations = SetUtils.emptySet();
        // Parameterized type so each list element is handled as a PaymentPart, not a raw map.
        adapter = moshi.adapter(TypeFactory.parameterized(List.class, PaymentPart.class), annotations, "paymentParts");
        Checks.checkNotNullValue(adapter, "adapter(...)");
        this.paymentPartsAdapter = adapter;
    }

}
