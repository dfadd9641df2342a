/*
 * Reads an add-to-cart payload from a JSON object into AddToCartData. Each known field is
 * collected into a nullable local, and the result is built only after the whole object has been
 * consumed. Options, prices, availability status and the availability instant are decoded by
 * adapters taken from the Moshi instance passed in, so their wire formats depend on what that
 * Moshi has registered. The adapter only reads: writing throws.
 */
package app.json.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.coreentity.entity.AvailabilityStatus
import java.math.BigDecimal
import java.time.Instant

class AddToCartDataAdapter(
    moshi: Moshi,
) : JsonAdapter<AddToCartData>() {

    /**
     * Uses a parameterized List<ProductOption> type so that Moshi resolves the element adapter; a
     * raw List class would lose the element type.
     */
    private val optionsAdapter: JsonAdapter<List<ProductOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductOption::class.java))

    private val availabilityStatusAdapter = moshi.adapter(AvailabilityStatus::class.java)
    private val availableSinceAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java)
    /**
     * Shared by price and discountedPrice, so both are decoded the same way.
     */
    private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java)

    /**
     * merchantId, name, options, price and availabilityStatus are required. image, availableSince
     * and discountedPrice may be absent. Field names the block does not know are skipped, so extra
     * server fields do not break parsing.
     */
    override fun fromJson(reader: JsonReader): AddToCartData? {
        var merchantIdRef: String? = null
        var nameRef: String? = null
        var optionsRef: List<ProductOption>? = null
        var priceRef: BigDecimal? = null
        var imageRef: String? = null
        var availabilityStatusRef: AvailabilityStatus? = null
        var availableSinceRef: Instant? = null
        var discountedPriceRef: BigDecimal? = null

        reader.obj {
            when (nextName()) {
                "merchantId" -> merchantIdRef = reader.nextString()
                "name" -> nameRef = reader.nextString()
                "options" -> optionsRef = optionsAdapter.fromJson(reader)
                "price" -> priceRef = priceAdapter.fromJson(reader)
                "image" -> imageRef = reader.nextString()
                "availabilityStatus" -> availabilityStatusRef = availabilityStatusAdapter.fromJson(reader)
                "availableSince" -> availableSinceRef = availableSinceAdapter.fromJson(reader)
                "discountedPrice" -> discountedPriceRef = priceAdapter.fromJson(reader)
                else -> skipValue()
            }
        }

        // Constructor arguments are evaluated in order, so the first missing required field makes
        // fromJson return null. For example, a payload with name and price but no merchantId
        // yields null before the later fields are checked.
        return AddToCartData(
            merchantId = merchantIdRef ?: return null,
            name = nameRef ?: return null,
            options = optionsRef ?: return null,
            price = priceRef ?: return null,
            image = imageRef,
            availabilityStatus = availabilityStatusRef ?: return null,
            availableSince = availableSinceRef,
            discountedPrice = discountedPriceRef,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AddToCartData?,
    ) {
        // error throws IllegalStateException, so any attempt to serialize AddToCartData through
        // this adapter fails at runtime.
        error("AddToCartDataAdapter is only used to deserialize objects")
    }
}
