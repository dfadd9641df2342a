/*
 * Moshi adapter that converts TopUpPurchaseConfirmationInfo to and from a JSON object with the
 * keys paymentGateway, creditCard and receipt. The constructor gets one delegate adapter per
 * property from the Moshi instance, and both fromJson and writeConfirmationInfo pass each
 * property's value through its delegate. Reading rejects a paymentGateway or receipt that is null
 * or absent, while creditCard may be null or missing. toJson only casts the value and forwards it
 * to writeConfirmationInfo.
 */
package com.ixbevex.coreentity.entity.wallet;

import java.io.IOException;

import com.ixbevex.coreentity.entity.payment.PaymentGateway;

import com.ixbevex.coreentity.entity.payment.CreditCard;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * ADAPTER GENERATED FROM {@see com.ixbevex.coreentity.entity.wallet.TopUpPurchaseConfirmationInfo}.
 */
public final class TopUpPurchaseConfirmationInfoJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  private final JsonAdapter<PaymentGateway> paymentGatewayAdapter;

  private final JsonAdapter<CreditCard> creditCardAdapter;

  private final JsonAdapter<PurchaseConfirmationReceipt> receiptAdapter;

  public TopUpPurchaseConfirmationInfoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The key order here fixes the indices selectName returns (0 paymentGateway, 1 creditCard, 2
    // receipt), and these must match the cases in fromJson.
    JsonReader.Options optionsLocal = JsonReader.Options.of("paymentGateway", "creditCard", "receipt");
    Intrinsics.checkNotNullExpressionValue(optionsLocal, "of(...)");
    this.options = optionsLocal;
    // The third argument is the property name Moshi reports in errors from this delegate, and the
    // empty set means no qualifier annotations are applied.
    JsonAdapter paymentGatewayAdapterLocal = moshi.adapter(PaymentGateway.class, SetsKt.emptySet(), "paymentGateway");
    Intrinsics.checkNotNullExpressionValue(paymentGatewayAdapterLocal, "adapter(...)");
    this.paymentGatewayAdapter = paymentGatewayAdapterLocal;
    JsonAdapter creditCardAdapterLocal = moshi.adapter(CreditCard.class, SetsKt.emptySet(), "creditCard");
    Intrinsics.checkNotNullExpressionValue(creditCardAdapterLocal, "adapter(...)");
    this.creditCardAdapter = creditCardAdapterLocal;
    JsonAdapter receiptAdapterLocal = moshi.adapter(PurchaseConfirmationReceipt.class, SetsKt.emptySet(), "receipt");
    Intrinsics.checkNotNullExpressionValue(receiptAdapterLocal, "adapter(...)");
    this.receiptAdapter = receiptAdapterLocal;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    writeConfirmationInfo(writer, (TopUpPurchaseConfirmationInfo) value);
  }

  @Override
  public TopUpPurchaseConfirmationInfo fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Each local stays null until its key is read, and a repeated key overwrites the earlier
    // value, so the last occurrence wins.
    PaymentGateway paymentGateway = null;
    CreditCard creditCard = null;
    PurchaseConfirmationReceipt receipt = null;
    while (reader.hasNext()) {
      int nameIndex = reader.selectName(options);
      switch (nameIndex) {
        // -1 means the name matched none of the options, so the name and its whole value are
        // skipped and unknown keys are ignored.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          paymentGateway = paymentGatewayAdapter.fromJson(reader);
          if (paymentGateway == null) {
            throw Util.unexpectedNull("paymentGateway", "paymentGateway", reader);
          }
          break;
        case 1:
          // creditCard has no null check, so a JSON null leaves it null and the object is still
          // built.
          creditCard = creditCardAdapter.fromJson(reader);
          break;
        case 2:
          receipt = receiptAdapter.fromJson(reader);
          if (receipt == null) {
            throw Util.unexpectedNull("receipt", "receipt", reader);
          }
          break;
      }
    }
    reader.endObject();
    // These checks run after endObject and catch only keys that never appeared, because an
    // explicit JSON null was already rejected inside the loop with unexpectedNull.
    if (paymentGateway == null) {
      throw Util.missingProperty("paymentGateway", "paymentGateway", reader);
    }
    if (receipt == null) {
      throw Util.missingProperty("receipt", "receipt", reader);
    }
    return new TopUpPurchaseConfirmationInfo(paymentGateway, creditCard, receipt);
  }

  public void writeConfirmationInfo(JsonWriter writer, TopUpPurchaseConfirmationInfo info) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value throws instead of writing JSON null, so callers that need nullable output must
    // wrap the adapter with nullSafe.
    if (info == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    // All three keys are written in the same order as the options, and the creditCard key is
    // written whatever its value.
    writer.name("paymentGateway");
    paymentGatewayAdapter.toJson(writer, info.getPaymentGateway());
    writer.name("creditCard");
    creditCardAdapter.toJson(writer, info.getCreditCard());
    writer.name("receipt");
    receiptAdapter.toJson(writer, info.getReceipt());
    writer.endObject();
  }

  public String toString() {
    // The result is GeneratedJsonAdapter(TopUpPurchaseConfirmationInfo), and 51 is only the
    // builder's initial capacity.
    StringBuilder sb = new StringBuilder(51);
    sb.append("GeneratedJsonAdapter(").append("TopUpPurchaseConfirmationInfo").append(')');
    return sb.toString();
  }
}
