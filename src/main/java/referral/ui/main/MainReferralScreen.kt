/*
 * Observes the referral view model's state and draws one of three screens: a loading overlay for
 * the hidden state, a stub whose click reloads referral info, or scrollable success content. The
 * success content stacks the promo, a section title, the earn block and the terms text from top to
 * bottom. Retry, share and terms clicks are passed to callbacks or the view model; none of them
 * are handled here.
 */
package referral.ui.main

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import clickabletext.annotatedClickableText
import daltetia.text.Text
import daltetia.text.TextViewState
import app.loading.OverlayLoader
import app.referral.ReferralUiState
import app.referral.ReferralViewModel
import referralcomponents.PromoReferral
import referralcomponents.YouEarnedBlock
import resources.R
import stub.Stub
import app.theme5.AppTheme

@Composable
fun MainReferralScreen(
    modifier: Modifier = Modifier,
    viewModel: ReferralViewModel,
    onTermsAndConditionsClick: (url: String) -> Unit,
    onShare: (link: String) -> Unit,
) {
    // collectAsState recomposes on each new state, and exactly one branch renders. The stub's
    // click calls loadReferralInfo, which loads everything again, while the success branch's retry
    // only calls refreshReferralLink.
    when (val state = viewModel.state.collectAsState().value) {
        is ReferralUiState.Success -> SuccessContentInternal(
            modifier = modifier,
            stateSuccess = state,
            onTermsAndConditionsClick = onTermsAndConditionsClick,
            onRetryGetLink = { viewModel.refreshReferralLink() },
            onShare = onShare
        )

        is ReferralUiState.Hidden -> OverlayLoader(modifier, null)
        is ReferralUiState.Stub -> Stub(
            state = state.stubState,
            onClick = { viewModel.loadReferralInfo() },
            modifier = modifier.fillMaxSize(),
        )
    }
}

/**
 * scrollState defaults to a remembered state, so a caller can pass its own to keep or control the
 * scroll position.
 */
@Composable
fun SuccessContentInternal(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    stateSuccess: ReferralUiState.Success,
    onTermsAndConditionsClick: (url: String) -> Unit,
    onRetryGetLink: () -> Unit,
    onShare: (link: String) -> Unit,
) {
    // The caller's modifier comes first. Because verticalScroll comes before background and
    // padding, the background and the 9dp inset scroll with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(AppTheme.colorScheme.background)
            .padding(9.dp)
    ) {
        PromoReferral(
            modifier = Modifier.fillMaxWidth(),
            promo = stateSuccess.promo,
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.titleMedium,
                text = stringResource(R.string.referral_section_title),
                maxLines = 1,
            ),
            modifier = Modifier.padding(bottom = 12.dp)
        )
        // onRetry receives onRetryGetLink, which from MainReferralScreen refreshes only the link.
        // onShare forwards the link string as given.
        YouEarnedBlock(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 16.dp),
            viewState = stateSuccess.howToEarn,
            onRetry = onRetryGetLink,
            onShare = onShare
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The text already fills the width, so align has no visible effect here; the centring
        // comes from TextAlign.Center in style. Each link click passes its url string unchanged to
        // onTermsAndConditionsClick.
        annotatedClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 16.dp)
                .align(Alignment.CenterHorizontally),
            model = stateSuccess.termsAndConditionsLink,
            onClick = { onTermsAndConditionsClick(it) },
            color = colorResource(R.color.terms_text),
            linkColor = colorResource(R.color.terms_link),
            fontSize = 12.sp,
            fontWeight = FontWeight.b.m(),
            textDecoration = TextDecoration.b.c(),
            style = TextStyle.Default.copy(textAlign = TextAlign.Center),
        )
    }
}
