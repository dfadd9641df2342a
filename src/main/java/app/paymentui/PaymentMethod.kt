/*
 * Draws one payment method row: a 32dp icon on the left, then a column with a one-line title. When
 * a subtitle is given, a one-line subtitle follows, and it can carry a trailing icon. Text colors
 * come from the models. A color equal to Color.e falls back to the theme instead: primary for the
 * title, secondary for the subtitle. When subtitle is null, nothing is drawn for it, its spacer or
 * its icon.
 */
package app.paymentui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.payment3.PaymentMethodIconModel
import app.payment3.PaymentMethodTextModel
import app.theme5.AppTheme

@Composable
fun PaymentMethod(
    modifier: Modifier = Modifier,
    icon: PaymentMethodIconModel,
    title: PaymentMethodTextModel,
    subtitle: PaymentMethodTextModel?,
) {
    Row(modifier = modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(icon.resId),
            contentDescription = null,
            modifier = Modifier.size(32.dp).align(Alignment.CenterVertically),
            contentScale = ContentScale.c,
        )
        Spacer(modifier = Modifier.width(9.dp))
        // The text column is centered against the fixed 32dp icon, so a title shown alone sits
        // level with the middle of the icon.
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Text(
                text = title.text,
                color =
                    if (title.color == Color.e) {
                        AppTheme.colors.textPrimary
                    } else {
                        title.color
                    },
                overflow = TextOverflow.b,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            if (subtitle != null) {
                // Inside a Column only height separates stacked items. This spacer sets height
                // to add a vertical gap between title and subtitle.
                Spacer(modifier = Modifier.height(3.dp))
                Row {
                    Text(
                        text = subtitle.text,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color =
                            if (subtitle.color == Color.e) {
                                AppTheme.colors.textSecondary
                            } else {
                                subtitle.color
                            },
                        overflow = TextOverflow.b,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The trailing icon and its 3dp spacer appear only when iconResId is set, so a
                    // subtitle without an icon ends right after its text.
                    if (subtitle.iconResId != null) {
                        Spacer(modifier = Modifier.width(3.dp))
                        // The null check above lets iconResId be passed straight to
                        // painterResource as a non-null resource id.
                        Image(
                            painter = painterResource(subtitle.iconResId),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            contentScale = ContentScale.d,
                        )
                    }
                }
            }
        }
    }
}
