/*
 * Shows the rating screen for a finished order and forwards the user's ratings to a Moxy presenter
 * through the OrderCompletedView callbacks. The Dagger component is kept in a ViewModel. It builds
 * the presenter and injects this fragment's fields in onCreate. The presenter usually calls
 * showInitialLoading, then showData, which picks one of three fill methods by the FeedbackInfo
 * subtype. After that, edits in the feedback views run validateInputs to enable both submit
 * buttons, and a click sends every rating value back to the presenter. The fill methods set
 * shouldValidateMerchant, which validateInputs reads, and the progress dialog is found again
 * through its fragment tag.
 */
package com.ixbevex.smartrating.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.route.AppScreen
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreui.R as CoreUiR
import ui.BaseFragment
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.setDriver
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.smartrating.DaggerSmartRatingFeature_Component
import com.ixbevex.smartrating.R
import com.ixbevex.smartrating.SmartRatingFeature
import com.ixbevex.smartrating.databinding.FragmentOrderCompletedBinding
import com.ixbevex.smartrating.presentation.OrderCompletedView
import com.ixbevex.universalreview.model.ReviewManager
import com.ixbevex.universalreview.model.data.InAppReviewCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.Lazy
import io.reactivex.disposables.Disposable
import java.time.Instant
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import timber.log.Timber

class OrderCompletedFragment : BaseFragment(), OrderCompletedView {

    override val layoutRes = R.layout.fragment_order_completed

    /**
     * Read from the arguments bundle that create() fills under ORDER_ID; the component factory
     * reads it.
     */
    private val orderId: String by argument(ORDER_ID)

    /**
     * Built from the component, so reading it first triggers the component's ViewModel factory.
     */
    private val presenter by moxyPresenter { component.presenter }
    /**
     * Bound from requireView(), so it only works between onViewCreated and onDestroyView.
     */
    private val binding by viewBindings { FragmentOrderCompletedBinding.bind(requireView()) }
    /**
     * Delivery sets this to true, while taxi and courier set it to false; when false,
     * validateInputs ignores the merchant feedback view.
     */
    private var shouldValidateMerchant = true

    /**
     * Kept so onDestroyView can stop the keyboard subscription that writes to the binding.
     */
    private var keyboardSubscriptionDisposable: Disposable? = null

    @Inject
    internal lateinit var appInfo: AppInfo

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * Wrapped in Lazy so the ReviewManager is only obtained when showInAppReview calls get().
     */
    @Inject
    internal lateinit var reviewManager: Lazy<ReviewManager>

    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay

    private val component by viewModels<SmartRatingFeature.Component>
    {
        // The factory ignores modelClass and always returns the Dagger component cast to T.
        // Dependencies come from the parent fragment's ComponentOwner first, then the activity's;
        // if neither supplies SmartRatingFeature.Dependencies, creation throws.
        object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DaggerSmartRatingFeature_Component
                    .factory()
                    .create(
                        orderId = orderId,
                        context = requireContext().applicationContext,
                        dependencies = (parentFragment as? ComponentOwner)
                            ?.component as? SmartRatingFeature.Dependencies
                            ?: (activity as? ComponentOwner)
                                ?.component as? SmartRatingFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@OrderCompletedFragment.javaClass.name}")
                    ) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading component here runs the factory, which needs the arguments and an attached
        // context. Injecting before super.onCreate sets the fields before any superclass onCreate
        // code runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.errorView.setCurrentScreen(AppScreen.ORDER_COMPLETED_SCREEN)
        // Retry goes straight to the presenter, which decides what to reload.
        binding.errorView.setRetryClickListener(presenter::onRetryClicked)
        // Any change in either feedback view re-runs validation, so the enabled state of the
        // submit buttons follows the inputs.
        binding.representativeFeedbackView.setOnDataChangedListener {
            validateInputs()
        }
        binding.merchantFeedbackView.setOnDataChangedListener {
            validateInputs()
        }
        // Both submit buttons do the same thing; the keyboard subscription below decides which one
        // the user sees.
        binding.submitRatingFloatingButton.setThrottledClickListener {
            onSubmitRatingClicked()
        }
        binding.submitRatingButton.setThrottledClickListener {
            onSubmitRatingClicked()
        }

