/*
 * Shows a screen where the user rates a completed taxi, delivery or courier order. In onCreate the
 * fragment builds a dependency component, keeps it in a ViewModel and injects itself from it. The
 * Moxy presenter comes from that same component and drives the screen through the view callbacks:
 * loading, data, errors and the in-app review prompt. showData picks a layout for the order kind
 * and sets merchantRatingEnabled, and that flag decides whether the submit buttons are enabled. A
 * fullscreen progress dialog, found by tag, covers loading and submitting, and keyboard status
 * decides which of the two submit buttons is shown.
 */
package rateorder.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.route.AppScreen
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.smartrating.presentation.OrderCompletedView
import com.ixbevex.universalreview.model.ReviewManager
import com.ixbevex.universalreview.model.data.InAppReviewCallback
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreui.R as CoreUiR
import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.views.setDriver
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.bumptech.glide.request.transition.Transition
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.order.FeedbackInfo.Taxi
import com.ixbevex.smartrating.R
import app.rating.order.RateOrderComponentFactory
import com.ixbevex.rateorder.RateOrderFeature
import com.ixbevex.smartrating.databinding.FragmentOrderCompletedBinding
import com.ixbevex.rateorder.presentation.RateOrderPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber
import java.time.Instant
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter

internal class RateOrderFragment : BaseFragment(), OrderCompletedView {

