/*
 * Shows the progress of one order, named by the order id argument, through view methods that a
 * Moxy presenter calls. The presenter comes from a view model built for this fragment from that id
 * and the parent component. Two visibility switches shape the screen. showViewState picks the
 * loading toolbar, the content container or the error view, and showContentType picks the map,
 * video player, thumbnail or shimmer inside the content. The map widget gets every fragment
 * lifecycle event, while a lazily built ExoPlayer is played or paused only while its view is
 * visible and is released in onDestroy.
 */
package orderprogress

import actions.BoundAction
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.args.Navigator
import args.bundle
import app.card.dpToPxInt
import app.card.isNonEmpty
import app.card.setDebouncedClickListener
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import app.card.viewBoundValue
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.Order
import app.forms.viewModel
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.coreui.views.order.OrderDriverView
import com.ixbevex.orders.R
import com.ixbevex.orders.databinding.FragmentOrderProgressBinding
import com.ixbevex.orders.presentation.history.HistoryListItem
import com.ixbevex.orders.presentation.progress.OrderProgressPresenter
import com.ixbevex.orders.ui.views.ProgressExpandableView
import com.ixbevex.orders.ui.widget.OrderMapWidget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixbevex.coreentity.entity.MediaItem as ExoMediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import component.parentComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import datasource.MaxLevelUi
import app.paynow.inject.BaseScreenFragment
import javax.inject.Inject
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import media.MediaType
import mediasource.AccountModule
import moxy.ktx.moxyPresenter
import app.navigation8.toRoute
import app.offline.OfflineSyncSession
import orderhistory.OrderAction
import app.orderhistory.view.OrderHistoryView
import app.component.PaymentMethodsContract
import payNow.PayNowAction
import app.route.AppScreen
import app.inject.component2.PayNowSubscriptionFeature
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import app.ui.ActionBottomSheet
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import app.ui.bottombar.openMediaViewer
import app.core.viewmodel.BaseComponentActivity

