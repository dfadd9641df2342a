/*
 * Draws a single full-width row with the merchant name on the left and up to three optional
 * trailing elements: a loyalty badge, a rating and an image asset. Padding and spacing come from
 * the theme's line box style, and the gap between trailing items comes from its badges wrap style.
 * Each trailing element is drawn only when its field in MerchantLineState is non-null.
 */
package app.merchant.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.BadgeStyle
import app.theme.SmallLoyaltyBadge
import app.theme5.AppTheme
import app.theme5.title
import app.theme5.DsBoxStyle
import app.theme5.WrapBox
import app.theme5.AppTheme as TypographyTheme
import daltetia.modifier.appClickable
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.rating.Rating
import ui.rating.RatingViewState
import ui.image.AssetImage
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable fun HeaderMerchantLine(
  state: MerchantLineState,
  modifier: Modifier = Modifier
) {

  val ds = AppTheme.dsUiParams
  // This cast, and the WrapBox cast below, throw ClassCastException if the theme supplies a
  // different style type.
  val box = ds.boxStyles.line as DsBoxStyle

  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(
        horizontal = box.hPadding,
        vertical = box.vPadding
      )
      .appClickable(withIndication = false) { }
      .background(
        color = AppTheme.colorScheme.backgroundPrimary
      ),
    horizontalArrangement = Arrangement.spacedBy(box.gap)
  ) {

    Text(
      viewState = TextViewState(
        style = TypographyTheme.typography.title,
        text = state.name,
        color = AppTheme.colorScheme.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
      ),
      modifier = Modifier.weight(1f)
    )

    Row(
      horizontalArrangement = Arrangement.spacedBy((ds.wrapStyles.badges as WrapBox).gap),
      verticalAlignment = Alignment.CenterVertically
    ) {
      state.icon?.let {
        SmallLoyaltyBadge(
          state = it,
          style = BadgeStyle.COLOURFUL
        )
      }

      state.subtitle?.let {
        Rating(RatingViewState(it, true))
      }

      state.count?.let {
        AssetImage(ImageViewState.Resource(ImageAsset(it)))
      }
    }
  }


}
