/*
 * Builds the screen where the user types a one-time code sent to their phone. The public screen
 * composable stacks a logo, a title, the phone number, the code field, a proceed button and a
 * support link. It takes all display data from a BrasaFenUiState.EnterOtp and reports actions
 * through callbacks. The code text itself lives in a text field state held inside the private
 * field composable, and each user edit is pushed out through onOtpChange. Proceeding can be
 * triggered from both the button and the keyboard Done action, and both check isButtonEnabled.
 */
package brasafen

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.insert
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import app.button.LargeButton
import app.button.TextButtonViewState
import app.ui.text.AnnotatedClickableText
import clickabletextmodel.AnnotatedClickableItem
import app.annotated.AnnotatedClickableModel
import app.daltetia.theme.AppColor
import ui.image.ImageAsset
import ui.image.ImagePosition
import image.ImageResource
import ui.image.ImageViewState
import resources.R
import daltetia.utils.HorizontalSpacer
import daltetia.utils.VerticalSpacer
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import payment.confirmation.EnterOtp

/**
 * Renders the support message with one clickable item tagged "{contactSupport}" that shows the
 * localized link text. Its value is empty, and any argument the click delivers is dropped, so
 * every click simply forwards to onClick.
 */
@Composable
private fun ContactSupport(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnnotatedClickableText(
        modifier = modifier,
        model = AnnotatedClickableModel(
            text = stringResource(R.string.contact_support_message),
            annotatedClickableItems = listOf(
                AnnotatedClickableItem(
                    tag = "{contactSupport}",
                    text = stringResource(R.string.contact_support),
                    value = ""
                )
            )
        ),
        onClick = { onClick() },
        textColor = AppColor.Res.textPrimary.getValue(),
        linkColor = AppColor.Res.link.getValue(),
        style = MaterialTheme.typography.titleSmall.l()
    )
}

/**
 * Owns the typed code and pushes each change upward instead of reading it back from state, so the
 * parent can observe the text but cannot set it.
 */
@Composable
private fun EnterOtp(
    state: BrasaFenUiState.EnterOtp,
    onOtpChange: (String) -> Unit,
    onProceedClick: () -> Unit
) {
    // The same colour feeds the underline drawn by bottomStroke, so a non-null errorMessage turns
    // both the underline and the message below it to the error colour.
    val color = if (state.errorMessage == null) AppColor.Res.outline.getValue()
    else AppTheme.colors.error

    Column(
        modifier = Modifier
            .height(87.dp)
            .fillMaxWidth()
    ) {
        // Remembered per composition and never seeded from state, so the field starts empty and
        // keeps its text across recompositions.
        val otp = rememberTextFieldState()

        LaunchedEffect(otp) {
            // drop(1) skips the first emission, the starting empty text, so onOtpChange fires only
            // after an edit. collectLatest drops any slower handling of a value once a newer one
            // arrives.
            snapshotFlow { otp.text.toString() }
                .drop(1)
                .collectLatest {
                    onOtpChange(it)
                }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .bottomStroke(color = color)
        ) {
            // The field is padded by 24 + 10 = 34dp on each side, so the centred digits never run
            // under the clear icon. The padding is applied on both sides so the text stays
            // visually centred.
            val clearIconSize = 24.dp
            val clearIconSpacing = 10.dp

            BasicTextField(
                state = otp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = clearIconSpacing + clearIconSize),
                enabled = state.isOtpEnabled,
                textStyle = MaterialTheme.typography.displaySmall.copy(textAlign = TextAlign.Center),
                lineLimits = TextFieldLineLimits.SingleLine,
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                onKeyboardAction = KeyboardActionHandler { defaultKeyboardAction ->
                    if (state.isButtonEnabled) {
                        onProceedClick()
                    }
                    defaultKeyboardAction()
                },
                // Only digits are accepted, up to the OTP length
                inputTransformation = InputTransformation {
                    // Any edit that leaves a non-digit or more than otpLength characters is
                    // reverted as a whole. For example, with otpLength 4, pasting "12345" into an
                    // empty field leaves it empty rather than trimming it to "1234". Deleting to
                    // empty passes, since an empty sequence counts as digits-only.
                    if (!TextUtils.isDigitsOnly(asCharSequence()) || length > state.otpLength) {
                        revertAllChanges()
                    }
                },
                // Shows a space in front of every digit
                outputTransformation = OutputTransformation {
                    // Walking from the end means each insert does not shift the positions still to
                    // be visited, so "123" displays as " 1 2 3". This changes only the display;
                    // otp.text and onOtpChange still see the plain digits.
                    for (index in length - 1 downTo 0) {
                        insert(index, " ")
                    }
                },
                decorator = object : TextFieldDecorator {
                    @Composable
                    override fun Decoration(innerTextField: @Composable () -> Unit) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The hint is drawn in the same centred box just before innerTextField
                            // and appears only while no digit has been typed.
                            if (otp.text.isEmpty()) {
                                Text(
                                    viewState = TextViewState(
                                        style = MaterialTheme.typography.displaySmall,
                                        text = stringResource(R.string.otp_hint),
                                        color = AppColor.Res.textSecondary.getValue(),
                                    )
                                )
                            }
                            innerTextField()
                        }
                    }
                },
            )

            // The Box uses its default alignment, so the icon sits at the start edge inside the
            // reserved padding. It is clickable only when there is text and input is enabled.
            // Clearing the text also flows through snapshotFlow, which reports "" to onOtpChange.
            ImageAsset(
                modifier = Modifier
                    .size(clearIconSize)
                    .clickable(
                        enabled = otp.text.isNotEmpty() && state.isOtpEnabled,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { otp.clearText() }
                    ),
                viewState = ImageViewState.Resource(
                    ImageResource(
                        id = R.drawable.ic_clear,
                        tint = AppColor.Res.outline.getValue(),
                    )
                ),
            )
        }

        // Copied into a local value so the null check allows a smart cast to String for the Text
        // below.
        val errorMessage = state.errorMessage
        if (errorMessage != null) {
            VerticalSpacer(3.dp)
            Text(
                modifier = Modifier.fillMaxWidth(),
                viewState = TextViewState(
                    style = MaterialTheme.typography.bodyMedium,
                    text = errorMessage,
                    color = AppTheme.colors.error,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

/**
 * Lays out the country code in the secondary colour and the national number in the primary colour,
 * centred in one row with 9dp between them.
 */
@Composable
private fun PhoneNumber(
    state: BrasaFenUiState.EnterOtp
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.headlineMedium,
                text = state.countryCode,
                color = AppColor.Res.textSecondary.getValue(),
            )
        )
        HorizontalSpacer(9.dp)
        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.headlineMedium,
                text = state.nationalNumber,
                color = AppColor.Res.textPrimary.getValue(),
            )
        )

    }
}