    /**
     * Reads the Args parcelable from the fragment arguments, using the qualified class name as the
     * key that newInstance writes under; it throws if there are no arguments or no entry under
     * that key.
     */
    object ArgsDelegate : ReadOnlyProperty<Fragment, RateOrderFeature.Args> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): RateOrderFeature.Args {
            val args = thisRef.requireArguments()
            return BundleCompat.getParcelable(args, RateOrderFeature.Args::class.qualifiedName!!, RateOrderFeature.Args::class.java)!!
        }
    }

    /**
     * Glide target that decodes the bitmap at the given fixed size and places it as the start
     * compound drawable of the text view, so the icon sits before the header text (on the right in
     * RTL layouts).
     */
    class BitmapTarget(width: Int, height: Int,
                       private val view: TextView,
                       private val context: Context) : CustomTarget<Bitmap>(width, height) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Wrapping the bitmap with the context resources lets the drawable pick up the display
            // density.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(BitmapDrawable(context.resources, resource), null, null, null)
        }

        /**
         * The icon is replaced with the placeholder when the load is cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(placeholder, null, null, null)
        }
    }

    /**
     * These fields, like the ones below, are filled by viewModel.inject(this) in onCreate, so they
     * must not be read before that call.
     */
    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay
    @Inject
    lateinit var uiLocalizator: UiLocalizator
    @Inject
    lateinit var appInfo: AppInfo
    /**
     * Lazy means the ReviewManager is only created when showInAppReview first calls get().
     */
    @Inject
    lateinit var reviewManager: Lazy<ReviewManager>

    override val layoutRes: Int = R.layout.fragment_order_completed

    private val args: RateOrderFeature.Args by ArgsDelegate

    /**
     * Created on demand by Moxy from the component, so it depends on viewModel being available
     * first.
     */
    private val presenter: RateOrderPresenter by moxyPresenter { createPresenter() }
    /**
     * The component lives in a ViewModel, so it is built once per ViewModelStore and outlasts a
     * fragment recreation; the factory ignores modelClass and returns the component through an
     * unchecked cast.
     */
    private val viewModel: RateOrderFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createComponent() as T
        }
    }

    /**
     * Bound to requireView(), so it is only usable while the fragment has a view, from
     * onViewCreated up to onDestroyView.
     */
    private val binding: FragmentOrderCompletedBinding by viewBindings { FragmentOrderCompletedBinding.bind(requireView()) }

    private var disposable: Disposable? = null

    /**
     * Stays true only for delivery orders; the taxi and courier render paths set it to false
     * before updateSubmitButtons runs.
     */
    private var merchantRatingEnabled = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Injecting before super.onCreate means the injected fields are set before the base
        // class's onCreate runs, and it also builds the component at this point.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        binding.apply {
            toolbar.setTitle(args.titleRes)
            toolbar.setThrottledNavigationOnClickListener { onBackPressed() }
            errorView.setCurrentScreen(AppScreen.ORDER_COMPLETED_SCREEN)
            // Retry from the error view goes back to the presenter, which is then expected to call
            // showInitialLoading or showData again.
            errorView.setRetryClickListener(presenter::reloadFeedbackInfo)
            // Any change in either feedback view recomputes whether the submit buttons are
            // enabled.
            representativeFeedbackView.setOnDataChangedListener { updateSubmitButtons() }
            merchantFeedbackView.setOnDataChangedListener { updateSubmitButtons() }
            submitRatingFloatingButton.setThrottledClickListener { submitRating() }
            submitRatingButton.setThrottledClickListener { submitRating() }
            // Lets the scroll content draw into the padding area and not be clipped at it.
            containerScrollView.clipToPadding = false
            // Each keyboard open/closed event is passed to RatingOpenListener; the subscription is
            // kept so onDestroyView can end it.
            disposable = keyboardStatusRelay.observe().subscribe(RatingOpenListener(binding)::accept)
        }
    }

    private fun submitRating() {
        binding.apply {
            // Both feedback sections are always sent, including the merchant values when merchant
            // rating is disabled, along with the driver-preferred flag from driverDetailsView.
            presenter.submitFeedback(
                representativeFeedbackView.rating, representativeFeedbackView.selectedFeedbackReasonsIds, representativeFeedbackView.comment,
                merchantFeedbackView.rating, merchantFeedbackView.selectedFeedbackReasonsIds, merchantFeedbackView.comment, driverDetailsView.isPreferred
            )
        }
    }

    private fun createPresenter(): RateOrderPresenter {
        return viewModel.createPresenter()
    }

    /**
     * Only reached through the viewModels factory, so it runs once per ViewModelStore; it passes
     * the application context, not the fragment's, into a component that outlives this view.
     */
    private fun createComponent(): RateOrderFeature.Component {
        val factory = RateOrderComponentFactory.factory()
        val featureArgs = args
        val applicationContext = requireContext().applicationContext
        // Dependencies come from the parent fragment, or else from the hosting activity
        val dependencies = (parentFragment as? ComponentOwner)?.component as? RateOrderFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? RateOrderFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return factory.create(featureArgs, applicationContext, dependencies)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops keyboard events from reaching a binding whose view has been destroyed.
        disposable?.dispose()
    }

    override fun onBackPressed() {
        // Both the toolbar navigation and back handling hand the exit to the presenter, which
        // finishes the order flow.
        presenter.completeOrder()
    }

    /**
     * Hides both the error view and the content, so only the progress dialog shows during the
     * first load.
     */
    override fun showInitialLoading() {
        binding.apply {
            errorView.isVisible = false
            mainContainerLayout.isVisible = false
            showProgress(CoreUiR.string.common_loading)
        }
    }

    /**
     * Uses the in-app review flow when it is supported; if the flow fails, or it is not supported,
     * the store dialog is shown instead. A completed review reports onDismiss.
     */
    override fun showInAppReview() {
        val handler = reviewManager.get()
        if (handler.isInAppReviewSupported) {
            handler.requestInAppReview(requireActivity(), object : InAppReviewCallback {
                override fun onReviewCompleted() {
                    presenter.onDismiss()
                }

                override fun onReviewFailed(error: Throwable) {
                    Timber.d(error)
                    showRateAppDialog(handler)
                }
            })
        } else {
            showRateAppDialog(handler)
        }
    }

    private fun showRateAppDialog(handler: ReviewManager) {
        // The dialog cannot be cancelled, so it ends through one of its two buttons: rate opens
        // the store page for this application id and then reports onDismiss, cancel reports
        // onCancel.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(CoreUiR.string.rate_app_question, handler.storeName))
            .setCancelable(false)
            .setPositiveButton(CoreUiR.string.common_button_rate_android) { _, _ ->
                startActivity(handler.getIntentToReviewInStore(appInfo.applicationId))
                presenter.onDismiss()
            }
            .setNegativeButton(CoreUiR.string.common_button_rate_cancel_android) { _, _ ->
                presenter.onCancel()
            }
            .show()
    }

    /**
     * Unlike the first load, the content stays visible under the progress dialog while the rating
     * is being sent.
     */
    override fun showSubmittingLoading() {
        binding.apply {
            errorView.visibility = View.GONE
            mainContainerLayout.visibility = View.VISIBLE
            showProgress(CoreUiR.string.common_general_order_completed_submitting)
        }
    }

    override fun showNetworkError() {
        // The error view is filled first, then showErrorState switches the visibility and removes
        // the progress dialog.
        binding.errorView.showNetworkError()
        showErrorState()
    }

    override fun showServerError() {
        binding.errorView.showServerError()
        showErrorState()
    }

    override fun showData(feedbackInfo: FeedbackInfo) {
        // The when covers the three FeedbackInfo subtypes; each render path also dismisses the
        // progress dialog.
        when(feedbackInfo) {
            is FeedbackInfo.Delivery -> renderDeliveryFeedback(feedbackInfo)
            is FeedbackInfo.Taxi -> renderTaxiFeedback(feedbackInfo)
            is FeedbackInfo.Courier -> renderCourierFeedback(feedbackInfo)
        }
        // Runs after rendering because the render path may have just changed
        // merchantRatingEnabled.
        updateSubmitButtons()
    }

    private fun showProgress(messageRes: Int) {
        // showNow commits at once, so a later hideProgress can find the dialog by its tag straight
        // away.
        FullscreenProgressDialogFragment.create(getString(messageRes)).showNow(childFragmentManager, PROGRESS_DIALOG_TAG)
    }

    private fun hideProgress() {
        val childFragmentManager = childFragmentManager
        val progressDialogFragment: FullscreenProgressDialogFragment? = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? FullscreenProgressDialogFragment
        // Allows state loss, so dismissing still works after the state has been saved; it does
        // nothing if no dialog is found.
        progressDialogFragment?.dismissAllowingStateLoss()
        // Applies the dismissal right away, so the dialog is gone before the next screen update.
        childFragmentManager.executePendingTransactions()
    }

    private fun showErrorState() {
        binding.apply {
            errorView.visibility = View.VISIBLE
            mainContainerLayout.visibility = View.GONE
            hideProgress()
        }
    }

    private fun renderHeader(title: String, imageUrl: String?, deliveryTime: Long) {
        binding.apply {
            headerTextView.text = title
            // deliveryTime arrives in seconds and is turned into milliseconds, for example 90
            // becomes 90000 ms; this local shadows the parameter.
            val deliveryTime = Instant.ofEpochMilli(deliveryTime * 1000)
            // The text is the "completed" label and the formatted day and time, joined by one
            // space.
            deliveryTimeTextView.text = listOf(getString(CoreUiR.string.orders_history_completed),
                getString(CoreUiR.string.orders_history_status_time, uiLocalizator.formatDay(deliveryTime), uiLocalizator.formatTime(deliveryTime)))
                .joinToString(" ")
            // The icon is 36 dp square, centre-cropped and then given 6 dp rounded corners; with a
            // null URL nothing is loaded.
            loadIcon(headerTextView, imageUrl, dpToPx(36), dpToPx(36), CenterCrop(), RoundedCorners(dpToPx(6)))
        }
    }

    private fun renderDriver(driver: Driver) {
        binding.apply {
            // Delivery and courier orders show the representative block here, while the taxi path
            // hides it and uses driverDetailsView instead.
            representativeContainer.visibility = View.VISIBLE
            representativeNameTextView.text = driver.name
            representativeAvatarView.setDriver(driver)
        }
    }

    private fun renderTaxiFeedback(taxi: Taxi) {
        // With this false, the submit buttons depend only on the driver rating.
        merchantRatingEnabled = false
        binding.apply {
            errorView.visibility = View.GONE
            mainContainerLayout.visibility = View.VISIBLE
            representativeContainer.visibility = View.GONE
            // Taxi orders reuse the representative feedback view under a "rate driver" label.
            rateRepresentativeTextView.setText(CoreUiR.string.common_general_order_completed_rate_driver)
            representativeFeedbackView.setFeedbackReasons(taxi.representativeFeedbackReasons)
            driverDetailsView.visibility = View.VISIBLE
            // The preferred flag shown here is the one submitRating later reads back as
            // isPreferred.
            driverDetailsView.bind(taxi.driver, taxi.isDriverPreferred)
            hideProgress()
            // The header uses the taxi service name and no image, so loadIcon returns early.
            renderHeader(taxi.taxiServiceName, null, taxi.deliveryTime)
        }
    }

    private fun renderDeliveryFeedback(delivery: FeedbackInfo.Delivery) {
        merchantRatingEnabled = true
        binding.apply {
            errorView.visibility = View.GONE
            mainContainerLayout.visibility = View.VISIBLE
            // The merchant views are made visible explicitly for delivery orders, which have a
            // merchant to rate.
            rateMerchantTextView.visibility = View.VISIBLE
            merchantFeedbackView.visibility = View.VISIBLE
            representativeFeedbackView.setFeedbackReasons(delivery.representativeFeedbackReasons)
            merchantFeedbackView.setFeedbackReasons(delivery.merchantFeedbackReasons)
            hideProgress()
            renderHeader(delivery.merchantName, delivery.merchantImage, delivery.deliveryTime)
        }
        renderDriver(delivery.driver)
    }

    private fun renderCourierFeedback(courier: FeedbackInfo.Courier) {
        merchantRatingEnabled = false
        binding.apply {
            errorView.visibility = View.GONE
            mainContainerLayout.visibility = View.VISIBLE
            representativeFeedbackView.setFeedbackReasons(courier.representativeFeedbackReasons)
            hideProgress()
            // Courier orders have no merchant name, so a localized courier label serves as the
            // header title.
            renderHeader(getString(CoreUiR.string.common_type_courier), null, courier.deliveryTime)
        }
        renderDriver(courier.driver)
    }

    private fun loadIcon(view: TextView, url: String?, width: Int, height: Int, vararg transforms: BitmapTransformation) {
        // A missing URL leaves the current drawable on the view unchanged.
        url ?: return
        val context = view.context ?: return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .transform(*transforms)
            .into(BitmapTarget(width, height, view, context))
    }

    // The merchant rating only has to be valid when the order has a merchant to rate
    private fun updateSubmitButtons() {
        binding.apply {
            // For example, with a valid driver rating and an unfinished merchant rating the
            // buttons are enabled for a courier order (flag false) but disabled for a delivery
            // order (flag true).
            val enabled = representativeFeedbackView.isSubmittable && (merchantFeedbackView.isSubmittable || !merchantRatingEnabled)
            submitRatingButton.isEnabled = enabled
            submitRatingFloatingButton.isEnabled = enabled
        }
    }
    
    
    companion object {
        
        /**
         * Writes the args under the same key that ArgsDelegate reads.
         */
        fun newInstance(args: RateOrderFeature.Args) = RateOrderFragment().apply {
            arguments = Bundle(1)
                .apply { putParcelable(RateOrderFeature.Args::class.qualifiedName, args) }
        }

        private const val PROGRESS_DIALOG_TAG = "progress_dialog"
    }

    /**
     * While the keyboard is open, the inline button is visible and clickable and the floating
     * button is gone; while it is closed, the inline button turns invisible but keeps its layout
     * space and stops taking clicks, and the floating button shows.
     */
    class RatingOpenListener(private val binding: FragmentOrderCompletedBinding) {
        fun onOpenStateChanged(isOpen: Boolean) {
            binding.submitRatingButton.visibility = if (isOpen) View.VISIBLE else View.INVISIBLE
            binding.submitRatingButton.isClickable = isOpen
            binding.submitRatingFloatingButton.visibility = if (isOpen) View.GONE else View.VISIBLE
        }
        /**
         * Gives subscribe a single-argument function to use as a method reference.
         */
        fun accept(isOpen: Boolean) {
            onOpenStateChanged(isOpen)
        }
    }
}
