/*
 * Builds the merchant screen's collapsing toolbar in Compose. When the screen state is
 * MerchantScreenData, it fills the slots of CollapsingToolbarLayout: an expanded cover header, a
 * compact collapsed bar, a fixed content block and a scrollable subscriptions list, with the
 * caller's body below them. Each private renderer is an extension on MerchantScreenData, so it
 * reads the name, logo, flags and view states straight from the state and only receives click
 * callbacks. Back, translate and search appear in both header variants and use the same callbacks.
 * The hasSeldeTo flag controls both the collapsed bar's promocode link and the SeldeTo block in
 * the content.
 */
package app.merchant.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions2.Action
import app.actions2.DalneVoLazy
import app.actions2.CustomizableComponentsState
import app.charts.model.PagingState
import app.collapsingtoolbar.CollapsingToolbarLayout
import app.collapsingtoolbar.ToolbarScrollState
import app.merchant.header.HeaderMerchantLine
import app.merchant.header.MerchantLineState
import app.jalvolia.JalvoLia
import app.notifications.MerchantNotifications
import app.resources.R
import app.size.FavoriteSelector
import app.size.FavoriteSelectorViewState
import app.testing.testTagId
import app.theme2.featureTypeIconRes
import app.theme5.AppTheme
import app.ui.divider.Divider
import app.ui.merchant.MerchantImage
import app.ui.style.SubscriptionBlock
import daltetia.button.CircleButton
import daltetia.button.CircleButtonViewState
import ui.image.ImageState
import ui.image.ImageWithPlaceholder
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.clickableArea
import daltetia.utils.horizontalInset
import daltetia.utils.selectedSemantics
import seldeto.SeldeTo

/**
 * Vertical padding shared by both header variants. The collapsed row uses it above and below, and
 * the expanded overlay uses it on top, so the top buttons sit at the same offset in either state.
 */
private val toolbarPadding = 17.dp

/**
 * Draws a single full-width row: the back button, the title column taking the leftover width, and
 * translate and search on the right. A divider follows the row. Share and favorite exist only in
 * the expanded header.
 */
@Composable
private fun MerchantScreenState.MerchantScreenData.renderCollapsedToolbar(
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onTranslateClick: () -> Unit,
    onShowPromocodeClick: () -> Unit
) {
    val colorScheme = AppTheme.colorScheme
    val params = AppTheme.dsUiParams
    val spacing = params.spacing.toolbar
    val paddings = params.paddings
    val hasPromo = hasSeldeTo
    // With a promo, the text column has two lines, so Top keeps the buttons level with the title
    // line instead of centring them between the title and the link.
    val verticalAlignment = if (hasPromo) Alignment.Top else Alignment.CenterVertically
    Column {
        // The background is painted before the empty clickable area, so taps on the bar's blank
        // space are consumed rather than reaching whatever is drawn underneath.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorScheme.background)
                // Consumes clicks on the toolbar background
                .clickableArea(withRipple = false) {}
                .padding(horizontal = paddings.horizontal, vertical = toolbarPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing.contentSpacing),
            verticalAlignment = verticalAlignment
        ) {
            CircleButton(
                model = generateCircleButtonViewState(R.drawable.ic_back),
                onClick = onBackClick
            )
            // weight(1f) gives this column all the width the fixed-size buttons leave over, which
            // pins the icon group to the end. maxLines = 1 stops a long name from making the bar
            // taller.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    TextViewState(
                        MaterialTheme.typography.titleMedium,
                        name,
                        colorScheme.onSurface,
                        maxLines = 1
                    )
                )
                // The collapsed bar offers the promocode link only when the promo block exists,
                // which matches the check that renders SeldeTo in the content.
                if (hasPromo) {
                    Text(
                        TextViewState(
                            MaterialTheme.typography.bodySmall,
                            stringResource(R.string.show_promocode),
                            colorScheme.primary
                        ),
                        Modifier.clickableArea(withRipple = false) { onShowPromocodeClick() }
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.iconSpacing)
            ) {
                CircleButton(
                    model = generateCircleButtonViewState(R.drawable.ic_translate),
                    onClick = onTranslateClick
                )
                CircleButton(
                    model = generateCircleButtonViewState(R.drawable.ic_search),
                    onClick = onSearchClick
                )
            }
        }
        Divider()
    }
}

/**
 * Draws a 2:1 box with the cover image filling it. The controls are overlaid in two equal halves:
 * back and logo on the start side, action buttons on the end side.
 */
