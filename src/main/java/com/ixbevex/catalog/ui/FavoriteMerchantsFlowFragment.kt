/*
 * Hosts a small navigation flow that starts at the favorite-merchants list and can open merchant
 * details and product details inside it. The fragment's Dagger component is held in a ViewModel.
 * It is built from dependencies taken from the parent fragment or the activity, and injected in
 * onCreate. createFragment turns each screen key and its Args payload into a child fragment. Child
 * features send actions back through executeFeatureAction: moves within the flow go through the
 * router, and every other request becomes a FavoriteMerchantsFeature action handed to the
 * coordinator.
 */
package com.ixbevex.catalog.ui

import app.catalog.model.HomeSection
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.route.AppScreen
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.DaggerFavoriteMerchantsFeature_Component
import com.ixbevex.catalog.FavoriteMerchantsFeature
import com.ixbevex.catalog.entity.CatalogDetailsData
import com.ixbevex.catalog.ui.favoritemerchantlist.FavoriteMerchantListFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFlowFragment
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.CategoryItemKind
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import java.io.Serializable
import javax.inject.Inject

class FavoriteMerchantsFlowFragment : FlowFragment() {

    /**
     * Assigned by componentViewModel.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<FavoriteMerchantsFeature.Action>

    /**
     * Reads the value that create() stored in the arguments. A missing bundle or key gives null,
     * while a stored value that is not an AppScreen throws ClassCastException.
     */
    private val parentScreen: AppScreen? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PARENT_SCREEN)
        if (value != null && value !is AppScreen) {
            throw ClassCastException("Property $ARG_PARENT_SCREEN has different class type")
        }
        value
    }

    /**
     * The factory ignores modelClass and always builds the component. The unchecked cast holds
     * because this delegate only ever requests FavoriteMerchantsFeature.Component.
     */
    private val componentViewModel by viewModels<FavoriteMerchantsFeature.Component> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                createComponent() as T
        }
    }

    /**
     * Returns the ViewModel-held instance, so every read gives the same component for as long as
     * that ViewModel lives.
     */
    override val component: Any?

        get() = getComponent()


    override fun getComponent() = componentViewModel

    /**
     * Runs only when the ViewModel is first created. An owner whose component is not
     * FavoriteMerchantsFeature.Dependencies is skipped like a missing owner, and if neither owner
     * fits, a plain Exception is thrown.
     */
    private fun createComponent(): FavoriteMerchantsFeature.Component {
        // The parent fragment's component is preferred; the activity's is the fallback.
        val parentComponent = (parentFragment as? ComponentOwner)?.component as? FavoriteMerchantsFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? FavoriteMerchantsFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        return DaggerFavoriteMerchantsFeature_Component.factory().create(parentComponent)
    }

    /**
     * The router opens this key first, so the list screen is the root of the flow.
     */
    override fun getStartScreen(): String = SCREEN_FAVORITE_MERCHANT_LIST

    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        // The data argument must match the key's Args subclass, because the casts below throw
        // ClassCastException on any other type. Unknown keys return null.
        return when (screenKey) {
            SCREEN_FAVORITE_MERCHANT_LIST -> FavoriteMerchantListFeature.createFragment(parentScreen)

            SCREEN_MERCHANT_DETAILS -> {
                val args = data as Args.MerchantDetails
                // A merchant whose contains equals HomeSection.GROUPS opens as a merchant group,
                // and any other value opens as a tags view. Both branches build the same merchant
                // data and leave groupId (and tagId) null.
                val merchantArgs = if (args.merchant.contains == HomeSection.GROUPS) {
                    val merchantDetails = CatalogDetailsData.Merchant(
                        id = args.merchant.id,
                        title = args.merchant.name,
                        backgroundImage = args.merchant.imageBackground,
                        logoImage = args.merchant.image,
                        rating = args.merchant.rating,
                    )

                    CatalogDetailsFeature.Args.MerchantGroup(merchantData = merchantDetails, groupId = null)
                } else {
                    val merchantDetails = CatalogDetailsData.Merchant(
                        id = args.merchant.id,
                        title = args.merchant.name,
                        backgroundImage = args.merchant.imageBackground,
                        logoImage = args.merchant.image,
                        rating = args.merchant.rating,
                    )

                    CatalogDetailsFeature.Args.MerchantTags(merchantData = merchantDetails, groupId = null, tagId = null)
                }

                CatalogDetailsFeature.createFragment(merchantArgs)
            }

            SCREEN_PRODUCT_DETAILS -> {
                val args = data as Args.ProductDetails
                // Product details always open with a count of 1 and no note. Options and language
                // come straight from the navigation args.
                ProductDetailsFeature.createProductDetailsFragment(
                    ProductDetailsFeature.Args(
                        productId = args.productId,
                        count = 1,
                        options = args.options,
                        note = null,
                        language = args.language
                    )
                )
            }

            else -> null
        }
    }

    /**
     * Injection comes before super.onCreate so the coordinator is set before any base-class setup
     * in onCreate. The first use of componentViewModel here also triggers createComponent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        componentViewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Leaving the whole flow is handed to the coordinator, while the router.exit calls below only
     * act inside the flow.
     */
    override fun onExit() {
        coordinator.execute(FavoriteMerchantsFeature.Action.Exit())
    }

    /**
     * Action types not listed here are ignored, because this when has no else branch.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is FavoriteMerchantListFeature.Action -> executeFavoriteMerchantListAction(action)
            is CatalogDetailsFeature.Action -> executeCatalogDetailsAction(action)
            is ProductDetailsFeature.Action -> executeProductDetailsAction(action)
        }
    }

    private fun executeFavoriteMerchantListAction(action: FavoriteMerchantListFeature.Action) {
        when (action) {
            is FavoriteMerchantListFeature.Action.Exit -> {
                router.exit()
            }

            is FavoriteMerchantListFeature.Action.OpenMerchant -> {
                // Wraps the merchant in Args.MerchantDetails, which createFragment reads back for
                // SCREEN_MERCHANT_DETAILS.
                router.navigateTo(SCREEN_MERCHANT_DETAILS, Args.MerchantDetails(action.merchant))
            }
        }
    }

    private fun executeCatalogDetailsAction(action: CatalogDetailsFeature.Action) {
        when (action) {
            is CatalogDetailsFeature.Action.Exit -> {
                router.exit()
            }

            is CatalogDetailsFeature.Action.OpenCart -> {
                // The cart is outside this flow, so the request is handed to the coordinator.
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenCart())
            }

            is CatalogDetailsFeature.Action.OpenLocationSelector -> {
                // The request code and delivery location are passed on unchanged, so the
                // coordinator can match the result to this request.
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenLocationSelector(action.requestCode, action.deliveryLocation))
            }

            is CatalogDetailsFeature.Action.OpenProduct -> {
                // Only productId, options and language are carried. Count and note are fixed later
                // in createFragment.
                router.navigateTo(
                    SCREEN_PRODUCT_DETAILS,
                    Args.ProductDetails(
                        productId = action.productId,
                        options = action.options,
                        language = action.language,
                    )
                )
            }

            is CatalogDetailsFeature.Action.OpenSearch -> {
                // The search source is always MerchantScreen, whichever merchant view sent the
                // request.
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenSearch(CatalogFeature.SearchSourceScreen.MerchantScreen))
            }

            is CatalogDetailsFeature.Action.ShareMerchant -> {
                coordinator.execute(FavoriteMerchantsFeature.Action.ShareMerchant(action.merchant))
            }

            is CatalogDetailsFeature.Action.OpenSubscriptions -> {
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenSubscriptions(action.subscriptionId))
            }

            is CatalogDetailsFeature.Action.OpenCallSupport -> {
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenCallSupport(action.phoneNumber))
            }

            is CatalogDetailsFeature.Action.OpenSupportConversation -> {
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    private fun executeProductDetailsAction(action: ProductDetailsFeature.Action) {
        when (action) {
            is ProductDetailsFeature.Action.Exit -> {
                router.exit()
            }

            is ProductDetailsFeature.Action.OpenCart -> {
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenCart())
            }

            is ProductDetailsFeature.Action.OpenMerchant -> {
                // Product details can open merchant details again, so the stack can alternate
                // between merchant and product screens.
                router.navigateTo(
                    SCREEN_MERCHANT_DETAILS,
                    Args.MerchantDetails(action.merchant)
                )
            }

            is ProductDetailsFeature.Action.ShareProduct -> {
                // Product, options, count and note are all forwarded as given.
                coordinator.execute(FavoriteMerchantsFeature.Action.ShareProduct(action.product, action.options, action.count, action.note))
            }

            is ProductDetailsFeature.Action.ShowMedia -> {
                // The item position travels with the list, so the media viewer can open at the
                // chosen item.
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenMedia(action.mediaItems, action.itemPosition))
            }

            is ProductDetailsFeature.Action.OpenCallSupport -> {
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenCallSupport(action.phoneNumber))
            }

            is ProductDetailsFeature.Action.OpenSupportConversation -> {
                coordinator.execute(FavoriteMerchantsFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    /**
     * Each subclass is the payload for one screen key. MerchantDetails goes with
     * SCREEN_MERCHANT_DETAILS and ProductDetails goes with SCREEN_PRODUCT_DETAILS, and the list
     * screen needs none.
     */
    sealed class Args: Serializable {
        data class MerchantDetails(val merchant: Merchant): Args()
        data class ProductDetails(
            val productId: String,
            val options: Set<CartItemOptionValue>,
            val language: Language? = null,
        ) : Args()
    }

    companion object {
        private const val SCREEN_FAVORITE_MERCHANT_LIST = "screen_favorite_merchant_list"
        private const val SCREEN_MERCHANT_DETAILS = "screen_merchant_details"
        private const val SCREEN_PRODUCT_DETAILS = "screen_product_details"

        private const val ARG_PARENT_SCREEN = "arg_parent_screen"

        private val SELECT_LOCATION_RC = "${CatalogDetailsFlowFragment::class.simpleName}_select_location"

        /**
         * A null parentScreen is stored as-is and read back as null by the parentScreen delegate.
         */
        fun create(parentScreen: AppScreen?): FavoriteMerchantsFlowFragment {
            val fragment = FavoriteMerchantsFlowFragment()
            fragment.arguments = bundleOf(
                ARG_PARENT_SCREEN to parentScreen
            )

            return fragment
        }
    }
}
