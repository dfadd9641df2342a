/*
 * Plays the splash animation: two logo pieces slide into place, swap for the full logo, then, once
 * data is ready, a background-coloured overlay fades in and onExit is called. SplashScreen
 * collects the readiness flow and passes it to SplashScreenInternal with the screen width. The
 * three flags animateStart, scaleDown and liftSplashContent turn on in that order, and each phase
 * waits for the one before it.
 */
package app.injection.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.resources.R
import app.theme5.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

/**
 * The API piece slides right from 0 to this offset.
 */
private val LogoOffsetDp = 51.dp
private val LogoSizeDp = 240.dp

/**
 * All three logos share one 240dp square, so the pieces overlap the full logo exactly when
 * centred.
 */
private val FullLogoSpec = Logo(R.drawable.splash_logo_full, width = LogoSizeDp, height = LogoSizeDp)

private val ApiLogoSpec = Logo(R.drawable.splash_logo_api, width = LogoSizeDp, height = LogoSizeDp)

private val ArrowPartLogoSpec = Logo(R.drawable.splash_logo_arrow_part, width = LogoSizeDp, height = LogoSizeDp)

private val BottomPaddingDp = 60.dp

@Composable
fun SplashScreen(
    isInitialDataReadyFlow: StateFlow<Boolean>,
    onExit: () -> Unit
) {
    // Each new flow value recomposes the screen, which can unlock the exit step below.
    val dataReady by isInitialDataReadyFlow.collectAsState()

    // Modifier.offset mirrors x in right-to-left layouts, so fixing LTR keeps the slide directions
    // the same in every locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        SplashScreenInternal(
            screenWidth = LocalConfiguration.current.screenWidthDp.dp, isInitialDataReady = dataReady,
            onExit = onExit
        )
    }
}

@Composable
fun SplashScreenInternal(screenWidth: Dp, isInitialDataReady: Boolean, onExit: () -> Unit) {
    // Starts hidden; setting targetState to true starts the overlay's fade-in.
    val liftSplashContent = remember { MutableTransitionState(false) }

    var animateStart by remember { mutableStateOf(false) }
    var scaleDown by remember { mutableStateOf(false) }
    // Runs once after the first composition, so both offset animations start from their initial
    // values instead of jumping to their targets.
    LaunchedEffect(Unit) {
        animateStart = true
    }
    // The effect joins composition only once both the slide has finished and data is ready,
    // whichever comes last. Its Unit key keeps it from restarting while it stays.
    if (scaleDown && isInitialDataReady) {
        LaunchedEffect(Unit) {
            delay(200L)
            liftSplashContent.targetState = true
        }
    }
    val targetOffsetDp = (if (animateStart) LogoOffsetDp else 0.dp) + (0.dp)
    // When the logo parts have slid into place, switch to the full logo.
    val targetOffset by animateDpAsState(
        targetValue = targetOffsetDp,
        animationSpec = tween(220, 0, LinearEasing),
        label = "apiLogoOffsetXState",
        finishedListener = { scaleDown = true }
    )
    // The arrow piece starts one screen width to the left and moves to 0. On a 360dp screen it
    // travels from -360dp to 0dp in 220ms, the same timing as the API piece, so both land
    // together.
    val animatedLogoOffset = animateDpAsState(
        targetValue = when {
            animateStart -> 0.dp
            else -> -screenWidth
        },
        animationSpec = tween(220, 0, LinearEasing),
        label = "arrowPartLogoOffsetXState"
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.surfacePrimary),
        contentAlignment = Alignment.Center
    ) {
        // The two pieces show only until the API slide finishes. After that the full logo replaces
        // them.
        if (!scaleDown) {
            Image(
                painterResource(ApiLogoSpec.imageRes), null,
                modifier = Modifier
                    .width(ApiLogoSpec.width)
                    .height(ApiLogoSpec.height)
                    .offset(x = targetOffset, y = 0.dp)
            )
            Image(
                painterResource(ArrowPartLogoSpec.imageRes), null,
                Modifier
                    .width(ArrowPartLogoSpec.width)
                    .height(ArrowPartLogoSpec.height)
                    .offset(x = animatedLogoOffset.value, y = 0.dp)
            )
        }

        if (scaleDown) {
            Image(
                painterResource(FullLogoSpec.imageRes), null,
                Modifier
                    .width(FullLogoSpec.width)
                    .height(FullLogoSpec.height)
            )
        }

        // The bottom logo stays 60dp above the bottom edge through every phase.
        Image(
            painterResource(R.drawable.splash_bottom_logo), null,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = BottomPaddingDp)
        )

        // tween(400, 600) waits 600ms and then fades over 400ms. With the 200ms delay above, the
        // overlay is opaque about 1.2s after both conditions are met.
        AnimatedVisibility(
            visibleState = liftSplashContent,
            enter = fadeIn(animationSpec = tween(400, 600)),
        ) {
            // A full-size box in the background colour, which covers the logos as it fades in.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colorScheme.background)
            )

            // Leave the splash once the overlay has fully faded in.
            if (liftSplashContent.currentState && liftSplashContent.isIdle) {
                // Keyed on Unit, so onExit runs once while this branch stays composed.
                LaunchedEffect(Unit) {
                    onExit()
                }
            }
        }
    }

}