class OrderProgressFragment :
    BaseScreenFragment(),
    OrderHistoryView {

    /**
     * Screen panels that exclude each other; showViewState makes exactly one of the three visible
     * and hides the other two.
     */
    private enum class ViewState {
        LOADING,
        CONTENT,
        ERROR
    }

    /**
     * Which element fills the media area; showContentType makes exactly one of the four views
     * visible.
     */
    private enum class ContentType { MAP, VIDEO, VIDEO_THUMBNAIL, MAP_VIDEO_LOADING }

    /**
     * Read from the fragment arguments under ORDER_ID_ARG, so the arguments must be set, as
     * createInstance does, before the view model is first built.
     */
    private val orderId: String by bundle(ORDER_ID_ARG)

    @Inject
    lateinit var appScreen: AppScreen

    @Inject
    lateinit var uiLocalizator: DateFormatter

    @Inject
    lateinit var paymentMethodConverter: PaymentIconProvider

    @Inject
    lateinit var receiptHelperFactory: Navigator

    @Inject
    lateinit var payNowActionHandler: SettingsDialogView

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var notificationManager: OfflineSyncSession

    /**
     * Built on first access from orderId and the parent component's dependencies; onCreate touches
     * it first, so the arguments must already be present at that point.
     */
    private val viewModel: OrderProgressNavigator.OrderProgressViewModel by viewModel {
        ComponentFactory.newComponentBuilder()
            .create(
                orderId = orderId,
                parentComponent = parentComponent<OrderProgressNavigator.OrderProgressDependencies>()
            )
    }

    /**
     * Created through the view model, so getting the presenter also forces the view model to be
     * built.
     */
    private val presenter: OrderProgressPresenter by moxyPresenter { viewModel.createPresenter() }

    private val binding: FragmentOrderProgressBinding by viewBoundValue {
        FragmentOrderProgressBinding.bind(contentView)
    }

    /**
     * Built on first use without a thread-safety lock, so it must only be touched from one thread.
     * onDestroy calls release on it, which creates it even if no video was ever shown.
     */
    private val player by lazy(LazyThreadSafetyMode.NONE) { ExoPlayer.Builder(requireContext()).build() }

    /**
     * Built only when showVideo first needs a media source.
     */
    private val mediaSourceFactory by lazy(LazyThreadSafetyMode.NONE) {
        AccountModule.Factory(MaxLevelUi.DataSourceFactory(requireContext()))
    }

    /**
     * One shared instance, so showVideo and showMapVideo hand the player the same listener object.
     */
    private val playerListener = object : Player.Listener {

        private var isPlaying = false

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Keeps the latest play-when-ready flag the player reports.
            isPlaying = playWhenReady
        }

        override fun onPlaybackStateChanged(state: Int) {}
    }

    override val layoutRes: Int = R.layout.fragment_order_progress

    override val ciceroneHost: BaseComponentActivity
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bound before super.onCreate so the navigator is in place before the base fragment's
        // creation logic runs; this is also where the view model gets built.
        viewModel.bindNavigator(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            with(orderProgressErrorView) {
                setCurrentScreen(AppScreen.ORDER_DETAILS)
                // Retry is routed to the presenter's reload.
                setRetryClickListener(presenter::onReloadClicked)
            }

            orderProgressMapWidget.run {
                // Gets the saved state that onSaveInstanceState wrote through mapSaveState, so the
                // map can restore itself.
                mapCreate(savedInstanceState)
                attach(
                    viewModel,
                    this@OrderProgressFragment.mvpDelegate,
                    onMapClick = { presenter.openOrderDetails() }
                )
            }

            toolbar.run {
                // The mobile settings item stays hidden until showOrderDetails reveals it once
                // order data is bound.
                menu.findItem(R.id.menuMobileSettingsId).isVisible = false
                setOnBackClick()
                // Returns true only for the settings and help items; any other item returns false
                // and is reported as unhandled.
                setDebouncedMenuItemClick { item ->
                    var isHandled = true
                    when (item.itemId) {
                        R.id.menuMobileSettingsId -> presenter.observeMobileSettings()
                        R.id.menuHelpId -> presenter.openHelpScreen()
                        else -> isHandled = false
                    }
                    isHandled
                }
            }

            orderProgressDriverView.setDebouncedClickListener { presenter.openDriverProfile() }

            payNowWidget.run {
                inject(viewModel, this@OrderProgressFragment.mvpDelegate)
                // Pads the bottom of the order container by the pay-now widget's collapsed height
                // so the content stays above it. For example, a collapsed size 120 px tall gives
                // 120 px of padding, and an empty size falls back to 50 dp.
                collapsedContentSizeChanged = { size ->
                    val padding = if (size.isNonEmpty()) size.height else dpToPxInt(50)
                    orderProgressContainer.setPaddingRelative(
                        orderProgressContainer.paddingStart,
                        orderProgressContainer.paddingTop,
                        orderProgressContainer.paddingEnd,
                        padding
                    )
                }
            }
        }
    }

    override fun showContent() {
        showErrorState(ErrorView::showServerError)
    }

    override fun hideContent() {
        showErrorState(ErrorView::showNetworkError)
    }

    override fun showEmptyState() {
        showViewState(ViewState.LOADING)
    }

    override fun showOrderDetails(
        orderItem: HistoryListItem.OrderItem,
        deliveryTimeSecondsConfirmed: Long
    ) {
        with(binding) {
            // The settings item only appears from this point, after an order has been bound.
            toolbar.menu.findItem(R.id.menuMobileSettingsId).isVisible = true
            bindProgressView(
                orderProgressExpandableView,
                orderItem,
                orderProgressScrollableContainer
            )
            // The driver view is hidden while the order has no driver.
            updateDriver(orderProgressDriverView, orderItem.order.driver)
            statusesView.run {
                bindOrder(
                    orderItem,
                    uiLocalizator,
                    ::onReceiptClicked,
                    deliveryTimeSecondsConfirmed
                )
            }
            // The content panel is switched on only after the progress view, driver and statuses
            // are all bound.
            showViewState(ViewState.CONTENT)
        }
    }

    override fun showMediaViewer(mediaItems: List<MediaItem>, isViewer: Boolean) {
        openMediaViewer(childFragmentManager, mediaItems, isViewer)
    }

    /**
     * Builds a media source from the URI and hands it, along with playerListener, to the player
     * before play is called. Only after that is the player attached to the view and the media area
     * switched to video.
     */
    override fun showVideo(uri: Uri) {
        with(binding) {
            val mediaSource = mediaSourceFactory.createMediaSource(ExoMediaItem.fromUri(uri))
            player.run {
                a(mediaSource)
                P(1)
                K(playerListener)
                c()
                play()
            }
            orderProgressPlayerView.setPlayer(player)
            showContentType(ContentType.VIDEO)
        }
    }

    override fun hideMapVideo() {
        showContentType(ContentType.MAP_VIDEO_LOADING)
    }

    override fun showMapVideo(orderItem: HistoryListItem.OrderItem) {
        with(binding) {
            // Checks the player view's visibility because only showContentType(VIDEO) makes it
            // visible. That happens in showVideo or after a failed thumbnail load, so the player
            // is paused only in those cases.
            if (orderProgressPlayerView.visibility == View.VISIBLE) {
                player.f(playerListener)
                player.pause()
            }
            // The order is given to the map before the map becomes the visible media view.
            orderProgressMapWidget.showOrder(orderItem.order)
            showContentType(ContentType.MAP)
        }
    }

    override fun onUnhandledAction(action: ProductListView) {
        // The first matching branch wins, so an OpenOrder is dropped even if it is also a
        // PayNowAction. Payment selection and subscription actions go to the pay-now handler
        // together with the pay-now actions.
        when (action) {
            is PayNowAction.OpenOrder -> Unit
            is PayNowAction,
            is PaymentMethodsContract.PaymentSelectionAction,
            is PayNowSubscriptionFeature.Action -> {
                payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
            }
            else -> Unit
        }
    }

    override fun onBoundAction(action: BoundAction) {
        // Phone numbers become an SMS action and orders become a dialog action, and both are run
        // through the feature coordinator.
        when (action) {
            is BoundAction.PhoneNumberAction -> coordinator.execute(
                OrderProgressNavigator.OrderProgressAction.SendSms(action.phoneNumber)
            )
            is BoundAction.OrderAction -> coordinator.execute(
                OrderProgressNavigator.OrderProgressAction.ShowDialog(action.order)
            )
        }
    }

    override fun onBackPressed() {
        // The pay-now handler works on the child fragment manager first, and presenter.goBack is
        // passed only as the fallback.
        payNowActionHandler.dismissOrFallback(childFragmentManager) {
            presenter.goBack()
        }
    }

    override fun showOrderOptions(orderOptions: List<OrderAction>) {
        // Each option is converted to a UI option for the sheet, and the one the user picks is
        // converted back to an OrderAction before it reaches the presenter.
        ActionBottomSheet(requireContext(), orderOptions.map { it.toUiOption(requireContext()) }) {
            presenter.onOrderOption(OrderAction.fromUiOption(it))
        }.show()
    }

    override fun showMessage(url: String) {
        with(binding) {
            // The thumbnail view is made visible before the image load starts.
            showContentType(ContentType.VIDEO_THUMBNAIL)
            // The URL is loaded into the thumbnail view with the listener from
            // createVideoRequestListener.
            Glide.with(orderProgressVideoThumbnail)
                .load(url)
                .O0(createVideoRequestListener())
                .into(orderProgressVideoThumbnail)
        }
    }

    override fun showCancelOrderConfirmation(order: Order) {
        // The message text comes from cancelReasonText. Confirming calls presenter.completeOrder,
        // and keeping the order only dismisses the dialog.
        AlertDialog.Builder(requireContext()).run {
            n(R.string.cancelOrderTitle)
            g(cancelReasonText(order))
            setPositiveButton(R.string.cancelOrderConfirm) { _, _ -> presenter.completeOrder() }
            setNegativeButton(R.string.cancelOrderKeep) { dialog, _ -> dialog.dismiss() }
            o()
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            orderProgressMapWidget.mapResume()
            // Playback resumes only if the video view is the visible one, mirroring the check in
            // onPause.
            if (orderProgressPlayerView.visibility == View.VISIBLE) {
                player.play()
            }
        }
    }

    override fun onPause() {
        with(binding) {
            // The player and map are paused before super.onPause, the reverse of the order used in
            // onResume.
            if (orderProgressPlayerView.visibility == View.VISIBLE) {
                player.pause()
            }
            orderProgressMapWidget.mapPause()
        }
        super.onPause()
    }

    override fun onLowMemory() {
        binding.orderProgressMapWidget.mapLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        // The map is destroyed together with the view, while the player is a fragment-level
        // property and stays until onDestroy.
        binding.orderProgressMapWidget.mapDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        binding.orderProgressMapWidget.mapStart()
    }

    override fun onStop() {
        binding.orderProgressMapWidget.mapStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses a null-safe view lookup because state can be saved when no view exists. The map
        // writes into the same bundle that mapCreate later receives.
        view?.findViewById<OrderMapWidget>(R.id.mapWidgetId)?.mapSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override suspend fun check(): Any = appScreen.toRoute()

    override fun provide(): Any = ciceroneHost

    /**
     * Both callbacks return false, so Glide goes on with its normal handling: it sets the drawable
     * on success and applies any error handling on failure.
     */
    private fun createVideoRequestListener(): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Tells the presenter the thumbnail is showing.
                presenter.onVideoReady()
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // On failure the presenter stops the download and the media area switches from the
                // thumbnail to the video view.
                presenter.stopVideoDownload()
                showContentType(ContentType.VIDEO)
                return false
            }
        }
    }

    private fun bindProgressView(
        view: ProgressExpandableView,
        order: HistoryListItem.OrderItem,
        contentView: View?
    ) {
        val context = requireContext()
        view.bind(
            order,
            contentView,
            uiLocalizator,
            paymentMethodConverter,
            receiptHelperFactory.createReceiptHelper(context),
            notificationManager,
            presenter::onProductClicked,
            presenter::onProductImageClicked,
            presenter::onCustomItemImageClicked,
            presenter::onProductsListExpanded
        )
    }

    private fun cancelReasonText(order: Order): String {
        // A missing cancellation and a free period of 0 both give the generic text. Otherwise, for
        // example, 300 is formatted by formatInt into the after-seconds string.
        val freePeriodSec = order.cancellation?.freePeriodSec ?: 0
        return if (freePeriodSec == 0) {
            getString(R.string.cancelledByUnknown)
        } else {
            getString(R.string.cancelledAfterSeconds, uiLocalizator.formatInt(freePeriodSec))
        }
    }

    private fun showContentType(type: ContentType) = with(binding) {
        // Each flag is compared with the single chosen type, so exactly one view ends up visible;
        // for example, MAP_VIDEO_LOADING shows only the shimmer.
        orderProgressMapWidget.isVisible = type == ContentType.MAP
        orderProgressPlayerView.isVisible = type == ContentType.VIDEO
        orderProgressVideoThumbnail.isVisible = type == ContentType.VIDEO_THUMBNAIL
        orderProgressMapVideoShimmerView.isVisible = type == ContentType.MAP_VIDEO_LOADING
    }

    private fun showErrorState(handler: (ErrorView) -> Unit) {
        // The handler fills in the error view before the error panel is made visible.
        handler(binding.orderProgressErrorView)
        showViewState(ViewState.ERROR)
    }

    private fun showViewState(viewState: ViewState) {
        with(binding) {
            // LOADING shows only the included toolbar and hides both the content and the error
            // view.
            includedToolbarBinding.root.isVisible = viewState == ViewState.LOADING
            orderProgressContentContainer.isVisible = viewState == ViewState.CONTENT
            orderProgressErrorView.isVisible = viewState == ViewState.ERROR
        }
    }

    private fun updateDriver(driverView: OrderDriverView, driver: Driver?) {
        // Binds only when a driver exists, with the contact button wired to the presenter.
        driver?.let {
            driverView.bindDriver(
                it,
                OrderDriverView.DriverViewMode.WITH_CONTACT_BUTTON,
                uiLocalizator,
                presenter::onContactDriverClicked
            )
        }
        driverView.isVisible = driver != null
    }

    private fun onReceiptClicked(path: String) {
        // Opens the receipt path as a single image item with a null first argument, in viewer
        // mode.
        showMediaViewer(listOf(MediaItem(null, path, MediaType.IMAGE)), true)
    }

    companion object {
        /**
         * The argument key that the orderId delegate reads from.
         */
        private const val ORDER_ID_ARG = "order_id_progress_order_arg"

        /**
         * Puts the order id into the arguments, which orderId reads and the view model needs when
         * it is built.
         */
        fun createInstance(orderId: String): Fragment = OrderProgressFragment().apply {
            arguments = bundleOf(ORDER_ID_ARG to orderId)
        }
    }
}
