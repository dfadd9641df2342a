/*
 * Wraps baseRadioButton in a box with a 1dp theme border colour and 6dp rounded corners. modifier
 * styles the outer bordered box, while contentModifier goes to the inner radio button. The caller
 * owns the selection: it passes selected and changes it when onSelect runs on click.
 */
package app.ui.chat

import J0.K
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.radiobutton.RadioButtonColors
import radiobutton.baseRadioButton
import app.theme5.AppTheme
import app.theme5.DsBoxStyle

@Composable
fun OutlineRadioButton(
  text: String,
  selected: Boolean,
  modifier: Modifier = Modifier,
  contentModifier: Modifier = Modifier,
  onSelect: () -> Unit,
) {
  val borderWidth = 1.0.dp

  Box(
    modifier =
      modifier.border(
        BorderStroke(borderWidth, AppTheme.colorScheme.border),
        RoundedCornerShape(6.dp),
      ),
    contentAlignment = Alignment.TopStart,
  ) {
    val boxStyle =
      AppTheme.dsUiParams.components.radioButton as DsBoxStyle.ComponentBox
    // The component's hPadding is used on all four sides, including top and bottom, so the content
    // inset is even.
    val padding = boxStyle.hPadding
    // The component gap is passed to baseRadioButton as its spacing.
    val spacing = boxStyle.gap

    baseRadioButton(
      text = text,
      selected = selected,
      modifier = contentModifier,
      onClick = onSelect,
      colors = RadioButtonColors.primaryColorScheme(),
      contentPadding =
        PaddingValues(
          top = padding,
          start = padding,
          end = padding,
          bottom = padding,
        ),
      spacing = spacing,
      textStyle = K.a.c(currentComposer, K.b).b(),
    )
  }
}
