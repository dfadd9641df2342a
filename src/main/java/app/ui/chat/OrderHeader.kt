/*
 * Draws an order summary header: a 48dp rounded merchant logo beside a column holding the merchant
 * name and, when present, a status and cost line. OrderHeader reads all data from
 * OrderHeaderViewState. It turns the nullable logo into an image state through
 * mapToImageWithPlaceholderViewState and hands each part of the status line to
 * OrderHeaderInfoTextLabel. Gaps, corner radius and padding come from AppTheme.dsUiParams entries,
 * which the code casts to WrapBox or Card styles.
 */
package app.ui.chat

import J0.K
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.image.ImagePlaceholderViewState
import ui.image.ImageViewState
import ui.image.ImageWithPlaceholder
import image.ImageWithPlaceholderState
import image.PlaceholderImage
import mode.PlaceholderMode
import resources.R
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import app.theme5.DsBoxStyle

@Composable
fun OrderHeader(state: OrderHeaderViewState, modifier: Modifier = Modifier) {
  // The header gap separates the logo from the text column.
  val headerStyle =
      AppTheme.dsUiParams.wrapBoxes.header as DsBoxStyle.WrapBox
  // The logo card style gives one corner radius to all four corners of the logo and also sets the
  // horizontal padding of the name row.
  val logoStyle =
      AppTheme.dsUiParams.cards.logo as DsBoxStyle.Card

  Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.spacedBy(headerStyle.gap),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    ImageWithPlaceholder(
        state.merchantLogo.mapToImageWithPlaceholderViewState(),
        Modifier.size(48.dp)
            .clip(
                RoundedCornerShape(
                    bottomStart = logoStyle.cornerRadius,
                    bottomEnd = logoStyle.cornerRadius,
                    topStart = logoStyle.cornerRadius,
                    topEnd = logoStyle.cornerRadius,
                ),
            ),
    )

    // weight(1f) lets the column take all the width left after the 48dp logo and the header gap.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement =
            Arrangement.spacedBy(
                (AppTheme.dsUiParams.wrapBoxes.headerContent as DsBoxStyle.WrapBox).gap),
    ) {
      // The minimum height of 24dp keeps a one-line name row as tall as the status line. A long
      // name can still wrap to a second line.
      Row(
          modifier =
              Modifier.heightIn(min = 24.dp)
                  .padding(start = logoStyle.hPadding, end = logoStyle.hPadding)
                  .fillMaxWidth(),
      ) {
        Text(
            viewState =
                TextViewState(
                    style = K.a.c(currentComposer, K.b).j(),
                    text = state.merchantName,
                    color = AppTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.b.f(),
                    maxLines = 2,
                ),
            modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
        )
      }

      // Both values are read once here. The null checks below use them to decide which of the
      // three labels appear.
      val orderStatus = state.orderStatus
      val orderCost = state.orderCost
      // When both are null, the whole status row is left out and the column holds only the name.
      // For example, status "Delivered" with a null cost shows only the status label.
      if (orderStatus != null || orderCost != null) {
        Row(
            modifier = Modifier.height(24.dp).fillMaxWidth(),
            horizontalArrangement =
                Arrangement.spacedBy(
                    (AppTheme.dsUiParams.wrapBoxes.headerContent as DsBoxStyle.WrapBox).gap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
          // Only the status label can carry an icon. A null orderStatusIconRes gives text alone.
          if (orderStatus != null) {
            OrderHeaderInfoTextLabel(
                text = orderStatus,
                color = AppTheme.colorScheme.textSecondary,
                iconRes = state.orderStatusIconRes,
                textStyle = K.a.c(currentComposer, K.b).c(),
            )
          }

          if (orderCost != null) {
            // Separator between the order status and the order cost
            if (orderStatus != null) {
              // The separator is drawn only when both status and cost are shown. A cost without a
              // status therefore appears alone, with no leading separator.
              OrderHeaderInfoTextLabel(
                  text = stringResource(R.string.order_info_separator),
                  color = AppTheme.colorScheme.textSecondary,
                  textStyle = K.a.c(currentComposer, K.b).c(),
              )
            }

            OrderHeaderInfoTextLabel(
                text = orderCost,
                color = AppTheme.colorScheme.textSecondary,
                textStyle = K.a.c(currentComposer, K.b).c(),
            )
          }
        }
      }
    }
  }
}

/**
 * A null logo becomes an EmptyState filled with the theme placeholder colour. A Resource image is
 * passed through unchanged. A Remote image is copied with a solid placeholder in that same colour.
 */
@Composable
private fun ImageViewState?.mapToImageWithPlaceholderViewState(): ImageWithPlaceholderState {
  val placeholderColor = AppTheme.colorScheme.placeholder

  return when (this) {
    null ->
        ImageWithPlaceholderState.EmptyState(
            ImagePlaceholderViewState(color = placeholderColor))
    is ImageViewState.Resource -> ImageWithPlaceholderState.DataState(this)
    is ImageViewState.Remote ->
        ImageWithPlaceholderState.DataState(
            copy(
                placeholder =
                    PlaceholderImage(color = placeholderColor, mode = PlaceholderMode.Solid),
            ),
        )
  }
}
