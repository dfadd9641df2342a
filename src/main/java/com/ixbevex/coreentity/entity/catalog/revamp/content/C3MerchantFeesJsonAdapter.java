/*
 * Converts C3MerchantFees to and from a JSON object with the keys currency, delivery,
 * deliveryDiscounted and deliveryDiscountName. Each value goes through its own adapter, which the
 * constructor gets from the Moshi instance once. fromJson reads the keys in a single pass and
 * records in a bit mask whether currency was seen. It then builds the object with a direct
 * constructor call, or, when currency is absent, with a reflective constructor that takes the mask
 * and is cached across calls. toJson always writes all four keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import java.io.IOException;

import currency.CurrencyCode;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class C3MerchantFeesJsonAdapter extends JsonAdapter<C3MerchantFees> {
   /**
    * Reflective constructor, needed only when currency is absent from the input. It is looked up
    * on the first such read and then reused; being volatile, a lookup made on one thread is seen
    * by others, and a race only repeats the lookup.
    */
   private volatile Constructor cachedConstructor;
   /**
    * The key order here fixes the indices selectName returns: 0 currency, 1 delivery, 2
    * deliveryDiscounted, 3 deliveryDiscountName.
    */
   private final JsonReader.Options options;
   private final JsonAdapter currencyAdapter;
   private final JsonAdapter deliveryAdapter;
   private final JsonAdapter deliveryDiscountedAdapter;
   private final JsonAdapter deliveryDiscountNameAdapter;

   public C3MerchantFeesJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("currency", "delivery", "deliveryDiscounted", "deliveryDiscountName");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(CurrencyCode.class, SetsKt.emptySet(), "currency");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.currencyAdapter = adapter;
      adapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "delivery");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.deliveryAdapter = adapter;
      adapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "discounted");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.deliveryDiscountedAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "deliveryDiscountName");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.deliveryDiscountNameAdapter = adapter;
   }

   @Override
   public C3MerchantFees fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // A set bit asks the reflective constructor to use that parameter's default. All bits
         // start set, and only bit 0 (currency) is ever cleared.
         int mask = -1;
         String currency = null;
         BigDecimal delivery = null;
         BigDecimal deliveryDiscounted = null;
         String deliveryDiscountName = null;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            // selectName returns -1 for a key not in options.
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index == 3) {
                           // deliveryDiscountName and deliveryDiscounted accept JSON null. If a
                           // key repeats, the last value wins.
                           deliveryDiscountName = (String)this.deliveryDiscountNameAdapter.fromJson(reader);
                        }
                     } else {
                        deliveryDiscounted = (BigDecimal)this.deliveryDiscountedAdapter.fromJson(reader);
                     }
                  } else {
                     // An explicit JSON null for delivery fails at once, while a missing delivery
                     // is only caught after the object ends.
                     delivery = (BigDecimal)this.deliveryAdapter.fromJson(reader);
                     if (delivery == null) {
                        throw Util.unexpectedNull("delivery", "delivery", reader);
                     }
                  }
               } else {
                  // The adapter yields a CurrencyCode wrapper; unbox gives the String that is
                  // null-checked here and passed on.
                  CurrencyCode currencyCode = (CurrencyCode)this.currencyAdapter.fromJson(reader);
                  if (currencyCode != null) {
                     currency = currencyCode.unbox();
                  } else {
                     currency = null;
                  }

                  if (currency == null) {
                     throw Util.unexpectedNull("currency", "currency", reader);
                  }

                  // Currency was present, so its default value is not needed
                  mask &= -2;
               }
            } else {
               // Unknown keys are dropped together with their whole value, nested objects and
               // arrays included.
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         // The mask equals -2 only if bit 0 was cleared (-1 & -2 = -2), which means currency was
         // read. Since no other field touches the mask, this is the only case that can skip the
         // reflective path.
         if (mask == -2) {
            // delivery has no default, so both paths require it.
            if (delivery == null) {
               throw Util.missingProperty("delivery", "delivery", reader);
            }

            return new C3MerchantFees(currency, delivery, deliveryDiscounted, deliveryDiscountName, null);
         }

         // Some properties are missing: use the synthetic constructor that applies their defaults
         Constructor constructor = this.cachedConstructor;
         if (constructor == null) {
            // The lookup signature is the four property types, then an int for the mask, then
            // Moshi's marker type. A NoSuchMethodException from this call leaves through rethrow
            // unchanged.
            constructor = C3MerchantFees.class.getDeclaredConstructor(CurrencyCode.class, BigDecimal.class, BigDecimal.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.cachedConstructor = constructor;
            Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
         }

         Object[] args = new Object[6];
         // currency is boxed back into CurrencyCode because the reflective constructor takes the
         // wrapper type. Here it is null only when the key was absent, and bit 0 of the mask tells
         // the constructor to apply its default instead.
         args[0] = currency != null ? CurrencyCode.box(currency) : null;
         if (delivery == null) {
            throw Util.missingProperty("delivery", "delivery", reader);
         }

         args[1] = delivery;
         args[2] = deliveryDiscounted;
         args[3] = deliveryDiscountName;
         // On this path the mask is -1, so bit 0 is set and requests the currency default.
         args[4] = mask;
         args[5] = null;
         // newInstance wraps any exception the constructor throws in InvocationTargetException,
         // which then passes through the catch below.
         Object instance = constructor.newInstance(args);
         Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
         return (C3MerchantFees)instance;
      } catch (Throwable throwable) {
         // Any Throwable, including checked reflection exceptions that fromJson does not declare,
         // is thrown on as-is, without wrapping.
         throw rethrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, C3MerchantFees value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value throws before anything is written, so the writer is left unchanged.
      if (value_ != null) {
         writer.beginObject();
         writer.name("currency");
         // The stored currency String is boxed into CurrencyCode so the currency adapter can write
         // it.
         this.currencyAdapter.toJson(writer, CurrencyCode.box(value_.getCurrency()));
         writer.name("delivery");
         this.deliveryAdapter.toJson(writer, value_.getDelivery());
         writer.name("deliveryDiscounted");
         this.deliveryDiscountedAdapter.toJson(writer, value_.getDiscounted());
         writer.name("deliveryDiscountName");
         this.deliveryDiscountNameAdapter.toJson(writer, value_.getDeliveryDiscountName());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Produces "GeneratedJsonAdapter(C3MerchantFees)".
      StringBuilder builder = new StringBuilder();
      builder.append("GeneratedJsonAdapter(");
      builder.append("C3MerchantFees");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   // Rethrows any throwable, checked ones included, without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked exception be thrown without a throws clause. The
      // RuntimeException return type exists only so callers can write throw rethrow(...).
      throw (T)thrown;
   }
}