/**
 * Stateless entry point: everything shown comes from state, and every user action leaves through
 * the three callbacks.
 */
@Composable
fun BrasaFenEnterOtp(
    state: BrasaFenUiState.EnterOtp,
    onOtpChange: (String) -> Unit,
    onProceedClick: () -> Unit,
    onOpenFaqClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(30.dp)
        ImageAsset(
            modifier = Modifier.size(width = 130.dp, height = 54.dp),
            viewState = ImageViewState.Resource(
                ImageResource(id = R.drawable.ic_stc_pay),
                ImagePosition(ContentScale.Fit, Alignment.Center),
            )
        )
        VerticalSpacer(6.dp)
        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.bodyMedium,
                text = stringResource(R.string.enter_otp_title),
                color = AppColor.Res.textPrimary.getValue(),
            )
        )
        VerticalSpacer(6.dp)
        // Forces left-to-right layout for the phone number and the code field, so in right-to-left
        // locales the number parts and the clear icon keep the same left-to-right order.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            PhoneNumber(
                state = state
            )
            VerticalSpacer(36.dp)
            EnterOtp(
                state = state,
                onOtpChange = onOtpChange,
                onProceedClick = onProceedClick
            )
        }
        VerticalSpacer(9.dp)
        // Shares onProceedClick with the keyboard Done action; the button and the keyboard
        // action both respect isButtonEnabled.
        LargeButton(
            state = TextButtonViewState(
                text = state.buttonText
            ),
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isButtonEnabled,
            onClick = onProceedClick,
        )
        VerticalSpacer(15.dp)
        // The support link's click is routed to onOpenFaqClick.
        ContactSupport(
            onClick = onOpenFaqClick,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Draws a 1dp line along the bottom edge of the modified element. Centring the stroke at height
 * minus half its width keeps it fully inside the bounds. For example, at 2x density a 40dp box is
 * 80px tall and the 2px stroke is drawn at y = 79.
 */
@Composable
private fun Modifier.bottomStroke(
    color: Color,
): Modifier = drawBehind {
    val strokeWidth = 1.dp.toPx()
    val y = size.height - strokeWidth / 2
    drawLine(
        color = color,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidth
    )
}
