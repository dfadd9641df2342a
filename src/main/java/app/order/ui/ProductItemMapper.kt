/*
 * Builds the list-item view state for one catalog product, covering availability, texts, images,
 * price, favorite flag, add button, cart action and navigation. Price mapping is delegated to
 * PriceBadgeMapper.mapPrice, which receives cart parameters only when the product's cart action is
 * AddToCart. Favorite ids and cart quantities arrive with each item rather than being held by the
 * mapper. The item's index is forwarded to the layout factories used for the cart action and
 * navigation.
 */
package app.order.ui

import android.net.Uri
import app.callbacks4.ServiceProvider
import app.cart2.CartProductQuantities
import app.charts.model.ProductDetailsAnalytics
import app.customizable.NavigationAction
import app.decoder.AnalyticsLayoutFactory
import app.decoder.ItemLayoutFactory
import app.dispatch.BaseDispatchedUseCase
import app.favorite.AvailabilityStatus
import app.favorite.FavoriteViewState
import app.favorite.ImageSize
import app.favorite.ProductItemViewState
import app.ui.DateFormatter
import app.ui.promo.CartAction
import app.ui.promo.CategoryDetails
import app.ui.promo.LayoutStyle
import com.ixbevex.coreentity.entity.catalog.C3Product
import mapping.toNavigationAction
import mapping.toTextViewState
import java.time.Instant
import logging.Logger
import androidx.compose.ui.layout.ContentScale
import app.ui.additem.AddItemButtonViewState
import androidx.compose.ui.Alignment
import ui.image.ImagePosition
import ui.image.ImageViewState

