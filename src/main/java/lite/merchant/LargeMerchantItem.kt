/*
 * Draws a large merchant card in Compose. The card is a clickable column. Its upper part is a
 * header at a 2:1 aspect ratio that stacks the background image, an optional promo ribbon, a
 * favorite toggle and the logo. Below it sits a bordered content panel with the name line, the
 * details, the availability and a delivery-fee row. LargeMerchantItem reads the theme's large box
 * style once and passes it to both parts, so their paddings match. Every interaction leaves
 * through the single onAction callback, as a ClickAction or a FavoriteAction.
 */
package lite.merchant

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import app.merchant.availability.MerchantAvailability
import app.merchant.availability.MerchantInfoStyle
import app.daltetia.deliveryfee.MerchantDeliveryFee
import app.daltetia.deliveryfee.MerchantDeliveryFeeViewState
import app.ui.merchant.MerchantImage
import merchantline.SmallMerchantLine
import merchantline.SmallMerchantLineViewState
import app.ui.style.SubscriptionLabelBlock
import app.ui.labels.PromoLabelViewState
import app.ui.labels.RibbonLarge
import app.size.FavoriteSelector
import app.size.FavoriteSelectorViewState
import daltetia.utils.clickable
import modifiers.selectionState
import ui.image.ImageWithPlaceholder
import ui.image.ImageState
import testing.testTag
import lite.merchant.MerchantItemAction.ClickAction
import lite.merchant.MerchantItemAction.FavoriteAction

/**
 * Public entry point for the card. A tap anywhere on the card sends ClickAction with the merchant
 * id and the selected display type. A favorite toggle sends FavoriteAction with the id, the
 * merchant name and the new Boolean.
 */
@Composable
fun LargeMerchantItem(
    state: MerchantItemViewState,
    modifier: Modifier = Modifier,
    onAction: (MerchantItemAction) -> Unit,
) {
    val style = MerchantItemStyle
    val dsUiParams = AppTheme.dsUiParams
    val currentValue = dsUiParams.boxes
    // The cast needs the theme's large box to be a DsBoxStyle.Card. Any other subtype throws
    // ClassCastException during composition.
    val boxStyle = currentValue.large as DsBoxStyle.Card
    // Clip comes before the click modifier, so anything that modifier draws stays inside the
    // rounded card shape.
    Column(
        modifier = modifier
            .testTag(value = "layout")
            .clip(MaterialTheme.shapes.d())
            .clickable(
                onClick = {
                    onAction.invoke(ClickAction(state.id, state.selectedMerchantDisplayType))
                }
            )
    ) {
        // aspectRatio(2f) makes the header's height half its width. For example, a card 320dp wide
        // gets a header 160dp tall.
        LargeMerchantItemHeader(
            state = state,
            boxStyle = boxStyle,
            onFavoriteChange = { currentState ->
                onAction.invoke(FavoriteAction(state.id, state.merchantName, currentState))
            },
            modifier = Modifier
                .aspectRatio(2f)
                .testTag(value = "header"),
        )
        // The content fills the card's width and grows to whatever height its rows need, below the
        // fixed-ratio header.
        LargeMerchantItemContent(
            state = state,
            boxStyle = boxStyle,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag(value = "content")
        )
    }
}

/**
 * Builds the lower panel: the name line, the details, the availability and the delivery-fee row,
 * stacked with the theme's content spacing.
 */