        binding.containerScrollView.clipToPadding = false
        // On true, the inline button becomes visible and clickable and the floating one is
        // removed; on false, the inline button becomes invisible (still taking space) and
        // unclickable and the floating one returns.
        keyboardSubscriptionDisposable = keyboardStatusRelay.observe()
            .subscribe {
                binding.submitRatingButton.isInvisible = !it
                binding.submitRatingButton.isClickable = it
                binding.submitRatingFloatingButton.isGone = it
            }
    }

    private fun onSubmitRatingClicked() {

        // The argument order must match the presenter's parameters. isPreferred is read from
        // driverDetailsView even in flows where only the taxi branch makes that view visible.
        presenter.onSubmitRatingButtonClicked(
            binding.representativeFeedbackView.rating,
            binding.representativeFeedbackView.selectedFeedbackReasonsIds,
            binding.representativeFeedbackView.comment,
            binding.merchantFeedbackView.rating,
            binding.merchantFeedbackView.selectedFeedbackReasonsIds,
            binding.merchantFeedbackView.comment,
            binding.driverDetailsView.isPreferred,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed here because the subscriber writes to view bindings that no longer exist after
        // this point.
        keyboardSubscriptionDisposable?.dispose()
    }

    private fun fillHeaderInfo(
        title: String?,
        imageUrl: String?,
        deliveryTime: Long
    ) {
        binding.headerTextView.text = title
        // deliveryTime is taken as epoch seconds, so it is multiplied into milliseconds; for
        // example, 90 becomes 90000 ms.
        val time: Instant = Instant.ofEpochMilli(deliveryTime * 1000)
        // Produces the completed label and the formatted day/time string joined by one space.
        binding.deliveryTimeTextView.text = listOf(
            getString(CoreUiR.string.orders_history_completed),
            getString(
                CoreUiR.string.orders_history_status_time, uiLocalizator.formatDay(time),
                uiLocalizator.formatTime(time)
            )
        ).joinToString(separator = " ")
        // A null imageUrl leaves the start drawable unchanged; otherwise the image is
        // center-cropped to 36dp square with 6dp rounded corners.
        binding.headerTextView.loadAvatar(
            imageUrl = imageUrl,
            width = dpToPx(36),
            height = dpToPx(36),
            CenterCrop(),
            RoundedCorners(dpToPx(6))
        )
    }

    private fun fillRepresentativeInfo(driver: Driver) {
        with(binding) {
            // Shown for delivery and courier; the taxi branch hides this container and uses
            // driverDetailsView instead.
            representativeContainer.isVisible = true
            representativeNameTextView.text = driver.name
            representativeAvatarView.setDriver(driver)
        }
    }

    override fun showData(feedbackInfo: FeedbackInfo) {
        // Each branch fills its views and dismisses the progress dialog. validateInputs runs after
        // the branch so it sees the new reasons and the new shouldValidateMerchant value.
        when (feedbackInfo) {
            is FeedbackInfo.Delivery -> fillDeliveryFeedbackInfo(feedbackInfo)
            is FeedbackInfo.Taxi -> fillTaxiFeedbackInfo(feedbackInfo)
            is FeedbackInfo.Courier -> fillCourierFeedbackInfo(feedbackInfo)
        }
        validateInputs()
    }

    private fun fillDeliveryFeedbackInfo(feedbackInfo: FeedbackInfo.Delivery) {
        // Must be set before showData calls validateInputs, so a delivery submit also waits for a
        // valid merchant rating.
        shouldValidateMerchant = true

        binding.errorView.isGone = true
        binding.mainContainerLayout.isVisible = true
        binding.rateMerchantTextView.isVisible = true
        binding.merchantFeedbackView.isVisible = true

        binding.representativeFeedbackView.setFeedbackReasons(feedbackInfo.representativeFeedbackReasons)
        binding.merchantFeedbackView.setFeedbackReasons(feedbackInfo.merchantFeedbackReasons)

        // Removes the loading dialog opened by showInitialLoading or showSubmittingLoading.
        hideProgress()
        fillHeaderInfo(feedbackInfo.merchantName, feedbackInfo.merchantImage, feedbackInfo.deliveryTime)
        fillRepresentativeInfo(feedbackInfo.driver)
    }

    private fun fillTaxiFeedbackInfo(feedbackInfo: FeedbackInfo.Taxi) {
        // Taxi orders have no merchant section, so the merchant view is left out of validation and
        // the driver gets the details view with its preferred flag.
        shouldValidateMerchant = false

        binding.errorView.isGone = true
        binding.mainContainerLayout.isVisible = true
        binding.representativeContainer.isGone = true
        binding.rateRepresentativeTextView.setText(CoreUiR.string.common_general_order_completed_rate_driver)

        binding.representativeFeedbackView.setFeedbackReasons(feedbackInfo.representativeFeedbackReasons)

        binding.driverDetailsView.isVisible = true
        binding.driverDetailsView.bind(feedbackInfo.driver, feedbackInfo.isDriverPreferred)

        hideProgress()
        fillHeaderInfo(feedbackInfo.taxiServiceName, null, feedbackInfo.deliveryTime)
    }

    private fun fillCourierFeedbackInfo(feedbackInfo: FeedbackInfo.Courier) {
        shouldValidateMerchant = false

        binding.errorView.isGone = true
        binding.mainContainerLayout.isVisible = true

        binding.representativeFeedbackView.setFeedbackReasons(feedbackInfo.representativeFeedbackReasons)

        hideProgress()
        // Courier orders use the localized courier label as the header title and have no header
        // image.
        fillHeaderInfo(getString(com.ixbevex.coreui.R.string.common_type_courier), null, feedbackInfo.deliveryTime)
        fillRepresentativeInfo(feedbackInfo.driver)
    }

    /**
     * Show full screen progress with desired title.
     */
    private fun showProgress(@StringRes titleResId: Int) {
        // showNow commits synchronously, so hideProgress can find the dialog by tag right away.
        val title = getString(titleResId)
        FullscreenProgressDialogFragment.create(title)
            .showNow(childFragmentManager, PROGRESS_DIALOG_TAG)
    }

    /**
     * Hide full screen progress if exists.
     */
    private fun hideProgress() {
        (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? FullscreenProgressDialogFragment)
            ?.dismissAllowingStateLoss()
        // Runs the dismissal at once, so the old dialog is gone before later code, such as another
        // showProgress with the same tag, runs.
        childFragmentManager.executePendingTransactions()
    }

    override fun showInitialLoading() {
        binding.errorView.isGone = true
        // Initial loading hides the content entirely, while submitting keeps it visible behind the
        // dialog.
        binding.mainContainerLayout.isGone = true
        showProgress(CoreUiR.string.common_loading)
    }

    override fun showSubmittingLoading() {
        binding.errorView.isGone = true
        binding.mainContainerLayout.isVisible = true
        showProgress(CoreUiR.string.common_general_order_completed_submitting)
    }

    override fun showServerError() {
        binding.errorView.showServerError()
        // The error view is configured first, then showError makes it visible and removes the
        // progress dialog.
        showError()
    }

    override fun showNetworkError() {
        binding.errorView.showNetworkError()
        showError()
    }

    override fun showInAppReview() {
        with(reviewManager.get()) {
            // If in-app review is supported, completion is reported to the presenter and failure
            // is logged and falls back to the store dialog. Otherwise the store dialog opens
            // directly.
            if (isInAppReviewSupported) {
                requestInAppReview(requireActivity(), object : InAppReviewCallback {
                    override fun onReviewCompleted() {
                        presenter.onInAppReviewCompleted()
                    }

                    override fun onReviewFailed(error: Throwable) {
                        Timber.d(error)
                        // this@with is the ReviewManager receiver, not the callback object.
                        requestAppReviewInStore(this@with)
                    }
                })
            } else {
                requestAppReviewInStore(this@with)
            }
        }
    }

    private fun requestAppReviewInStore(reviewManager: ReviewManager) {
        // The dialog cannot be cancelled, so the presenter always hears about one of the two
        // buttons.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(CoreUiR.string.rate_app_question, reviewManager.storeName))
            .setCancelable(false)
            .setPositiveButton(CoreUiR.string.common_button_rate_android) { _, _ ->
                startActivity(reviewManager.getIntentToReviewInStore(appInfo.applicationId))
                // The presenter is told after the store intent has been started.
                presenter.onReviewInStoreStarted()
            }
            .setNegativeButton(CoreUiR.string.common_button_rate_cancel_android) { _, _ ->
                presenter.onReviewInStoreCancelled()
            }
            .show()
    }

    private fun showError() {
        with(binding) {
            errorView.isVisible = true
            // The error state replaces the content and also dismisses any open progress dialog.
            mainContainerLayout.isGone = true
        }
        hideProgress()
    }

    /**
     * Check all inputs and enable submit button accordingly for user.
     */
    private fun validateInputs() {
        val isRepresentativeRatingLayoutValid = binding.representativeFeedbackView.isSubmittable
        val isMerchantRatingLayoutValid = binding.merchantFeedbackView.isSubmittable
        // For example, with a submittable representative view and an unsubmittable merchant view,
        // a taxi order gives true && (false || true) = true, but a delivery order gives false.
        val areAllValuesValid =
            isRepresentativeRatingLayoutValid && (isMerchantRatingLayoutValid || !shouldValidateMerchant)
        binding.submitRatingButton.isEnabled = areAllValuesValid
        binding.submitRatingFloatingButton.isEnabled = areAllValuesValid
    }

    /**
     * Loads the image with given [imageUrl] and sets the bitmap as the start drawable of this [TextView].
     */
    private fun TextView.loadAvatar(
        imageUrl: String?,
        width: Int,
        height: Int,
        vararg transformations: BitmapTransformation
    ) {
        // Returns early without clearing a drawable that is already set.
        if (imageUrl == null) return
        val context = context ?: return
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .transform(*transformations)
            .into(object : CustomTarget<Bitmap>(width, height) {
                // The placeholder replaces the loaded bitmap, so the TextView no longer draws it
                // after the request is cleared.
                override fun onLoadCleared(placeholder: Drawable?) =
                    setCompoundDrawablesRelativeWithIntrinsicBounds(placeholder, null, null, null)

                // The bitmap arrives already sized by the CustomTarget width and height and
                // transformed, then becomes the start drawable using its intrinsic bounds.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        BitmapDrawable(context.resources, resource),
                        null,
                        null,
                        null
                    )
                }
            })
    }

    companion object {

        /**
         * Shared by showProgress and hideProgress to find the same dialog instance.
         */
        private const val PROGRESS_DIALOG_TAG = "progress_dialog"
        private const val ORDER_ID = "order_id"

        /**
         * Creates a new instance of [OrderCompletedFragment] for a given [orderId].
         */
        fun create(orderId: String): OrderCompletedFragment = OrderCompletedFragment().apply {
            // The orderId delegate reads this value back under the same key.
            arguments = Bundle().apply {
                putString(ORDER_ID, orderId)
            }
        }
    }
}