class ProductItemMapper(
    private val productPriceMapper: PriceBadgeMapper,
    private val uiLocalizator: DateFormatter,
    dispatcherProvider: ServiceProvider,
) : BaseDispatchedUseCase<ProductItemMapper.ProductItemData, ProductItemViewState>(dispatcherProvider) {
    /**
     * Input for one product; index is its position, which is passed on to ItemLayoutFactory and
     * AnalyticsLayoutFactory.
     */
    data class ProductItemData(
        val c3product: C3Product,
        val favoriteProductIds: Set<String>,
        val productQuantities: CartProductQuantities,
        val index: Int,
    )

    override suspend fun process(item: ProductItemData): ProductItemViewState = mapItem(item)

    suspend fun mapItem(item: ProductItemData): ProductItemViewState = execute {
        val c3Product = item.c3product
        /**
         * Converted once and shared by the view state and the add button, whose canAdd depends on
         * it.
         */
        val availability = c3Product.content.availabilityStatus.toAvailabilityState()
        val c3Price = c3Product.content.price
        val cartAction = c3Product.content.cartActionButton
        /**
         * Only AddToCart supplies cart parameters; BuyNow, another action or no action leaves them
         * null, so the price can then never become Customizable.
         */
        val buyNowAction = (cartAction as? CartAction.AddToCart)?.cartParameters
        /**
         * The raw CategoryDetails is passed here, not the converted availability, because
         * PriceBadgeMapper derives its grayscale flag from it.
         */
        val priceViewData = PriceBadgeMapper.ProductPriceData(
            price = c3Price,
            cartParameters = buyNowAction,
            mark = c3Product.content.promotionMark,
            availability = c3Product.content.availabilityStatus,
        )
        val priceState = productPriceMapper.mapPrice(priceViewData)
        val analyticsData = ProductDetailsAnalytics(
            itemName = c3Product.content.name.text,
            itemId = c3Product.content.price.discount ?: c3Price.value,
            promotionMark = c3Product.content.promotionMark,
        )
        val productId = c3Product.content.id
        ProductItemViewState(
            id = productId,
            imageSize = c3Product.content.layoutStyle.toImageSize(),
            availabilityStatus = availability,
            nameState = c3Product.content.name.toTextViewState(),
            note = c3Product.content.note?.toTextViewState(),
            image = c3Product.content.image?.let { createImageSourceBasic(it) },
            imageOverlay = c3Product.content.overImage?.let { createImageSourceWithOptions(it) },
            priceState = priceState,
            // the availability time is given in epoch seconds
            availabilityDate = c3Product.content.availableByDateTime?.let {
                // A null availableByDateTime leaves availabilityDate null; otherwise the value is
                // widened to Long before conversion to an Instant.
                uiLocalizator.formatDayWithDefaults(Instant.ofEpochSecond(it.toLong()))
            },
            favoriteState = createFavoriteState(
                c3Product.content.useAsFavorites,
                productId,
                item.favoriteProductIds,
            ),
            addButtonState = createItem(
                quantity = item.productQuantities.getQuantityForProduct(productId),
                availability = availability,
                uiLocalizator = uiLocalizator,
            ),
            cartAction = if (cartAction != null) {
                // A non-null cart action can still give null here, when its inner action is
                // missing or its type is neither AddToCart nor BuyNow.
                createActionButtonModel(cartAction, c3Product, analyticsData, item.index)
            } else {
                null
            },
            navigation = c3Product.navigationAction?.let {
                // Navigation builds its layout from the product's own analytics data through
                // AnalyticsLayoutFactory, whereas the cart action uses ItemLayoutFactory with the
                // action's analytics.
                it.toNavigationAction(
                    AnalyticsLayoutFactory.createLayout(c3Product.analyticsData, item.index),
                    analyticsData,
                )
            },
        )
    }

    /**
     * canAdd is false only for UNAVAILABLE_TILL, so ACTIVE and AVAILABLE_BY_SCHEDULE both allow
     * adding; the raw quantity travels with its localized text.
     */
    private fun createItem(
        quantity: Int,
        availability: AvailabilityStatus,
        uiLocalizator: DateFormatter,
    ) = AddItemButtonViewState(
        canAdd = availability != AvailabilityStatus.UNAVAILABLE_TILL,
        quantity = quantity,
        quantityText = uiLocalizator.formatInt(quantity),
    )

    /**
     * Returns null when favorites are off for the product, so no favorite control is built;
     * otherwise the state is marked added when the id is in the given set.
     */
    private fun createFavoriteState(
        isFavoriteEnabled: Boolean,
        productId: String,
        favoriteProductIds: Set<String>,
    ): FavoriteViewState? {
        return if (isFavoriteEnabled) {
            val isAdded = favoriteProductIds.contains(productId)
            FavoriteViewState(isAdded)
        } else {
            null
        }
    }

    /**
     * The main image is a parsed URL with no explicit position options.
     */
    private fun createImageSourceBasic(url: String): ImageViewState {
        return ImageViewState.Url(value = Uri.parse(url))
    }

    /**
     * The overlay is cropped and centred so that it fills its area.
     */
    private fun createImageSourceWithOptions(url: String): ImageViewState {
        return ImageViewState.Url(
            value = Uri.parse(url),
            imagePosition = ImagePosition(
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
            ),
        )
    }

    /**
     * HORIZONTAL gets the large image and BLOCK the small one; the when has no else, so adding a
     * LayoutStyle value requires a branch here.
     */
    private fun LayoutStyle.toImageSize(): ImageSize {
        return when (this) {
            LayoutStyle.HORIZONTAL -> ImageSize.LARGE
            LayoutStyle.BLOCK -> ImageSize.SMALL
        }
    }

    /**
     * AddToCart and BuyNow build the same navigation from their inner action, combining the
     * product, that action's analytics and the index into a layout; a null inner action yields
     * null.
     */
    private fun createActionButtonModel(
        action: CartAction,
        product: C3Product,
        analyticsData: ProductDetailsAnalytics,
        index: Int,
    ): NavigationAction? {
        return when (action) {
            is CartAction.AddToCart -> {
                action.action?.let {
                    it.toNavigationAction(
                        ItemLayoutFactory.createLayout(
                            product,
                            it.analyticsData,
                            index,
                        ),
                        analyticsData,
                    )
                }
            }

            is CartAction.BuyNow -> {
                action.action?.let {
                    it.toNavigationAction(
                        ItemLayoutFactory.createLayout(
                            product,
                            it.analyticsData,
                            index,
                        ),
                        analyticsData,
                    )
                }
            }

            else -> {
                // Any other action kind is logged and produces no button.
                Logger.d("Unexpected action button: $action.")
                null
            }
        }
    }

    /**
     * One-to-one mapping from the content availability to the view enum; without an else, a new
     * CategoryDetails value will not compile until it is mapped here.
     */
    private fun CategoryDetails.toAvailabilityState(): AvailabilityStatus {
        return when (this) {
            CategoryDetails.AVAILABLE -> AvailabilityStatus.ACTIVE
            CategoryDetails.SCHEDULED -> AvailabilityStatus.AVAILABLE_BY_SCHEDULE
            CategoryDetails.UNAVAILABLE_TILL -> AvailabilityStatus.UNAVAILABLE_TILL
        }
    }
}
