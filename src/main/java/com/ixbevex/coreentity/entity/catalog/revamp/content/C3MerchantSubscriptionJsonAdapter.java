/*
 * Reads and writes C3MerchantSubscription as a JSON object with the keys color, name and
 * discountedDeliveryFee. The constructor gets one adapter per key from Moshi. fromJson scans the
 * keys once, skips unknown ones, and rejects an explicit null for color or name; after the object
 * ends it requires both to have been present before calling the constructor. toJson writes all
 * three keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import color.TextColor;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class C3MerchantSubscriptionJsonAdapter extends JsonAdapter<C3MerchantSubscription> {
   private final JsonReader.Options options;
   private final JsonAdapter colorAdapter;
   private final JsonAdapter stringAdapter;
   private final JsonAdapter nullableBigDecimalAdapter;

   public C3MerchantSubscriptionJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The key order sets the selectName indices used in fromJson: 0 color, 1 name, 2
      // discountedDeliveryFee.
      JsonReader.Options options = JsonReader.Options.of("color", "name", "discountedDeliveryFee");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(TextColor.class, SetsKt.emptySet(), "color");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.colorAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "discountedDeliveryFee");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableBigDecimalAdapter = adapter;
   }

   @Override
   public C3MerchantSubscription fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      TextColor color = null;
      String name = null;
      BigDecimal discountedDeliveryFee = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            // An unknown key is discarded together with its value, however deeply nested.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            color = (TextColor)this.colorAdapter.fromJson(reader);
            // A JSON null gets its own unexpectedNull error, separate from the missing-property
            // error raised after the loop.
            if (color == null) {
               throw Util.unexpectedNull("color", "color", reader);
            }
            break;
         case 1:
            name = (String)this.stringAdapter.fromJson(reader);
            if (name == null) {
               throw Util.unexpectedNull("name", "name", reader);
            }
            break;
         case 2:
            // The fee is optional, so null is kept without complaint.
            discountedDeliveryFee = (BigDecimal)this.nullableBigDecimalAdapter.fromJson(reader);
            break;
         }
      }

      reader.endObject();
      // Checked only after endObject, so a key repeated in the input simply keeps its last value;
      // color is checked before name, so the error names color when both are missing.
      if (color == null) {
         throw Util.missingProperty("color", "color", reader);
      }

      if (name == null) {
         throw Util.missingProperty("name", "name", reader);
      }

      return new C3MerchantSubscription(color, name, discountedDeliveryFee);
   }

   @Override
   public void toJson(JsonWriter writer, C3MerchantSubscription value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value throws before the object is opened.
      if (value_ != null) {
         writer.beginObject();
         writer.name("color");
         this.colorAdapter.toJson(writer, value_.getColor());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.name("discountedDeliveryFee");
         this.nullableBigDecimalAdapter.toJson(writer, value_.getDiscountedDeliveryFee());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Produces "GeneratedJsonAdapter(C3MerchantSubscription)".
      StringBuilder builder = new StringBuilder();
      builder.append("GeneratedJsonAdapter(");
      builder.append("C3MerchantSubscription");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
