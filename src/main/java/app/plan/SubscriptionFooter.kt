/*
 * Footer draws a shadowed surface card with rounded top corners and fills it from FooterState. The
 * Button variant gets a full-width subscribe button with terms text below it. The Label variant
 * gets a centered message. Clicks go up through two callbacks. Subscribe presses call
 * onSubscribeClick, and clicks on the terms text send the state's subscriptionId to onUrlClick.
 * animateContentSize lets the card's height change smoothly when the content changes size, such as
 * a switch between variants.
 */
package app.plan

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.daltetia.theme.AppColor
import app.resources.ColorIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.annotated.AnnotatedClickableModel
import app.ui.text.AnnotatedClickableItem
import app.ui.text.AnnotatedClickableText
import daltetia.text.TextView
import daltetia.text.TextViewState
import daltetia.utils.appShadow

@Composable
fun Footer(
    state: FooterState,
    modifier: Modifier = Modifier,
    onSubscribeClick: () -> Unit = {},
    onUrlClick: (String) -> Unit = {}
) {
    // Only the top corners are rounded. The same shape goes to both shadow and background, so they
    // follow the same curve.
    val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    // The caller's modifier comes first. Background comes before padding, so the surface color
    // fills the padded area around the content.
    Box(
        modifier = modifier
            .appShadow(AppTheme.shadows.primary, shape)
            .background(AppTheme.colorScheme.surface, shape)
            .padding( start = 24.dp, top = 15.dp, end = 24.dp, bottom = 9.dp )
            .fillMaxWidth()
            .animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // An exhaustive when over the sealed class, so adding a FooterState variant will not
        // compile until it is handled here.
        when (state) {
            is FooterState.Button -> FooterButton(state, onSubscribeClick, onUrlClick)
            is FooterState.Label -> SubscriptionFooterLabel(state = state)
        }
    }
}

@Composable
private fun FooterButton(
    state: FooterState.Button,
    onClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SubscribeButton(color = state.buttonColor, textRes = state.buttonTextRes, onClick = onClick)
        TermsAndConditionsText(state.subscriptionId, onUrlClick = onUrlClick)
    }
}

@Composable
private fun SubscribeButton(
    color: AppColor,
    textRes: Int,
    onClick: () -> Unit
) {
    // Only the container color is overridden, taken from AppColor.value. The other button colors
    // keep the Material defaults.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = color.value),
        contentPadding = PaddingValues(12.dp, 6.dp)
    ) {
        // Button content sits in a row, which is why align(CenterVertically) is available here.
        TextView(
            TextViewState(
                MaterialTheme.typography.labelMedium.copy(fontSize = 15.sp),
                stringResource(textRes)
            ),
            Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * The BoxScope receiver allows Modifier.align(Alignment.Center), which overrides the parent Box's
 * TopStart alignment for this label only.
 */
@Composable
private fun BoxScope.SubscriptionFooterLabel(state: FooterState.Label) {
    TextView(
        TextViewState(
            MaterialTheme.typography.bodyMedium,
            stringResource(state.errorStringRes),
            textAlign = TextAlign.Center
        ),
        Modifier.align(Alignment.Center).padding(top = 15.dp, bottom = 21.dp)
    )
}

/**
 * text receives the subscriptionId, and it is the only value ever passed to onUrlClick.
 */
@Composable
private fun TermsAndConditionsText(
    text: String,
    onUrlClick: (String) -> Unit
) {
    // The terms string is paired with one clickable item, keyed by the {TermsAndConditionsUrl}
    // token, using the terms link string resource.
    val url = AnnotatedClickableModel(
        originalText = stringResource(ResourceIds.termsAndConditionsText),
        annotatedClickableItems = listOf(
            AnnotatedClickableItem(
                "{TermsAndConditionsUrl}",
                stringResource(ResourceIds.termsAndConditionsLink),
                ""
            )
        )
    )
    // The text is small, 9sp, and centered. Plain text uses the theme's secondaryText and the link
    // uses the linkColor resource.
    AnnotatedClickableText(
        model = url,
        // The clicked link is ignored; the given text is reported instead.
        onClick = { onUrlClick(text) },
        textColor = AppTheme.colorScheme.secondaryText,
        linkColor = colorResource(ColorIds.linkColor),
        fontSize = 9.sp,
        style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp, textAlign = TextAlign.Center)
    )
}
