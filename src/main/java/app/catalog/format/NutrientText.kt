/*
 * Formats a nutrient as its value, optional measurement and optional unit, returning null when the
 * value is null or blank.
 */
package app.catalog.format

import com.ixbevex.coreentity.entity.product.Nutrient

fun Nutrient.formatNutrient(): String? = formatNutrientName()?.let { name ->
    if (name.isBlank() || unit.isBlank()) name
    else "$name $unit"
}

fun Nutrient.formatNutrientName(): String? = value?.takeIf { it.isNotBlank() }?.let {
    if (measurement.isNullOrBlank()) "$value" else "$value $measurement"
}
