/*
 * Draws a single-line themed search field driven by the caller's state. Each edit is reported
 * through onChangeQuery, and the keyboard's search action sends the current query to
 * onSearchClick. A fading clear button shows only while the query is non-empty. A remembered
 * TextFieldValue keeps the cursor and selection across recompositions, but its text is replaced
 * from state.query on every composition, so typed text only stays if the caller writes each edit
 * back into the state.
 */
package app.search2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.res.stringResource
import app.theme5.AppTheme
import app.theme5.DsBoxStyle.ComponentBox
import app.resources.DrawableIds
import ui.image.ImageAsset
import ui.image.Image
import ui.image.ImageViewState
import iconbutton.IconButton
import iconbutton.IconButtonViewState
import daltetia.text.Text
import daltetia.text.TextViewState

/**
 * focusRequester defaults to one remembered in this composition; pass your own to request focus
 * from outside.
 */
@Composable
fun SearchTextField(
    state: SearchTextFieldViewState,
    onSearchClick: (action: String) -> Unit,
    onChangeQuery: (query: String) -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // Requires the search field's design-system params to be a ComponentBox, or the cast throws
    // ClassCastException; its gap becomes the leading icon's start padding.
    val box = AppTheme.getDsUiParams().components().searchField() as ComponentBox
    // Theme colors for the selection handle and highlight, applied to the TextField through the
    // provider below.
    val selectionColors = TextSelectionColors(
        handleColor = AppTheme.getColorScheme().selectionHandle(),
        backgroundColor = AppTheme.getColorScheme().selectionBackground()
    )
    // Starts empty with the cursor at zero and is remembered so cursor and selection survive
    // recomposition.
    var textFieldValue by remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }

    // Only the text is taken from state.query; the old selection is kept but clamped by
    // TextFieldValue to the new length. For example, shortening "pizza" to "piz" moves a cursor at
    // 5 back to 3.
    textFieldValue = textFieldValue.copy(text = state.query)

    // The selection colors are overridden only for the TextField inside this block.
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        val textStyle = MaterialTheme.typography.bodyLarge

        // An edit first stores the whole value locally, keeping cursor moves, and then reports
        // only the text; the search action sends state.query, not this local text.
        TextField(
            value = textFieldValue,
            onValueChange = { newText ->
                textFieldValue = newText
                onChangeQuery(newText.text)
            },
            modifier = modifier
                .clip(MaterialTheme.shapes.extraLarge)
                .background(AppTheme.getColorScheme().secondary())
                .focusRequester(focusRequester),
            textStyle = textStyle,
            placeholder = {
                Text(
                    TextViewState(
                        text = stringResource(id = state.searchFieldType.value),
                        style = MaterialTheme.typography.bodyLarge,
                        color = AppTheme.getColorScheme().secondary(),
                        maxLines = 1
                    ),
                    Modifier
                )
            },
            leadingIcon = {
                Image(
                    ImageViewState.Asset(
                        ImageAsset(
                            drawableRes = DrawableIds.ic_search,
                            tint = AppTheme.getColorScheme().secondary()
                        )
                    ),
                    modifier = Modifier.padding(start = box.gap),
                )
            },
            trailingIcon = {
                AnimatedVisibility(
                    visible = state.query.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Reports an empty query and then calls onClearClick; the text clears and the
                    // button fades out only once the caller's state.query becomes empty.
                    IconButton(
                        IconButtonViewState(
                            iconRes = DrawableIds.ic_clear,
                            tint = AppTheme.getColorScheme().secondary()
                        ),
                        onTap = {
                            onChangeQuery("")
                            onClearClick()
                        }
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onSearch = { onSearchClick(state.query) }),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = AppTheme.getColorScheme().fieldIndicator(),
                unfocusedIndicatorColor = AppTheme.getColorScheme().fieldIndicator(),
                cursorColor = AppTheme.getColorScheme().textPrimary(),
                unfocusedContainerColor = AppTheme.getColorScheme().fieldContainer(),
                focusedContainerColor = AppTheme.getColorScheme().fieldContainer(),
                focusedTextColor = AppTheme.getColorScheme().textPrimary(),
                unfocusedTextColor = AppTheme.getColorScheme().textPrimary()
            )
        )
    }
}
