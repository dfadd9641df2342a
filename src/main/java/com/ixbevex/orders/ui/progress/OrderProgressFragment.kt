/*
 * Displays the progress of a single order, with a Moxy presenter driving the screen through the
 * OrderProgressView callbacks and user actions going back to the presenter. The content area
 * switches between loading, content and error, and a separate map/video area switches between map,
 * video, thumbnail and loading. A Dagger component is built lazily from the order id and a
 * parent-supplied dependency set, and is kept in the ViewModelStore, so injection and the
 * presenter share one graph. One ExoPlayer instance plays the order video, and a listener on it
 * reports start and end analytics. The hosted map widget is given the fragment's lifecycle calls
 * by hand.
 */
package com.ixbevex.orders.ui.progress

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.trackOrderProgressVideoEndedEvent
import com.ixbevex.analytics.events.trackOrderProgressVideoStartedEvent
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.R as coreUiR
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.ui.showMediaViewerListMediaItem
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.coreui.views.order.OrderDriverView
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.mediaviewer.MediaViewerFeature
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.entity.MediaType
import com.ixbevex.orders.R
import com.ixbevex.orders.databinding.FragmentOrderProgressBinding
import com.ixbevex.orders.presentation.history.OrderListItem.OrderItem
import com.ixbevex.orders.presentation.progress.OrderOption
import com.ixbevex.orders.presentation.progress.OrderOption.Companion.toOrderOption
import com.ixbevex.orders.presentation.progress.OrderProgressPresenter
import com.ixbevex.orders.presentation.progress.OrderProgressView
import com.ixbevex.orders.ui.views.ProgressExpandableView
import com.ixbevex.orders.ui.widget.OrderMapWidget
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import javax.inject.Inject
import moxy.ktx.moxyPresenter

