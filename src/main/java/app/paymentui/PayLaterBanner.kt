/*
 * Draws a pay-later banner from PayLaterBannerState. The first line is a full-width, one-line
 * title. Below it is a row with a one-line subtitle and then one image for each label. Labels are
 * drawn in list order, and each is followed by a 3dp gap. With an empty label list, the row holds
 * only the subtitle and the gap after it.
 */
package app.paymentui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.payment3.PayLaterBannerState
import app.theme5.AppTheme
import app.more.navigation.PayLaterBanner

@Composable
fun PayLaterBanner(modifier: Modifier = Modifier, payLaterBannerState: PayLaterBannerState) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = payLaterBannerState.title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.b,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )

        Spacer(modifier = Modifier.height(3.dp))

        Row {
            // The subtitle is centered vertically so it lines up with the label images beside it,
            // which may differ in height.
            Text(
                text = payLaterBannerState.subtitle,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.f,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )

            // This gap separates the subtitle from the first label image, and it is added even
            // when there are no labels.
            Spacer(modifier = Modifier.width(3.dp))

            for (label in payLaterBannerState.labels) {
                Image(
                    painter = painterResource(label.toInt()),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    contentScale = ContentScale.d,
                )
                Spacer(modifier = Modifier.width(3.dp))
            }
        }
    }
}
