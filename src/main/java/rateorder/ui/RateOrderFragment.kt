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
import app.route.AppScreen
import app.card.dpToPxInt
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.core.args.KeyboardStatusRelay
import app.di.ParentComponentProvider
import app.feedback.FeedbackView2
import app.inject.ExternalIntentProvider
import app.launch.ExternalIntentHandler
import app.meta.AppInfo
import app.resources.ResourceIds
import io.reactivex.disposables.Disposable
import app.theme3.AvatarViews
import app.theme3.ErrorViews
import app.transition.GlideTransition
import ui.BaseFragment
import app.ui.DateFormatter
import app.ui.ProgressDialogFragment
import app.ui.marker.MarkerContract
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.order.FeedbackInfo.Taxi
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.rateorder.R
import app.rating.order.RateOrderComponentFactory
import com.ixbevex.rateorder.RateOrderFeature
import com.ixbevex.rateorder.databinding.FragmentRateOrderBinding
import com.ixbevex.rateorder.presentation.RateOrderPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.f_2
import com.bumptech.glide.load.resource.bitmap.i_2
import com.bumptech.glide.load.resource.bitmap.y_2
import com.bumptech.glide.request.target.c_2
import java.time.Instant
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter

class RateOrderFragment : BaseFragment(), FeedbackView2 {

