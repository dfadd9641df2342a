/*
 * Shows a merchants block made of a title, a carousel of merchant icons that moves by itself, and
 * a show-all label. The carousel is a HorizontalPager with a near-unlimited page count that starts
 * in the middle and maps each page to an icon by modulo. AnimatePager moves the pager forward one
 * page at a time in an endless loop. For each page, computePageTransform turns the pager's current
 * page and offset into scale, translation and layering values, which are applied through graphics
 * layers on the circle and, through RoundedImage, on the image.
 */
package app.subscriptions.merchantsblock

import android.net.Uri
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import J0.K
import androidx.compose.animation.core.EasingKt
import image.AppImage
import ui.image.ImagePosition
import ui.image.ImageViewState
import resources.R
import testing.withTestTag
import text.AppText
import daltetia.text.TextViewState
import app.theme5.AppTheme
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sign

/**
 * Stacks the title, the carousel and the show-all text with 9 dp gaps, and accepts only the Some
 * variant of the state.
 */
@Composable
internal fun MerchantsDefaultBlock(
    state: MerchantsBlockState.Some,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.f(),
        horizontalAlignment = Alignment.k(),
    ) {
        AppText(
            state = TextViewState(
                text = stringResource(R.string.merchants_block_title),
                style = K.c().j(),
            ),
            modifier = Modifier
                .align(Alignment.g())
                .withTestTag("merchantsBlockTitle"),
        )

        Spacer(Modifier.height(9.dp))
        InfiniteMerchantsCarousel(state)
        Spacer(Modifier.height(9.dp))
        AppText(
            state = TextViewState(
                text = stringResource(R.string.merchants_block_show_all_merchants),
                style = K.c().b(),
                color = AppTheme.colors.actionText,
            ),
            modifier = Modifier
                .align(Alignment.g())
                .withTestTag("merchantsBlockShowAllMerchants"),
        )
    }
}

// Each page takes a sixth of the available width.
private val pageSize = object : PageSize {
    // Integer division drops the remainder and ignores pageSpacing, so both 1080 px and 1085 px of
    // space give 180 px pages.
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int,
    ): Int = availableSpace / 6
}

@Composable
private fun InfiniteMerchantsCarousel(state: MerchantsBlockState.Some) {
    // Starting at Int.MAX_VALUE / 2 leaves about 1.07 billion pages ahead, which at 1.2 s per step
    // would take roughly 40 years to use up.
    val pagerState = rememberPagerState(
        initialPage = Int.MAX_VALUE / 2,
        initialPageOffsetFraction = 1f / 6f,
        pageCount = { Int.MAX_VALUE },
    )
    // The negative 6 dp spacing makes neighbouring circles overlap, and with touch scrolling off
    // only AnimatePager moves the pager.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        pageSize = pageSize,
        pageSpacing = (-6).dp,
        userScrollEnabled = false,
    ) { page: Int ->
        val adjustedPage = page % state.icons.size
        // Modulo maps the virtual page onto the icon list so the icons repeat in order; with 4
        // icons, page 1073741823 shows icon 3.
        val icon = state.icons[adjustedPage]
        // Reading currentPage and currentPageOffsetFraction here makes each visible page recompute
        // its transform as the scroll animation moves.
        val animProperties = computePageTransform(
            page = page,
            currentPage = pagerState.currentPage,
            pageOffset = pagerState.currentPageOffsetFraction,
            layoutDirection = LocalLayoutDirection.current,
        )
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .zIndex(animProperties.zIndex)
                .graphicsLayer {
                    // The translation function gets the layer width in pixels at draw time, so the
                    // shift follows the page size.
                    translationX = animProperties.translationProviderFn(size.width)
                    scaleX = animProperties.circleScale
                    scaleY = animProperties.circleScale
                },
            contentAlignment = Alignment.o(),
        ) {
            RoundedImage(
                _uri = icon.uri,
                scale = animProperties.imageScale,
            )
        }
    }

    AnimatePager(pagerState)
}

// Keeps scrolling the pager forward by one page.
@Composable
private fun AnimatePager(pagerState: PagerState) {
    val interactionSource = remember { MutableInteractionSource() }

    // animateScrollToPage suspends until its 1200 ms animation ends, so steps run one after
    // another; the loop stops only when the effect is cancelled.
    LaunchedEffect(pagerState, interactionSource) {
        while (true) {
            val nextPage = pagerState.currentPage + 1
            pagerState.animateScrollToPage(
                page = nextPage,
                animationSpec = tween(
                    durationMillis = 1_200,
                    easing = EasingKt.e(),
                ),
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun RoundedImage(
    _uri: Uri,
    scale: Float,
) {
    // Fills and clips the image to a circle with a 1 dp border, and the scale is applied by the
    // graphics layer at the end of the chain.
    AppImage(
        state = ImageViewState.Url(
            value = _uri,
            position = ImagePosition(
                scale = ContentScale.c(),
                alignment = Alignment.e(),
            ),
        ),
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppTheme.colors.background,
                shape = CircleShape,
            )
            .clip(shape = CircleShape)
            .background(
                color = AppTheme.colors.background,
                shape = CircleShape,
            )
            .border(
                width = 1.dp,
                color = AppTheme.colors.border,
                shape = CircleShape,
            )
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            },
    )
}

@Suppress("MagicNumber")
private fun computePageTransform(
    page: Int,
    currentPage: Int,
    pageOffset: Float,
    layoutDirection: LayoutDirection,
): AnimationValues {
    // Gives each page's distance from currentPage + 3, measured in thirds; with zero offset,
    // currentPage + 3 gives 0, currentPage + 1 gives 2/3, and currentPage - 1 gives 4/3.
    val pageFactor = (currentPage + 3 - page + pageOffset) / 3
    // Scale falls in a straight line with distance, so 0 gives 1, 2/3 gives 0.6 and 4/3 gives 0.2.
    val scale = 1f - Math.abs(pageFactor) * 0.6f
    val isBelowMinScale = scale < .4f
    // A page below 0.4 is pinned at 0.4 with -1 as its second value; otherwise both pass through,
    // so 2/3 yields 0.6 and 2/3.
    val (scaleFactor, imageFactor) = when {
        isBelowMinScale -> .4f to -1f
        else -> scale to pageFactor
    }
    val direction = when (layoutDirection) {
        LayoutDirection.Ltr -> 1
        LayoutDirection.Rtl -> -1
    }

    // Takes the signed square of pageFactor times the width, less a quarter width, and mirrors it
    // for RTL; in LTR, 0 gives -W/4 because sign is 0, and 2/3 gives about 0.19W.
    val translationProviderFn = { width: Float ->
        when {
            // Pinned pages use the tenth power capped at 3, so pageFactor 4/3 gives about 17.8,
            // capped to 3, for 2.75W in LTR.
            isBelowMinScale -> pageFactor
                .pow(n = 10)
                .coerceAtMost(maximumValue = 3f)

            else -> pageFactor.pow(n = 2)
        }
            .let {
                it * direction * sign(pageFactor) * width -
                    width / 4 * direction
            }
    }
    // Only scales above 0.9 enlarge the circle, so 1 gives about 0.8 and anything from 0.4 to 0.9
    // gives 0.7.
    val scaleFactorCircle = max(scaleFactor - 0.9f, 0f) + 0.7f

    return AnimationValues(
        translationProviderFn,
        scaleFactor,
        imageFactor,
        scaleFactorCircle,
    )
}
