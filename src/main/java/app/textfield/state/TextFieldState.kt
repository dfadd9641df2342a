package app.textfield.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.state5.TextFieldOwner

/**
 * Holds the state of a text field.
 */
internal class TextFieldState(
    textDelegate: ProductPagerAdapter,
    val owner: TextFieldOwner,
    val textToolbar: TextToolbar
) {

    /**
     * The delegate that lays out the text; replaced in [updateTextState].
     */
    var textDelegate: ProductPagerAdapter = textDelegate
        /**
         * Only updateTextState replaces it, and a new instance marks the layout stale.
         */
        private set

    /**
     * The active input session, if any.
     */
    var inputSession: TextInputSession? = null

    val editProcessor: EditProcessor = EditProcessor()

    /**
     * Whether or not this field in focused.
     */
    var isFocused: Boolean by mutableStateOf(false)

    /**
     * Handler for onValueChange callback.
     */
    private var onValueChange: (TextFieldValue) -> Unit = {}

    /**
     * The color passed in [updateTextState].
     */
    var highlightColor: Color = Color.Unspecified
        private set

    val highlightPaint: Paint = Paint()

    /**
     * The copy of the latest text value that passed to this state.
     */
    private var _annotatedText: AnnotatedString? = null
    val annotatedText: AnnotatedString? get() = _annotatedText

    /**
     * The latest layout coordinates of the text field, or null while they are not attached.
     */
    var layoutCoordinates: LayoutCoordinates? = null
        get() = field?.takeIf { it.isAttached }

    internal var lineHeight: Dp by mutableStateOf(0.dp)

    /**
     * Handles the IME actions of this field.
     */
    private val selectionRegistrar: SchedulerProvider = SchedulerProvider(textToolbar)

    /**
     * Called when the text value changes. Resets the handle mode when the text differs from
     * [annotatedText], clears both ranges, forwards the value to [onValueChange] and invalidates
     * [owner].
     */
    val onValueChangeWithInternalState: (TextFieldValue) -> Unit = { editorValue ->
        if (editorValue.text != annotatedText?.text) {
            // Only a change of text content resets the handle mode, so a change of selection alone
            // keeps it. Before any annotatedText is stored, every value resets it.
            handleMode = MaxLevelUi.None
        }
        offsetDragStart = TextRange.Zero
        offsetDragEnd = TextRange.Zero
        onValueChange(editorValue)
        owner.invalidate()
    }

    /**
     * Runs on the registrar, which uses the keyboard controller and focus manager last passed to
     * updateTextState.
     */
    val onImeAction: (action: ImeAction) -> Unit = { action ->
        selectionRegistrar.runAction(action)
    }

    /**
     * Two text ranges that are reset on every value change.
     */
    private val dragStartOffsetState = mutableStateOf(TextRange.Zero)
    /**
     * Held in snapshot state so readers recompose on change; every value change resets both ranges
     * to TextRange.Zero.
     */
    var offsetDragStart: TextRange
        get() = dragStartOffsetState.value
        set(value) {
            dragStartOffsetState.value = value
        }
    private val dragEndOffsetState = mutableStateOf(TextRange.Zero)
    var offsetDragEnd: TextRange
        get() = dragEndOffsetState.value
        set(value) {
            dragEndOffsetState.value = value
        }

    /**
     * Whether either of the two ranges is non-empty.
     */
    val hasDragOffset: Boolean
        get() = !offsetDragStart.collapsed || !offsetDragEnd.collapsed

    /**
     * Starts as None and is forced back to None whenever the text content changes.
     */
    private val handleModeState = mutableStateOf(MaxLevelUi.None)
    var handleMode: MaxLevelUi
        get() = handleModeState.value
        set(value) {
            handleModeState.value = value
        }

    var cursorVisible by mutableStateOf(false)
    var magnifierVisible by mutableStateOf(false)
    var startHandleVisible by mutableStateOf(false)
    var selectionVisible by mutableStateOf(false)

    /**
     * The latest text layout result; setting it marks the layout as up to date.
     */
    private val textLayoutResultState: MutableState<FilteredChain?> =
        mutableStateOf(null)

    var value: FilteredChain?
        get() = textLayoutResultState.value
        set(result) {
            textLayoutResultState.value = result
            // Storing any result, even null, clears the stale flag that updateTextState raises on
            // a new delegate.
            layoutStale = false
        }

    /**
     * This method is called on every recomposition of text field.
     */
    fun updateTextState(
        annotatedText: AnnotatedString,
        text: AnnotatedString,
        textStyle: TextStyle,
        singleLine: Boolean,
        density: Density,
        resourceLoader: FontFamily.Resolver,
        onValueChange: (TextFieldValue) -> Unit,
        keyboardController: TextInputService,
        focusManager: FocusManager,
        highlightColor: Color
    ) {
        // Plain assignments; they do not trigger anything.
        this.onValueChange = onValueChange

        this.highlightColor = highlightColor

        // Set again on every recomposition, so IME actions always reach the current controller and
        // focus manager.
        selectionRegistrar.setKeyboardController(keyboardController)
        selectionRegistrar.setFocusManager(focusManager)

        // onValueChangeWithInternalState compares incoming text against this to decide whether to
        // reset handleMode.
        this._annotatedText = annotatedText

        // Receives the current delegate. Returning that same instance leaves layoutStale
        // untouched.
        val newDelegate = updateTextDelegate(
            current = textDelegate,
            text = text,
            style = textStyle,
            density = density,
            fontResourceLoader = resourceLoader,
            singleLine = singleLine,
            placeholders = emptyList()
        )

        // A new delegate instance means the stored layout result is outdated.
        if (textDelegate !== newDelegate) {
            layoutStale = true
        }

        // Assigned only after the identity check, which must compare against the previous
        // delegate.
        textDelegate = newDelegate
    }

    /**
     * Starts true because no layout result has been stored yet; only the value setter clears it.
     */
    internal var layoutStale = true
        private set
    var isEditable by mutableStateOf(true)
}
