/*
 * Renders a product's nutrition sheet in Compose from a ProductInfoState. ProductInfoScreen
 * collects the view model's state flow and hands each value to ProductInfoScreenInternal. That
 * layout stacks a title, an optional allergen list, a unit caption, four primary nutrient slots, a
 * text block for any further nutrients, a disclaimer and a dismiss button. Nutrients are split by
 * position: indices 0 to 3 go to PrimaryNutrients and the rest go to SecondaryNutrients. The only
 * event passed back out is the dismiss click.
 */
package app.productinfo.ui

import android.net.Uri
import app.productinfo.ProductInfoState
import app.productinfo.ProductInfoViewModel
import com.ixbevex.coreentity.entity.product.Allergen
import com.ixbevex.coreentity.entity.product.Nutrient
import daltetia.text.TextViewState
import daltetia.text.Text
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme5.body
import app.theme5.caption
import app.theme5.footnote
import app.theme5.headline
import app.theme5.title
import app.theme5.AppTheme as TypographyTheme
import app.button.MediumButton
import app.button.TextButtonViewState
import app.ui.divider.Divider
import app.ui.semantics.testTag
import ui.image.Image
import ui.image.ImageViewState
import androidx.compose.ui.res.stringResource

/**
 * Lists each allergen as a small round image followed by its name. It begins with its own spacer
 * and divider, so when the caller skips it for a null or empty list, that separator disappears
 * too.
 */
@Composable
private fun Allergies(
    allergens: List<Allergen>,
) {

    Spacer(modifier = Modifier.height(10.dp))

    Divider()

    Spacer(modifier = Modifier.height(9.dp))

    Text(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .testTag("AllergensTitle"),
        viewState = TextViewState(
            style = TypographyTheme.typography.body,
            text = stringResource(
                id = ResourceIds.allergensTitle
            ),
            color = AppTheme.colorScheme.textAccent,
        ),
    )

    // The index makes each row's test tags unique, so the second allergen gets AllergenImage1 and
    // AllergenCaption1.
    allergens.forEachIndexed { index, allergen ->
        Spacer(modifier = Modifier.height(9.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .height(24.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The allergen's image string is parsed into a Uri and loaded by URL, with a shimmer
            // while it loads.
            Image(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(24.dp)
                    .testTag("AllergenImage$index"),
                state = ImageViewState.Url(
                    value = Uri.parse(allergen.image),
                    showShimmer = true
                ),
            )

            // The Row sets no spacing between children, so the leading spaces and dash in the text
            // are what separate the name from the image.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("AllergenCaption$index"),
                viewState = TextViewState(
                    style = TypographyTheme.typography.body,
                    text = "  -  ${allergen.name}",
                    color = AppTheme.colorScheme.textSecondary,
                ),
            )

        }
    }

}

/**
 * Takes a nullable list so the caller can pass state.nutrients unchanged; a null list renders the
 * same as an empty one.
 */
@Composable
private fun PrimaryNutrients(
    nutrients: List<Nutrient>?,
) {

    // SpaceBetween puts the first and last slots at the padded edges and spreads the middle two
    // evenly.
    Row(
        Modifier
            .padding(horizontal = 15.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        // Always four slots; missing nutrients show placeholders
        for (index in 0 until 4) {
            // getOrNull gives null past the end of the list, and the safe call gives null for a
            // null list, so both cases fall through to placeholders. With two nutrients, slots 0
            // and 1 show values and slots 2 and 3 show "--" over an empty caption.
            val nutrient = nutrients?.getOrNull(index = index)
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    modifier = Modifier
                        .testTag("NutritionCount$index"),
                    viewState = TextViewState(
                        style = TypographyTheme.typography.headline,
                        text = nutrient?.value ?: "--",
                        color = AppTheme.colorScheme.textPrimary,
                    ),
                )
                // The type name is capitalized using the current locale list. When no nutrient
                // fills the slot, the caption is an empty string.
                Text(
                    modifier = Modifier
                        .testTag("NutritionCaption$index"),
                    viewState = TextViewState(
                        style = TypographyTheme.typography.caption,
                        text = nutrient?.typeName?.capitalize(LocaleList.current) ?: "",
                        color = AppTheme.colorScheme.textSecondary,
                    ),
                )

            }
        }

    }

}

