/*
 * Holds one ordered catalog line and passes it between Android components as a Parcelable. The
 * secondary constructor and writeToParcel handle the same eight fields in the same order.
 * calculateFullPrice derives the line cost from the product's actual price, the option prices and
 * the quantity.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.toyou.android.model.client.order.orderitems.product.Product
import java.math.BigDecimal

data class CatalogItem(
    var name: String,
    var quantity: Int?,
    var price: BigDecimal,
    var product: Product,
    var modifiers: List<String>,
    var productOptions: List<ProductOptions>? = null,
    var note: String? = null,
    var totalCost: BigDecimal? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * field, and the non-null assertions throw if a required field was written as null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readSerializable() as BigDecimal,
        source.readParcelable<Product>(Product::class.java.classLoader)!!,
        source.createStringArrayList()!!,
        source.createTypedArrayList(ProductOptions.CREATOR),
        source.readString(),
        source.readSerializable() as BigDecimal?
    )

    /**
     * Example: actualPrice 10 with options costing 2 and 3 and quantity 2 gives (10+2+3)×2 = 30; a
     * null quantity counts as one and a quantity of 0 gives 0.
     */
    fun calculateFullPrice(): BigDecimal {
        var actualPrice = product.actualPrice
        if (!productOptions.isNullOrEmpty()) {
            // reduce needs a non-empty list, which the isNullOrEmpty check above ensures.
            with(productOptions!!.map { it.calculatePrice() }) {
                actualPrice += reduce { first, second -> first + second }
            }
        }

        actualPrice *= quantity?.toBigDecimal() ?: BigDecimal.ONE

        return actualPrice
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogItem> = object : Parcelable.Creator<CatalogItem> {
            override fun createFromParcel(source: Parcel): CatalogItem = CatalogItem(source)
            override fun newArray(size: Int): Array<CatalogItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeValue(quantity)
        writeSerializable(price)
        writeParcelable(product, 0)
        writeStringList(modifiers)
        writeTypedList(productOptions)
        writeString(note)
        writeSerializable(totalCost)
    }
}
