/*
 * Reads and writes C3Price as a JSON object with the keys value, discount and currency. The
 * constructor gets one adapter per key from Moshi. fromJson reads the keys in one pass and skips
 * unknown ones. It requires value and currency, rejecting them whether missing or explicitly null,
 * while discount may be null or absent. toJson writes all three keys in that order, taking
 * discount from getDiscounted.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import java.io.IOException;

import currency.CurrencyCode;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class C3PriceJsonAdapter extends JsonAdapter<C3Price> {
   private final JsonReader.Options options;
   private final JsonAdapter valueAdapter;
   private final JsonAdapter discountAdapter;
   private final JsonAdapter currencyAdapter;

   public C3PriceJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // selectName indices follow this order: 0 value, 1 discount, 2 currency.
      JsonReader.Options options = JsonReader.Options.of("value", "discount", "currency");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "value");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.valueAdapter = adapter;
      // value and discount each get their own BigDecimal adapter.
      adapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "discounted");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.discountAdapter = adapter;
      adapter = moshi.adapter(CurrencyCode.class, SetsKt.emptySet(), "currency");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.currencyAdapter = adapter;
   }

   @Override
   public C3Price fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      BigDecimal value = null;
      BigDecimal discount = null;
      String currency = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            value = (BigDecimal)this.valueAdapter.fromJson(reader);
            if (value == null) {
               // Error messages name the property "value__" and the JSON key "value".
               throw Util.unexpectedNull("value__", "value", reader);
            }
            break;
         case 1:
            // discount is optional and keeps null; if the key repeats, its last value wins.
            discount = (BigDecimal)this.discountAdapter.fromJson(reader);
            break;
         case 2: {
            // The CurrencyCode wrapper is unboxed to its String before the null check.
            CurrencyCode currencyCode = (CurrencyCode)this.currencyAdapter.fromJson(reader);
            if (currencyCode != null) {
               currency = currencyCode.unbox();
            } else {
               currency = null;
            }

            if (currency == null) {
               throw Util.unexpectedNull("currency", "currency", reader);
            }
            break;
         }
         }
      }

      reader.endObject();
      // Checked only after the object ends, so a missing value is reported before a missing
      // currency.
      if (value == null) {
         throw Util.missingProperty("value__", "value", reader);
      }

      if (currency == null) {
         throw Util.missingProperty("currency", "currency", reader);
      }

      // Passes the two required values, the nullable discount, and null as the last argument.
      return new C3Price(value, discount, currency, null);
   }

   @Override
   public void toJson(JsonWriter writer, C3Price value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ != null) {
         writer.beginObject();
         writer.name("value");
         this.valueAdapter.toJson(writer, value_.getValue());
         writer.name("discount");
         // Written under "discount", the same key fromJson reads.
         this.discountAdapter.toJson(writer, value_.getDiscounted());
         writer.name("currency");
         // The currency String is boxed back into CurrencyCode for its adapter.
         this.currencyAdapter.toJson(writer, CurrencyCode.box(value_.getCurrency()));
         writer.endObject();
      } else {
         // Thrown before anything is written, leaving the writer untouched.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Produces "GeneratedJsonAdapter(C3Price)".
      StringBuilder builder = new StringBuilder();
      builder.append("GeneratedJsonAdapter(");
      builder.append("C3Price");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
