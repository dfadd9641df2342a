/*
 * Builds a Jetpack Compose pay-later information sheet from a PayLaterState. PayLaterInfoScreen
 * draws content only for the data state. It stacks a title and description, a label with provider
 * icons, one PayLaterInfoRowItem per content entry, optional link text and a PayLaterButtonsRow.
 * That row passes at most two banners to PayLaterButtonWithIcon. A button click hands its banner
 * to onButtonClick, and a link click hands its String to onTermsClick. Nothing is remembered
 * between recompositions, so everything shown comes from the state passed in.
 */
package app.presenter2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.more.navigation.PayLaterBanner
import app.more.navigation.PayLaterState
import app.modifiers.appClickable
import app.clickabletext.annotatedClickableText

/**
 * Draws a rounded accent button with an optional leading icon. The caller's modifier is applied
 * first, so the weight and padding from PayLaterButtonsRow come before the fixed 48.dp size. A
 * 24.dp corner radius on a 48.dp height gives fully round ends. Clipping comes before the
 * background so the fill takes the rounded shape.
 */
@Composable
fun PayLaterButtonWithIcon(
    text: String,
    icon: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .size(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(AppTheme.colorScheme.accent)
            .appClickable { onClick() }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // With a null icon only the text is drawn, and it is centred alone by Arrangement.Center.
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            // The gap exists only when an icon is drawn, so text-only buttons get no stray leading
            // space.
            Spacer(Modifier.width(6.dp))
        }
        Text(
            text = text,
            color = Color.f(),
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Draws at most two buttons, with order fixed by subtype and not by list order. Banners after the
 * first of each subtype, and banners of any other subtype, are ignored. Each button gets weight
 * 1f, so two buttons split the width and one fills it. An empty or unmatched list leaves an empty
 * row.
 */
@Composable
fun PayLaterButtonsRow(
    payLaterButtons: List<PayLaterBanner>,
    onButtonClick: (PayLaterBanner) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Takes the first banner of this subtype. The lambda captures that banner, so the click
        // reports the exact object that was drawn.
        payLaterButtons.filterIsInstance<PayLaterBanner.TabbyBanner>().firstOrNull()?.let { tabby ->
            PayLaterButtonWithIcon(
                text = tabby.text,
                icon = tabby.icon,
                onClick = { onButtonClick(tabby) },
                modifier = Modifier.weight(1f).padding(horizontal = 4.dp)
            )
        }
        payLaterButtons.filterIsInstance<PayLaterBanner.TamaraBanner>().firstOrNull()?.let { tamara ->
            PayLaterButtonWithIcon(
                text = tamara.text,
                icon = tamara.icon,
                onClick = { onButtonClick(tamara) },
                modifier = Modifier.weight(1f).padding(horizontal = 4.dp)
            )
        }
    }
}

/**
 * Draws one benefit line: an accent-tinted icon beside a title over a subtitle, with both texts
 * left-aligned.
 */
@Composable
fun PayLaterInfoRowItem(
    icon: Int,
    title: String,
    subtitle: String
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The icon is aligned to the top, so it stays beside the title when the subtitle wraps to
        // several lines.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Top),
            contentScale = ContentScale.d(),
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.accent)
        )
        Spacer(Modifier.width(8.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = title, color = AppTheme.colorScheme.bodyText, textAlign = TextAlign.Start, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(2.dp))
            Text(text = subtitle, color = AppTheme.colorScheme.bodyText, textAlign = TextAlign.Start, style = MaterialTheme.typography.bodyMedium)
        }
    }
}



/**
 * Draws the sheet's content for the data state. The Idle branch is empty, so no content is drawn
 * and the sheet takes no height.
 */
@Composable
fun PayLaterInfoScreen(
    modifier: Modifier = Modifier,
    state: PayLaterState,
    onButtonClick: (PayLaterBanner) -> Unit,
    onTermsClick: (String) -> Unit

) {
    // The when is exhaustive only over these two subtypes. Any new PayLaterState subtype needs a
    // branch here.
    when (state) {
        is PayLaterState.PayLaterStateData -> {
            // Only the top corners are rounded, and clip comes before background so the fill
            // follows that shape.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(Color.f())
                    .padding(start = 18.dp, top = 12.dp, end = 18.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Sheet drag handle
                Box(
                    modifier = Modifier
                        .size(width = 32.dp, height = 4.dp)
                        .background(AppTheme.colorScheme.secondaryText.copy(alpha = 0.3f), CircleShape)
                )

                Spacer(Modifier.height(28.dp))

                Text(text = stringResource(ResourceIds.payLaterTitle), color = AppTheme.colorScheme.titleText, textAlign = TextAlign.Center, style = MaterialTheme.typography.displaySmall)
                Spacer(Modifier.height(18.dp))
                Text(text = stringResource(ResourceIds.payLaterDescription), color = AppTheme.colorScheme.bodyText, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineMedium)

                Spacer(Modifier.height(18.dp))
                Row {
                    Text(
                        text = stringResource(ResourceIds.payLaterProvidersLabel),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = AppTheme.colorScheme.secondaryText,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Each icon gets its own 3dp spacer before it, so the first icon is also
                    // spaced from the label. An empty list leaves the label alone.
                    state.icons.forEach { icon ->
                        Spacer(Modifier.width(3.dp))
                        Image(
                            painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            contentScale = ContentScale.None
                        )
                    }
                }
                Spacer(Modifier.height(18.dp))
                // Each item is followed by 12dp. Together with the 20dp spacer after the loop, the
                // gap below the last item is 32dp. Empty contents leave 18dp plus 20dp between the
                // provider row and whatever follows.
                state.contents.forEach { content ->
                    PayLaterInfoRowItem(
                        icon = content.icon,
                        title = content.title,
                        subtitle = content.subtitle
                    )
                    Spacer(Modifier.height(12.dp))
                }
                Spacer(Modifier.height(20.dp))
                // The terms text appears only for a non-null model. Its 16dp spacer sits inside
                // the let, so the spacer disappears with it. A link click passes its String
                // argument to onTermsClick.
                state.annotatedClickableModel?.let {
                    annotatedClickableText(
                        model = it,
                        handleLinkClick = { onTermsClick.invoke(it) },
                        color = AppTheme.colorScheme.secondaryText,
                        linkColor = AppTheme.colorScheme.accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.n(),
                        textDecoration = TextDecoration.Underline
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // All banners are passed through, and PayLaterButtonsRow decides which ones
                // appear.
                PayLaterButtonsRow(
                    payLaterButtons = state.buttons,
                    onButtonClick = { onButtonClick.invoke(it) }
                )
                // Bottom gap below the buttons, added on top of the column's 12dp bottom padding.
                Spacer(Modifier.height(18.dp))

            }
        }


        is PayLaterState.PayLaterStateIdle -> {

        }
    }


}
