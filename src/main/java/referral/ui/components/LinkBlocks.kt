/*
 * Shows the share-link area of a referral screen as one of four dashed-outline boxes, chosen by a
 * ShareViewModelState, with a share button below it. ShareLinkBlock takes the state and
 * cross-fades between LinkSuccess, LinkLoading, LinkBlocked and LinkError. It enables the button
 * only for the success state. All four boxes draw the same 2 dp dashed stroke with 9 dp corners
 * behind their content; they differ in border color, background, text and what a tap does. Nothing
 * is stored here: every value comes from parameters, resources or the theme.
 */
package referral.ui.components

import analytics5.AnalyticsManager
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.analytics.events.trackLinkCopied
import app.analytics.events.trackShareLinkClicked
import app.button.LargeButton
import app.button.TextButtonViewState
import app.card.copyToClipboard
import app.loading.LoadingIndicator
import app.referral.ShareViewModelState
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.clickable
import ui.image.AssetImage
import ui.image.ImageAsset
import ui.image.ImageViewState

/**
 * Shows the message from messageState, cut to its own line count, with no click handling. The
 * caller's modifier is chained after the 18 dp padding, so a size it sets applies to the inner
 * area and the outline extends 36 dp wider than that.
 */
@Composable
internal fun LinkBlocked(
    modifier: Modifier = Modifier,
    messageState: LinkBlockedViewState,
) {
    // Read during composition because colorResource is composable and cannot be called inside the
    // drawBehind lambda.
    val borderColor = colorResource(ColorIds.linkBorder)

    Box(
        modifier = Modifier
            .background(Color.Transparent, RoundedCornerShape(9.dp))
            // Dashed rounded outline around the block.
            .drawBehind {
                // Pixel sizes come from the draw scope's density, so on a density-3 screen the
                // stroke is 6 px wide and the dashes alternate 27 px drawn and 27 px blank.
                val stroke = Stroke(
                    width = 2.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(9.dp.toPx(), 9.dp.toPx()),
                        phase = 0f,
                    ),
                )
                // With no size or offset given, the rounded rect follows the full box bounds,
                // padding included, because drawBehind sits before padding in the chain.
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(9.dp.toPx(), 9.dp.toPx()),
                    style = stroke,
                )
            }
            .padding(horizontal = 18.dp)
            .then(modifier)
    ) {
        // The 16 dp vertical padding on the text is what sets the box's height.
        Text(
            TextViewState(
                style = MaterialTheme.typography.titleMedium,
                text = messageState.message,
                maxLines = messageState.lines
            ),
            Modifier.padding(vertical = 16.dp).align(Alignment.Center)
        )
    }
}

/**
 * The whole outlined box, padding included, is the tap target for retry, because clickable comes
 * before padding in the chain.
 */
@Composable
internal fun LinkError(
    modifier: Modifier = Modifier,
    onRetryGetLink: () -> Unit,
) {
    val borderColor = colorResource(ColorIds.linkBorder)

    Box(
        modifier = Modifier
            .background(Color.Transparent, RoundedCornerShape(9.dp))
            .drawBehind {
                val stroke = Stroke(
                    width = 2.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(9.dp.toPx(), 9.dp.toPx()),
                        phase = 0f,
                    ),
                )
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(9.dp.toPx(), 9.dp.toPx()),
                    style = stroke,
                )
            }
            .clickable(onClick = onRetryGetLink)
            .padding(horizontal = 18.dp)
            .then(modifier)
    ) {
        // Underlined single-line text marks the box as a retry action.
        Text(
            TextViewState(
                style = MaterialTheme.typography.titleMedium,
                text = stringResource(ResourceIds.linkRetry),
                maxLines = 1,
                color = AppTheme.colors.onSurface,
                decoration = TextDecoration.Underline,
            ),
            Modifier.padding(vertical = 16.dp).align(Alignment.Center)
        )
    }
}

/**
 * Unlike the other boxes, this one fills with the surface color. It also applies the caller's
 * modifier before its 9 dp padding, so a caller size here includes the padding.
 */
@Composable
internal fun LinkLoading(
    modifier: Modifier = Modifier,
) {
    val borderColor = AppTheme.colors.onSurface

    Box(
        modifier = Modifier
            .background(AppTheme.colors.surface, RoundedCornerShape(9.dp))
            .drawBehind {
                val stroke = Stroke(
                    width = 2.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(9.dp.toPx(), 9.dp.toPx()),
                        phase = 0f,
                    ),
                )
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(9.dp.toPx(), 9.dp.toPx()),
                    style = stroke,
                )
            }
            .then(modifier)
            .padding(horizontal = 9.dp)
    ) {
        // The indicator and the text are aligned separately within the Box: the indicator sits at
        // the start edge, while the text is centered across the full width.
        LoadingIndicator(Modifier.size(32.dp).align(Alignment.CenterStart))
        Text(
            TextViewState(
                style = MaterialTheme.typography.titleMedium,
                text = stringResource(ResourceIds.linkLoading),
                maxLines = 1,
                color = AppTheme.colors.onSurface
            ),
            Modifier.padding(vertical = 16.dp).align(Alignment.Center)
        )
    }
}

