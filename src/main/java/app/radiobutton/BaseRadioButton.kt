/*
 * Draws one radio option as a row holding a 24dp state icon and a text label. The checked flag
 * picks which drawable is shown. Checked and enabled together pick the icon and text colors
 * through the RadioButtonColorsScheme extensions in this package. The component holds no selection
 * state, so the caller passes checked and changes it inside onSelect.
 */
package app.radiobutton

import com.ixbevex.coreui.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import daltetia.text.Text
import daltetia.text.TextViewState
import app.tokens.DalteTiaTheme

/**
 * Spacing defaults come from the DalteTiaTheme dimensions, and strokeWidth is used only as the
 * start padding between the icon and the label. For example, checked false with enabled false
 * shows uncheckedIconRes tinted with unselectedDisabledContainerColor.
 */
@Composable
fun BaseRadioButton(
    text: String,
    checked: Boolean,
    colorScheme: RadioButtonColorsScheme,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSelect: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(
        start = DalteTiaTheme.dimensions.spacing.horizontal.value,
        top = DalteTiaTheme.dimensions.spacing.vertical.value,
        end = DalteTiaTheme.dimensions.spacing.horizontal.value,
        bottom = DalteTiaTheme.dimensions.spacing.vertical.value
    ),
    strokeWidth: Dp = DalteTiaTheme.dimensions.spacing.gap.value,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    checkedIconRes: Int = R.drawable.radio_button_checked,
    uncheckedIconRes: Int = R.drawable.radio_button_unchecked,
) {
    // The interaction source is remembered so the same one survives recomposition. Because
    // indication is null below, taps show no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row, icon and label, is the tap target. The enabled flag changes the colors
    // and also blocks onSelect, so a disabled button does not report taps.
    Row(
        modifier = Modifier
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onSelect)
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon takes the label as its content description, so the option is announced by its
        // text.
        Icon(
            painter = painterResource(if (checked) checkedIconRes else uncheckedIconRes),
            contentDescription = text,
            modifier = Modifier.size(24.dp),
            tint = if (checked) colorScheme.selectedIconColor(enabled) else colorScheme.unselectedIconColor(enabled)
        )
        // The caller's modifier is applied to the label, not to the whole row.
        Text(
            text = TextViewState(
                style = textStyle,
                text = text,
                color = if (checked) colorScheme.selectedTextColor(enabled) else colorScheme.unselectedTextColor(enabled)
            ),
            modifier = modifier.padding(start = strokeWidth)
        )
    }
}
