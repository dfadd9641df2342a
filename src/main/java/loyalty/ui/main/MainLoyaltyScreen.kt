/*
 * Renders the loyalty screen from a view model's state flow, choosing an error block, a loading
 * overlay or scrollable success content for each emitted state. MainLoyaltyScreen maps each
 * LevelsViewState case to a composable. Success data passes through SuccessContent into
 * MainLoyaltyScreenSuccessInternal, which stacks a progress section, a summary, three expandable
 * sections and a footer of clickable text. Whether each section is expanded is held in remembered
 * local state, not in the view model, and opening a section reports a fixed label through
 * onSectionExpanded. Every user action is handed to the caller through the callback parameters.
 */
package loyalty.ui.main

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ErrorBlock
import app.loading.OverlayLoader
import app.loyalty.tiers.LevelsViewState
import app.loyalty.tiers.LoyaltyViewModel
import app.resources.ResourceIds
import app.resources.ColorIds
import app.resources.DrawableIds
import app.textwithimage.TextWithImage
import app.textwithimage.TextWithImageViewState
import app.ui.text.AnnotatedClickableText
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import ui.image.ImageAsset
import ui.image.Image
import ui.image.ImageViewState
import composables.CollapsedItem

/**
 * The caller's modifier goes only to the top-level element of the chosen branch. In the Loading
 * branch that is the loader, and the content inside it gets its own fillMaxSize modifier instead.
 */
@Composable
fun MainLoyaltyScreen(
    modifier: Modifier = Modifier,
    mainLoyaltyViewModel: LoyaltyViewModel,
    onRedeemClick: () -> Unit,
    onRetryClick: () -> Unit,
    onTermsAndConditionsClick: (String) -> Unit,
    onSectionExpanded: (String) -> Unit,
) {
    // collectAsState subscribes to the flow and triggers recomposition on each emission. Reading
    // value here means every new state re-runs the when below.
    val state = mainLoyaltyViewModel.state.collectAsState().value
    val uiState = state
    // Each branch smart-casts uiState to its case, so the error view state, the optional success
    // value or the success fields can be read directly.
    when (uiState) {
        is LevelsViewState.Error -> {
            ErrorBlock(
                uiState.errorViewState,
                modifier = modifier.fillMaxSize(),
                onRetryClick = onRetryClick
            )
        }

        is LevelsViewState.Loading -> {
            // A content lambda is built only when the Loading state still carries a success value,
            // so earlier content can stay visible under the loader during a refresh. With no
            // success value, null is passed as content.
            OverlayLoader(
                modifier = modifier,
                content = uiState.success?.let {
                    {
                        SuccessContent(
                            modifier = Modifier.fillMaxSize(),
                            it,
                            onRedeemClick = onRedeemClick,
                            onTermsAndConditionsClick = onTermsAndConditionsClick,
                            onSectionExpanded = onSectionExpanded
                        )
                    }
                })
        }

        is LevelsViewState.Success -> {
            // The Success state itself is passed as the success data, with the arguments in
            // declaration order.
            SuccessContent(
                modifier = modifier,
                uiState,
                onRedeemClick,
                onTermsAndConditionsClick,
                onSectionExpanded
            )
        }
    }
}

/**
 * Forwards unchanged to MainLoyaltyScreenSuccessInternal, leaving scrollState at its default.
 */
@Composable
private fun SuccessContent(
    modifier: Modifier,
    success: LevelsViewState.Success,
    onRedeemClick: () -> Unit,
    onTermsAndConditionsClick: (String) -> Unit,
    onSectionExpanded: (String) -> Unit,
) {
    MainLoyaltyScreenSuccessInternal(
        modifier = modifier,
        success = success,
        onRedeemClick = onRedeemClick,
        onTermsAndConditionsClick = onTermsAndConditionsClick,
        onSectionExpanded = onSectionExpanded
    )
}

/**
 * scrollState defaults to a remembered state. The Loading and Success branches call this from
 * different places in the composition, so moving between them starts with fresh remembered values:
 * scroll at the top and every section collapsed.
 */
