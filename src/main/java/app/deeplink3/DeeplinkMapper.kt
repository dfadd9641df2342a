/*
 * Turns a parsed deeplink action into the navigation destination the app should open. A single
 * stateless method matches each action subtype and copies that action's identifiers into the
 * matching destination's constructor. Order and product actions have their own subtypes, which are
 * matched a second time. The class keeps no state, so it can be called any number of times and in
 * any order.
 */
package app.deeplink3

import app.action2.Destination.OpenDestination
import app.deeplink.Deeplink.DeeplinkAction
import app.order5.OrderParcelable

class DeeplinkMapper {

    /**
     * The when is used as an expression with no else branch, so it must cover every action
     * subtype. Adding a new subtype therefore fails to compile until a branch is added here.
     */
    fun toAction(deeplinkInfo: DeeplinkAction): OpenDestination = when(deeplinkInfo) {
        is DeeplinkAction.OpenCategories -> {
            // Category id and name are passed through unchanged, in the same order, to both the
            // plural and the single category destinations.
            OpenDestination.OpenCategories(
                deeplinkInfo.categoryId,
                deeplinkInfo.categoryName
            )
        }

        is DeeplinkAction.OpenCategory -> {
            OpenDestination.OpenCategory(
                deeplinkInfo.categoryId,
                deeplinkInfo.categoryName
            )
        }

        is DeeplinkAction.OpenCart -> {
            // Only the screen id is carried over to the cart destination; the other branches with
            // empty constructors build destinations from the action type alone.
            OpenDestination.OpenCart(
                deeplinkInfo.screenId
            )
        }

        is DeeplinkAction.OpenFavorites -> {
            OpenDestination.OpenVouchers()
        }

        is DeeplinkAction.OpenCheckoutTopUp -> {
            OpenDestination.OpenTopUpsCheckout()
        }

        is DeeplinkAction.OpenHome -> {
            OpenDestination.OpenFeed()
        }

        is DeeplinkAction.OpenHelp -> {
            OpenDestination.OpenHelp()
        }

        is DeeplinkAction.OpenWallet -> {
            OpenDestination.OpenWallet()
        }

        is DeeplinkAction.OpenProfile -> {
            OpenDestination.OpenProfile()
        }

        is DeeplinkAction.OpenMerchantDetails -> {
            // The action's tagId is passed as groupItemId. The header kind is the fourth argument
            // and is passed by position after the named ones.
            OpenDestination.OpenMerchant(
                merchantId = deeplinkInfo.merchantId,
                groupId = deeplinkInfo.groupId,
                groupItemId = deeplinkInfo.tagId,
                deeplinkInfo.merchantHeaderKind
            )
        }

        is DeeplinkAction.OpenNotifications -> {
            OpenDestination.OpenOrders()
        }

        is DeeplinkAction.OpenOffers -> {
            OpenDestination.OpenTopUps()
        }

        is DeeplinkAction.OpenOrder -> {
            // OrderDetails and OrderTaxi both carry a whole order and are wrapped as OrderParcel.
            // OrderProgress carries only an id and becomes OrderIdParcel. All three end in the
            // same OpenOrder destination.
            val orderParcelable = when(deeplinkInfo) {
                is DeeplinkAction.OpenOrder.OrderDetails -> {
                    OrderParcelable.OrderParcel(
                        deeplinkInfo.order
                    )
                }

                is DeeplinkAction.OpenOrder.OrderProgress -> {
                    OrderParcelable.OrderIdParcel(
                        deeplinkInfo.orderId
                    )
                }

                is DeeplinkAction.OpenOrder.OrderTaxi -> {
                    OrderParcelable.OrderParcel(
                        deeplinkInfo.order
                    )
                }
            }

            OpenDestination.OpenOrder(
                order = orderParcelable
            )
        }

        is DeeplinkAction.OpenOrders -> {
            OpenDestination.OpenDeliveries()
        }

        is DeeplinkAction.OpenPromotions -> {
            OpenDestination.OpenSubscriptions()
        }

        is DeeplinkAction.OpenProduct -> {
            // The nested when is itself the branch's value. A DigitalProduct2 maps to the digital
            // product screen and a RegularProduct to the delivery one, each keyed only by
            // productId.
            when(deeplinkInfo) {
                is DeeplinkAction.OpenProduct.DigitalProduct2 -> {
                    OpenDestination.OpenProduct.OpenDigital(
                        deeplinkInfo.productId
                    )
                }

                is DeeplinkAction.OpenProduct.RegularProduct -> {
                    OpenDestination.OpenProduct.OpenDelivery(
                        deeplinkInfo.productId
                    )
                }
            }
        }

        is DeeplinkAction.OpenSettings -> {
            OpenDestination.OpenSettings()
        }

        is DeeplinkAction.OpenReviews -> {
            OpenDestination.OpenTransactions()
        }

        is DeeplinkAction.OpenSubscription -> {
            // Only the subscription id comes from the action. The two positional arguments are
            // always null and false here, and the source is always tagged DEEPLINK.
            OpenDestination.OpenSubscription(
                subscriptionId = deeplinkInfo.subscriptionId,
                null,
                false,
                subscriptionSource = OpenDestination.OpenSubscription.SubscriptionSource.DEEPLINK
            )
        }

        is DeeplinkAction.OpenUrl -> {
            OpenDestination.OpenUrl(
                url = deeplinkInfo.url,
                title = deeplinkInfo.name
            )
        }

        is DeeplinkAction.OpenWishlist -> {
            OpenDestination.OpenWishlist()
        }

        is DeeplinkAction.OpenStory -> {
            OpenDestination.OpenStory(
                storyId = deeplinkInfo.storyId
            )
        }

        is DeeplinkAction.OpenDirectScreen -> {
            // The action's screenId is used as the tab the direct screen first shows.
            OpenDestination.OpenDirectScreen(
                initialTabId = deeplinkInfo.screenId
            )
        }

        is DeeplinkAction.OpenDigitalProductCheckout -> {
            // The action's merchantId is passed to the checkout as storeId, alongside the product
            // id.
            OpenDestination.OpenDigitalProductCheckout(
                storeId = deeplinkInfo.merchantId,
                productId = deeplinkInfo.productId
            )
        }
    }
}
