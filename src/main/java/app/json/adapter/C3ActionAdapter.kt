/*
 * Turns a JSON string holding an action URL into a UiAction. It parses the string as an Android
 * Uri, dispatches on the path and reads parameters from the query string. Structured data that a
 * URL cannot carry arrives through a ContextTag.Data. The enclosing adapter attaches that tag to
 * the JsonReader beforehand, and the data is converted with fromJsonValue through the adapters
 * held as fields. Every action also gets analytics fields from the same query string. Unknown
 * paths become an external link for http and https URLs and null otherwise.
 */
package app.json.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import android.net.Uri
import app.action3.BlockData
import app.action3.BlockData.LoaderBlockReplacement
import app.action3.CachedRequest
import app.action3.ShimmerBlockReplacement
import app.action3.UiAction
import app.action3.UiAction.AddToCart
import app.action3.UiAction.CopyText
import app.action3.UiAction.DirectLink
import app.action3.UiAction.OpenAnnounce
import app.action3.UiAction.OpenAnyScreen
import app.action3.UiAction.OpenCart
import app.action3.UiAction.OpenCategory
import app.action3.UiAction.OpenCourier
import app.action3.UiAction.OpenDigitalProduct
import app.action3.UiAction.OpenDigitalProductCheckout
import app.action3.UiAction.OpenEmailEditor
import app.action3.UiAction.OpenLoyalty
import app.action3.UiAction.OpenMerchant
import app.action3.UiAction.OpenTorvaTix
import app.action3.UiAction.OpenOrder
import app.action3.UiAction.OpenOrderHistory
import app.action3.UiAction.OpenOrders
import app.action3.UiAction.OpenProduct
import app.action3.UiAction.OpenReferral
import app.action3.UiAction.OpenSubscription
import app.action3.UiAction.OpenSubscriptions
import app.action3.UiAction.OpenTaxi
import app.action3.UiAction.OpenTopUp
import app.action3.UiAction.OpenTopUps
import app.action3.UiAction.OpenUrl
import app.action3.UiAction.OpenWallet
import app.action3.UiAction.OpenWalletHistory
import app.action3.UiAction.OrderAgain
import app.action3.UiAction.ReplaceBlock
import app.action3.UiAction.ScrollToBlock
import app.action3.UiAction.ShowBlock
import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import app.catalog.model.CatalogItemLabel
import app.catalog.model.ImageSize
import app.checkout.util2.getRequiredQueryParameter
import app.decoder.AnalyticsData2
import app.di.ContextTag
import logging.Logger
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.SelectedItems
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3BlocksResponse

/**
 * Typed as UiAction? so that fromJson can return null for an unrecognised action instead of
 * throwing.
 */
