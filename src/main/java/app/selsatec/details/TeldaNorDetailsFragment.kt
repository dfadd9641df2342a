/*
 * Shows one digital order's details and drives every view from TeldaNorDetailsViewModel. The
 * fragment builds a Dagger component from a parent component and its Args, injects itself, and
 * gets the view model from that component. Once the view exists it wires click listeners and then
 * collects two flows while started: a state flow and an event flow. Each state first sets the
 * toolbar and the confirm buttons, then shows exactly one of loading, error or content. The only
 * event copies an activation code to the clipboard and queues a notification.
 */
package app.selsatec.details

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixbevex.coreentity.entity.digitalproducts.DigitalProduct
import com.ixbevex.coreentity.entity.order.TeldaNorReceipt
import com.ixbevex.coreentity.entity.order.DigitalVoucher
import com.ixbevex.coreentity.entity.order.OrderMerchant
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.bumptech.glide.Glide
import coreresources.R as CoreR
import ui.BaseFragment
import app.ui.DateFormatter
import app.theme3.ActionLabel
import app.theme3.showErrorType
import app.theme3.showWarning
import app.theme3.showWarningBanner
import databinding.FragmentDpOrderDetailsBinding
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import dporders.R
import app.errors.ErrorKind
import app.card.argsDelegate
import app.card.copyToClipboard
import app.card.fullScreenValue
import app.card.getTintedDrawable
import app.card.setDebouncedClickListener
import app.card.setFullScreen
import com.ixbevex.coreui.utils.extensions.viewBindings
import factories.HandleViewModelFactory
import app.core.args.Navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.push4.AppNotification
import app.offline.OfflineSyncSession
import payment.PaymentProvider
import app.teldanor.ui.TeldaNorDetailsViewModel
import app.teldanor.ui.TeldaNorUiState
import app.teldanor.ui.ErrorAction
import app.teldanor.ui.ErrorAction.CLOSE
import app.teldanor.ui.ErrorAction.CONFIRM
import app.teldanor.ui.ErrorAction.HIDDEN
import app.teldanor.ui.ErrorAction.TRY_AGAIN_AND_CLOSE
import app.teldanor.ui.ErrorAction.TRY_AGAIN_AND_CONTACT_TABBY
import app.teldanor.ui.ErrorAction.TRY_AGAIN_AND_CONTACT_TAMARA
import app.teldanor.ui.ToolbarState
import presentation.UiEvent
import app.teldanor.ui.WarningMessageState
import app.navigation8.Route
import routing.toRoute
import app.route.AppScreen
import java.time.Instant
import javax.inject.Inject

class TeldaNorDetailsFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_dp_order_details

    /**
     * Read lazily from the fragment arguments, so it is only valid once the arguments that
     * newInstance sets are present.
     */
    private val args by argsDelegate<OrderDetailsFeature.Args>()
    /**
     * The component is held as a ViewModel, so createComponent runs only when no instance is
     * stored yet and the component survives configuration changes. The first access happens in
     * onCreate.
     */
    private val component by viewModels<OrderDetailsFeature.Component> {
        viewModelFactoryOf { createComponent() }
    }
    /**
     * Calls requireView(), so touching binding before onViewCreated or after the view is destroyed
     * throws.
     */
    private val binding by viewBindings { FragmentDpOrderDetailsBinding.bind(requireView()) }
    private val viewModel: TeldaNorDetailsViewModel by viewModels {
        HandleViewModelFactory(this) { component.teldaNorDetailsViewModel() }
    }
    private val fullScreenProgress by fullScreenValue()

    companion object {

        // Stores args under the fully qualified name of OrderDetailsFeature.Args. Renaming or
        // moving that class changes the key, so args from an older saved state would not be found.
        fun newInstance(args: OrderDetailsFeature.Args): Fragment {
            val fragment: Fragment = TeldaNorDetailsFragment()
            val bundle = Bundle(1)
            bundle.putParcelable(OrderDetailsFeature.Args::class.qualifiedName, args)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Formats the voucher expiry in renderVoucher.
     */
    @Inject
    lateinit var uiLocalizator: DateFormatter
    /**
     * Receives the clipboard-copied notification queued in onUiEvent.
     */
    @Inject
    lateinit var notificationManager: OfflineSyncSession
    /**
     * Builds the receipt helper from the context in onViewCreated, before any receipt can be
     * rendered.
     */
    @Inject
    lateinit var receiptHelperFactory: Navigator

    // Looks up the parent component on the parent fragment first, then on the activity.
    private fun createComponent(): OrderDetailsFeature.Component {
        // If neither the parent fragment nor the activity exposes an
        // OrderDetailsFeature.ParentComponent, this throws, so the fragment must be hosted by one
        // of them.
        val factory = DaggerOrderDetailsComponent.factory()
        val parentComponent =
            (parentFragment as? ComponentProvider)?.component as? OrderDetailsFeature.ParentComponent
                ?: (activity as? ComponentProvider)?.component as? OrderDetailsFeature.ParentComponent
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return factory.create(parentComponent, args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before base-class
        // creation code runs. This also forces the lazy component, and with it createComponent,
        // while the fragment is attached.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // The base handling runs first, then the view model is told about the back press.
        super.onBackPressed()
        viewModel.handleBackPress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the receipt helper are installed before observeViewModel starts
        // collecting. The first rendered state then finds clickable views, and setReceipt already
        // has its helper.
        setupViews()
        binding.digitalProductDetailsReceiptView.setReceiptHelper(receiptHelperFactory.create(requireContext()))
        observeViewModel()
    }

    private fun setupViews() = with(binding) {
        // This when is an expression over the Args subtypes, so a new subtype fails to compile
        // until it is mapped here. An OrderTaskTarget gives the error view no screen.
        digitalProductDetailsErrorView.setCurrentScreen(
            when (args) {
                is OrderDetailsFeature.Args.OrderIdTarget -> AppScreen.DIGITAL_ORDER_DETAILS
                is OrderDetailsFeature.Args.TeldaNorTarget -> AppScreen.DIGITAL_ORDER_DETAILS
                is OrderDetailsFeature.Args.OrderTaskTarget -> null
            }
        )

        digitalProductDetailsErrorView.setupButton(
            buttonText = ActionLabel.TRY_AGAIN,
            onButtonClickListener = viewModel::loadTeldaNor
        )
        digitalProductDetailsImageView.setDebouncedClickListener { viewModel.openProductDetails() }
        digitalProductDetailsCopyActivationCodeButton.setDebouncedClickListener { viewModel.showVoucher() }
        digitalProductDetailsDescriptionToggleTextView.setDebouncedClickListener { viewModel.openOrderTracking() }

        toolbar.setFullScreen()
    }

    private fun observeViewModel() {
        // Collection pauses when the view drops below STARTED and restarts on return.
        // collectLatest cancels a render only at suspension points, and the render calls here do
        // not suspend.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { uiState ->
                    renderToolbar(uiState.toolbarState)
                    // Toolbar and confirm buttons are set for every state, including Loading and
                    // Error, before the state-specific branch runs.
                    renderConfirmButtons(uiState.errorAction)

                    when (uiState) {
                        is TeldaNorUiState.Loading -> showLoading()
                        is TeldaNorUiState.Error -> renderError(uiState.error)
                        is TeldaNorUiState.Content -> renderDetails(uiState)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is started, in a separate coroutine from
            // state.
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest(::onUiEvent)
        }
    }

    private fun renderToolbar(toolbarModel: ToolbarState) {
        when (toolbarModel) {
            // Hidden uses isInvisible, so the toolbar keeps its layout space and the content below
            // does not jump.
            ToolbarState.Hidden -> binding.toolbar.isInvisible = true
            is ToolbarState.Shown -> with(binding.toolbar) {
                isVisible = true
                // A null resource id clears the icon or title rather than keeping the previous
                // one.
                navigationIcon = toolbarModel.backButtonResId?.let {
                    getTintedDrawable(requireContext(), it)
                }
                title = toolbarModel.toolbarTextResId?.let { getString(it) }
            }
        }
    }

    private fun onUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Activated -> {
                // The copied code and the notification go together. Both the message and titleRes
                // use the same copied_to_clipboard string.
                requireContext().copyToClipboard(event.activationCode)
                val msg = getString(CoreR.string.copied_to_clipboard)
                notificationManager.enqueue(
                    AppNotification.ColoredNotification(msg, titleRes = CoreR.string.copied_to_clipboard)
                )
            }
        }
    }

    private fun showLoading() = with(binding) {
        digitalProductDetailsContentLayout.isVisible = false
        digitalProductDetailsErrorView.isVisible = false
        digitalProductDetailsLoadingProgressBar.isVisible = true
    }

    private fun renderDetails(state: TeldaNorUiState.Content) {
        // The destructuring is positional and follows the component order of Content. Reordering
        // Content's properties would silently swap values of the same type.
        val (
            product,
            receipt,
            voucher,
            merchant,
            descriptionExpanded,
            warningState,
            paymentFailed
        ) = state

        with(binding) {
            // Content, error view and progress bar are toggled together in showLoading,
            // renderDetails and renderError, so exactly one of them is visible per state.
            digitalProductDetailsContentLayout.isVisible = true
            digitalProductDetailsErrorView.isVisible = false
            digitalProductDetailsLoadingProgressBar.isVisible = false
        }
        // The steps run in this order on each Content emission, and later steps can overwrite
        // views set by earlier ones. renderProduct and renderVoucher both write the description
        // text view.
        renderProduct(product)
        renderReceipt(receipt)
        renderVoucher(voucher)
        renderMerchant(merchant)
        renderDescription(descriptionExpanded)
        renderWarning(warningState)
        renderPaymentFailure(paymentFailed)
    }

    private fun renderError(error: ErrorKind) = with(binding) {
        digitalProductDetailsContentLayout.isVisible = false
        digitalProductDetailsLoadingProgressBar.isVisible = false
        digitalProductDetailsErrorView.isVisible = true
        // showErrorType picks the error presentation from the ErrorKind. The retry button was
        // wired once in setupViews.
        digitalProductDetailsErrorView.showErrorType(error)
    }

    private fun renderProduct(product: DigitalProduct) = with(binding) {
        val mediaItems = product.mediaItems
        // A null list and an empty list are treated alike. Otherwise only the first media item's
        // displayUrl is loaded.
        if (mediaItems.isNullOrEmpty()) {
            digitalProductDetailsImageView.isVisible = false
        } else {
            Glide.with(requireContext())
                .load(product.mediaItems?.firstOrNull()?.displayUrl)
                .into(digitalProductDetailsImageView)
        }
        digitalProductDetailsNameTextView.text = product.name
        digitalProductDetailsDescriptionTextView.text = product.description
    }

    private fun renderReceipt(receipt: TeldaNorReceipt?) = with(binding) {
        // A null receipt hides the card and leaves the receipt view's previous content untouched.
        digitalProductDetailsReceiptCardView.isVisible = receipt != null
        if (receipt != null) digitalProductDetailsReceiptView.setReceipt(receipt)
    }

    private fun renderVoucher(voucher: DigitalVoucher?) = with(binding) {
        // With a null voucher the group is hidden and both text views receive null.
        voucherGroup.isVisible = voucher != null
        digitalProductDetailsActivationCodeTextView.text = voucher?.activationCode
        digitalProductDetailsDescriptionTextView.text = voucher?.howToUse
        val validTill = voucher?.validTill
        if (validTill == null) {
            digitalProductDetailsValidTillTitleTextView.isVisible = false
            digitalProductDetailsValidTillTextView.isVisible = false
        } else {
            // validTill is read as epoch seconds. For example, 86400 becomes 1970-01-02T00:00:00Z
            // before uiLocalizator formats it.
            val date = uiLocalizator.formatInstantFull(Instant.ofEpochSecond(validTill))
            digitalProductDetailsValidTillTextView.text = date
        }
    }

    private fun renderMerchant(merchant: OrderMerchant) = with(binding) {
        digitalProductDetailsMerchantNameTextView.text = merchant.name

        // Glide's into returns a non-null target, so the run block only executes when logoUrl is
        // null, which hides the logo.
        merchant.logoUrl?.let {
            Glide.with(requireContext())
                .load(it)
                .into(digitalProductDetailsMerchantImageView)
        } ?: run { digitalProductDetailsMerchantImageView.isVisible = false }
    }

    private fun renderDescription(expanded: Boolean) = with(binding) {
        digitalProductDetailsDescriptionToggleTextView.text = if (expanded) getString(CoreR.string.show_less)
        else getString(CoreR.string.show_more)
        // Expanded removes the line limit. Collapsed shows one line, and the toggle text switches
        // between show_less and show_more to match.
        digitalProductDetailsDescriptionTextView.maxLines = if (expanded) Int.MAX_VALUE else 1
    }

    private fun renderPaymentFailure(@StringRes errMsgRes: Int?) = with(binding) {
        // One null check drives all three views, so the failure image, title and description
        // appear or hide together.
        digitalProductDetailsPaymentFailedImageView.isVisible = errMsgRes != null
        digitalProductDetailsPaymentFailedTitleTextView.isVisible = errMsgRes != null
        digitalProductDetailsPaymentFailedDescriptionTextView.isVisible = errMsgRes != null
        errMsgRes?.let { digitalProductDetailsPaymentFailedDescriptionTextView.setText(it) }
    }

    private fun renderWarning(state: WarningMessageState?) = with(binding) {
        if (state == null) {
            digitalProductDetailsWarningView.isVisible = false
        } else {
            digitalProductDetailsWarningView.isVisible = true
            // The accent chooses the widget call. INFORMATION shows a banner typed by state.type,
            // while ATTENTION shows a plain warning. Both resolve state.message as a string
            // resource.
            when (state.accent) {
                WarningMessageState.WarningType.INFORMATION -> digitalProductDetailsWarningView.showWarningBanner(
                    text = getString(state.message),
                    type = state.type
                )
                WarningMessageState.WarningType.ATTENTION ->
                    digitalProductDetailsWarningView.showWarning(getString(state.message))
            }
        }
    }

    private fun renderConfirmButtons(actionType: ErrorAction) = with(binding) {
        // HIDDEN only hides the container. Its branch leaves the buttons and listeners as the
        // previous state left them.
        digitalProductDetailsConfirmLayout.isVisible = actionType != HIDDEN
        // The when is the value of the with block, so every ErrorAction constant needs a branch.
        // Listeners are replaced on each render, so only the latest state's actions fire.
        when (actionType) {
            // CONFIRM and CLOSE differ only in the label. Both call onCloseClicked and hide the
            // bottom button.
            CONFIRM -> {
                digitalProductDetailsTopButton.isVisible = true
                digitalProductDetailsTopButton.setText(CoreR.string.confirm)
                digitalProductDetailsTopButton.setDebouncedClickListener { viewModel.onCloseClicked() }
                digitalProductDetailsBottomButton.isVisible = false
            }
            CLOSE -> {
                digitalProductDetailsTopButton.isVisible = true
                digitalProductDetailsTopButton.setText(CoreR.string.close)
                digitalProductDetailsTopButton.setDebouncedClickListener { viewModel.onCloseClicked() }
                digitalProductDetailsBottomButton.isVisible = false
            }
            HIDDEN -> Unit
            // The two pay-later cases share the try-again top button. Each passes its own
            // PaymentProvider to startPayLater from the bottom button.
            TRY_AGAIN_AND_CONTACT_TABBY -> {
                digitalProductDetailsTopButton.isVisible = true
                digitalProductDetailsTopButton.setText(CoreR.string.try_again)
                digitalProductDetailsTopButton.setDebouncedClickListener { viewModel.onTryAgainClicked() }

                digitalProductDetailsBottomButton.isVisible = true
                digitalProductDetailsBottomButton.setText(CoreR.string.contact_tabby)
                digitalProductDetailsBottomButton.setDebouncedClickListener { viewModel.startPayLater(PaymentProvider.TABBY) }
            }
            TRY_AGAIN_AND_CONTACT_TAMARA -> {
                digitalProductDetailsTopButton.isVisible = true
                digitalProductDetailsTopButton.setText(CoreR.string.try_again)
                digitalProductDetailsTopButton.setDebouncedClickListener { viewModel.onTryAgainClicked() }

                digitalProductDetailsBottomButton.isVisible = true
                digitalProductDetailsBottomButton.setText(CoreR.string.contact_tamara)
                digitalProductDetailsBottomButton.setDebouncedClickListener { viewModel.startPayLater(PaymentProvider.TAMARA) }
            }
            // Here the bottom button closes instead of contacting a provider, calling the same
            // onCloseClicked as CONFIRM and CLOSE.
            TRY_AGAIN_AND_CLOSE -> {
                digitalProductDetailsTopButton.isVisible = true
                digitalProductDetailsTopButton.setText(CoreR.string.try_again)
                digitalProductDetailsTopButton.setDebouncedClickListener { viewModel.onTryAgainClicked() }

                digitalProductDetailsBottomButton.isVisible = true
                digitalProductDetailsBottomButton.setText(CoreR.string.close)
                digitalProductDetailsBottomButton.setDebouncedClickListener { viewModel.onCloseClicked() }
            }
        }
    }

    override suspend fun check(): Route? {
        // This mirrors the mapping in setupViews: OrderIdTarget and TeldaNorTarget give the
        // digital order details route, and any other Args gives null.
        return when (args) {
            is OrderDetailsFeature.Args.OrderIdTarget,
            is OrderDetailsFeature.Args.TeldaNorTarget -> AppScreen.DIGITAL_ORDER_DETAILS.toRoute()
            else -> null
        }
    }
}
