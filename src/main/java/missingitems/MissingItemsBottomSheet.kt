/*
 * A bottom-sheet dialog that shows the missing items of one order and sends the user's picks
 * through a Moxy presenter. The companion create packs the order and bot ids into arguments, and
 * the delegate classes at the end read them back. The view model is built from a parent component
 * found on the parent fragment or the activity, and the presenter is taken from that view model.
 * Presenter states reach render. Loading and loaded states go to the adapter at once, while idle
 * and error states are posted through a ViewDebouncer. The adapter calls back into setSendEnabled
 * and requestRetry, and the send button's enabled flag decides whether closing asks for
 * confirmation.
 */
package missingitems

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ImageListBinding
import app.card.getTintedDrawable
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import app.core.args.KeyboardStatusRelay
import app.core.args.ViewDebouncer
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.route.AppScreen
import app.navigation8.toRoute
import app.ui.DateFormatter
import app.ui.InsetsMvpFragment
import app.ui.binding10.KeyboardAvoidance
import analytics2.ValueSource
import io.reactivex.disposables.Disposable
import com.ixbevex.chat.presentation.missingitems.MissingItemsPresenter
import com.ixbevex.chat.presentation.missingitems.MissingItemsView
import com.ixbevex.chat.presentation.missingitems.MissingItemsView.MissingItemsState
import com.ixbevex.chat.presentation.missingitems.MissingItemsView.MissingItemsState.ErrorState
import com.ixbevex.chat.presentation.missingitems.MissingItemsView.MissingItemsState.IdleState
import com.ixbevex.chat.presentation.missingitems.MissingItemsView.MissingItemsState.LoadedState
import com.ixbevex.chat.presentation.missingitems.MissingItemsView.MissingItemsState.LoadingState
import missingitems.MissingItemsSheetFactory.MissingItemsParentComponent
import missingitems.MissingItemsSheetFactory.MissingItemsViewModel
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.theme5.AppTheme
import kotlin.reflect.KProperty

class MissingItemsBottomSheet : InsetsMvpFragment(), MissingItemsView {

    @Inject
    lateinit var uiLocalizator: DateFormatter

    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay

