/*
 * Reads and writes SubscriptionPurchaseConfirmationInfo as a JSON object through Moshi.
 * Construction resolves a key table and one delegate adapter per field. fromJson streams the keys,
 * dispatches each by its index in the table, and builds the value after the object ends, once the
 * gateway and receipt are known. The receipt is parsed by the adapter Moshi supplies for
 * SubscriptionPurchaseConfirmationReceipt, so nested parsing and its required-field errors happen
 * inside that call. writeValue emits paymentGateway, card and receipt in that order.
 */
package com.ixbevex.coreentity.entity.wallet;

import java.io.IOException;

import com.ixbevex.coreentity.entity.payment.PaymentGateway;

import com.ixbevex.coreentity.entity.payment.CreditCard;

import kotlin.collections.SetsKt;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.internal.Util;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPurchaseConfirmationInfoJsonAdapter extends JsonAdapter {
    /**
     * Indices 0, 1 and 2 stand for paymentGateway, card and receipt and must match the switch
     * cases in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter paymentGatewayAdapter;

    private final JsonAdapter creditCardAdapter;

    private final JsonAdapter receiptAdapter;


    @Override
    public SubscriptionPurchaseConfirmationInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        PaymentGateway paymentGateway = null;
        // Null after the loop means either no card key or an explicit JSON null. Both are
        // accepted.
        CreditCard creditCard = null;
        SubscriptionPurchaseConfirmationReceipt receipt = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit null throws at once. A missing key is reported only after the
                    // whole object has been read.
                    paymentGateway = (PaymentGateway) this.paymentGatewayAdapter.fromJson(reader);
                    if (paymentGateway == null) {
                        throw Util.unexpectedNull("paymentGateway", "paymentGateway", reader);
                    }
                    break;
                case 1:
                    creditCard = (CreditCard)this.creditCardAdapter.fromJson(reader);
                    break;
                case 2:
                    // This is the final case, so falling out of the switch needs no break.
                    receipt = (SubscriptionPurchaseConfirmationReceipt) this.receiptAdapter.fromJson(reader);
                    if (receipt == null) {
                        throw Util.unexpectedNull("receipt", "receipt", reader);
                    }
            }
        }

        reader.endObject();
        // The gateway is checked first, so if both keys are missing the error names
        // paymentGateway.
        if (paymentGateway == null) {
            throw Util.missingProperty("paymentGateway", "paymentGateway", reader);
        } else if (receipt == null) {
            throw Util.missingProperty("receipt", "receipt", reader);
        } else {
            return new SubscriptionPurchaseConfirmationInfo(paymentGateway, creditCard, receipt);
        }
    }

    // Untyped entry point that forwards to the typed writer
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writeValue(writer, (SubscriptionPurchaseConfirmationInfo) value);
    }

    public void writeValue(JsonWriter writer, SubscriptionPurchaseConfirmationInfo value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected with a hint to wrap the adapter in nullSafe.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("paymentGateway");
            paymentGatewayAdapter.toJson(writer, value_.getPaymentGateway());
            // Uses the key card, which is in the name table, so reading this output back restores
            // the card.
            writer.name("card");
            creditCardAdapter.toJson(writer, value_.getCreditCard());
            writer.name("receipt");
            this.receiptAdapter.toJson(writer, value_.getReceipt());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 58 is the exact length: 21 characters of prefix, 36 of the type name and 1 parenthesis.
        StringBuilder builder = new StringBuilder(58);
        StringBuilder prefixed = builder.append("GeneratedJsonAdapter(");
        prefixed.append("SubscriptionPurchaseConfirmationInfo").append(')');
        return builder.toString();
    }

    public SubscriptionPurchaseConfirmationInfoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("paymentGateway", "card", "receipt");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        Class type = PaymentGateway.class;
        Set annotations = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(type, annotations, "paymentGateway");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.paymentGatewayAdapter = adapter;
        type = CreditCard.class;
        annotations = SetsKt.emptySet();
        // The name creditCard here differs from the JSON key card. It is only the field name Moshi
        // reports in errors from this lookup.
        adapter = moshi.adapter(type, annotations, "creditCard");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.creditCardAdapter = adapter;
        type = SubscriptionPurchaseConfirmationReceipt.class;
        annotations = SetsKt.emptySet();
        adapter = moshi.adapter(type, annotations, "receipt");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.receiptAdapter = adapter;
    }
}