/**
 * Shows the nutrients past the first four as one caption on a secondary background. The text comes
 * from toAnnotatedString, which receives the isArabian flag from the state.
 */
@Composable
private fun SecondaryNutrients(
    nutrients: List<Nutrient>,
    isArabian: Boolean,
) {
    val annotatedString = nutrients.toAnnotatedString(
        isArabian = isArabian
    )

    // When the built string is empty, nothing is emitted at all, including the top spacer and the
    // background box.
    if (annotatedString.isNotEmpty()) {

        Spacer(modifier = Modifier.height(15.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colorScheme.backgroundSecondary),
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .testTag("NutritionOtherCaption"),
                viewState = TextViewState(
                    style = TypographyTheme.typography.caption,
                    text = annotatedString,
                    color = AppTheme.colorScheme.textSecondary,
                ),
            )
        }

    }

}

/**
 * collectAsState subscribes to the view model's stateFlow for as long as this is composed; each
 * new value recomposes the layout below.
 */
@Composable
fun ProductInfoScreen(
    viewModel: ProductInfoViewModel,
    onDismissClick: () -> Unit,
) {
    val state by viewModel.stateFlow.collectAsState()
    ProductInfoScreenInternal(
        state = state,
        onDismissClick = onDismissClick
    )
}

/**
 * Takes the state as a plain value, so this layout depends only on its arguments and not on the
 * view model.
 */
@Composable
private fun ProductInfoScreenInternal(
    state: ProductInfoState,
    onDismissClick: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        Spacer(modifier = Modifier.height(21.dp))

        Text(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .testTag("NutritionTitle"),
            viewState = TextViewState(
                style = TypographyTheme.typography.title,
                text = stringResource(
                    id = ResourceIds.nutritionTitle
                ),
                color = AppTheme.colorScheme.textPrimary,
            ),
        )

        // takeIf turns an empty list into null, so a null list and an empty list both skip the
        // allergen section.
        state.allergens?.takeIf {
            it.isNotEmpty()
        }?.let {
            Allergies(
                allergens = it
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Divider()

        Spacer(modifier = Modifier.height(15.dp))

        // The unit caption uses only the first nutrient's measurement. With a null or empty
        // nutrient list, the Text is still placed but shows an empty string.
        val measurement = state.nutrients?.firstOrNull()?.measurement?.capitalize(LocaleList.current)
        Text(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .testTag("NutritionMainUnitCaption"),
            viewState = TextViewState(
                style = TypographyTheme.typography.body,
                text = measurement ?: "",
                color = AppTheme.colorScheme.textSecondary,
            ),
        )

        Spacer(modifier = Modifier.height(12.dp))

        PrimaryNutrients(state.nutrients)

        // Nutrients after the first four are listed as text
        state.nutrients?.drop(4)?.let {
            // If there are four or fewer nutrients, drop(4) yields an empty list that is still
            // passed on; SecondaryNutrients then decides from the built string whether to show
            // anything. A null list skips the call.
            SecondaryNutrients(
                nutrients = it,
                isArabian = state.isArabian,
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .testTag("NutritionDisclaimer"),
            viewState = TextViewState(
                style = TypographyTheme.typography.footnote,
                text = stringResource(
                    id = ResourceIds.nutritionDisclaimer
                ),
                color = AppTheme.colorScheme.textTertiary,
            ),
        )

        Spacer(modifier = Modifier.height(6.dp))

        Divider()

        // The button passes onDismissClick straight through; this screen changes no state on
        // dismiss.
        MediumButton(
            modifier = Modifier
                .padding(18.dp)
                .fillMaxWidth(),
            state = TextButtonViewState(
                text = stringResource(ResourceIds.dismissButton),
            ),
            onClick = onDismissClick,
        )

    }

}
