/*
 * Holds the product details that ProductMapper.map builds from the fetched product and that the
 * dialog cache stores.
 */
package app.productoptions

import java.math.BigDecimal
import java.time.Instant
import media.ProductAvailability
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.coreentity.entity.product.Allergen
import com.ixbevex.coreentity.entity.product.Nutrient

/**
 * DialogDataMatcher compares id against the dialog's product id, while isRecommended is taken from
 * the dialog data rather than the fetched product.
 */
data class ProductData(
    val id: String,
    val name: String,
    val options: List<ProductOption>,
    val availabilityStatus: ProductAvailability,
    val availableSince: Instant?,
    val price: BigDecimal,
    val discountedPrice: BigDecimal?,
    val mediaItems: List<MediaItem>?,
    val merchantId: String,
    val isRecommended: Boolean,
    val nutrients: List<Nutrient>?,
    val allergens: List<Allergen>?,
)
