/*
 * Shows a bottom sheet with a courier order's receipt photo and cost breakdown, read from an
 * injected CourierPaymentDataStore rather than from fragment arguments. A Dagger component is kept
 * in a ViewModel and built from dependencies supplied by the parent fragment or the hosting
 * activity. It injects the fields in onCreate. onViewCreated closes the sheet when the store is
 * empty. Otherwise it loads the receipt with Glide into a target that switches scale type and
 * background per load state, fills the cost view, and wires the close and photo-viewer clicks.
 */
package com.ixbevex.paynow.ui.courierorderbottomsheet

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackPayNowTappedOnReceiptPhotoEvent
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.MediaItem
import media.MediaType
import com.ixbevex.coreui.ui.BaseBottomSheetDialogFragment
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.ui.showMediaViewerListMediaItem
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ReceiptHelper
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paynow.R
import com.ixbevex.paynow.databinding.FragmentDialogCourierBinding
import com.ixbevex.paynow.entity.CourierPaymentDataStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import javax.inject.Inject

import moxy.MvpView

import timber.log.Timber

import com.ixbevex.coreui.R as CoreUiR

class PayNowCourierOrderBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), MvpView {

    /**
     * Created lazily on first access and stored in this fragment's viewModelStore, so the same
     * component is reused while that store lives instead of being rebuilt on every onCreate.
     */
    private val component: PayNowCourierOrderBottomSheetDialogFeature.Component by createViewModelLazy(
        PayNowCourierOrderBottomSheetDialogFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment first, then from the hosting activity
                    val dependencies = (parentFragment as? ComponentOwner)?.component
                        as? PayNowCourierOrderBottomSheetDialogFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component
                            as? PayNowCourierOrderBottomSheetDialogFeature.Dependencies
                        ?: throw Exception(
                            "ParentComponent not provided for " +
                                this@PayNowCourierOrderBottomSheetDialogFragment.javaClass.name
                        )
                    // The unchecked cast to VM holds because this factory is only asked for the
                    // Component class passed above.
                    return DaggerPayNowCourierOrderBottomSheetDialogFeature_Component.factory()
                        .create(dependencies) as VM
                }
            }
        }
    )

    /**
     * Binds to the view that onCreateView already inflated, so it can only be read after that view
     * exists.
     */
    private val binding by viewBindings { FragmentDialogCourierBinding.bind(requireView()) }

    @Inject
    internal lateinit var courierPaymentDataStore: CourierPaymentDataStore

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading component here triggers the factory, and injecting before super.onCreate means
        // both @Inject fields are set before anything the base class runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int {
        return CoreUiR.style.Theme_ToYou_BottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_courier, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = courierPaymentDataStore.data
        // With no data there is nothing to show. dismissAllowingStateLoss avoids the exception a
        // plain dismiss would throw if state was already saved, and the early return keeps binding
        // untouched.
        if (data == null) {
            Timber.d("Dialog closed because there are no data in CourierPaymentDataStore.")
            dismissAllowingStateLoss()
            return
        }

        with(binding) {
            // CenterCrop runs before the rounding, so the corners are cut on the cropped bitmap's
            // final edges.
            val transformations = arrayOf<Transformation<Bitmap>>(
                CenterCrop(),
                RoundedCornersWithBoundsTransformation(
                    requireContext(),
                    dpToPx(CORNER_RADIUS),
                    requireContext().getCompatColor(CoreUiR.color.transparent),
                    0
                )
            )

            val cornerRadiusPx = dpToPx(CORNER_RADIUS).toFloat()
            // The stub background is drawn behind the placeholder and error icons, so it is
            // rounded to the same pixel radius as the loaded photo.
            val stubDrawable = ShapeDrawable().apply {
                paint.color = requireContext().getCompatColor(CoreUiR.color.athens)
                // RoundRectShape takes eight radii, an x and y pair for each corner, so
                // CORNER_RADII.size yields exactly eight copies of the pixel radius.
                shape = RoundRectShape(FloatArray(CORNER_RADII.size) { cornerRadiusPx }, null, null)
            }

            Glide.with(receiptImageView)
                .load(data.receiptImageUrl)
                .placeholder(CoreUiR.drawable.ic_courier_gallery_stub)
                .error(CoreUiR.drawable.ic_courier_gallery_stub)
                .transform(*transformations)
                .into(object : CustomTarget<Drawable>() {
                    // A null placeholder leaves the view as it is; otherwise the stub icon is
                    // centred unscaled over the tinted rounded background.
                    override fun onLoadStarted(placeholder: Drawable?) {
                        placeholder?.let {
                            receiptImageView.run {
                                scaleType = ImageView.ScaleType.CENTER
                                background = stubDrawable
                                setImageDrawable(it)
                            }
                        }
                    }

                    // The transformed photo is stretched to fill the view's bounds.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        receiptImageView.run {
                            scaleType = ImageView.ScaleType.FIT_XY
                            setImageDrawable(resource)
                        }
                    }

                    // Glide requires dropping any reference to the loaded resource here, so the
                    // view goes back to the stub state instead of keeping a recycled bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        placeholder?.let {
                            receiptImageView.run {
                                scaleType = ImageView.ScaleType.CENTER
                                background = stubDrawable
                                setImageDrawable(it)
                            }
                        }
                    }

                    // The error drawable is the same gallery stub, so a failed load looks like the
                    // loading state.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        errorDrawable?.let {
                            receiptImageView.run {
                                scaleType = ImageView.ScaleType.CENTER
                                background = stubDrawable
                                setImageDrawable(errorDrawable)
                            }
                        }
                    }
                })

            // init must run before setData so the view has its localizator when it formats the
            // costs and charges.
            orderDetailsCostView.run {
                init(uiLocalizator)
                setData(
                    data.costs,
                    data.charges,
                    ReceiptHelper.OrderType.COURIER,
                    isUseWallet = data.isUseWallet,
                )
            }

            // The throttled listener keeps rapid taps from queuing repeated dismiss calls.
            closeImageView.setThrottledClickListener {
                dismiss()
            }

            // Logs the analytics event, then opens the viewer as a child of this sheet with a
            // one-item list starting at index 0.
            receiptImageView.setThrottledClickListener {
                Analytics.trackPayNowTappedOnReceiptPhotoEvent()
                childFragmentManager.showMediaViewerListMediaItem(
                    listOf(
                        MediaItem(
                            null,
                            data.receiptImageUrl,
                            MediaType.IMAGE,
                        )
                    ), true, 0
                )
            }
        }
    }

    companion object {

        /**
         * In dp, converted per device; for example, 12 dp at density 2.0 becomes 24 px.
         */
        private const val CORNER_RADIUS = 12

        /**
         * Eight entries, matching the eight radii a RoundRectShape expects.
         */
        private val CORNER_RADII = (1..8).map { CORNER_RADIUS.toFloat() }.toList().toFloatArray()

        /**
         * Takes no arguments because the sheet reads everything it shows from
         * CourierPaymentDataStore.
         */
        fun create() = PayNowCourierOrderBottomSheetDialogFragment()
    }
}