internal class OrderProgressFragment :
    PayNowHostFragment(),
    OrderProgressView {

    /**
     * Drives showOnly(ScreenState) for the main area: exactly one of the shimmer, content
     * container or error view is visible.
     */
    private enum class ScreenState { LOADING, CONTENT, ERROR }

    /**
     * Drives showOnly(MapVideoState) for the map/video area: exactly one of its four views is
     * visible.
     */
    private enum class MapVideoState { MAP, VIDEO, VIDEO_THUMBNAIL, MAP_VIDEO_LOADING }

    override val layoutRes: Int = R.layout.fragment_order_progress

    /**
     * Read from the arguments written by create(); the Dagger component and the analytics events
     * both depend on it.
     */
    private val orderId: String by argument(ARG_ORDER_ID)

    /**
     * viewModels needs a ViewModel type, so the component is one. The factory runs only when the
     * ViewModelStore has no instance yet, so the same graph is reused across configuration
     * changes.
     */
    private val featureComponent: OrderProgressFeature.Component by viewModels { object : ViewModelProvider.Factory { @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>): T = createComponent() as T } }

    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * Moxy creates the presenter lazily from the shared component, so it has the same dependencies
     * as the injected fields.
     */
    private val presenter: OrderProgressPresenter by moxyPresenter {
        featureComponent.presenter
    }

    private val binding: FragmentOrderProgressBinding by viewBindings { FragmentOrderProgressBinding.bind(requireContentView()) }

    /**
     * Built on first use by showVideo, onResume, onPause or onDestroy. Unsynchronized lazy assumes
     * main-thread access only.
     */
    private val simplePlayer: SimpleExoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        SimpleExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Builds the progressive (non-adaptive) source factory that showVideo uses to turn a URI into
     * a playable source.
     */
    private val mediaSourceFactory: ProgressiveMediaSource.Factory by lazy(LazyThreadSafetyMode.NONE) {
        val userAgent = Util.getUserAgent(requireContext(), CACHE_STRING)
        val defaultHttpDataSourceFactory = DefaultDataSourceFactory(requireContext(), userAgent)
        ProgressiveMediaSource.Factory(defaultHttpDataSourceFactory)
    }

    /**
     * Reports video analytics only when the player reaches READY. It logs "started" while resumed
     * with play requested, and "ended" once paused outside the resumed state. Mixed combinations
     * log nothing.
     */
    private val playerListener = object : Player.Listener {
        // Mirrors the last playWhenReady the player reported. It starts false, so a READY before
        // any play request logs nothing.
        private var isPlayWhenReady = false

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            isPlayWhenReady = playWhenReady
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                if (isResumed && isPlayWhenReady) {
                    Analytics.trackOrderProgressVideoStartedEvent(orderId)
                } else if (!isResumed && !isPlayWhenReady) {
                    Analytics.trackOrderProgressVideoEndedEvent(orderId)
                }
            }
        }
    }

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<OrderProgressFeature.Action>

    // Dependencies come from the parent fragment if it provides them, otherwise from the activity.
    private fun createComponent(): OrderProgressFeature.Component {
        // Creation throws if neither owner supplies OrderProgressFeature.Dependencies, so this
        // fragment cannot be hosted anywhere without one.
        return DaggerOrderProgressFeature_Component.factory()
            .create(
                orderId = orderId,
                dependencies = (parentFragment as? ComponentOwner)?.component as? OrderProgressFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? OrderProgressFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching featureComponent here builds the component on first use, so orderId and the
        // owner's dependencies must be available before super.onCreate. Injection also comes first
        // so the fields are set before any superclass work in onCreate.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        orderProgressErrorView.run {
            setCurrentScreen(AppScreen.ORDER_DETAILS)
            setRetryClickListener(presenter::onReloadClicked)
        }
        orderProgressMapWidget.run {
            onCreate(savedInstanceState)
            // The map widget shares this fragment's Moxy delegate and component. A map tap is
            // forwarded to the presenter.
            init(featureComponent, this@OrderProgressFragment.mvpDelegate) {
                presenter.onMapClicked()
            }
        }
        // Options stay hidden until showOrder has content to act on.
        orderProgressToolbar.menu.findItem(R.id.orderProgressOptions).isVisible = false
        orderProgressToolbar.setThrottledNavigationOnClickListener {
            presenter.onBackPressed()
        }
        // Returning false for other ids leaves those menu items unhandled here.
        orderProgressToolbar.setThrottledOnMenuItemClickListener {
            when (it.itemId) {
                R.id.orderProgressOptions -> {
                    presenter.onOptionsClicked()
                    true
                }
                else -> {
                    false
                }
            }
        }
        orderProgressDriverView.setThrottledClickListener {
            presenter.showDriverDetails()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.orderProgressMapWidget.onStart()
    }

    override fun onResume() = binding.run {
        super.onResume()
        orderProgressMapWidget.onResume()
        // Playback resumes only when the video view is the one shown, which pairs with the pause
        // in onPause.
        if (orderProgressPlayerView.isVisible) {
            simplePlayer.play()
        }
    }

    override fun onPause() = binding.run {
        // Pausing before super.onPause means the READY callback, if any, sees a non-resumed
        // fragment with play off and logs the "ended" event.
        if (orderProgressPlayerView.isVisible) {
            simplePlayer.pause()
        }
        orderProgressMapWidget.onPause()
        super.onPause()
    }

    override fun onStop() = binding.run {
        orderProgressMapWidget.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        binding.orderProgressMapWidget.onDestroy()
        super.onDestroyView()
    }

    /**
     * The player outlives view recreation and is released only when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() = simplePlayer.run {
        release()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Looked up through view rather than binding. If the view is already gone, map state is
        // simply not saved.
        view?.findViewById<OrderMapWidget>(R.id.orderProgressMapWidget)?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onLowMemory() = binding.run {
        orderProgressMapWidget.onLowMemory()
        super.onLowMemory()
    }

    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        // Pay-now actions are translated into this feature's own actions and handed to the
        // coordinator, keeping their phone number or trigger.
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> coordinator.execute(
                OrderProgressFeature.Action.OpenCallSupport(phoneNumber = action.phoneNumber)
            )
            is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(
                OrderProgressFeature.Action.OpenSupportConversation(trigger = action.trigger)
            )
        }
    }

    override fun showLoading() = binding.run {
        showOnly(ScreenState.LOADING)
    }

    private fun FragmentOrderProgressBinding.showOnly(screenState: ScreenState) {
        orderProgressShimmers.root.isVisible = screenState == ScreenState.LOADING
        orderProgressContentContainer.isVisible = screenState == ScreenState.CONTENT
        orderProgressErrorView.isVisible = screenState == ScreenState.ERROR
    }

    /**
     * Reveals the options item, binds the three order sections and only then swaps the shimmer for
     * the content.
     */
    override fun showOrder(orderItem: OrderItem, timeCorrectionSec: Long) = binding.run {
        orderProgressToolbar.menu.findItem(R.id.orderProgressOptions).isVisible = true
        orderProgressExpandableView.bind(orderItem, orderProgressScrollableContainer)
        orderProgressDriverView.showDriverIfNeed(orderItem.order.driver)
        orderProgressHistoryStatuses.bind(orderItem, uiLocalizator, ::onReceiptClicked, timeCorrectionSec)
        showOnly(ScreenState.CONTENT)
    }

    /**
     * Aligns the expandable view against the scroll container and routes product and image taps to
     * the presenter.
     */
    private fun ProgressExpandableView.bind(
        orderItem: OrderItem,
        viewToAlign: View
    ) {
        bind(
            orderItem, viewToAlign, uiLocalizator,
            presenter::onProductClicked,
            presenter::onProductImageClicked,
            presenter::onCustomItemImageClicked
        )
    }

    /**
     * The view is bound only when there is a driver, and is hidden when the driver is null.
     */
    private fun OrderDriverView.showDriverIfNeed(driver: Driver?) {
        driver?.let {
            bind(
                driver = it,
                mode = OrderDriverView.DriverViewMode.WITH_CONTACT_BUTTON,
                uiLocalizator = uiLocalizator,
                onContactClicked = presenter::onContactDriverClicked
            )
        }
        isVisible = driver != null
    }

    /**
     * Opens the viewer with the receipt URL used both as the full image and as its thumbnail.
     */
    private fun onReceiptClicked(receiptImageUrl: String) {
        MediaViewerFeature.createDialogFragment(
            itemsToShow = listOf(
                Media(
                    thumbnailUrl = receiptImageUrl,
                    type = MediaType.IMAGE,
                    url = receiptImageUrl
                )
            )
        ).show(childFragmentManager, null)
    }

    override fun showNetworkError() = binding.run {
        showErrorViewState(ErrorView::showNetworkError)
    }

    /**
     * Sets the error variant on the view before making the error state the visible one.
     */
    private fun FragmentOrderProgressBinding.showErrorViewState(setState: ErrorView.() -> Unit) {
        orderProgressErrorView.setState()
        showOnly(ScreenState.ERROR)
    }

    override fun showServerError() = binding.run {
        showErrorViewState(ErrorView::showServerError)
    }

    override fun showMapVideoContainerLoading() = binding.run {
        showOnly(MapVideoState.MAP_VIDEO_LOADING)
    }

    private fun FragmentOrderProgressBinding.showOnly(state: MapVideoState) {
        orderProgressMapWidget.isVisible = state == MapVideoState.MAP
        orderProgressPlayerView.isVisible = state == MapVideoState.VIDEO
        orderProgressVideoThumbnail.isVisible = state == MapVideoState.VIDEO_THUMBNAIL
        orderProgressMapVideoShimmerView.isVisible = state == MapVideoState.MAP_VIDEO_LOADING
    }

    /**
     * Leaving video logs "ended" directly and detaches the listener, so later READY changes stop
     * reporting. The player is paused but keeps its media.
     */
    override fun showMap(orderItem: OrderItem) = binding.run {
        if (orderProgressPlayerView.isVisible) {
            Analytics.trackOrderProgressVideoEndedEvent(orderItem.order.id)
            simplePlayer.removeListener(playerListener)
            simplePlayer.pause()
        }
        orderProgressMapWidget.onOrderUpdated(orderItem.order)
        showOnly(MapVideoState.MAP)
    }

    /**
     * Explicit Unit return type, because into() returns the Glide target and run would otherwise
     * return it.
     */
    override fun showVideoThumbnail(url: String): Unit = binding.run {
        showOnly(MapVideoState.VIDEO_THUMBNAIL)
        Glide.with(orderProgressVideoThumbnail)
            .load(url)
            .listener(getVideoThumbnailListener())
            .into(orderProgressVideoThumbnail)
        Unit
    }

    private fun getVideoThumbnailListener() = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // On failure, the player view replaces the thumbnail after the presenter is told.
            // Returning false lets Glide still run the target's own failure handling.
            presenter.onVideoThumbnailLoadingFailed()
            binding.showOnly(MapVideoState.VIDEO)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide set the drawable on the thumbnail view as usual.
            presenter.onVideoThumbnailLoaded()
            return false
        }
    }

    /**
     * The media source replaces any earlier one. The video loops with REPEAT_MODE_ONE and starts
     * at once, and the playerListener is attached so its start and end events are reported.
     */
    override fun showVideo(uri: Uri) = binding.run {
        val mediaItem = MediaItem.fromUri(uri)
        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        orderProgressPlayerView.run {
            player = simplePlayer.apply {
                setMediaSource(mediaSource)
                repeatMode = Player.REPEAT_MODE_ONE
                addListener(playerListener)
                prepare()
                play()
            }
        }
        showOnly(MapVideoState.VIDEO)
    }

    /**
     * Maps presenter options to sheet actions and back again, so the presenter only ever sees
     * OrderOption values.
     */
    override fun showOrderOptions(orderOptions: List<OrderOption>) {
        ActionsBottomSheetDialog(
            context = requireContext(),
            actions = orderOptions.map { it.toUiOption(requireContext()) },
            actionClick = {
                presenter.onOrderOptionClicked(it.toOrderOption())
            }
        ).show()
    }

    /**
     * Only "yes" notifies the presenter; "no" just dismisses the dialog.
     */
    override fun showCancelOrderConfirmationDialog(order: Order) {
        AlertDialog.Builder(requireContext())
            .setTitle(coreUiR.string.common_order_cancel_confirmation)
            .setMessage(buildConfirmationDialogMessage(order))
            .setPositiveButton(coreUiR.string.common_button_yes) { _, _ -> presenter.onCancelOrderConfirmed() }
            .setNegativeButton(coreUiR.string.common_button_no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun buildConfirmationDialogMessage(order: Order): String {
        // A missing cancellation block counts as 0, which gives the fee warning. For example,
        // freePeriodSec = 120 instead formats 120 into the free-cancellation message.
        val freePeriod = order.cancellation?.freePeriodSec ?: 0
        return if (freePeriod == 0) {
            getString(coreUiR.string.common_order_cancellation_fee_warning)
        } else {
            getString(
                coreUiR.string.orders_general_progress_cancel_confirmation,
                uiLocalizator.formatNumber(freePeriod)
            )
        }
    }

    override fun showMediaViewer(mediaItems: List<com.ixbevex.coreentity.entity.MediaItem>, canSaveItems: Boolean) {
        childFragmentManager.showMediaViewerListMediaItem(mediaItems, canSaveItems)
    }

    companion object {
        /**
         * Passed to Util.getUserAgent to build the user-agent for video requests.
         */
        private const val CACHE_STRING = "Cache"

        private const val ARG_ORDER_ID = "order_id_progress_order_arg"

        /**
         * The only path that sets ARG_ORDER_ID. A fragment built another way has no order id for
         * the orderId delegate to read.
         */
        fun create(orderId: String): Fragment {
            return OrderProgressFragment().apply {
                arguments = bundleOf(ARG_ORDER_ID to orderId)
            }
        }
    }
}