class C3ActionAdapter(
    moshi: Moshi,
) : JsonAdapter<UiAction?>() {

    /**
     * These adapters decode the Java-object form held in the context tag, not the reader stream.
     * They serve showBlock, product, merchant, addProductToCart, orderAgain and replaceBlocks of
     * kind CONTEXT.
     */
    private val blocksResponseAdapter: JsonAdapter<C3BlocksResponse> = moshi.adapter(C3BlocksResponse::class.java)
    private val blockAdapter: JsonAdapter<CatalogItemLabel> = moshi.adapter(CatalogItemLabel::class.java)
    private val merchantAdapter: JsonAdapter<Merchant> = moshi.adapter(Merchant::class.java)
    private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java)
    private val selectedItemsAdapter: JsonAdapter<SelectedItems> = moshi.adapter(SelectedItems::class.java)
    private val addToCartItemAdapter: JsonAdapter<AddToCartData> = moshi.adapter(AddToCartData::class.java)

    /**
     * Constant names must match the replaceKind query value exactly, because valueOf is
     * case-sensitive and throws IllegalArgumentException on any other string.
     */
    enum class ReplaceKind {
        LOADER,
        CONTEXT,
        SHIMMERS,
    }

    /**
     * Each of the four parameters may be absent and then stays null in AnalyticsData2. Some routes
     * read blockId or targetId again as their own fields.
     */
    private fun parseTarget(uri: Uri) =
        AnalyticsData2(
            uri.getQueryParameter("targetKind"),
            uri.getQueryParameter("targetSubKind"),
            uri.getQueryParameter("targetId"),
            uri.getQueryParameter("blockId")
        )

    /**
     * markerId and replaceKind are mandatory and throw when absent. filterBlocksByMarkerId
     * defaults to false and, by Android's rules, is false only for the values false or 0.
     */
    private fun parseReplaceBlocks(uri: Uri, tag: ContextTag?): BlockData {
        val markerId = uri.getQueryParameter("markerId")!!
        val replaceKind = ReplaceKind.valueOf(uri.getQueryParameter("replaceKind")!!)
        val blocksUrl = uri.getQueryParameter("blocksUrl")
        val filterByMarkerId = uri.getBooleanQueryParameter("filterBlocksByMarkerId", false)

        return when (replaceKind) {
            // LOADER and SHIMMERS differ only in the result type. Both fetch from blocksUrl, so
            // that parameter is required for them and ignored by CONTEXT.
            ReplaceKind.LOADER -> LoaderBlockReplacement(
                markerId = markerId,
                filterBlocksByMarkerId = filterByMarkerId,
                blocksUrl = blocksUrl!!,
            )

            ReplaceKind.CONTEXT -> {
                // CONTEXT takes its blocks from the embedded data instead of a URL. It throws when
                // the reader carries no ContextTag.Data or the data decodes to null.
                val blocksResponse = blocksResponseAdapter.fromJsonValue((tag as ContextTag.Data).data)
                val blocks = blocksResponse!!.blocks
                CachedRequest(
                    markerId = markerId,
                    filterBlocksByMarkerId = filterByMarkerId,
                    blocks = blocks,
                )
            }

            ReplaceKind.SHIMMERS -> ShimmerBlockReplacement(
                markerId = markerId,
                filterBlocksByMarkerId = filterByMarkerId,
                blocksUrl = blocksUrl!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UiAction?) {
        error("C3ActionAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): UiAction? {
        val url = reader.nextString()
        val uri = Uri.parse(url)

        // The tag is null when the outer adapter set NoContextTag or set nothing. Routes that need
        // the data then throw through !! or the cast, while product, digitalProduct, merchant and
        // addProductToCart just leave their payload null.
        val tag = reader.tag(ContextTag::class.java) as? ContextTag.Data
        val analyticsData = parseTarget(uri)

        // Matching uses only the path, so the scheme and host are ignored. Any URL with the path
        // /action/cart gives OpenCart, even an https one, and only paths missing from this list
        // reach the web-link fallback. Parameters read with !! are required and throw
        // NullPointerException when absent.
        return when (uri.path) {
            "/c3/showBlock" -> ShowBlock(
                block = blockAdapter.fromJsonValue(tag!!.data)!!,
                title = uri.getQueryParameter("title"),
                analyticsData = analyticsData,
            )

            "/c3/scrollToBlock" -> ScrollToBlock(
                blockId = uri.getQueryParameter("blockId")!!,
                targetId = uri.getQueryParameter("targetId"),
                analyticsData = analyticsData,
            )

            "/c3/addProductToCart" -> AddToCart(
                addToCartData = tag?.data?.let { addToCartItemAdapter.fromJsonValue(it) },
                productId = uri.getRequiredQueryParameter("productId"),
                merchantId = uri.getRequiredQueryParameter("merchantId"),
                analyticsData = analyticsData
            )

            "/c3/replaceBlocks" -> ReplaceBlock(
                data = parseReplaceBlocks(uri, tag),
                analyticsData = analyticsData,
            )

            "/catalog/product" -> OpenProduct(
                product = tag?.data?.let { productAdapter.fromJsonValue(it) },
                productId = uri.getQueryParameter("productId")!!,
                analyticsData = analyticsData,
            )

            "/catalog/digitalProduct" -> OpenDigitalProduct(
                product = tag?.data?.let { productAdapter.fromJsonValue(it) },
                productId = uri.getQueryParameter("productId")!!,
                analyticsData = analyticsData,
            )

            "/catalog/merchant" -> OpenMerchant(
                merchant = tag?.data?.let { merchantAdapter.fromJsonValue(it) },
                merchantHeaderKind = uri.getQueryParameter("merchantHeaderKind")?.let { ImageSize.valueOf(it) } ?: ImageSize.LARGE,
                merchantId = uri.getQueryParameter("merchantId")!!,
                groupId = uri.getQueryParameter("groupId"),
                tagId = uri.getQueryParameter("tagId"),
                analyticsData = analyticsData,
            )

            "/catalog/torvaTix" -> OpenTorvaTix(
                merchantId = uri.getQueryParameter("merchantId")!!,
                analyticsData = analyticsData,
                blockId = uri.getQueryParameter("blockId")!!,
            )

            "/catalog/category" -> OpenCategory(
                categoryId = uri.getQueryParameter("categoryId")!!,
                categoryName = uri.getQueryParameter("categoryName"),
                analyticsData = analyticsData,
            )

            "/catalog/c3" -> OpenAnyScreen(
                screenRequestUrl = uri.getQueryParameter("screenRequestUrl")!!,
                screenName = uri.getQueryParameter("screenName")!!,
                analyticsData = analyticsData,
            )

            "/catalog/directLink/screen" -> DirectLink(
                uri.getQueryParameter("screenId")!!,
                analyticsData = analyticsData,
            )

            // all kinds of common actions
            "/action/orderAgain" -> {
                // orderAgain reads no query parameters of its own besides analytics; the merchant
                // and items both come from context data, which must be present.
                val data = tag!!.data
                val items = selectedItemsAdapter.fromJsonValue(data)!!
                OrderAgain(
                    merchantId = items.merchantId,
                    selectedItems = items.items,
                    analyticsData = analyticsData,
                )
            }

            "/action/topups" -> OpenTopUps(analyticsData)

            "/action/checkout/topups" -> OpenTopUp(
                topUpId = uri.getQueryParameter("topupId")!!,
                analyticsData = analyticsData,
            )

            "/action/checkout/digitalProduct" -> OpenDigitalProductCheckout(
                productId = uri.getQueryParameter("productId")!!,
                merchantId = uri.getQueryParameter("merchantId")!!,
                analyticsData = analyticsData,
            )

            "/action/order" -> OpenOrder(
                orderId = uri.getQueryParameter("orderId")!!,
                analyticsData = analyticsData,
            )

            "/action/orders/history" -> OpenOrderHistory(
                analyticsData = analyticsData,
            )

            "/action/announce_open" -> OpenAnnounce(uri.getQueryParameter("contentId")!!, analyticsData)

            "/action/orders" -> OpenOrders(analyticsData)

            "/action/subscriptions" -> OpenSubscriptions(analyticsData)

            "/action/subscription" -> OpenSubscription(uri.getQueryParameter("subscriptionId")!!, analyticsData)

            "/action/wallet" -> OpenWallet(analyticsData)

            "/action/walletHistory" -> OpenWalletHistory(analyticsData)

            "/action/cart" -> OpenCart(analyticsData)

            "/action/loyalty" -> OpenLoyalty(analyticsData)

            "/action/taxi" -> OpenTaxi(analyticsData)

            "/action/courier" -> OpenCourier(analyticsData)

            "/action/referral" -> OpenReferral(analyticsData)

            "/action/emailEditor" -> OpenEmailEditor(analyticsData)

            "/action/textCopy" -> {
                // getQueryParameter returns the decoded value, so percent-encoded text is copied
                // in readable form.
                val text = uri.getQueryParameter("text")!!
                CopyText(text = text, analyticsData = analyticsData)
            }

            else -> {
                // For web links the full URL is kept for opening, but the analytics targetId
                // becomes the URL with its query removed. For example, a link ending in
                // /sale?ref=7 is reported as ending in /sale.
                if (uri.scheme in listOf("http", "https")) {
                    OpenUrl(
                        uri = url, analyticsData = analyticsData.copy(
                            targetId = uri.buildUpon().clearQuery().build().toString(),
                        )
                    )
                } else {
                    // Any other scheme with an unknown path is logged and returns null instead of
                    // failing the surrounding parse.
                    Logger.d("Unknown action: $uri")
                    null
                }
            }
        }
    }
}
