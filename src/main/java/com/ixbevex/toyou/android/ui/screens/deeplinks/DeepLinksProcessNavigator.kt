/*
 * Turns deep-link screen names and their data into activity intents and never creates fragments.
 * createActivityIntent builds the main, authorization and app-update intents itself and returns
 * them directly, each with its own flags. Every other name goes to
 * createActivityIntentDependingOnTaskState. That method builds the target intent and, when the
 * hosting activity is its task's root, wraps it in a MainActivity routing intent. Each case casts
 * data to the type it expects, so the payload must match the screen name or the cast throws.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.toyou.android.app.entity.subscription.SubscriptionData
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.model.client.catalog.Category
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.toNew
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiCompletingActivity
import com.ixbevex.toyou.android.utils.SafeSupportAppNavigator

import java.util.Optional

/**
 * The activity is kept as the context for every intent factory and is queried for its task-root
 * state when an intent is built.
 */
internal class DeepLinksProcessNavigator(
    private val activity: AppCompatActivity,
    containerId: Int
) : SafeSupportAppNavigator(activity, containerId) {

    /**
     * Null is returned for every key, so no screen key maps to a fragment here.
     */
    override fun createFragment(screenKey: String?, data: Any?): Nothing? =
        null

    override fun createActivityIntent(screenName: String?, data: Any?): Intent? {
        // Screens matched here return at once and never get the routing wrapper used for the other
        // names. The cast for "main" throws if data is not a MainScreenLaunchMode, null included.
        when (screenName) {
            "main" ->
                return when (data as MainScreenLaunchMode) {
                    MainScreenLaunchMode.REGULAR_MODE ->
                        MainActivity.getStartIntentForSplash(context = activity)
                    MainScreenLaunchMode.ORDERS_TAB_MODE ->
                        MainActivity.getStartIntentForOrders(activity, null).apply {
                            // CLEAR_TASK takes effect only with NEW_TASK; adding them keeps any
                            // flags the factory set, which the assignments below replace.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    MainScreenLaunchMode.SHOPPING_TAB_MODE ->
                        MainActivity.getStartIntentForShopping(context = activity).apply {
                            // Assigning flags replaces whatever the factory set, leaving only
                            // SINGLE_TOP.
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                    MainScreenLaunchMode.FALLBACK_MODE ->
                        MainActivity.getStartIntent(activity, null).apply {
                            // Flags are replaced only when this activity is the task root;
                            // otherwise the factory's flags stay unchanged.
                            if (activity.isTaskRoot) flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                }
            "authorization_screen" -> {
                // A DeepLinkIntentParams payload selects the deep-link variant; any other data,
                // null included, gets the plain start intent.
                val intent = if (data is DeepLinkIntentParams) {
                    AuthorizationActivity.getStartIntentForDeeplink(
                        context = activity,
                        params = data
                    )
                } else {
                    AuthorizationActivity.getStartIntent(context = activity)
                }
                // Both variants end with their flags replaced by NEW_TASK alone.
                return intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            }
            "app_update_screen" -> {
                // The payload must be a String URL; the VIEW intent has no explicit target, so the
                // system picks the app that opens it.
                val marketUrl = data as String
                return Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
            }
        }
        // Reached for every other name, including a null one.
        return createActivityIntentDependingOnTaskState(screenName, data)
    }

    /**
     * Covers the Optional, Pair and Triple casts below: only the outer type is checked at runtime,
     * so a wrong element type fails later, where the element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createActivityIntentDependingOnTaskState(screenName: String?, data: Any?): Intent? {
        // Each branch yields the target intent, or null for an unknown name; the elvis at the end
        // then returns null without wrapping. An empty Optional for wallet_subscriptions gives a
        // null subscription id.
        val intent = when (screenName) {
            "wallet_screen" ->
                MainActivity.getStartIntentForWallet(context = activity)
            "wallet_top_up" ->
                if (data is String) {
                    // Taken when the payload is a String, which becomes the checkout URL; any
                    // other payload, null included, opens the plain top-up.
                    MainActivity.getStartIntentForTopUpCheckout(
                        context = activity,
                        url = data
                    )
                } else {
                    MainActivity.getStartIntentForTopUp(context = activity)
                }
            "wallet_subscriptions" ->
                MainActivity.getStartIntentForSubscription(
                    context = activity,
                    data = SubscriptionData(
                        subscriptionSource = SubscriptionSource.DEEPLINK,
                        subscriptionId = (data as Optional<String>).orElse(null)
                    )
                )
            "courier_screen" ->
                MainActivity.getStartIntentForCourier(context = activity)
            "catalog_merchants" -> {
                // After this cast data is smart-cast to Category; a null category name becomes an
                // empty title.
                data as Category
                MainActivity.getStartIntentForCatalog(
                    context = activity,
                    args = CatalogFeature.Args.MerchantList(
                        data.id,
                        data.name ?: "",
                        false
                    )
                )
            }
            "catalog_subcategory" -> {
                data as Category
                MainActivity.getStartIntentForCatalog(
                    context = activity,
                    args = CatalogFeature.Args.CategoryList(
                        categoryId = data.id,
                        categoryTitle = data.name ?: ""
                    )
                )
            }
            "catalog_category_screen" -> {
                // The second element is passed as the tag id and may be null.
                data as Pair<Category, String?>
                val category = data.first
                val query = data.second
                MainActivity.getStartIntentForCatalog(
                    context = activity,
                    args = CatalogFeature.Args.CategoryDetails(
                        categoryId = category.id,
                        categoryTitle = category.name ?: "",
                        isSpecial = category.isSpecial,
                        tagId = query
                    )
                )
            }
            "catalog_merchant_details_screen" -> {
                // The group and tag id slots are declared nullable and are passed through as
                // given.
                data as Triple<Merchant, Group?, String?>
                val merchant = data.first
                val group = data.second
                val query = data.third
                MainActivity.getStartIntentForCatalog(
                    context = activity,
                    args = CatalogFeature.Args.MerchantDetails(
                        merchant = merchant,
                        group = group,
                        tagId = query
                    )
                )
            }
            "product_details_screen" ->
                MainActivity.getStartIntentForCatalog(
                    context = activity,
                    args = data as CatalogFeature.Args.ProductDetails
                )
            "order_details_screen" ->
                MainActivity.getStartIntentForOrder(
                    activity,
                    (data as Order).id,
                    null
                )
            "order_progress_screen" ->
                MainActivity.getStartIntentForOrder(
                    activity,
                    data as String,
                    null
                )
            "order_completed_screen" -> {
                // The Order is converted with toNew before TaxiCompletingActivity receives it.
                data as Order
                TaxiCompletingActivity.createIntent(
                    context = activity,
                    order = data.toNew()
                )
            }
            "taxi_screen" ->
                TaxiActivity.getStartIntent(
                    context = activity,
                    selectedTypeId = data as String?
                )
            else ->
                null
        }?: return null
        // Example: taxi_screen with null data while this activity is the task root returns
        // MainActivity's routing intent, with the TaxiActivity intent as its starting intent. If
        // the activity is not the root, the TaxiActivity intent is returned unchanged.
        return if (activity.isTaskRoot) MainActivity.getStartIntentForRouting(
            context = activity,
            startingIntent = intent
        ) else intent
    }
}
