package app.option

import com.ixbevex.coreentity.entity.product.Nutrient
import java.math.BigDecimal
import media.ProductAvailability

/**
 * One selectable option value. A null price or nutrient means that value is absent for this
 * option.
 */
data class OptionValue(
    val id: String,
    val name: String, // отображаемое значение
    val price: BigDecimal?, // стоимость опции
    var availabilityStatus: ProductAvailability?, // статус доступности опции
    val quantity: Int,
    val nutrient: Nutrient? // показатель нутриента
)