@Composable
private fun LargeMerchantItemContent(
    state: MerchantItemViewState,
    boxStyle: DsBoxStyle.Card,
    modifier: Modifier = Modifier,
) {
    val style = MerchantInfoSmallStyle
    // The availability state is built with the Small info style, matching the compact text used in
    // this panel.
    val availabilityState = state.toMerchantAvailabilityState(MerchantInfoStyle.Small)
    // The border reuses the card shape but squares its top corners, so the panel meets the header
    // flush while its bottom corners follow the outer clip. Padding comes after background and
    // border, so it insets the content inside the border.
    Box(
        modifier = modifier
            .testTag(value = "layout1")
            .background(AppTheme.colors.background)
            .border(
                width = 1.dp,
                color = AppTheme.colors.border,
                shape = MaterialTheme.shapes.d().copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp)),
            )
            .padding(horizontal = boxStyle.horizontalPadding, vertical = boxStyle.verticalPadding)
    ) {
        // This is a second theme cast. The content box must also be a DsBoxStyle.Card, or
        // composition throws.
        Column(
            modifier = Modifier.testTag(value = "layout2"),
            verticalArrangement = Arrangement.spacedBy(
                (AppTheme.dsUiParams.boxes.content as DsBoxStyle.Card).spacing
            ),
        ) {
            SmallMerchantLine(
                state = SmallMerchantLineViewState(
                    state.merchantName,
                    state.subtitle,
                    false,
                    state.extraInfo,
                ),
                modifier = Modifier.testTag(value = "smallMerchantLine"),
            )
            MerchantItemDetails(Modifier, state.details)
            MerchantAvailability(
                etaState = availabilityState,
                modifier = Modifier.testTag(value = "merchantAvailability"),
            )
            //Цена доставки
            val lineStyle = AppTheme.dsUiParams.lines.row as DsBoxStyle.Line
            Row(
                modifier = Modifier
                    .testTag(value = "layout3")
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(lineStyle.spacing),
            ) {
                // When isDeliveryFeeVisible is true, originalDeliveryFee must be non-null, because
                // the !! throws NullPointerException otherwise. textColor stays null if either
                // deliveryFeeStyle or its highlight is missing.
                if (state.isDeliveryFeeVisible) {
                    MerchantDeliveryFee(
                        state = MerchantDeliveryFeeViewState(
                            originalDeliveryFee = state.originalDeliveryFee!!,
                            deliveryFee = state.discountDeliveryFee,
                            hasSubscription = state.hasSubscriptionLabel,
                            textColor = state.deliveryFeeStyle?.highlight?.color,
                            subscriptionLabel = state.toDeliveryFeeSubscriptionLabelState(),
                        ),
                        modifier = Modifier.testTag(value = "merchantDeliveryFee"),
                        textStyle = MaterialTheme.typography.bodySmall,
                    )
                }
                // The weighted Spacer takes all the width left in the row, which pushes the
                // subscription label to the end. This holds even when the fee is hidden and the
                // label is the only other child.
                if (state.hasDeliveryFeeSubscription) {
                    Spacer(modifier = Modifier.weight(1f))
                    SubscriptionLabelBlock(
                        state = state.toSubscriptionLabelState(),
                        modifier = Modifier.testTag(value = "subscriptionLabelBlock"),
                    )
                }
            }
        }
    }
}

/**
 * Builds the header as stacked layers. The image fills the box, and above it are the ribbon, the
 * favorite toggle at the top end and the logo at the bottom start.
 */
@Composable
private fun LargeMerchantItemHeader(
    state: MerchantItemViewState,
    boxStyle: DsBoxStyle.Card,
    onFavoriteChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val style = MerchantHeaderStyle
    Box(modifier = modifier.testTag(value = "layout1")) {
        // isDelivery is passed as the inverse of isOpened.
        MerchantImage(
            ptr = state.imageBackground,
            isDelivery = !state.isOpened,
            modifier = Modifier
                .testTag(value = "merchantImage")
                .fillMaxSize()
        )
        //Ribbon + favorite
        Box(modifier = Modifier
            .testTag(value = "layout2")
            .fillMaxSize()
        ) {
            // The ribbon is drawn only when mainPromoLabel is non-null. Its semantics text comes
            // from applyJalvoLia.
            state.mainPromoLabel?.let { promoLabel ->
                RibbonLarge(
                    state = promoLabel,
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics { applyJalvoLia(promoLabel)
                    },
                )
            }
            // The toggle sits in the top-end corner, inset by the same card padding that the
            // content panel uses.
            Box(
                modifier = Modifier
                    .testTag(value = "favoriteSelector")
                    .align(Alignment.TopEnd)
                    .padding(horizontal = boxStyle.horizontalPadding, vertical = boxStyle.verticalPadding)
            ) {
                // The new selection is forwarded unchanged to onFavoriteChange. selectionState
                // mirrors isFavorite into the modifier.
                FavoriteSelector(
                    state = FavoriteSelectorViewState(state.isFavorite),
                    selected = onFavoriteChange,
                    modifier = Modifier.selectionState(state.isFavorite),
                )
            }
            //Логотип
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(horizontal = boxStyle.horizontalPadding, vertical = boxStyle.verticalPadding),
                horizontalArrangement = Arrangement.spacedBy(boxStyle.horizontalPadding),
            ) {
                // The logo is a fixed 51dp square, clipped to the small shape and aligned to the
                // row's bottom. A null imageLogo shows the empty placeholder state instead of
                // image data.
                ImageWithPlaceholder(
                    state = when (val ptr = state.imageLogo) {
                        null -> ImageState.EmptyState()
                        else -> ImageState.DataState(image = ptr)
                    },
                    modifier = Modifier
                        .testTag(value = "merchantLogo")
                        .size(51.dp)
                        .clip(MaterialTheme.shapes.b())
                        .align(Alignment.Bottom),
                )
            }
        }
    }
}

// Exposes the promo label as the ribbon's semantic text.
private fun SemanticsPropertyReceiver.applyJalvoLia(
    promoLabel: PromoLabelViewState
) {
    // The label's background content is turned into plain text with toString().
    text = AnnotatedString(promoLabel.background.content.toString())
}
