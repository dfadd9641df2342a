/*
 * Draws a vertical list of three referral steps, each a ringed icon with a title and an optional
 * subtitle beside it. ReferralSteps supplies colors, strings and drawables, Step lays out one row
 * with ConstraintLayout, and StepIconCircle draws the ring and the gradient-filled icon. The first
 * two rows draw a thin connector below their circle, and the last row has none.
 */
package referral.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImagePosition
import ui.image.ImageViewState
import resources.R
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme

/**
 * Titles come from string resources and only subtitles are passed in, so a null stepTwo leaves the
 * second row with its title alone.
 */
@Composable
fun ReferralSteps(
    modifier: Modifier = Modifier,
    stepOne: String,
    stepTwo: String?,
    stepThree: String
) {
    Box(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.align(Alignment.CenterStart),
        ) {
            // Each row's iconColor is the next row's backgroundColor, so the connector fades from
            // this circle's color into the next circle's color.
            Step(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = colorResource(id = R.color.referral_step_one),
                iconColor = colorResource(id = R.color.referral_step_two),
                title = stringResource(id = R.string.referral_step_one_title),
                subtitle = stepOne,
                iconRes = R.drawable.ic_referral_step_one
            )

            Step(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = colorResource(id = R.color.referral_step_two),
                iconColor = colorResource(id = R.color.referral_step_three),
                title = stringResource(id = R.string.referral_step_two_title),
                subtitle = stepTwo,
                iconRes = R.drawable.ic_referral_step_two
            )

            // hideIcon drops the connector and its spacer, so this last row is only as tall as its
            // 64dp circle.
            Step(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = colorResource(id = R.color.referral_step_three),
                title = stringResource(id = R.string.referral_step_three_title),
                subtitle = stepThree,
                iconRes = R.drawable.ic_referral_step_three,
                hideIcon = true,
            )
        }
    }
}

/**
 * Row height comes from the circle and, when the connector is shown, from a spacer of at least
 * 94dp. The text column is sized to the circle's top and bottom.
 */
@Composable
fun Step(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    iconColor: Color? = null,
    title: String,
    subtitle: String?,
    @DrawableRes iconRes: Int,
    hideIcon: Boolean = false,
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val (circle, icon) = createRefs()
        val (subtitleRef, titleRef) = createRefs()
        // SpreadInside pins the chain's first item, the circle, to the top and its last, the
        // connector, to the bottom.
        createVerticalChain(circle, icon, chainStyle = ChainStyle.SpreadInside)

        StepIconCircle(
            modifier = Modifier.constrainAs(circle) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(icon.top)
            },
            color = backgroundColor,
            iconRes = iconRes,
        )
        if (!hideIcon) {
            // With no iconColor both gradient stops are backgroundColor, which gives a solid line.
            val gradient = Brush.verticalGradient(listOf(backgroundColor, iconColor ?: backgroundColor))
            Box(
                modifier = Modifier
                    .constrainAs(icon) {
                        centerHorizontallyTo(circle)
                        top.linkTo(circle.bottom)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints stretches the 3dp line from the circle's bottom to the
                        // row's bottom: with the 94dp minimum and the 64dp circle, the line is at
                        // least 30dp long.
                        height = Dimension.fillToConstraints
                    }
                    .width(3.dp)
                    .background(
                        brush = gradient,
                    )
            )
            // The spacer is tied only to the parent's top and bottom, which sets a minimum row
            // height and leaves room for the connector.
            Spacer(
                modifier = Modifier.heightIn(min = 94.dp).constrainAs(subtitleRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }

        // The column runs from 10dp past the circle's end to the row's end, and from the circle's
        // top to its bottom. Arrangement.Center then centers the texts against the circle.
        Column(
            Modifier.constrainAs(titleRef) {
                top.linkTo(circle.top)
                start.linkTo(circle.end, 10.dp)
                end.linkTo(parent.end)
                bottom.linkTo(circle.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Center,
        ) {
            val theme = AppTheme
            Text(
                TextViewState(
                    style = MaterialTheme.typography.bodyLarge,
                    text = title,
                    color = theme.colors.text
                )
            )
            subtitle?.let {
                Text(
                    TextViewState(
                        style = MaterialTheme.typography.bodyMedium,
                        text = it,
                        color = theme.colors.text
                    )
                )
            }
        }
    }
}

/**
 * The caller's modifier is chained after the fixed size and border, so the constraints from Step
 * position a 64dp ringed box.
 */
@Composable
fun StepIconCircle(
    modifier: Modifier = Modifier,
    color: Color,
    @DrawableRes iconRes: Int,
) {
    // RoundedCornerShape(50) sets a 50 percent corner radius, which is 32dp on this 64dp box, so
    // the 3dp border forms a full circle.
    Box(
        modifier = Modifier
            .size(64.dp)
            .border(BorderStroke(3.dp, color), RoundedCornerShape(50))
            .then(modifier),
    ) {
        val gradient = Brush.verticalGradient(
            listOf(
                colorResource(id = R.color.step_icon_gradient_start),
                colorResource(id = R.color.step_icon_gradient_end),
            )
        )
        // The 36dp icon is centered in the 64dp ring, leaving 14dp on each side, or 11dp inside
        // the border. The blue tint is drawn first and then painted over by the gradient.
        Image(
            ImageViewState.Asset(
                ImageAsset(drawableRes = iconRes, tint = Color.Blue),
                ImagePosition(ContentScale.FillBounds, Alignment.Center)
            ),
            Modifier
                .size(36.dp)
                .align(Alignment.Center)
                // Offscreen layer so the gradient is blended only over the icon's pixels
                .graphicsLayer(alpha = 0.99f)
                .drawWithCache {
                    onDrawWithContent {
                        drawContent()
                        // SrcAtop draws the gradient only where the icon already has pixels and
                        // keeps the icon's alpha. The gradient takes the icon's shape and leaves
                        // the rest of the box clear.
                        drawRect(gradient, blendMode = BlendMode.SrcAtop)
                    }
                }
        )
    }
}
