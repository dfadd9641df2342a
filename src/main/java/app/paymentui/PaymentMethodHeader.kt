/*
 * Stacks a payment method section vertically: header text, a 9dp gap, then the PaymentMethod row
 * built from the model's icon, title and subtitle. An info message can follow below.
 */
package app.paymentui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.daltetia.infomessage.InfoMessage
import app.payment3.PaymentMethodHeaderModel

@Composable
fun PaymentMethodHeader(
    modifier: Modifier = Modifier,
    model: PaymentMethodHeaderModel,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        PaymentMethodHeaderText(
            header = model.header,
        )

        Spacer(modifier = Modifier.height(9.dp))

        PaymentMethod(
            icon = model.icon,
            title = model.title,
            subtitle = model.subtitle,
        )

        // The 15dp spacer and the InfoMessage are added only together when infoMessageModel is
        // present, so no trailing gap is left without it.
        if (model.infoMessageModel != null) {
            Spacer(modifier = Modifier.height(15.dp))
            InfoMessage(
                state = model.infoMessageModel.toInfoMessageViewState(),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
