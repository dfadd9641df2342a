/*
 * Converts ProductContent to and from JSON with Moshi. fromJson reads the five named properties
 * with per-type adapters and skips unknown names. It requires product and currency, and records in
 * a bit mask which of the three optional properties appeared. When all three appear it calls the
 * plain constructor. Otherwise it calls, by reflection, the constructor that takes the mask, so
 * that ProductContent's defaults fill the absent ones. toJson writes all five names every time.
 */
package com.ixbevex.chat.entity.content;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProductContentJsonAdapter extends JsonAdapter<ProductContent> {
  /**
   * The name order here fixes the selectName indices 0 to 4 used in fromJson's switch.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Product> productAdapter;

  private final JsonAdapter<String> currencyAdapter;

  private final JsonAdapter<Set<CartItemOptionValue>> selectedOptionsAdapter;

  private final JsonAdapter<String> noteAdapter;

  private final JsonAdapter<Integer> quantityAdapter;

  /**
   * The defaults constructor, found on first need and reused afterwards. It is volatile, so a
   * lookup made on one thread is seen by others; a race only repeats the lookup.
   */
  private volatile Constructor<ProductContent> constructorCache;

  public ProductContentJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("product", "currency", "selectedOptions",
        "note", "quantity");
    Intrinsics.checkNotNullExpressionValue(options, "of(...)");
    this.options = options;
    JsonAdapter<Product> productAdapter = moshi.adapter(Product.class, SetsKt.emptySet(),
        "product");
    Intrinsics.checkNotNullExpressionValue(productAdapter, "adapter(...)");
    this.productAdapter = productAdapter;
    JsonAdapter<String> currencyAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "currency");
    Intrinsics.checkNotNullExpressionValue(currencyAdapter, "adapter(...)");
    this.currencyAdapter = currencyAdapter;
    JsonAdapter<Set<CartItemOptionValue>> selectedOptionsAdapter = moshi.adapter(Types.newParameterizedType(Set.class, CartItemOptionValue.class), SetsKt.emptySet(), "selectedOptions");
    Intrinsics.checkNotNullExpressionValue(selectedOptionsAdapter, "adapter(...)");
    this.selectedOptionsAdapter = selectedOptionsAdapter;
    JsonAdapter<String> noteAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "note");
    Intrinsics.checkNotNullExpressionValue(noteAdapter, "adapter(...)");
    this.noteAdapter = noteAdapter;
    JsonAdapter<Integer> quantityAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(),
        "quantity");
    Intrinsics.checkNotNullExpressionValue(quantityAdapter, "adapter(...)");
    this.quantityAdapter = quantityAdapter;
  }

  @Override
  public ProductContent fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bits are cleared for each optional property found in the JSON
      int mask = -1;
      Product product = null;
      String currency = null;
      Set selectedOptions = null;
      String note = null;
      Integer quantity = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // For an unknown name, both the name and its value are skipped so the reader stays
          // aligned on the next property.
          case -1: reader.skipName();
          reader.skipValue();
          break;
          case 0: product = this.productAdapter.fromJson(reader);
          // An explicit JSON null is rejected here as an unexpected null; a property that is
          // absent is reported as missing after endObject.
          if (product == null) {
            throw Util.unexpectedNull("product", "product", reader);
          }
          break;
          case 1: currency = this.currencyAdapter.fromJson(reader);
          if (currency == null) {
            throw Util.unexpectedNull("currency", "currency", reader);
          }
          break;
          case 2: selectedOptions = (Set) this.selectedOptionsAdapter.fromJson(reader);
          // -5 is ~4 and clears bit 2, which stands for selectedOptions, the third constructor
          // parameter.
          mask &= -5;
          break;
          case 3: note = this.noteAdapter.fromJson(reader);
          // -9 is ~8 and clears bit 3, which stands for note.
          mask &= -9;
          break;
          case 4: quantity = this.quantityAdapter.fromJson(reader);
          // -17 is ~16 and clears bit 4, which stands for quantity.
          mask &= -17;
        }
      }
      reader.endObject();
      // -29 is -1 with bits 2, 3 and 4 cleared (-1 - 4 - 8 - 16), so it means all three optional
      // names were seen. A JSON object with only product and currency leaves the mask at -1 and
      // takes the else branch.
      if (mask == -29) {
        if (product == null) {
          throw Util.missingProperty("product", "product", reader);
        }
        if (currency == null) {
          throw Util.missingProperty("currency", "currency", reader);
        }
        return new ProductContent(product, currency, selectedOptions, note, quantity);
      } else {
        // Some optional properties are missing: use the synthetic defaults constructor
        Constructor<ProductContent> localConstructor = this.constructorCache;
        if (localConstructor == null) {
          // The five property types come first, then the int mask, then the marker type that tells
          // this constructor apart from the plain one.
          Class[] parameterTypes = new Class[] { Product.class, String.class, Set.class, String.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER };
          localConstructor = ProductContent.class.getDeclaredConstructor(parameterTypes);
          this.constructorCache = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
        }
        if (product == null) {
          throw Util.missingProperty("product", "product", reader);
        }
        if (currency == null) {
          throw Util.missingProperty("currency", "currency", reader);
        }

        // Bits still set in the mask make the constructor use defaults in place of the null values
        // passed for the absent properties.
        Object instance = localConstructor.newInstance(product, currency, selectedOptions, note, quantity, mask, null);
        Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
        return (ProductContent) instance;
      }
    } catch (Throwable undeclared$) {
      // Any throwable, including checked ones raised by reflection, is rethrown unchanged rather
      // than wrapped.
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ProductContent value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      // A null ProductContent is refused; writing a nullable value needs the adapter wrapped with
      // nullSafe().
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("product");
      this.productAdapter.toJson(writer, value_.getProduct());
      writer.name("currency");
      this.currencyAdapter.toJson(writer, value_.getCurrency());
      writer.name("selectedOptions");
      this.selectedOptionsAdapter.toJson(writer, value_.getSelectedOptions());
      writer.name("note");
      this.noteAdapter.toJson(writer, value_.getNote());
      writer.name("quantity");
      this.quantityAdapter.toJson(writer, value_.getQuantity());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(36);
    String text = "GeneratedJsonAdapter(" + "ProductContent" + ')';
    return builder.append(text).toString();
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception leave a method that declares none; the
    // RuntimeException return type exists only so callers can write throw.
    throw (T) thrown;
  }
}