    /**
     * The factory ignores modelClass and returns createViewModel() cast to T. The viewModels
     * delegate calls it only when no instance is stored for this fragment yet.
     */
    private val viewModel by viewModels<MissingItemsViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createViewModel() as T
            }
        }
    }
    /**
     * The presenter is not built here: createPresenter hands back the instance owned by the view
     * model.
     */
    private val presenter by moxyPresenter(factory = ::createPresenter)
    /**
     * Set in onCreateView and cleared in onDestroyView. requireBinding throws outside that window.
     */
    private var binding: ImageListBinding? = null
    private lateinit var adapter: MissingItemsAdapter
    /**
     * Created in onViewCreated, replaced on each loading or loaded render, and cancelled in
     * onDestroyView.
     */
    private var delayedAction: ViewDebouncer? = null
    private var keyboardSubscription: Disposable? = null

    /**
     * Non-null, so the order id argument must be present as a String, or the cast fails on first
     * read.
     */
    private val orderId by OrderIdArgument(ARG_ORDER_ID, null)
    private val botAnswerId by BotAnswerIdArgument(ARG_BOT_ANSWER_ID, null)
    private val statBotQuestionId by StatBotQuestionIdArgument(ARG_STAT_BOT_QUESTION_ID, null)
    private val statBotAnswerId by StatBotAnswerIdArgument(ARG_STAT_BOT_ANSWER_ID, null)

    private fun requireBinding() = binding!!

    private fun createPresenter(): MissingItemsPresenter {
        return viewModel.presenter
    }

    // The parent component comes from the parent fragment, or else from the activity.
    private fun createViewModel(): MissingItemsViewModel {
        val factory = DaggerMissingItemsViewModel.factory()
        val holder = parentFragment as? ValueSource
        val component = holder?.provide() as? MissingItemsParentComponent
            ?: (activity as? ValueSource)?.provide() as? MissingItemsParentComponent
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        // orderId is read from arguments here, so arguments must already be set, as create does,
        // before viewModel is first touched.
        return factory.create(orderId, component)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching viewModel here builds it, including the parent-component lookup, and attaches
        // this sheet before super.onCreate runs.
        viewModel.attachView(this)
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because onCreateDialog reads the resulting theme.
        setStyle(STYLE_NO_FRAME, AppTheme.bottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go to confirmDismiss instead of simply cancelling the dialog.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                confirmDismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Cleanup runs while view is still available, so hideKeyboard can reach it. Binding is nulled
     * last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        keyboardSubscription?.dispose()
        view?.hideKeyboard()
        delayedAction?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The adapter reports input changes through setSendEnabled and retry taps through
        // requestRetry.
        adapter = MissingItemsAdapter(
            context = context,
            uiLocalizator = uiLocalizator,
            setSendEnabledListener = ::setSendEnabled,
            retryListener = ::requestRetry
        )
        requireBinding().recyclerView.adapter = adapter
        setupScrollListener()
        requireBinding().imageView.setOnClickListener { confirmDismiss() }
        requireBinding().sendButton.setDebouncedClickListener(listener = ::onSendClicked)
        // Only keyboard-open events act. The handler returns early when nothing has focus or the
        // view is gone, and otherwise lets KeyboardAvoidance shift the list and send button.
        keyboardSubscription = keyboardStatusRelay.observeKeyboardOpen()
            .N0 { visible ->
                if (visible) {
                    val focus = requireActivity().currentFocus ?: return@N0
                    val root = this@MissingItemsBottomSheet.view ?: return@N0
                    KeyboardAvoidance.adjustForKeyboard(
                        focusedView = focus,
                        rootView = root,
                        button = requireBinding().sendButton,
                        scrollView = requireBinding().recyclerView,
                        keyboardUiEnabled = keyboardStatusRelay.isKeyboardUiEnabled()
                    )
                }
            }
        delayedAction = ViewDebouncer(view, 500L)
    }

    /**
     * Reports this sheet's screen route.
     */
    override suspend fun check() = AppScreen.MISSING_ITEMS_BOTTOM_SHEET.toRoute()

    /**
     * For example, LoadingState cancels any pending post, makes a fresh debouncer, shows the
     * disabled button and updates the adapter. A later ErrorState is then posted through that
     * debouncer, and applyState hides the button.
     */
    override fun render(state: MissingItemsState) {
        when (state) {
            is IdleState,
            is ErrorState -> {
                delayedAction?.post { applyState(state) }
            }

            is LoadedState,
            is LoadingState -> {
                delayedAction?.cancel()
                delayedAction = ViewDebouncer(requireView(), 500L)
                val button = requireBinding().sendButton
                // Every loading or loaded render resets the button to disabled. Only the adapter,
                // through setSendEnabled, turns it back on.
                button.isEnabled = false
                button.isVisible = true
                adapter.setViewState(state)
            }
        }
    }

    /**
     * Allows state loss so the presenter can close the sheet even after its state was saved.
     */
    override fun closeSheet() {
        dismissAllowingStateLoss()
    }

    private fun setSendEnabled(enabled: Boolean) {
        requireBinding().sendButton.isEnabled = enabled
    }

    private fun requestRetry() {
        presenter.retry()
    }

    /**
     * Items and quantities come from the adapter's current contents. The bot and stat ids come
     * from the arguments and may be null.
     */
    private fun onSendClicked(v: View) {
        val items = adapter.getItems()
        val quantities = adapter.getItemQuantities()
        presenter.sendMissingItems(
            items = items,
            botAnswerId = botAnswerId,
            itemQuantities = quantities,
            statBotQuestionId = statBotQuestionId,
            statBotAnswerId = statBotAnswerId
        )
    }

    /**
     * An enabled send button is taken as pending input. If the button is enabled, closing needs a
     * "yes" in the alert; if it is disabled, the sheet closes at once. Both back press and the
     * close icon come here.
     */
    private fun confirmDismiss() {
        if (requireBinding().sendButton.isEnabled) {
            AlertDialog.Builder(requireContext())
                .setMessage(ResourceIds.closeConfirmationMessage)
                .setPositiveButton(ResourceIds.closeConfirmationYes) { dialog, _ ->
                    dialog.dismiss()
                    dismiss()
                }
                .setNegativeButton(ResourceIds.closeConfirmationNo) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            dismiss()
        }
    }

    /**
     * Used only for posted idle and error states. It hides the send button entirely instead of
     * disabling it.
     */
    private fun applyState(state: MissingItemsState) {
        val button = requireBinding().sendButton
        button.isVisible = false
        adapter.setViewState(state)
    }

    // Swaps the close icon once the list is scrolled past the threshold.
    private fun setupScrollListener() {
        // Both drawables are built once, when the listener is created, so the reference
        // comparisons below stay valid.
        val listener = object : RecyclerView.OnScrollListener() {
            private val scrolledDrawable = requireContext().getTintedDrawable(
                DrawableIds.closeIconScrolled
            )
            private val defaultDrawable = requireContext().getTintedDrawable(
                DrawableIds.closeIconDefault
            )
            private var currentDrawable: Drawable = defaultDrawable
            private val scrollThreshold = 10

            private fun setDrawable(drawable: Drawable) {
                currentDrawable = drawable
                val imageView = requireBinding().imageView
                imageView.setImageDrawable(drawable)
            }

            // With a threshold of 10, an offset of 15 shows the scrolled icon and 5 restores the
            // default. An offset of exactly 10 matches neither branch and keeps the current icon.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val offset = recyclerView.computeVerticalScrollOffset()
                if (offset > scrollThreshold && currentDrawable != scrolledDrawable) {
                    setDrawable(scrolledDrawable)
                }
                if (offset < scrollThreshold && currentDrawable != defaultDrawable) {
                    setDrawable(defaultDrawable)
                }
            }
        }
        requireBinding().recyclerView.addOnScrollListener(listener)
    }

    companion object {
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_BOT_ANSWER_ID = "arg_bot_answer_id"
        private const val ARG_STAT_BOT_QUESTION_ID = "arg_stat_bot_question_id"
        private const val ARG_STAT_BOT_ANSWER_ID = "arg_stat_bot_answer_id"

        /**
         * Optional ids may be null and are stored as null bundle entries. The delegates treat
         * these as absent.
         */
        fun create(
            orderId: String,
            botAnswerId: String?,
            statBotQuestionId: String?,
            statBotAnswerId: String?
        ): MissingItemsBottomSheet {
            return MissingItemsBottomSheet().apply {
                arguments = bundleOf(
                    ARG_ORDER_ID to orderId,
                    ARG_BOT_ANSWER_ID to botAnswerId,
                    ARG_STAT_BOT_QUESTION_ID to statBotQuestionId,
                    ARG_STAT_BOT_ANSWER_ID to statBotAnswerId
                )
            }
        }
    }

    /**
     * Reads the bundle on every access with no caching and falls back to defaultValue. A
     * non-String value throws ClassCastException. Here the result is non-null, so a missing value
     * fails the final cast.
     */
    private class OrderIdArgument(private val key: String, private val defaultValue: String?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): String {
            val value = thisRef.arguments?.get(key) ?: defaultValue
            if (value != null && value !is String) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as String
        }
    }

    /**
     * Same lookup and type check as OrderIdArgument, but an absent value is returned as null.
     */
    private class BotAnswerIdArgument(private val key: String, private val defaultValue: String?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            val value = thisRef.arguments?.get(key) ?: defaultValue
            if (value != null && value !is String) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as String?
        }
    }

    /**
     * Same nullable lookup, used for the stat question id.
     */
    private class StatBotQuestionIdArgument(private val key: String, private val defaultValue: String?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            val value = thisRef.arguments?.get(key) ?: defaultValue
            if (value != null && value !is String) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as String?
        }
    }

    /**
     * Same nullable lookup, used for the stat answer id.
     */
    private class StatBotAnswerIdArgument(private val key: String, private val defaultValue: String?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            val value = thisRef.arguments?.get(key) ?: defaultValue
            if (value != null && value !is String) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as String?
        }
    }
}
