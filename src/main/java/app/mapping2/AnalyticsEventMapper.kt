package app.mapping2

import app.action3.UiAction
import app.charts.model.ProductDetailsAnalytics
import app.customizable.NavigationAction
import app.decoder.DecoderHolder

/**
 * Maps each UiAction to the NavigationAction of the same name and attaches analyticsPayload to
 * every result. The when has no else branch, so a new UiAction subtype will not compile until it
 * gets a branch here. There are three exceptions to the naming: ScrollToBlock and ReplaceBlock
 * become NavigationAction.BlockAction, not Action, and OpenAnyScreen becomes OpenAnyC3.
 * productDetailsAnalytics is read only by the AddToCart branch and is ignored for every other
 * action. Callers mapping any other action can leave it at its null default.
 */
fun UiAction.toAnalyticsEvent(
    analyticsPayload: DecoderHolder,
    productDetailsAnalytics: ProductDetailsAnalytics? = null
): NavigationAction = when (this) {
    is UiAction.OpenCategory ->
        NavigationAction.Action.OpenCategory(categoryId, categoryName, analyticsPayload)

    is UiAction.OpenMerchant ->
        NavigationAction.Action.OpenMerchant(
            merchantId, groupId, tagId,
            merchant, merchantHeaderKind, analyticsPayload
        )

    is UiAction.OpenTorvaTix ->
        NavigationAction.Action.OpenTorvaTix(
            merchantId, blockId, analyticsPayload
        )

    is UiAction.OpenProduct ->
        NavigationAction.Action.OpenProduct(productId, product, analyticsPayload)

    is UiAction.OpenOrder ->
        NavigationAction.Action.OpenOrder(orderId, analyticsPayload)

    is UiAction.OpenOrders ->
        NavigationAction.Action.OpenOrders(analyticsPayload)

    is UiAction.OpenOrderHistory ->
        NavigationAction.Action.OpenOrderHistory(analyticsPayload)

    is UiAction.OrderAgain ->
        NavigationAction.Action.OrderAgain(merchantId, selectedItems, analyticsPayload)

    is UiAction.OpenTopUps ->
        NavigationAction.Action.OpenTopUps(analyticsPayload)

    is UiAction.OpenTopUp ->
        NavigationAction.Action.OpenTopUp(topUpId, analyticsPayload)

    is UiAction.OpenSubscriptions ->
        NavigationAction.Action.OpenSubscriptions(analyticsPayload)

    is UiAction.OpenSubscription ->
        NavigationAction.Action.OpenSubscription(subscriptionId, analyticsPayload)

    is UiAction.OpenWallet ->
        NavigationAction.Action.OpenWallet(analyticsPayload)

    is UiAction.OpenWalletHistory ->
        NavigationAction.Action.OpenWalletHistory(analyticsPayload)

    is UiAction.OpenCourier ->
        NavigationAction.Action.OpenCourier(analyticsPayload)

    is UiAction.OpenTaxi ->
        NavigationAction.Action.OpenTaxi(analyticsPayload)

    is UiAction.OpenCart ->
        NavigationAction.Action.OpenCart(analyticsPayload)

    is UiAction.OpenEmailEditor ->
        NavigationAction.Action.OpenEmailEditor(analyticsPayload)

    is UiAction.OpenLoyalty ->
        NavigationAction.Action.OpenLoyalty(analyticsPayload)

    is UiAction.OpenReferral ->
        NavigationAction.Action.OpenReferral(analyticsPayload)

    is UiAction.ScrollToBlock ->
        NavigationAction.BlockAction.ScrollToBlock(blockId, targetId, analyticsPayload)

    is UiAction.ShowBlock ->
        NavigationAction.Action.ShowBlock(block, title, analyticsPayload)

    is UiAction.ReplaceBlock ->
        NavigationAction.BlockAction.ReplaceBlock(data, analyticsPayload)

    is UiAction.AddToCart ->
        NavigationAction.Action.AddToCart(
            productId, merchantId,
            addToCartData, analyticsData, null,
            productDetailsAnalytics = productDetailsAnalytics, analyticsPayload = analyticsPayload
        )

    is UiAction.OpenDigitalProduct ->
        NavigationAction.Action.OpenDigitalProduct(productId, product, analyticsPayload)

    is UiAction.OpenDigitalProductCheckout ->
        NavigationAction.Action.OpenDigitalProductCheckout(productId, merchantId, analyticsPayload)

    is UiAction.OpenAnyScreen ->
        NavigationAction.Action.OpenAnyC3(screenRequestUrl, screenName, analyticsPayload)

    is UiAction.CopyText ->
        NavigationAction.Action.CopyText(text, analyticsPayload)

    is UiAction.DirectLink ->
        NavigationAction.Action.DirectLink(screenId, analyticsPayload)

    is UiAction.OpenAnnounce ->
        NavigationAction.Action.OpenAnnounce(contentId, analyticsPayload)

    is UiAction.OpenUrl ->
        NavigationAction.Action.OpenUrl(uri, analyticsPayload)
}
