/*
 * Draws the repeat-order button: a BaseButton in the primary-container colour scheme whose content
 * is a one-line label, a spacer and a tinted icon. RepeatOrderButton reads the theme's button
 * component box once and passes it to Content, so the height, paddings and gap all come from the
 * same design values. The caller supplies only a modifier and the click handler, and the button is
 * always enabled.
 */
package daltetia.repeatorder

import com.ixbevex.coreui.R

import androidx.compose.ui.text.style.TextOverflow
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.r_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.button.BaseButton
import app.button.ButtonColors
import app.theme5.DsBoxStyle
import app.theme5.DsTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun RepeatOrderButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    // The cast throws if the theme's button box is not a ComponentBox, and the padding, height and
    // gap fields read below exist only on that type.
    val componentBox = DsTheme.dsUiParams
        .boxes
        .button as DsBoxStyle.ComponentBox

    val shape = MaterialTheme.shapes.b()

    // Start uses the text padding and end uses the plain horizontal padding, because the label
    // comes first and the icon last in Content.
    val contentPadding = PaddingValues(
        start = componentBox.hPaddingText,
        top = componentBox.vPadding,
        end = componentBox.hPadding,
        bottom = componentBox.vPadding
    )
    BaseButton(
        shape = shape,
        enabled = true,
        modifier = r_2.i(modifier, componentBox.height),
        colors = ButtonColors.primaryContainerScheme(),
        contentPadding = contentPadding,
        content = {
            Content(
                componentBox,
                DsTheme.colors.onPrimaryContainer,
                stringResource(R.string.repeat_order),
                R.drawable.repeat_order_icon,
                DsTheme.colors.onPrimaryContainer
            )
        },
        onClick = onClick,
    )
}

@Composable
private fun Content(
    componentBox: DsBoxStyle.ComponentBox,
    color: Color,
    text: String,
    @DrawableRes iconRes: Int,
    tint: Color,
) {
    // Inside this block, gap below refers to the component box's gap field.
    with(componentBox) {
        val state = TextViewState(
            MaterialTheme.typography.bodySmall,
            text = text,
            color = color,
            TextOverflow.b.a(),
            1
        )
        Text(state)

        Spacer(
            r_2.r(
                Modifier,
                gap
            )
        )

        Image(
            ImageViewState.Asset(
                imageAsset = ImageAsset(
                    iconRes,
                    tint = tint
                )
            )
        )
    }

}