/**
 * Shows link but copies sharedText, which the caller supplies separately. A tap copies the text,
 * logs the copy event and shows a long toast.
 */
@Composable
internal fun LinkSuccess(
    modifier: Modifier = Modifier,
    link: String,
    sharedText: String,
) {
    val borderColor = AppTheme.colors.primary
    // Captured during composition so the click lambda, which is not composable, can use it.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .background(Color.Transparent, RoundedCornerShape(9.dp))
            .drawBehind {
                val stroke = Stroke(
                    width = 2.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(9.dp.toPx(), 9.dp.toPx()),
                        phase = 0f,
                    ),
                )
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(9.dp.toPx(), 9.dp.toPx()),
                    style = stroke,
                )
            }
            .clickable {
                context.copyToClipboard(sharedText)
                AnalyticsManager.trackLinkCopied()
                // This uses the makeText overload that takes a string resource id.
                Toast.makeText(context, ResourceIds.linkCopied, Toast.LENGTH_LONG).show()
            }
            .padding(horizontal = 18.dp)
            .then(modifier)
    ) {
        // The 24 dp end padding keeps the centered, up to two-line link clear of the copy icon at
        // CenterEnd. fillMaxWidth comes after the paddings, so the text fills the remaining width.
        Text(
            TextViewState(
                style = MaterialTheme.typography.titleMedium,
                maxLines = 2,
                text = link,
                color = colorResource(ColorIds.linkText),
                textAlign = TextAlign.Center,
                decoration = TextDecoration.Underline,
            ),
            Modifier
                .align(Alignment.Center)
                .padding(end = 24.dp)
                .padding(vertical = 16.dp)
                .fillMaxWidth()
        )
        AssetImage(
            ImageViewState.Resource(ImageAsset(DrawableIds.copyIcon)),
            Modifier.align(Alignment.CenterEnd),
        )
    }
}

/**
 * The same modifier is passed to whichever box is showing, so outer sizing stays the same across
 * state changes.
 */
@Composable
internal fun ShareLinkBlock(
    modifier: Modifier,
    shareLinkState: ShareViewModelState,
    onRetryGetLink: () -> Unit,
    onShare: (sharedText: String) -> Unit,
) {
    // Remembered so the same transition lambda is reused on every recomposition. New content fades
    // in over 300 ms while the old content fades out with the default spec.
    val contentTransform: AnimatedContentTransitionScope<ShareViewModelState>.() -> ContentTransform = remember {
        {
            fadeIn(animationSpec = tween(durationMillis = 300)) togetherWith
                fadeOut()
        }
    }
    Column {
        // A transition runs when the passed state differs from the previous target, so every state
        // change fades between boxes.
        AnimatedContent(
            shareLinkState,
            transitionSpec = contentTransform,
        ) {
            // it is the state for the content being drawn. During a fade, that can be the outgoing
            // state, so each branch reads its fields from it rather than from shareLinkState.
            when (it) {
                is ShareViewModelState.ShareSuccess -> LinkSuccess(
                    modifier = modifier,
                    link = it.url,
                    sharedText = it.sharedText
                )
                is ShareViewModelState.ShareLoading -> LinkLoading(
                    modifier = modifier,
                )
                is ShareViewModelState.ShareBlocked -> LinkBlocked(
                    modifier = modifier,
                    messageState = it.minOrdersMessageState,
                )
                is ShareViewModelState.ShareError -> LinkError(
                    modifier = modifier,
                    onRetryGetLink = onRetryGetLink,
                )
            }
        }
        Spacer(Modifier.height(9.dp))
        // The button is disabled for loading, blocked and error states.
        val isEnabled = shareLinkState is ShareViewModelState.ShareSuccess
        LargeButton(
            TextButtonViewState(stringResource(ResourceIds.shareLink)),
            Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
            enabled = isEnabled,
            onClick = {
                if (isEnabled) {
                    AnalyticsManager.trackShareLinkClicked()
                    // The cast matches isEnabled, since both come from the same shareLinkState
                    // that this lambda captured in the current composition.
                    onShare((shareLinkState as ShareViewModelState.ShareSuccess).sharedText)
                }
            },
        )
    }
}
