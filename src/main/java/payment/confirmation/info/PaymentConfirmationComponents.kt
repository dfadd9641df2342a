/*
 * Renders a payment confirmation summary from a PaymentConfirmationInfoState: a total row, an
 * optional VAT line and, when there are payment methods, a titled list of them.
 * PaymentConfirmationInfo is the entry point and stacks everything in one Column. It calls
 * PaymentTotal and PaymentMethods, which in turn call PaymentMethod and PoweredBy. Each amount row
 * puts a label at the start and a value at the end, joined by a 1dp line in the surface colour
 * that takes all leftover width. PaymentMethod emits its row and its optional powered-by row as
 * siblings, so they stack only because the caller places them inside that Column.
 */
package payment.confirmation.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ColorScheme
import app.resources.ResourceIds
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.HorizontalSpacer
import daltetia.utils.VerticalSpacer
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImagePosition
import ui.image.ImageViewState
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo

@Composable
internal fun PaymentConfirmationInfo(
    state: PaymentConfirmationInfoState,
    modifier: Modifier = Modifier
) {
    // Read once here and reused for every text colour in this column.
    val colorScheme = AppTheme.colorScheme

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentTotal(state = state)

        // When vat is null, both the 3dp spacer and the VAT text are skipped, so the next block
        // follows the total directly.
        if (state.vat != null) {
            VerticalSpacer(3.dp)
            Text(
                viewState = TextViewState(
                    text = state.vat,
                    style = MaterialTheme.typography.bodySmall,
                    color = colorScheme.textPrimary
                )
            )
        }

        // With an empty list, the 18dp gap, the heading and the list are all left out, so the
        // column ends at the total or VAT line.
        if (state.paymentMethods.isNotEmpty()) {
            VerticalSpacer(18.dp)

            Text(
                viewState = TextViewState(
                    text = stringResource(ResourceIds.paymentMethodsTitle),
                    style = MaterialTheme.typography.bodyLarge,
                    color = colorScheme.textPrimary
                )
            )

            VerticalSpacer(6.dp)

            PaymentMethods(paymentMethods = state.paymentMethods)
        }
    }
}

/**
 * One method row: icon, title, a weighted rule line, then the amount. iconSize and gapSpace are
 * held in values because PoweredBy reuses them to compute its indent.
 */
@Composable
private fun PaymentMethod(paymentMethod: PaymentConfirmationInfoState.PaymentMethod) {
    val colorScheme = AppTheme.colorScheme
    val typography = MaterialTheme.typography
    val iconSize = 20.dp
    val gapSpace = 3.dp
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            state = ImageViewState.Asset(
                value = ImageAsset(drawableRes = paymentMethod.iconRes),
                position = ImagePosition(
                    scale = ContentScale.Fit,
                    alignment = Alignment.Center
                )
            ),
            modifier = Modifier.size(iconSize)
        )

        HorizontalSpacer(gapSpace)

        Text(
            viewState = TextViewState(
                text = paymentMethod.title,
                style = typography.bodyMedium,
                color = colorScheme.textPrimary
            )
        )

        HorizontalSpacer(9.dp)

        // weight 1F makes this 1dp-high line take all width left after the fixed items, pushing
        // the amount to the row end. For example, in a 300dp row with 200dp of other content, the
        // line is 100dp wide.
        Spacer(
            modifier = Modifier
                .weight(weight = 1F)
                .height(1.dp)
                .background(colorScheme.surface)
        )

        HorizontalSpacer(9.dp)

        Text(
            viewState = TextViewState(
                text = paymentMethod.amount,
                style = typography.bodyMedium,
                color = colorScheme.textPrimary
            )
        )
    }

    // Emitted after the Row rather than inside it, so it lands in the parent Column on its own
    // line below the method row.
    if (paymentMethod.poweredBy != null) {
        VerticalSpacer(1.dp)

        PoweredBy(
            iconSize = iconSize,
            gapSpace = gapSpace,
            typography = typography,
            poweredBy = paymentMethod.poweredBy,
            colorScheme = colorScheme
        )
    }
}

@Composable
private fun PaymentMethods(paymentMethods: List<PaymentConfirmationInfoState.PaymentMethod>) {
    // The 4dp spacer goes only between items: three methods get two gaps and no trailing gap.
    paymentMethods.forEachIndexed { index, item ->
        PaymentMethod(paymentMethod = item)

        if (index != paymentMethods.lastIndex)
            VerticalSpacer(4.dp)
    }
}

@Composable
private fun PaymentTotal(state: PaymentConfirmationInfoState) {
    val colorScheme = AppTheme.colorScheme
    val typography = MaterialTheme.typography

    // spacedBy(9.dp) puts 9dp on both sides of the rule line, matching the explicit 9dp spacers in
    // PaymentMethod rows.
    Row(
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            viewState = TextViewState(
                text = stringResource(ResourceIds.totalTitle),
                style = typography.bodyLarge,
                color = colorScheme.textPrimary
            )
        )

        // Weighted so the total amount is pushed to the row end, lining up with the method amounts
        // below it.
        Spacer(
            modifier = Modifier
                .weight(weight = 1F)
                .height(1.dp)
                .background(colorScheme.surface)
        )

        Text(
            viewState = TextViewState(
                text = state.total,
                style = typography.bodyLarge,
                color = colorScheme.textPrimary
            )
        )
    }
}

@Composable
private fun PoweredBy(
    iconSize: Dp,
    gapSpace: Dp,
    typography: Typography,
    poweredBy: PaymentConfirmationInfoState.PaymentMethod.PoweredBy,
    colorScheme: ColorScheme
) {
    // With the iconSize of 20dp and gapSpace of 3dp passed from PaymentMethod, the indent below is
    // 20 + 3 + 4 = 27dp.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Indents the text so it starts under the payment method title
        HorizontalSpacer(iconSize + gapSpace + 4.dp)

        Text(
            viewState = TextViewState(
                text = poweredBy.text,
                style = typography.labelSmall,
                color = colorScheme.textSecondary
            )
        )

        HorizontalSpacer(6.dp)

        // Only the height is fixed at 12dp. ContentScale.Fit scales the drawable to fit without
        // cropping.
        Image(
            state = ImageViewState.Asset(
                value = ImageAsset(drawableRes = poweredBy.iconRes),
                position = ImagePosition(
                    scale = ContentScale.Fit,
                    alignment = Alignment.Center
                )
            ),
            modifier = Modifier.height(12.dp)
        )
    }
}
