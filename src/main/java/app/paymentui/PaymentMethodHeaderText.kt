/*
 * Shows a payment header as one full-width line in the headlineMedium style, with overflow set to
 * TextOverflow.b.
 */
package app.paymentui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.payment3.PaymentMethodTextModel
import app.theme5.AppTheme

@Composable
fun PaymentMethodHeaderText(modifier: Modifier = Modifier, header: PaymentMethodTextModel) {
    Text(
        text = header.text,
        modifier = modifier.fillMaxWidth(),
        color =
            if (header.color == Color.e) {
                AppTheme.colors.textPrimary
            } else {
                header.color
            },
        overflow = TextOverflow.b,
        maxLines = 1,
        style = MaterialTheme.typography.headlineMedium,
    )
}
