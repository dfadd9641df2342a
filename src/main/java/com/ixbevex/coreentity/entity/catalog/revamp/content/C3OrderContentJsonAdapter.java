/*
 * Reads and writes C3OrderContent as a JSON object with the keys id, name, image, cost, currency
 * and itemsCount. Each key has an adapter from Moshi, created once in the constructor, with id and
 * name sharing the same String adapter. fromJson scans the keys once and rejects an explicit null
 * for every field except image. After the object ends it requires id, name, cost, currency and
 * itemsCount before calling the constructor. toJson writes all six keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import java.io.IOException;

import currency.CurrencyCode;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.List;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class C3OrderContentJsonAdapter extends JsonAdapter<C3OrderContent> {
   private final JsonReader.Options options;
   /**
    * Used for both id and name.
    */
   private final JsonAdapter stringAdapter;
   private final JsonAdapter imageAdapter;
   private final JsonAdapter costAdapter;
   private final JsonAdapter currencyAdapter;
   private final JsonAdapter intAdapter;

   public C3OrderContentJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // selectName indices follow this order: 0 id, 1 name, 2 image, 3 cost, 4 currency, 5
      // itemsCount.
      JsonReader.Options options = JsonReader.Options.of("id", "name", "image", "cost", "currency", "itemsCount");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      // Types.newParameterizedType keeps the String element type, so Moshi resolves an adapter for
      // List<String> rather than a raw list.
      adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "image");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.imageAdapter = adapter;
      adapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "cost");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.costAdapter = adapter;
      adapter = moshi.adapter(CurrencyCode.class, SetsKt.emptySet(), "currency");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.currencyAdapter = adapter;
      // Integer.TYPE asks Moshi for the primitive int adapter.
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "itemsCount");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.intAdapter = adapter;
   }

   @Override
   public C3OrderContent fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Held as a boxed Integer so that a missing key (null) can be told apart from a count of 0.
      Integer itemsCount = null;
      String id = null;
      String name = null;
      List image = null;
      BigDecimal cost = null;
      String currency = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            id = (String)this.stringAdapter.fromJson(reader);
            if (id == null) {
               throw Util.unexpectedNull("id", "id", reader);
            }
            break;
         case 1:
            name = (String)this.stringAdapter.fromJson(reader);
            if (name == null) {
               throw Util.unexpectedNull("name", "name", reader);
            }
            break;
         case 2:
            // image is the only optional field; a null or absent list is passed to the constructor
            // as null.
            image = (List)this.imageAdapter.fromJson(reader);
            break;
         case 3:
            cost = (BigDecimal)this.costAdapter.fromJson(reader);
            if (cost == null) {
               throw Util.unexpectedNull("cost", "cost", reader);
            }
            break;
         case 4: {
            // The CurrencyCode wrapper is unboxed to its String so it can be null-checked and
            // passed to the constructor.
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
         case 5:
            itemsCount = (Integer)this.intAdapter.fromJson(reader);
            if (itemsCount == null) {
               throw Util.unexpectedNull("itemsCount", "itemsCount", reader);
            }
            break;
         }
      }

      reader.endObject();
      // The checks run in field order, so when several keys are missing only the first, id, is
      // reported.
      if (id == null) {
         throw Util.missingProperty("id", "id", reader);
      }

      if (name == null) {
         throw Util.missingProperty("name", "name", reader);
      }

      if (cost == null) {
         throw Util.missingProperty("cost", "cost", reader);
      }

      if (currency == null) {
         throw Util.missingProperty("currency", "currency", reader);
      }

      if (itemsCount == null) {
         throw Util.missingProperty("itemsCount", "itemsCount", reader);
      }

      // Passes the five required values, the nullable image, and null as the final argument.
      return new C3OrderContent(id, name, image, cost, currency, itemsCount, null);
   }

   @Override
   public void toJson(JsonWriter writer, C3OrderContent value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ != null) {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.name("image");
         this.imageAdapter.toJson(writer, value_.getImage());
         writer.name("cost");
         this.costAdapter.toJson(writer, value_.getCost());
         writer.name("currency");
         // The stored currency String is boxed back into CurrencyCode for its adapter.
         this.currencyAdapter.toJson(writer, CurrencyCode.box(value_.getCurrency()));
         writer.name("itemsCount");
         // The int from getItemsCount is autoboxed, as the adapter takes an Object.
         this.intAdapter.toJson(writer, value_.getItemsCount());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Produces "GeneratedJsonAdapter(C3OrderContent)".
      StringBuilder builder = new StringBuilder();
      builder.append("GeneratedJsonAdapter(");
      builder.append("C3OrderContent");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
