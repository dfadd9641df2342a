/*
 * Bottom sheet that shows a courier payment's receipt photo and cost breakdown, read from an
 * injected holder once the view exists. Injection runs in onCreate before super, through a
 * component built from whichever of the parent fragment or the activity supplies the sheet's
 * dependencies. The photo loads through Glide into a custom target that switches the scale type
 * and the rounded background between placeholder or error icons and the loaded image. Tapping the
 * photo logs an analytics event and opens a one-item media preview, and the close icon dismisses
 * the sheet.
 */
package app.sheet

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import analytics5.AnalyticsManager
import app.analytics.events.trackPayNowReceiptPhotoTapped
import app.card.dpToPxInt
import app.card.getColorCompat
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.core.args.ReceiptHelperFactory
import app.core.args.ReceiptRowBuilder
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.payment5.CourierPaymentData
import app.payment5.CourierPaymentDataHolder
import app.theme.R.style as AppTheme
import app.ui.CornerBorderTransformation
import app.ui.MvpBottomSheetFragment
import app.ui.showPreviewMediaViewer
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.paynow.R
import com.ixbevex.paynow.databinding.FragmentDialogCourierBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject
import logging.Logger
import media.MediaType
import moxy.MvpView

class CourierPaymentDialog : MvpBottomSheetFragment(), MvpView {

    override fun getTheme(): Int = AppTheme.dialogTheme

    /**
     * Resolved through resolveComponent on first read, which happens in onCreate via inject.
     */
    private val viewModel: SheetModule.SheetInjector by viewModelFactoryOf { resolveComponent() }

    /**
     * Binds from requireView, so it is usable only after onCreateView has returned a view.
     */
    private val binding by viewBoundValue { FragmentDialogCourierBinding.bind(requireView()) }

    /**
     * Set by viewModel.inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var courierPaymentDataStore: CourierPaymentDataHolder

    @Inject lateinit var receiptHelperFactory: ReceiptHelperFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so the lateinit fields are set before base-class
        // creation runs.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_courier, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no data in the holder the sheet logs, dismisses and returns before any view setup,
        // so nothing below ever runs with null data.
        val data =
            courierPaymentDataStore.getPaymentData()
                ?: run {
                    Logger.instance.log(
                        "Dialog closed because there are no data in CourierPaymentDataStore."
                    )
                    // The state-loss variant still dismisses if the instance state has already
                    // been saved.
                    dismissAllowingStateLoss()
                    return
                }

        val borderColor = requireContext().getColorCompat(R.color.receipt_border)
        // 12 dp converted to pixels and used as the corner size of the border transformation.
        val cornerRadius = dpToPxInt(12)

        // Applied in order: CenterCrop first, then the rounded border, so the corners are drawn on
        // the already cropped image.
        val transformations =
            arrayOf(
                CenterCrop(),
                CornerBorderTransformation(
                    context = requireContext(),
                    cornerDp = cornerRadius,
                    borderColor = borderColor,
                    0
                )
            )

        // Shown behind placeholder and error icons; cornerRadii holds eight floats, an x and a y
        // radius for each corner, each 12 px.
        val defaultReceiptBackground =
            ShapeDrawable().apply {
                paint.color = requireContext().getColorCompat(R.color.receipt_background)
                shape =
                    RoundRectShape(
                        /* outerRadii = */ cornerRadii,
                        /* inset = */ null,
                        /* innerRadii = */ null,
                    )
            }

        with(binding) {
            // Glide.with(view) ties the request to the view's lifecycle; placeholder and error use
            // the same drawable, so a failed load looks like a pending one.
            Glide
                .with(receiptImageView)
                .load(data.receiptImageUrl)
                .placeholder(R.drawable.receipt_placeholder)
                .error(R.drawable.receipt_placeholder)
                .transform(*transformations)
                .into(
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // FIT_XY stretches the transformed bitmap to the view bounds; the
                            // background set for the placeholder is not reset here.
                            receiptImageView.scaleType = ImageView.ScaleType.FIT_XY
                            receiptImageView.setImageDrawable(resource)
                        }

                        // A null placeholder leaves the view showing whatever it last displayed.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            placeholder?.let {
                                receiptImageView.scaleType = ImageView.ScaleType.CENTER
                                receiptImageView.background = defaultReceiptBackground
                                receiptImageView.setImageDrawable(placeholder)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            errorDrawable?.let {
                                // CENTER keeps the icon at its own size on top of the rounded
                                // background, unlike the stretched photo.
                                receiptImageView.scaleType = ImageView.ScaleType.CENTER
                                receiptImageView.background = defaultReceiptBackground
                                receiptImageView.setImageDrawable(it)
                            }
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            placeholder?.let {
                                receiptImageView.scaleType = ImageView.ScaleType.CENTER
                                receiptImageView.background = defaultReceiptBackground
                                receiptImageView.setImageDrawable(it)
                            }
                        }
                    }
                )

            receipt.setReceiptHelper(receiptHelperFactory.create(requireContext()))
            receipt.bind(
                data.costs,
                data.charges,
                ReceiptRowBuilder.OrderType.COURIER,
                useWallet = data.useWallet
            )

            closeImageView.setDebouncedClickListener { onCloseClick() }

            // The lambda captures data, so the preview opens the same URL that the sheet loaded.
            receiptImageView.setDebouncedClickListener { onReceiptClick(data) }
        }
    }

    private fun resolveComponent(): SheetModule.SheetInjector {
        val activityComponent = SheetComponent.factory()
        // The parent fragment is checked first, then the activity; if neither component implements
        // SheetDependencies, the exception is thrown during onCreate.
        val parentComponent: SheetModule.SheetDependencies =
            (parentFragment as? ComponentProvider)?.component as? SheetModule.SheetDependencies
                ?: (activity as? ComponentProvider)?.component
                    as? SheetModule.SheetDependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        return activityComponent.create(parentComponent)
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onReceiptClick(data: CourierPaymentData) {
        trackPayNowReceiptPhotoTapped(AnalyticsManager)

        val mediaItem =
            MediaItem(
                identifier = null,
                url = data.receiptImageUrl,
                mediaType = MediaType.IMAGE
            )

        // Shown through the child fragment manager, so the viewer belongs to this sheet and is
        // destroyed with it.
        childFragmentManager.showPreviewMediaViewer(
            items = listOf(mediaItem),
            isImage = true,
            position = 0
        )
    }

    companion object {
        /**
         * Eight copies of 12f.
         */
        private val cornerRadii =
            generateSequence { 12f }.take(8).toList().toFloatArray()

        fun createFragment(): CourierPaymentDialog {
            // No arguments bundle is set; the sheet's content comes only from the injected holder.
            val fragment = CourierPaymentDialog()
            return fragment
        }
    }
}
