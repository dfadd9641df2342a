package app.addtocart

import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import app.cart2.CartSource
import com.ixbevex.core.cart.CartModificationInteractor
import app.core.args.Throttler
import com.ixbevex.coreentity.entity.AnalyticsData
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.charts.model.AddToCartAnimationData
import app.charts.model.ProductDetailsAnalytics
import app.pelsara.PelsaRaAnimation
import app.pelsara.PelsaRaAnimation.PelsaRaData
import app.productoptions2.ProductOptionsData
import com.ixbevex.coreui.ui.ErrorHandler
import vibration.VibrationService
import analytics5.AnalyticsEvent

/**
 * Delegate must be attached with [attach] before use. Detach is not supported.
 */
class AddToCartDelegate(
    private val productOptionsDialogResult: AnalyticsEvent,
    private val productLogoAnimation: PelsaRaAnimation,
    private val errorHandler: ErrorHandler,
    private val vibrationService: VibrationService
) {
    
    private lateinit var scope: CoroutineScope
    private lateinit var openDialogCallback: (ProductOptionsData) -> Unit
    private lateinit var source: CartSource
    private lateinit var cartModificationInteractor: CartModificationInteractor
    
    /**
     * Attach delegate to host.
     *
     * @param scope the scope to use for coroutines.
     * @param source the source of the request.
     * @param openDialogCallback the callback that opens the product options dialog.
     * @param cartModificationInteractor to update cart with some product.
     */
    fun attach(
        scope: CoroutineScope,
        source: CartSource,
        openDialogCallback: (ProductOptionsData) -> Unit,
        cartModificationInteractor: CartModificationInteractor,
    ) {
        this.scope = scope
        this.source = source
        this.openDialogCallback = openDialogCallback
        this.cartModificationInteractor = cartModificationInteractor
        // Calling attach more than once starts another collector on the dialog results, so each
        // confirmation would play the animation once per attach.
        observeResults(scope)
    }

    /**
     * Add product to cart.
     *
     * @param productId the product id.
     * @param merchantId the merchant id.
     * @param addToCartData if present, the product options dialog is opened instead of adding directly.
     * @param analyticsData the data for the analytics.
     * @param animationData the data for the animation.
     * @param cartButtonPosition the position of the cart button.
     * @param productDetails the product details.
     * @param searchTerm the search term, if any.
     * @param recommended whether this product is recommended.
     * @param position the position of the product, if any.
     */
    fun addToCart(
        productId: String,
        merchantId: String,
        addToCartData: AddToCartData?,
        analyticsData: AnalyticsData,
        animationData: AddToCartAnimationData?,
        cartButtonPosition: PointF,
        productDetails: ProductDetailsAnalytics?,
        searchTerm: String? = null,
        recommended: Boolean = false,
        position: Int? = null,
    ) {
        // A fresh UUID per call gives each fly animation its own id even when the same product is
        // added twice.
        val animationData = animationData?.let {
            PelsaRaData(
                id = UUID.randomUUID(),
                productPosition = it.productPosition,
                productLogoUrl = it.imageUrl.orEmpty(),
                productLogoSizePx = it.productLogoSizePx,
                productLogoCornerSizePx = it.productLogoCornerSizePx,
                cartButtonPosition = cartButtonPosition,
            )
        }
        // searchTerm and position are passed by position, so the argument order here must match
        // the constructor.
        val analyticsPayload = AnalyticsPayload(
            productName = productDetails?.productName,
            price = productDetails?.price,
            searchTerm,
            targetSubKind = analyticsData.targetSubKind,
            position
        )

        // Products with options go through the dialog, throttled so repeated taps open it at most
        // once per throttle window; plain products are added to the cart immediately with no
        // throttling.
        if (addToCartData != null) {
            Throttler.throttle {
                openDialog(productId, animationData, analyticsPayload, recommended)
            }
        } else {
            startAddToCart(productId, merchantId, animationData, analyticsPayload, recommended)
        }
    }
    
    private fun startAddToCart(
        productId: String,
        merchantId: String,
        animationData: PelsaRaData?,
        analyticsPayload: AnalyticsPayload,
        recommended: Boolean
    ) {
        // Uses the scope from attach; calling addToCart before attach throws because the lateinit
        // fields are unset.
        scope.launch {
            try {
                cartModificationInteractor.updateProduct(
                    productId = productId,
                    merchantId = merchantId,
                    source = source, 
                    isRecommended = recommended,
                    analyticsData = CartModificationInteractor.ProductAnalyticsData(
                        analyticsPayload.productName,
                        analyticsPayload.price,
                        null,
                        analyticsPayload.searchTerm,
                        analyticsPayload.position,
                        targetSubKind = analyticsPayload.targetSubKind
                    )
                )
                // Animation and vibration run only after updateProduct returns, so a failed cart
                // update produces neither and goes to the error handler instead.
                animationData?.let { playLogoAnimation(it) }

                vibrationService.vibrate()
            } catch (expected: Throwable) {
                errorHandler.handle(expected)
            }
        }
    }

    private fun openDialog(
        productId: String, 
        animationData: PelsaRaData?,
        analyticsPayload: AnalyticsPayload,
        recommended: Boolean
    ) {
        // The animation and analytics data travel with the dialog request and come back on the
        // confirmed result, where observeResults reads the animation data.
        val payload = Payload(
            animationData = animationData, 
            analyticsPayload = analyticsPayload
        )
        openDialogCallback.invoke(
            ProductOptionsData(
                productId,
                cartItemId = null,
                position = analyticsPayload.position,
                payload = payload,
                isRecommended = recommended
            )
        )
    }

    private fun playLogoAnimation(animationData: PelsaRaData) {
        productLogoAnimation.show(animationData)
    }

    private fun observeResults(scope: CoroutineScope) {
        productOptionsDialogResult
            .results()
            .filter { it.isConfirmed }
            .onEach {
                // Only confirmed dialog results reach here; the payload must be the Payload built
                // in openDialog, otherwise the cast throws inside the collecting coroutine. Results
                // without animation data play no animation.
                (it.payload as Payload).animationData?.let { data -> playLogoAnimation(animationData = data) }
            }
            .launchIn(scope)
    }
    
    /**
     * Flattened analytics fields kept independent of the caller's types so they can be parcelled
     * with the dialog payload.
     */
    private data class AnalyticsPayload(
        val productName: String?,
        val price: BigDecimal?,
        val searchTerm: String?,
        val targetSubKind: String?,
        val position: Int?
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productName)
            // BigDecimal goes through Serializable; null is written and read back as null.
            dest.writeSerializable(price)
            dest.writeString(searchTerm)
            dest.writeString(targetSubKind)
            // A presence flag precedes the optional position so createFromParcel can tell null
            // apart from a real value; write and read order must stay identical field by field.
            if (position == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(position)
            }
        }
        companion object CREATOR : Parcelable.Creator<AnalyticsPayload> {
            override fun createFromParcel(parcel: Parcel): AnalyticsPayload {
                return AnalyticsPayload(
                    productName = parcel.readString(),
                    price = parcel.readSerializable() as BigDecimal?,
                    searchTerm = parcel.readString(),
                    targetSubKind = parcel.readString(),  
                    position = if (parcel.readInt() == 0) null else parcel.readInt())
            }
            override fun newArray(size: Int): Array<AnalyticsPayload?> = arrayOfNulls(size)
        }
    }
    
    private data class Payload(
        val animationData: PelsaRaData?,
        val analyticsPayload: AnalyticsPayload
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same flag scheme as the position field: 0 means no animation data follows, 1 means a
            // PelsaRaData record is written next.
            if (animationData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                animationData.writeToParcel(dest, flags)
            }
            // Analytics payload is written last, so createFromParcel must read the animation block
            // before it.
            analyticsPayload.writeToParcel(dest, flags)
        }
        companion object CREATOR : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                return Payload(
                    animationData = if (parcel.readInt() == 0) {
                        null
                    } else {
                        PelsaRaData.CREATOR.createFromParcel(parcel)
                    },
                    analyticsPayload = AnalyticsPayload.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
        }
    }

}
