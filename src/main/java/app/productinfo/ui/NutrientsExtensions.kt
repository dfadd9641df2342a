/*
 * Builds styled text from a list of nutrients during composition. Only nutrients whose value and
 * measurement are both non-empty are written: the value in one colour, then the measurement, name
 * and separator in another. Each string passes through F_2.a with d_2.b.a() before it is appended.
 */
package app.productinfo.ui

import D1.F_2
import K1.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import app.resources.ColorIds
import com.ixbevex.coreentity.entity.product.Nutrient

/**
 * Must be composable because colorResource reads colours from the current composition.
 */
@Composable
fun List<Nutrient>.toAnnotatedString(lastItem: Boolean): AnnotatedString {
    val builder = AnnotatedString.Builder()
    this.forEachIndexed { index, data ->
        val isLastItem = if (lastItem) "" else if (index != this.lastIndex) "," else ""

        if (!data.value.isNullOrEmpty() && !data.measurement.isNullOrEmpty()) {
            val nutrientVall = data.value
            val nutrientmeasurement = data.measurement
            if (nutrientVall != null) {
                builder.withStyle(
                    SpanStyle(
                        color = colorResource(ColorIds.valueTextColor),
                    )
                ) {
                    append(F_2.a(nutrientVall, d_2.b.a()))
                }
            }
            val nutrientmeasurementCal =
                if (nutrientmeasurement != null) F_2.a(
                    nutrientmeasurement,
                    d_2.b.a()
                ) else null
            val nutrientName = F_2.a(
                data.typeName,
                d_2.b.a()
            )

            builder.withStyle(
                SpanStyle(
                    color = colorResource(ColorIds.labelTextColor),
                )
            ) {
                // The leading and trailing spaces separate this text from the value before it and
                // from the next entry.
                append(" $nutrientmeasurementCal $nutrientName$isLastItem ")
            }
        }
    }
    builder.toAnnotatedString()
    return builder.toAnnotatedString()
}
