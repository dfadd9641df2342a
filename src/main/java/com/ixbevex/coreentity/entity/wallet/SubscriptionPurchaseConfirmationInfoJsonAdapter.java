package com.ixbevex.coreentity.entity.wallet;

import gateway.PaymentGateway;

import com.ixbevex.coreentity.entity.payment.CreditCard;

import collectionutil.SetUtils;

import json.AdapterRegistry;
import json.JsonInput;
import json.JsonOutput;
import json.TypeAdapter;

import jsonutil.JsonErrors;

import java.util.Set;

import intrinsics.Checks;

/**
 * JSON adapter for SubscriptionPurchaseConfirmationInfo using the keys paymentGateway, card and
 * receipt.
 */
public final class SubscriptionPurchaseConfirmationInfoJsonAdapter extends TypeAdapter {
    private final JsonInput.NameOptions options;
    private final TypeAdapter paymentGatewayAdapter;

    private final TypeAdapter creditCardAdapter;

    private final TypeAdapter receiptAdapter;


    @Override
    public SubscriptionPurchaseConfirmationInfo read(JsonInput reader) {
        Checks.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        PaymentGateway paymentGateway = null;
        CreditCard creditCard = null;
        SubscriptionPurchaseConfirmationReceipt receipt = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                // Unknown keys are skipped so that extra server fields do not break parsing.
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                // A null gateway in the JSON fails at once; a missing gateway fails after
                // endObject.
                case 0:
                    paymentGateway = (PaymentGateway) this.paymentGatewayAdapter.read(reader);
                    if (paymentGateway == null) {
                        throw JsonErrors.unexpectedNull("paymentGateway", "paymentGateway", reader);
                    }
                    break;
                // The card may be absent or null; either way it stays null.
                case 1:
                    creditCard = (CreditCard)this.creditCardAdapter.read(reader);
                    break;
                case 2:
                    receipt = (SubscriptionPurchaseConfirmationReceipt) this.receiptAdapter.read(reader);
                    if (receipt == null) {
                        throw JsonErrors.unexpectedNull("receipt", "receipt", reader);
                    }
            }
        }

        // Required fields are checked only after the object is fully read, gateway first, then
        // receipt.
        reader.endObject();
        if (paymentGateway == null) {
            throw JsonErrors.missingProperty("paymentGateway", "paymentGateway", reader);
        } else if (receipt == null) {
            throw JsonErrors.missingProperty("receipt", "receipt", reader);
        } else {
            SubscriptionPurchaseConfirmationInfo info = new SubscriptionPurchaseConfirmationInfo(paymentGateway, creditCard, receipt);
            return info;
        }
    }

    // Untyped entry point that forwards to the typed writer
    @Override
    public void write(JsonOutput writer, Object value) {
        writeValue(writer, (SubscriptionPurchaseConfirmationInfo) value);
    }

    public void writeValue(JsonOutput writer, SubscriptionPurchaseConfirmationInfo value_) {
        Checks.checkNotNullParameter(writer, "writer");
        // Null values are refused; nullable output must go through a null-safe wrapper.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("paymentGateway");
            paymentGatewayAdapter.write(writer, value_.getPaymentGateway());
            // Written under "card" to match the key read in case 1; using a different name would
            // drop the card on the next read.
            writer.name("card");
            creditCardAdapter.write(writer, value_.getCreditCard());
            writer.name("receipt");
            this.receiptAdapter.write(writer, value_.getReceipt());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(58);
        StringBuilder prefixed = builder.append("GeneratedJsonAdapter(");
        prefixed.append("SubscriptionPurchaseConfirmationInfo").append(')');
        return builder.toString();
    }

    public SubscriptionPurchaseConfirmationInfoJsonAdapter(AdapterRegistry moshi) {
        super();
        Checks.checkNotNullParameter(moshi, "moshi");
        // Index order gives the cases: 0 paymentGateway, 1 card, 2 receipt.
        JsonInput.NameOptions names = JsonInput.NameOptions.of("paymentGateway", "card", "receipt");
        Checks.checkNotNullValue(names, "of(...)");
        this.options = names;
        Class type = PaymentGateway.class;
        Set annotations = SetUtils.emptySet();
        TypeAdapter adapter = moshi.adapter(type, annotations, "paymentGateway");
        Checks.checkNotNullValue(adapter, "adapter(...)");
        this.paymentGatewayAdapter = adapter;
        type = CreditCard.class;
        annotations = SetUtils.emptySet();
        // The name passed here differs from the JSON key "card"; the key itself comes from the
        // options above.
        adapter = moshi.adapter(type, annotations, "creditCard");
        Checks.checkNotNullValue(adapter, "adapter(...)");
        this.creditCardAdapter = adapter;
        type = SubscriptionPurchaseConfirmationReceipt.class;
        annotations = SetUtils.emptySet();
        adapter = moshi.adapter(type, annotations, "receipt");
        Checks.checkNotNullValue(adapter, "adapter(...)");
        this.receiptAdapter = adapter;
    }
}