@Composable
private fun MerchantScreenState.MerchantScreenData.renderExpandedToolbar(
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onTranslateClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val params = AppTheme.dsUiParams
    val horizontalPadding = params.paddings.horizontal
    // aspectRatio(2f) makes the height half the width. For example, a 360dp-wide header is 180dp
    // tall, minus the overlay padding for the controls.
    Box(
        modifier = modifier.aspectRatio(2f)
    ) {
        // The second argument is the negation of isOpened, passed straight to MerchantImage.
        MerchantImage(cover, !isOpened, Modifier.fillMaxSize())
        Row(
            modifier = Modifier
                .padding(
                    start = horizontalPadding,
                    top = toolbarPadding,
                    end = horizontalPadding,
                    bottom = 26.dp
                )
                .fillMaxSize()
        ) {
            // Both halves use weight 0.5f and full height, so TopStart and BottomStart alignments
            // place the back button in the upper corner and the logo in the lower corner.
            Box(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxHeight()
            ) {
                CircleButton(
                    model = generateCircleButtonViewState(R.drawable.ic_back),
                    modifier = Modifier.align(Alignment.TopStart),
                    onClick = onBackClick
                )
                // Copying logo into a local lets the null check smart-cast. When there is no logo,
                // a placeholder is drawn in the same 64dp clipped slot.
                val logoImage = logo
                ImageWithPlaceholder(
                    if (logoImage != null) ImageState.Content(logoImage) else ImageState.Placeholder(),
                    Modifier
                        .align(Alignment.BottomStart)
                        .size(64.dp)
                        .clip(MaterialTheme.shapes.small)
                )
            }
            // The end half stacks two button groups at its top and bottom corners, matching the
            // back button and logo on the start side.
            Box(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxHeight()
            ) {
                val spacing = params.spacing.toolbar
                Row(
                    modifier = Modifier.align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.spacedBy(spacing.iconSpacing)
                ) {
                    CircleButton(
                        model = generateCircleButtonViewState(R.drawable.ic_translate),
                        onClick = onTranslateClick
                    )
                    CircleButton(
                        model = generateCircleButtonViewState(R.drawable.ic_search),
                        onClick = onSearchClick
                    )
                }
                Row(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    horizontalArrangement = Arrangement.spacedBy(spacing.iconSpacing)
                ) {
                    CircleButton(
                        model = generateCircleButtonViewState(R.drawable.ic_share),
                        onClick = onShareClick
                    )
                    // The wrapper box gives the selector a test tag. selectedSemantics also
                    // exposes isSelected in the semantics tree, alongside the visual state passed
                    // in the view state.
                    Box(modifier = Modifier.testTagId("favoriteSelector")) {
                        FavoriteSelector(
                            FavoriteSelectorViewState(
                                isSelected = isSelected,
                                tint = AppTheme.colorScheme.surface
                            ),
                            onFavoriteClick,
                            Modifier.selectedSemantics(isSelected)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders nothing when subscriptions is empty. Otherwise it draws a 24dp gap and the subscription
 * list, both on the screen background colour so the gap blends with the list.
 */
@Composable
private fun MerchantScreenState.MerchantScreenData.renderScrollableToolbarContent(
    onAction: (Action) -> Unit,
    onItemPositioned: (index: Int) -> Unit,
    onC3ElementClick: (index: Int) -> Unit
) {
    if (subscriptions.isNotEmpty()) {
        val backgroundColor = AppTheme.colorScheme.background
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .background(backgroundColor)
        )
        // The list is handed over with no second argument and PagingState.FINISHED. Item
        // positioning, C3 element clicks and generic actions are forwarded unchanged to the
        // caller.
        DalneVoLazy(
            CustomizableComponentsState(subscriptions, null, PagingState.FINISHED),
            Modifier.background(backgroundColor),
            onAction = onAction,
            onItemPositioned = onItemPositioned,
            onC3ElementClick = onC3ElementClick
        )
    }
}

/**
 * Draws the fixed block below the header in this order: merchant line, notifications, JalvoLia,
 * then optional promo and subscription blocks, each optional block preceded by a 24dp spacer.
 */
@Composable
private fun MerchantScreenState.MerchantScreenData.renderToolbarContent(
    onPromoClick: (id: String) -> Unit,
    onSubscriptionsClick: () -> Unit,
    onNotificationButtonClick: (isOpenSettings: Boolean) -> Unit,
    onNotificationSecondButtonClick: (isOpenSettings: Boolean) -> Unit
) {
    val colorScheme = AppTheme.colorScheme
    val params = AppTheme.dsUiParams
    val paddings = params.paddings
    // Only the top corners of the medium shape stay rounded, because both bottom corners are set
    // to zero. The clip comes before background, so the background is clipped too.
    Column(
        modifier = Modifier
            .clip(
                MaterialTheme.shapes.medium.copy(
                    bottomEnd = CornerSize(0),
                    bottomStart = CornerSize(0)
                )
            )
            .background(colorScheme.background)
    ) {
        val horizontalPaddingModifier = Modifier.padding(horizontal = paddings.horizontal)
        val blockSpacerModifier = Modifier.height(24.dp)
        // A null featureType yields a null icon resource. Otherwise featureTypeIconRes maps it to
        // an icon.
        HeaderMerchantLine(
            MerchantLineState(
                name,
                promotionMark,
                featureType?.let { featureTypeIconRes(it) },
                subtitle
            )
        )
        Divider()
        MerchantNotifications(notifications, onNotificationButtonClick, onNotificationSecondButtonClick)
        // This divider is inset by the theme's dividerInset, unlike the full-width dividers around
        // it.
        Divider(Modifier.horizontalInset(AppTheme.dimens.dividerInset))
        JalvoLia(jalvoLiaViewState, horizontalPaddingModifier)
        Divider()
        // This is the same flag that shows the promocode link in the collapsed bar, so the link
        // appears only when this block is rendered.
        if (hasSeldeTo) {
            Spacer(modifier = blockSpacerModifier)
            SeldeTo(seldeToViewState, horizontalPaddingModifier, onPromoClick)
        }
        // Either flag alone shows the block, and subscriptionBlockViewState is force-unwrapped. It
        // must therefore be non-null whenever showSubscriptions or showConsumedSubscriptions is
        // true, or composition throws.
        if (showSubscriptions || showConsumedSubscriptions) {
            Spacer(modifier = blockSpacerModifier)
            SubscriptionBlock(subscriptionBlockViewState!!, horizontalPaddingModifier, onSubscriptionsClick)
        }
    }
}

/**
 * Builds the view state for every circle button in both headers from a drawable id, with the
 * theme's surface and onSurface colours. It is composable because it reads AppTheme.
 */
@Composable
private fun generateCircleButtonViewState(resId: Int): CircleButtonViewState {
    return CircleButtonViewState(
        resId,
        AppTheme.colorScheme.surface,
        AppTheme.colorScheme.onSurface
    )
}

/**
 * Public entry point. It takes every callback the toolbar pieces need and routes each one to the
 * renderer that draws the matching control. The back, search and translate callbacks go to both
 * header variants.
 */
@Composable
fun merchantCollapsingToolbar(
    state: MerchantScreenState,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onTranslateClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: (Boolean) -> Unit,
    onShowPromocodeClick: () -> Unit,
    onPromoClick: (id: String) -> Unit,
    onSubscriptionsClick: () -> Unit,
    onNotificationButtonClick: (isOpenSettings: Boolean) -> Unit,
    onNotificationSecondButtonClick: (isOpenSettings: Boolean) -> Unit,
    onC3ElementClick: (index: Int) -> Unit,
    onAction: (Action) -> Unit,
    onItemPositioned: (index: Int) -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    collapsingToolbarState: ToolbarScrollState
) {
    // Only the MerchantScreenData branch exists, so for any other state this function emits
    // nothing, not even the caller's content.
    when (state) {
        is MerchantScreenState.MerchantScreenData -> {
            // Each slot lambda calls the matching renderer on the same state instance. topInset of
            // 12dp is passed to the layout, and the caller's modifier goes to the layout, not to
            // the expanded header.
            CollapsingToolbarLayout(
                collapsingToolbarState = collapsingToolbarState,
                toolbarHeader = {
                    state.renderExpandedToolbar(
                        onBackClick = onBackClick,
                        onSearchClick = onSearchClick,
                        onTranslateClick = onTranslateClick,
                        onShareClick = onShareClick,
                        onFavoriteClick = onFavoriteClick,
                    )
                },
                collapsedHeaderContent = {
                    state.renderCollapsedToolbar(
                        onBackClick = onBackClick,
                        onSearchClick = onSearchClick,
                        onTranslateClick = onTranslateClick,
                        onShowPromocodeClick = onShowPromocodeClick,
                    )
                },
                toolbarContent = {
                    state.renderToolbarContent(
                        onPromoClick = onPromoClick,
                        onSubscriptionsClick = onSubscriptionsClick,
                        onNotificationButtonClick = onNotificationButtonClick,
                        onNotificationSecondButtonClick = onNotificationSecondButtonClick
                    )
                },
                scrollableToolbarContent = {
                    state.renderScrollableToolbarContent(
                        onAction = onAction,
                        onItemPositioned = onItemPositioned,
                        onC3ElementClick = onC3ElementClick,
                    )
                },
                content = { content() },
                modifier = modifier,
                topInset = 12.dp
            )
        }
    }
}