@Composable
private fun MainLoyaltyScreenSuccessInternal(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    success: LevelsViewState.Success,
    onRedeemClick: () -> Unit,
    onTermsAndConditionsClick: (String) -> Unit,
    onSectionExpanded: (String) -> Unit,
) {
    // All three flags start false and use plain remember, not rememberSaveable, so they reset
    // whenever this part of the composition is recreated.
    var expandedHowToEarn by remember { mutableStateOf(false) }
    var expandedBenefits by remember { mutableStateOf(false) }
    var expandedHowItWorks by remember { mutableStateOf(false) }
    // The caller's modifier is applied first, then these. verticalScroll comes before background
    // and padding, so the surface colour and the 9dp inset scroll together with the content.
    Column(
        modifier = modifier.then(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState, enabled = true)
                .background(AppTheme.colorScheme.surface)
                .padding(9.dp)
        ),
        verticalArrangement = Arrangement.Top
    ) {
        // Only the redeem action is wired in here. The progress data comes straight from the
        // success state.
        ProgressSection(
            modifier = Modifier,
            progressViewState = success.progressViewState,
            onRedeemClick = onRedeemClick
        )
        Spacer(modifier = Modifier.height(9.dp))
        CollapsedItem {
            SummarySection(summaryViewState = success.summaryViewState)
        }
        Spacer(modifier = Modifier.height(9.dp))
        // The title is resolved in the Column scope and then captured by the header lambda below.
        val howItWorksTitle = stringResource(ResourceIds.loyalty_how_it_works_title)
        // onToggle receives the new expanded value. The flag is updated first, and the
        // analytics-style callback fires only on expansion, with a fixed English label rather than
        // the localized title. For example, a call with true sets the flag and reports "How it
        // works"; a later call with false only clears it.
        CollapsedItem(
            expanded = expandedHowItWorks,
            onToggle = {
                expandedHowItWorks = it
                if (expandedHowItWorks) onSectionExpanded("How it works")
            },
            header = {
                // The chevron points down while collapsed and up while expanded
                val rotation by animateFloatAsState(
                    targetValue = if (!expandedHowItWorks) 180f else 0f,
                    label = "chevron"
                )
                Text(
                    TextViewState(
                        style = MaterialTheme.typography.titleMedium,
                        text = howItWorksTitle,
                        color = AppTheme.colorScheme.onSurface,
                        maxLines = 1
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                )
                Image(
                    ImageViewState.Asset(
                        ImageAsset(DrawableIds.ic_chevron, tint = AppTheme.colorScheme.onSurfaceVariant)
                    ),
                    modifier = Modifier.graphicsLayer(rotationZ = rotation)
                )
            }
        ) {
            // Only composed as the body of this section; the list is passed as-is.
            HowItWorksSection(items = success.howItWorksItems)
        }
        Spacer(modifier = Modifier.height(9.dp))
        // Same toggle pattern as above, reporting "How to earn". Its header differs: the title has
        // no weight, a 6dp gap separates it from a primary-coloured badge with an icon, and a
        // weighted spacer takes up the remaining width so the chevron sits at the end.
        CollapsedItem(
            expanded = expandedHowToEarn,
            onToggle = {
                expandedHowToEarn = it
                if (expandedHowToEarn) onSectionExpanded("How to earn")
            },
            header = {
                val rotation by animateFloatAsState(
                    targetValue = if (!expandedHowToEarn) 180f else 0f,
                    label = "chevron"
                )
                Text(
                    TextViewState(
                        style = MaterialTheme.typography.titleMedium,
                        color = AppTheme.colorScheme.onSurface,
                        text = stringResource(ResourceIds.loyalty_how_to_earn_title),
                        maxLines = 1
                    )
                )
                Spacer(modifier = Modifier.width(6.dp))
                TextWithImage(
                    TextWithImageViewState(
                        textViewState = TextViewState(
                            style = MaterialTheme.typography.titleMedium,
                            color = AppTheme.colorScheme.primary,
                            text = stringResource(ResourceIds.loyalty_how_to_earn_badge),
                            maxLines = 1
                        ),
                        endImageViewState = ImageViewState.Asset(
                            ImageAsset(DrawableIds.ic_loyalty_badge, tint = AppTheme.colorScheme.primary)
                        )
                    )
                )
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                )
                Image(
                    ImageViewState.Asset(
                        ImageAsset(DrawableIds.ic_chevron, tint = AppTheme.colorScheme.onSurfaceVariant)
                    ),
                    modifier = Modifier.graphicsLayer(rotationZ = rotation)
                )
            }
        ) {
            // Earn items are shown unchanged as this section's body.
            HowToEarnSection(earnItems = success.earnItems)
        }
        Spacer(modifier = Modifier.height(9.dp))
        // Same toggle and header pattern as the "How it works" section, reporting "Benefits" when
        // it opens. Here the weighted title pushes the chevron to the end.
        CollapsedItem(
            expanded = expandedBenefits,
            onToggle = {
                expandedBenefits = it
                if (expandedBenefits) onSectionExpanded("Benefits")
            },
            header = {
                val rotation by animateFloatAsState(
                    targetValue = if (!expandedBenefits) 180f else 0f,
                    label = "chevron"
                )
                Text(
                    TextViewState(
                        style = MaterialTheme.typography.titleMedium,
                        color = AppTheme.colorScheme.onSurface,
                        text = stringResource(ResourceIds.loyalty_benefits_title),
                        maxLines = 1
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                )
                Image(
                    ImageViewState.Asset(
                        ImageAsset(DrawableIds.ic_chevron, tint = AppTheme.colorScheme.onSurfaceVariant)
                    ),
                    modifier = Modifier.graphicsLayer(rotationZ = rotation)
                )
            }
        ) {
            // Benefit items are shown unchanged as this section's body.
            BenefitsSection(benefitItems = success.benefitItems)
        }
        // The footer sits after the last section with no spacer, inset 24dp at each side, and its
        // text is centred through the TextStyle's textAlign. The onClick lambda passes on whatever
        // string the clickable text reports for the tapped link.
        AnnotatedClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, start = 24.dp, end = 24.dp)
                .align(Alignment.CenterHorizontally),
            success.howItWorksViewState,
            textColor = colorResource(ColorIds.loyalty_footer_text),
            linkColor = colorResource(ColorIds.loyalty_footer_link),
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            textDecoration = TextDecoration.Underline,
            style = TextStyle.Default.copy(textAlign = TextAlign.Center),
            onClick = { onTermsAndConditionsClick(it) }
        )
    }
}
