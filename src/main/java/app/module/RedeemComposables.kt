/*
 * Sample composable lambdas for the redeem screen: a tinted button icon and four states (success
 * list, in progress, loading, error), each built from fixed literal data. Each state lambda is an
 * extension on ColumnScope2, so it can be passed as the content of RedeemContainerBlock. The
 * private sheet variants do exactly that, one per state. No state is shared and no call order is
 * required, since every lambda builds its own model when it runs.
 */
package app.module

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ExchangeUiModel
import app.error.RedeemItem
import app.resources.DrawableIds
import app.theme5.AppTheme
import composables.RedeemContainerBlock
import composables.redeemErrorLoadingBlock
import r0.ColumnScope2
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

object RedeemComposables {

    /**
     * Draws the button icon from a drawable asset, with the tint read from AppTheme.colorScheme
     * when the lambda runs, so it matches the theme in effect at the call site.
     */
    val buttonPreview: @Composable () -> Unit = {
        Image(
            state = ImageViewState.Asset(
                imageAsset = ImageAsset(
                    assetId = DrawableIds.buttonIcon,
                    tint = AppTheme.colorScheme.iconColor,
                ),
            )
        )
    }

    /**
     * Feeds showSuccessBlock a SuccessModel with seven sample rows that mix itemTranslate true and
     * false, so both row variants show, with isSelected false. The trailing empty lambda is passed
     * as the second argument, so whatever it handles does nothing here.
     */
    val contentPreview: @Composable ColumnScope2.() -> Unit = {
        showSuccessBlock(
            ExchangeUiModel.SuccessModel(
                creditAmountDecoded = "1 400",
                creditAmountUndecoded = -1,
                info = "ToYou credits will be added to your Wallet",
                listItems = listOf<RedeemItem>(
                    RedeemItem(
                        iconIndex = "",
                        pointsText = "-500 points",
                        creditText = "+200",
                        itemTranslate = true
                    ),
                    RedeemItem(
                        iconIndex = "",
                        pointsText = "-300 points",
                        creditText = "+400",
                        itemTranslate = true
                    ),
                    RedeemItem(
                        iconIndex = "",
                        pointsText = "-150 points",
                        creditText = "+103",
                        itemTranslate = false
                    ),
                    RedeemItem(
                        iconIndex = "",
                        pointsText = "-1500 points",
                        creditText = "+50",
                        itemTranslate = false
                    ),
                    RedeemItem(
                        iconIndex = "",
                        pointsText = "-3400 points",
                        creditText = "+210",
                        itemTranslate = true
                    ),
                    RedeemItem(
                        iconIndex = "",
                        pointsText = "-5000 points",
                        creditText = "+6000",
                        itemTranslate = true
                    ),
                    RedeemItem(
                        iconIndex = "",
                        pointsText = "-1100 points",
                        creditText = "+220",
                        itemTranslate = true
                    )
                ),
                isSelected = false,
            ),
            {}
        )
    }

    /**
     * Wraps contentPreview in RedeemContainerBlock so the success state appears inside its
     * container.
     */
    private val contentSheetPreview: @Composable () -> Unit = {
        RedeemContainerBlock(
            content = contentPreview,
        )
    }

    /**
     * Fixes the block at 242 dp high and full width, the same as loadingPreview, so swapping
     * between these two states does not change the block's height.
     */
    val inProgressPreview: @Composable ColumnScope2.() -> Unit = {
        showInProgressResult(
            modifier = Modifier
                .height(242.dp)
                .fillMaxWidth(),
            data = ExchangeUiModel.ExchangeInProgressModel(
                title = "Redemption in progress",
                info = "Redeem operation is in progress. You will receive notification when it will be finished"
            )
        )
    }

    /**
     * Same container wrapping as contentSheetPreview, applied to the in-progress state.
     */
    private val inProgressSheetPreview: @Composable () -> Unit = {
        RedeemContainerBlock(
            content = inProgressPreview,
        )
    }

    /**
     * The loading state takes only a modifier and no model; the 242 dp height matches
     * inProgressPreview.
     */
    val loadingPreview: @Composable ColumnScope2.() -> Unit = {
        showLoadingBlock(
            modifier = Modifier
                .height(242.dp)
                .fillMaxWidth(),
        )
    }

    /**
     * Places loadingPreview inside RedeemContainerBlock.
     */
    private val loadingSheetPreview: @Composable () -> Unit = {
        RedeemContainerBlock(
            content = loadingPreview,
        )
    }

    /**
     * Unlike the loading and in-progress previews, only full width is set and no height, so the
     * error block's height comes from its own title and info text.
     */
    val errorPreview: @Composable ColumnScope2.() -> Unit = {
        redeemErrorLoadingBlock(
            modifier = Modifier
                .fillMaxWidth(),
            data = ExchangeUiModel.ErrorModel(
                title = "Something went wrong",
                info = "Please try again later"
            )
        )
    }

    /**
     * Places errorPreview inside RedeemContainerBlock, giving one sheet variant for each of the
     * four states.
     */
    private val errorSheetPreview: @Composable () -> Unit = {
        RedeemContainerBlock(
            content = errorPreview,
        )
    }

}