    object ArgsDelegate : ReadOnlyProperty<Fragment, RateOrderFeature.Args> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): RateOrderFeature.Args {
            val args = thisRef.requireArguments()
            // The key must match the one newInstance writes, the qualified class name. The final
            // !! throws if the fragment was created without those arguments.
            return BundleCompat.a(args, RateOrderFeature.Args::class.qualifiedName!!, RateOrderFeature.Args::class.java)!!
        }
    }

    class BitmapTarget(width: Int, height: Int,
                       private val view: TextView,
                       private val context: Context) : c_2(width, height) {
        override fun onResourceReady(resource: Bitmap, transition: GlideTransition?) {
            // A relative start drawable places the icon before the text in both left-to-right and
            // right-to-left layouts.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(BitmapDrawable(context.resources, resource), null, null, null)
        }

        /**
         * The icon already set is left in place when the load is cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    lateinit var keyboardStatusRelay: KeyboardStatusRelay
    lateinit var uiLocalizator: DateFormatter
    lateinit var appInfo: AppInfo
    lateinit var reviewManager: ExternalIntentProvider<ExternalIntentHandler>

    override val layoutRes: Int = R.layout.fragment_rate_order

    private val args: RateOrderFeature.Args by ArgsDelegate

    private val presenter: RateOrderPresenter by moxyPresenter { createPresenter() }
    private val viewModel: RateOrderFeature.Component by viewModels { viewModelFactoryOf { createComponent() } }

    private val binding: FragmentRateOrderBinding by viewBoundValue { FragmentRateOrderBinding.bind(requireView()) }

    private var disposable: Disposable? = null

    private var merchantRatingEnabled = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before any later
        // lifecycle step reads them.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        binding.apply {
            toolbar.setTitle(args.titleRes)
            toolbar.setOnBackClick()
            errorView.setCurrentScreen(AppScreen.ORDER_COMPLETED_SCREEN)
            errorView.setRetryClickListener(presenter::onRetryClicked)
            commentFeedbackView.setOnDataChangedListener { updateSubmitButtons() }
            merchantFeedbackView.setOnDataChangedListener { updateSubmitButtons() }
            submitRatingFloatingButton.setDebouncedClickListener { submitRating() }
            submitRatingButton.setDebouncedClickListener { submitRating() }
            scrollView.clipToPadding = false
            // RatingOpenListener holds the binding, so this subscription must not outlive the
            // view. It is disposed in onDestroyView.
            disposable = keyboardStatusRelay.observe().subscribe(RatingOpenListener(binding)::accept)
        }
    }

    private fun submitRating() {
        binding.apply {
            presenter.submitFeedback(
                commentFeedbackView.getRating(), commentFeedbackView.getSelectedFeedbackReasonsIds(), commentFeedbackView.getComment(),
                merchantFeedbackView.getRating(), merchantFeedbackView.getSelectedFeedbackReasonsIds(), merchantFeedbackView.getComment(), driverDetailsView.getDriverPreferred()
            )
        }
    }

    private fun createPresenter(): RateOrderPresenter {
        return viewModel.presenter()
    }

    private fun createComponent(): RateOrderFeature.Component {
        val factory = RateOrderComponentFactory.factory()
        val featureArgs = args
        val applicationContext = requireContext().applicationContext
        // Dependencies come from the parent fragment, or else from the hosting activity
        val dependencies = (parentFragment as? ParentComponentProvider)?.component() as? RateOrderFeature.Dependencies
            ?: (activity as? ParentComponentProvider)?.component() as? RateOrderFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return factory.create(featureArgs, applicationContext, dependencies)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops keyboard events from reaching a binding whose view is gone. If
        // onViewCreated never subscribed, the field is null and this does nothing.
        disposable?.dispose()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showThanks() {
        binding.apply {
            errorView.isVisible = false
            mainContainerLayout.isVisible = false
            showProgress(ResourceIds.loading)
        }
    }

    override fun showInAppReview() {
        // When the handler reports it cannot launch in-app review, the user gets a dialog that
        // links to the store instead.
        val handler = reviewManager.get()
        if (handler.isAvailable) {
            handler.launch(requireActivity(), object : MarkerContract {})
        } else {
            showRateAppDialog(handler)
        }
    }

    private fun showRateAppDialog(handler: ExternalIntentHandler) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(ResourceIds.rate_app_title, handler.storeName))
            .b(false)
            .setPositiveButton(ResourceIds.rate_app_confirm) { _, _ ->
                startActivity(handler.createStoreIntent(appInfo.applicationId))
                presenter.onRateAppClicked()
            }
            .setNegativeButton(ResourceIds.rate_app_later) { _, _ ->
                presenter.onRateAppDismissed()
            }
            .o()
    }

    override fun closeFeedback() {
        binding.apply {
            errorView.visibility = View.GONE
            mainContainerLayout.visibility = View.VISIBLE
            showProgress(ResourceIds.sending_feedback)
        }
    }

    override fun showRating() {
        ErrorViews.showNetworkError(binding.errorView)
        showErrorState()
    }

    override fun showComment() {
        ErrorViews.showServerError(binding.errorView)
        showErrorState()
    }

    override fun showFeedback(feedbackInfo: FeedbackInfo) {
        when(feedbackInfo) {
            is FeedbackInfo.Delivery -> renderDeliveryFeedback(feedbackInfo)
            is FeedbackInfo.Taxi -> renderTaxiFeedback(feedbackInfo)
            is FeedbackInfo.Courier -> renderCourierFeedback(feedbackInfo)
        }
        // This runs after the render call so it reads the merchantRatingEnabled value that render
        // call has just set.
        updateSubmitButtons()
    }

    private fun showProgress(messageRes: Int) {
        // The tag is the only handle hideProgress has to find this dialog again. showNow adds it
        // at once, so a lookup right after it succeeds.
        ProgressDialogFragment.factory.create(getString(messageRes)).showNow(childFragmentManager, PROGRESS_DIALOG_TAG)
    }

    private fun hideProgress() {
        val childFragmentManager = childFragmentManager
        val progressDialogFragment: ProgressDialogFragment? = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? ProgressDialogFragment
        // This allows state loss, so hiding still works when it happens after the fragment's state
        // was saved. If no dialog with the tag exists, this does nothing.
        progressDialogFragment?.dismissAllowingStateLoss()
        childFragmentManager.h0()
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
            // deliveryTime arrives in seconds and Instant.ofEpochMilli needs milliseconds. For
            // example, 1700000000 s becomes 1700000000000 ms. This local shadows the parameter of
            // the same name.
            val deliveryTime = Instant.ofEpochMilli(deliveryTime * 1000)
            headerText.text = listOf(getString(ResourceIds.order_completed),
                getString(ResourceIds.date_at_time, uiLocalizator.formatDayWithDefaults(deliveryTime), uiLocalizator.formatInstant(deliveryTime)))
                .joinToString(" ")
            // The icon is requested at 36 dp square with 6 dp corners, all converted to pixels for
            // this device.
            loadIcon(headerTextView, imageUrl, dpToPxInt(36), dpToPxInt(36), i_2(), y_2(dpToPxInt(6)))
        }
    }

    private fun renderDriver(driver: Driver) {
        binding.apply {
            representativeContainer.visibility = View.VISIBLE
            statusText.text = driver.name
            AvatarViews.bindDriver(representativeAvatarView, driver)
        }
    }

    private fun renderTaxiFeedback(taxi: Taxi) {
        // This must be set before updateSubmitButtons runs, so the hidden merchant view cannot
        // block submission.
        merchantRatingEnabled = false
        binding.apply {
            errorView.visibility = View.GONE
            mainContainerLayout.visibility = View.VISIBLE
            // Taxi orders show the driver through driverDetailsView instead, so the representative
            // block is hidden.
            representativeContainer.visibility = View.GONE
            routeText.setText(ResourceIds.rate_driver)
            commentFeedbackView.setFeedbackReasons(taxi.representativeFeedbackReasons)
            driverDetailsView.visibility = View.VISIBLE
            driverDetailsView.bind(taxi.driver, taxi.isDriverPreferred)
            hideProgress()
            renderHeader(taxi.taxiServiceName, null, taxi.deliveryTime)
        }
    }

    private fun renderDeliveryFeedback(delivery: FeedbackInfo.Delivery) {
        // Delivery is the only kind that shows the merchant rating views, so only here does their
        // validity gate submission.
        merchantRatingEnabled = true
        binding.apply {
            errorView.visibility = View.GONE
            mainContainerLayout.visibility = View.VISIBLE
            rateMerchantTextView.visibility = View.VISIBLE
            merchantFeedbackView.visibility = View.VISIBLE
            commentFeedbackView.setFeedbackReasons(delivery.representativeFeedbackReasons)
            merchantFeedbackView.setFeedbackReasons(delivery.merchantFeedbackReasons)
            hideProgress()
            renderHeader(delivery.merchantName, delivery.merchantImage, delivery.deliveryTime)
        }
        // This runs after the container is shown. renderDriver makes the representative container
        // visible again, which taxi rendering hides instead.
        renderDriver(delivery.driver)
    }

    private fun renderCourierFeedback(courier: FeedbackInfo.Courier) {
        // Courier orders have no merchant, so the merchant view is left out of the submit check.
        merchantRatingEnabled = false
        binding.apply {
            errorView.visibility = View.GONE
            mainContainerLayout.visibility = View.VISIBLE
            commentFeedbackView.setFeedbackReasons(courier.representativeFeedbackReasons)
            hideProgress()
            renderHeader(getString(ResourceIds.courier_delivery), null, courier.deliveryTime)
        }
        renderDriver(courier.driver)
    }

    private fun loadIcon(view: TextView, url: String?, width: Int, height: Int, vararg transforms: f_2) {
        // With no URL the header keeps whatever drawable it had, and no request is made.
        url ?: return
        val context = view.context ?: return
        Glide.u(context)
            .b()
            .load(url)
            .u0(*transforms)
            .into(BitmapTarget(width, height, view, context))
    }

    // The merchant rating only has to be valid when the order has a merchant to rate
    private fun updateSubmitButtons() {
        binding.apply {
            // The comment rating must always be valid. The merchant rating only counts for
            // delivery orders. For example, a taxi order with a valid comment view enables both
            // buttons even when the merchant view is invalid.
            val enabled = commentFeedbackView.isValid() && (merchantFeedbackView.isValid() || !merchantRatingEnabled)
            submitRatingButton.isEnabled = enabled
            submitRatingFloatingButton.isEnabled = enabled
        }
    }
    
    
    companion object {
        
        fun newInstance(args: RateOrderFeature.Args) = RateOrderFragment().apply {
            // The capacity of one matches the single entry stored under the key that ArgsDelegate
            // reads.
            arguments = Bundle(1)
                .apply { putParcelable(RateOrderFeature.Args::class.qualifiedName, args) }
        }

        private const val PROGRESS_DIALOG_TAG = "progress_dialog"
    }

    class RatingOpenListener(private val binding: FragmentRateOrderBinding) {
        fun onOpenStateChanged(isOpen: Boolean) {
            // INVISIBLE keeps the inline button's layout space while the keyboard is closed.
            // Turning clickability off stops taps on it while hidden, and the floating button
            // takes its place.
            binding.submitRatingButton.visibility = if (isOpen) View.VISIBLE else View.INVISIBLE
            binding.submitRatingButton.isClickable = isOpen
            binding.submitRatingFloatingButton.visibility = if (isOpen) View.GONE else View.VISIBLE
        }
        fun accept(isOpen: Boolean) {
            onOpenStateChanged(isOpen)
        }
    }
}
