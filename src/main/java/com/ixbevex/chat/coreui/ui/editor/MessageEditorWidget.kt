/*
 * Chat message input bar made of a text field, a send button, a collapsible row of action buttons
 * and a panel area below that takes the soft keyboard's place. Bottom window insets are compared
 * with the first one seen to tell when the keyboard opens or closes, and the measured keyboard
 * height is saved so full-height panels match it. Opening a panel while the keyboard is up waits
 * until the keyboard has closed, and focusing the field with a panel open hides the panel once the
 * keyboard rises. initialize must be called once before use.
 */
package com.ixbevex.chat.coreui.ui.editor

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.chat.di.ResourceIds
import app.card.dpToPx
import app.card.setDebouncedClickListener
import com.ixbevex.chat.coreui.presentation.editor.MessageEditorPresenter
import com.ixbevex.chat.coreui.presentation.editor.MessageEditorView
import com.ixbevex.chat.coreui.presentation.editor.WidgetMvpView
import com.ixbevex.chat.coreui.databinding.ViewCreateMessageBinding
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter

class MessageEditorWidget(
    ctx: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(ctx, attrs),
    MessageEditorView {
    private val binding = ViewCreateMessageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Bottom inset (IME plus system bars) from the first inset dispatch, taken as the
     * keyboard-closed baseline; -1 until then.
     */
    private var baseInsetBottom: Int
    /**
     * Inset from the previous dispatch, compared with the new one to see which way the keyboard
     * moved; -1 before the first.
     */
    private var lastInsetBottom: Int
    private var keyboardVisible = false
    /**
     * Set when a panel change must wait for the keyboard: either pendingExpandView is shown once
     * the keyboard hides, or the open panel is hidden once it shows.
     */
    private var pendingExpand = false
    private var pendingExpandView: View? = null

    /**
     * Supplies one button view for the action row.
     */
    interface ActionElement {
        fun createView(context: Context): View
    }

    /**
     * Action whose button toggles a panel in the expand container; hasContent feeds the send
     * button state and the send click, and every element is collapsed whenever any panel is shown
     * or hidden.
     */
    interface ExpandViewActionElement : ActionElement {
        fun hasContent(): Boolean
        fun clearContent()
        fun isFullHeight(): Boolean
        fun createExpandView(context: Context): View
        fun setOnDismissListener(listener: () -> Unit)
        fun collapse()
    }

    /**
     * Keeps each expand element with the panel view created for it, so the send logic can reach
     * every element and every panel can be reset together.
     */
    internal data class ExpandViewRelation(
        val expandViewActionElement: ExpandViewActionElement,
        val expandView: View
    )

    /**
     * Built in initialize; the Moxy binder takes the presenter from it, so it must exist before
     * the delegate's onCreate.
     */
    private lateinit var component: MessageEditorFeature.Component

    @InjectPresenter
    internal lateinit var presenter: MessageEditorPresenter

    /**
     * Read by initialize when building the button row, so it must already be set by then or a
     * lateinit access exception is thrown.
     */
    internal lateinit var actionElements: List<ActionElement>

    private val actionButtonSize = Size(
        dpToPx(40f).toInt(),
        dpToPx(40f).toInt()
    )

    private val expandElements = mutableListOf<ExpandViewRelation>()

    private var parentDelegate: MvpDelegate<*>? = null

    /**
     * Created on first use, which setParentMvpDelegate triggers only after parentDelegate is
     * assigned; the view id, as text, is the key under the parent delegate. onDetachedFromWindow
     * also reads it, so initialize has to have run before the widget is detached.
     */
    private val mvpDelegate: MvpDelegate<MessageEditorWidget> by lazy {
        val parent = parentDelegate
            ?: error("Parent MVP delegate must be initialised with non null value.")
        MvpDelegate(this).apply {
            setParentDelegate(parent, id.toString())
        }
    }

    private val keyboardPrefs = context.getSharedPreferences("keyboard", Context.MODE_PRIVATE)
    /**
     * Last saved keyboard height, or 240dp if none was measured yet; it sizes full-height panels
     * before the keyboard has opened in this session.
     */
    private var keyboardHeight = keyboardPrefs.getInt("keyboard_height", dpToPx(240f).toInt())

    init {
        binding.sendMessageButton.setDebouncedClickListener(clickListener = {
            with(binding) {
                // Panel content takes priority over text: the first element with content is
                // cleared and the text is not sent. Example: text " hi " with empty panels sends
                // "hi"; with a panel holding content, only that panel is cleared. In both cases
                // navigateBack follows, while blank text with empty panels does nothing.
                var hasContent = false
                // Find the first expand element that has content and clear it
                val elementWithContent = expandElements.firstOrNull { relation ->
                    relation.expandViewActionElement.hasContent()
                }
                if (elementWithContent != null) {
                    elementWithContent.expandViewActionElement.clearContent()
                    hasContent = true
                }
                val text = messageEditText.text
                if (!text.isNullOrBlank() && !hasContent) {
                    presenter.sendMessage(text.toString().trim())
                    hasContent = true
                }
                if (hasContent) {
                    presenter.navigateBack()
                }
            }
        })

        // Stays disabled until text or panel content appears; updateSendButtonState recomputes it.
        binding.sendMessageButton.isEnabled = false

        binding.messageEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Any edit, including the one clearState makes, recomputes the send button and folds
            // the action row back behind the more button.
            override fun afterTextChanged(s: Editable?) {
                updateSendButtonState()
                collapseActionButtons()
            }
        })

        binding.buttonsContainer.isVisible = false
        binding.moreActionsButton.setOnClickListener {
            expandActionButtons()
        }

        // Sentinels meaning no inset seen yet; assigned here because the properties have no
        // initializer.
        baseInsetBottom = -1
        lastInsetBottom = -1
    }

    fun getComponentPresenter(): MessageEditorPresenter {
        return component.presenter
    }

    fun initialize(
        parentMvpDelegate: MvpDelegate<*>,
        dependencies: MessageEditorFeature.Dependencies,
    ) {
        // The order matters: the component must exist before setParentMvpDelegate runs onCreate,
        // which asks the binder for the presenter held by the component.
        component = DaggerMessageEditorFeature_Component
            .factory()
            .create(dependencies)
        component.inject(this)
        setParentMvpDelegate(parentMvpDelegate)

        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()).bottom
            // The first dispatch fixes the baseline, which assumes the keyboard is closed at that
            // point; requestApplyInsets below asks for that dispatch.
            if (baseInsetBottom == -1) {
                baseInsetBottom = imeInset
            }

            // Detect keyboard visibility and height from changes of the bottom inset
            if (lastInsetBottom > imeInset && lastInsetBottom > baseInsetBottom) {
                // Keyboard hiding
                keyboardVisible = false

                // show the expand view that was waiting for the keyboard to hide
                if (pendingExpand) pendingExpandView?.let { showExpandView(it) }
                pendingExpand = false
            }
            // Keyboard opening: the inset grew from a known previous value and sits above the
            // baseline.
            if (lastInsetBottom != -1 && lastInsetBottom < imeInset && imeInset > baseInsetBottom) {
                keyboardVisible = true

                // Example: baseline 48 and inset 948 give 900, which becomes keyboardHeight and is
                // saved.
                val kh = imeInset - baseInsetBottom
                setKeyboardHeight(kh)

                // The open panel is found through the element tag set in the loop below; only a
                // full-height panel is resized.
                val expandContainerChildren = binding.expandContainer.children.firstOrNull()
                val expandElementDelegate = expandContainerChildren?.getTag(ResourceIds.expandElementTag) as? ExpandViewActionElement
                if (expandElementDelegate?.isFullHeight() == true) {
                    // Match the panel height to the keyboard height
                    binding.expandContainer.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        keyboardHeight
                    )
                }

                // hide the expand view while the keyboard is shown
                if (pendingExpand) {
                    // This is the case where the field gained focus while a panel was open.
                    hideExpandView()
                    pendingExpand = false
                }
            }
            // Insets are returned unconsumed so children still receive them.
            lastInsetBottom = imeInset
            insets
        }

        binding.messageEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (binding.expandContainer.isVisible) {
                    // The panel is not hidden here; the inset listener hides it once the keyboard
                    // rises.
                    pendingExpand = true
                }
            }
        }

        // Asks for an inset dispatch so the baseline is set without waiting for a layout change.
        requestApplyInsets()
        binding.expandContainer.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            keyboardHeight
        )
        actionElements.forEach { element ->
            val view = element.createView(context)
            @Suppress("UNCHECKED_CAST")
            (view as? WidgetMvpView)?.setParentDelegate(parentMvpDelegate as MvpDelegate<Any>)
            // Every action button is 40dp square.
            view.layoutParams = LinearLayout.LayoutParams(actionButtonSize.width, actionButtonSize.height)
            binding.buttonsContainer.addView(view)

            if (element is ExpandViewActionElement) {
                // A dismissed panel may have dropped its content, so the send button is rechecked.
                element.setOnDismissListener {
                    updateSendButtonState()
                }
                val expandView = element.createExpandView(context)
                // Full-height panels fill the container, which showExpandView sizes to the
                // keyboard height; other panels wrap their content.
                expandView.layoutParams = if (element.isFullHeight()) {
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                } else {
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                }
                // The tag lets showExpandView and the inset listener get from a panel view back to
                // its element.
                expandView.setTag(ResourceIds.expandElementTag, element)
                expandElements.add(ExpandViewRelation(element, expandView))
                view.setOnClickListener {
                    // Clicking the button of the panel already shown closes it. Otherwise focus is
                    // dropped and the panel opens now, or after the keyboard hides if it is up.
                    if (binding.expandContainer.children.contains(expandView)) {
                        hideExpandView()
                    } else {
                        binding.messageEditText.clearFocus()
                        if (keyboardVisible) {
                            pendingExpand = true
                            pendingExpandView = expandView
                            hideKeyboard(binding.messageEditText)
                        } else {
                            showExpandView(expandView)
                        }
                    }
                }
            }
        }

        // The panel area stays hidden until a button opens it.
        binding.expandContainer.isVisible = false
    }

    private fun showExpandView(view: View) {
        // Only one panel is shown at a time: every element is collapsed and every panel reset
        // first, so each expand view must be a WidgetMvpView or the cast throws.
        binding.expandContainer.removeAllViews()
        expandElements.forEach { relation ->
            relation.expandViewActionElement.collapse()
            (relation.expandView as WidgetMvpView).reset()
        }
        // Relies on the tag set in initialize; a full-height panel gets the keyboard height and
        // others wrap.
        view.getTag(ResourceIds.expandElementTag).let { tag ->
            (tag as ExpandViewActionElement).apply {
                binding.expandContainer.layoutParams = if (isFullHeight()) {
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight)
                } else {
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            }
        }
        binding.expandContainer.isVisible = true
        binding.expandContainer.addView(view)
        // Panel views get the parent delegate each time they are shown; this is skipped if no
        // parent delegate has been set.
        parentDelegate?.let { parentDelegate ->
            @Suppress("UNCHECKED_CAST")
            (view as? WidgetMvpView)?.setParentDelegate(parentDelegate as MvpDelegate<Any>)
        }
    }

    private fun hideExpandView(): Boolean {
        // Returns whether the panel area was visible, so callers of dismissExpandView know whether
        // anything was closed.
        val wasShowing = binding.expandContainer.isVisible
        binding.expandContainer.removeAllViews()
        expandElements.forEach { relation ->
            relation.expandViewActionElement.collapse()
            (relation.expandView as WidgetMvpView).reset()
        }
        binding.expandContainer.isVisible = false
        return wasShowing
    }

    private fun updateSendButtonState() {
        // Enabled when the text is not blank or any panel has content; for example, "   " with
        // empty panels disables it.
        val templateHasContent = expandElements.any { it.expandViewActionElement.hasContent() }
        val text = binding.messageEditText.text
        val textHasContent = !text.isNullOrBlank()
        binding.sendMessageButton.isEnabled = textHasContent || templateHasContent
    }

    override fun clearState() {
        // Triggers afterTextChanged, which disables send unless a panel has content and collapses
        // the action row.
        binding.messageEditText.setText(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // State is saved before the delegate is detached.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        // Any later text edit or panel dismissal recomputes this value and can override it.
        binding.sendMessageButton.isEnabled = isEnabled
    }

    fun setHintColor(color: Int) {
        binding.messageEditText.setHintTextColor(color)
    }

    fun setInputTextHint(hint: String) {
        binding.messageEditText.hint = hint
    }

    fun setSendButtonText(text: String) {
        binding.sendMessageButton.text = text
    }

    fun setSendButtonTextColor(color: ColorStateList) {
        binding.sendMessageButton.setTextColor(color)
    }

    private fun hideKeyboard(view: View) {
        val imm = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
        // Hides the keyboard for the window the given view belongs to.
        imm?.hideSoftInputFromWindow(view.rootView.windowToken, 0)
    }

    fun dismissExpandView(): Boolean {
        return hideExpandView()
    }

    fun setTextColor(color: Int) {
        binding.messageEditText.setTextColor(color)
    }

    /**
     * Squeezes the view horizontally to zero over 200ms, then the listener sets it gone.
     */
    private fun shrinkView(view: View) {
        view.animate()
            .scaleX(0f)
            .setDuration(200)
            .setListener(HideOnAnimationEndListener(view))
            .start()
    }

    /**
     * Makes the view visible at the start and scales it back to full width over 200ms; a view
     * whose scaleX is still 1, like the action row the first time, simply appears.
     */
    private fun growView(view: View) {
        view.animate()
            .scaleX(1f)
            .setDuration(200)
            .setListener(ShowOnAnimationStartListener(view))
            .start()
    }

    /**
     * Swaps the action row for the more button; the visibility check keeps an already hidden row
     * from animating again.
     */
    private fun collapseActionButtons() {
        if (binding.buttonsContainer.isVisible) {
            shrinkView(binding.buttonsContainer)
            growView(binding.moreActionsButton)
        }
    }

    private fun expandActionButtons() {
        if (binding.buttonsContainer.isVisible.not()) {
            growView(binding.buttonsContainer)
            shrinkView(binding.moreActionsButton)
        }
    }

    /**
     * Preferences are written only when the value changes, asynchronously via apply; the field is
     * always updated.
     */
    private fun setKeyboardHeight(value: Int) {
        if (value != keyboardHeight) {
            keyboardPrefs.edit().putInt("keyboard_height", value).apply()
        }
        keyboardHeight = value
    }

    private fun setParentMvpDelegate(parentDelegate: MvpDelegate<*>) {
        // Allowed only once; the field is assigned before the lazy mvpDelegate reads it, then the
        // delegate is created and attached.
        check(this.parentDelegate == null) { "Parent MVP delegate can be initialised only once." }
        this.parentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    companion object
}
