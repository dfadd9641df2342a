/*
 * Hosts the catalog navigation flow. It builds a Dagger component from a parent fragment or the
 * activity, picks the first screen from the CatalogFeature.Args it was created with, and maps each
 * screen key string to a feature fragment. Actions from the child screens come back through
 * executeFeatureAction. Moves between catalog screens go through router.navigateTo with one of the
 * key constants and an argument object that createFragment casts back to the same type. Cart,
 * login, support, subscriptions and leaving the flow are handed to the injected coordinator. One
 * mutable flag records whether a delivery location existed when the location picker was opened,
 * and that flag decides where cancelling the picker leads.
 */
package com.ixbevex.catalog.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.CatalogFeature.Action
import com.ixbevex.catalog.CatalogFeature.Args
import com.ixbevex.catalog.CatalogFeature.SearchSourceScreen
import com.ixbevex.catalog.DaggerCatalogFeature_Component
import com.ixbevex.catalog.entity.CatalogDetailsData
import com.ixbevex.catalog.ui.catalogsearch.SearchFeature
import com.ixbevex.catalog.ui.categorylist.CategoryListFeature
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature
import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.catalog.model.HomeSection
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.MediaType
import com.ixbevex.coreentity.entity.catalog.CategoryItemKind
import com.ixbevex.coreentity.entity.catalog.GroupContains
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.ui.showMediaViewerListMediaItem
import com.ixbevex.coreui.utils.argument
import com.ixbevex.mediaviewer.entity.Media
import javax.inject.Inject

class CatalogFlowFragment : FlowFragment() {

    companion object {
        /**
         * Bundle key for the Args; create writes it and the args delegate reads it.
         */
        private const val ARG_PARAMS = "arg_params"
        /**
         * Screen keys shared by getStartScreen, router.navigateTo and createFragment. A key passed
         * to navigateTo that createFragment does not match falls to its else branch and gets a
         * null fragment.
         */
        private const val SCREEN_MERCHANT_DETAILS = "screen_merchant_details"
        private const val SCREEN_MERCHANT_LIST = "screen_merchant_list"
        private const val SCREEN_CATEGORY_DETAILS = "screen_category_details"
        private const val SCREEN_PRODUCT_DETAILS = "screen_product_details"
        private const val SCREEN_CATEGORY_LIST = "screen_category_list"
        private const val SCREEN_SEARCH = "screen_search"
        private const val SCREEN_SHARE = "screen_share"
        private const val SCREEN_LOCATION_PICKER = "screen_location_picker"

        /**
         * Only way to build this fragment with its Args. A bare constructor leaves arguments
         * unset, so the args delegate has nothing to read under ARG_PARAMS.
         */
        internal fun create(
            args: CatalogFeature.Args,
        ) = CatalogFlowFragment().apply {
            arguments = bundleOf(ARG_PARAMS to args)
        }
    }

    private val args: CatalogFeature.Args by argument(ARG_PARAMS)
    /**
     * Lazily built per fragment through the components delegate. Dependencies are looked up first
     * on a ComponentOwner parent fragment, then on a ComponentOwner activity. If neither exposes
     * CatalogFeature.Dependencies, the first access throws, which happens in onCreate.
     */
    private val featureComponent: CatalogFeature.Component by components {
        DaggerCatalogFeature_Component.factory().create(
            ((parentFragment as? ComponentOwner)?.component as? CatalogFeature.Dependencies)
                ?: ((activity as? ComponentOwner)?.component as? CatalogFeature.Dependencies)
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
        )
    }

    /**
     * Exposes the same feature component twice, as Any? and as HostComponent, so code working with
     * either type gets this flow's component.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent {
        return featureComponent
    }

    @Inject
    internal lateinit var sessionInteractor: SessionInteractor

    /**
     * The when has no else branch, so it must cover every Args subtype, and a new subtype needs
     * its own start key here.
     */
    override fun getStartScreen(): String =
        when (args) {
            is Args.CategoryList -> SCREEN_CATEGORY_LIST
            is Args.MerchantList -> SCREEN_MERCHANT_LIST
            is Args.CategoryDetails -> SCREEN_CATEGORY_DETAILS
            is Args.MerchantDetails -> SCREEN_MERCHANT_DETAILS
            is Args.ProductDetails -> SCREEN_PRODUCT_DETAILS
            is Args.Search -> SCREEN_SEARCH
        }

    /**
     * Hands over the whole Args object. Each createFragment branch for a start key casts data to
     * the matching Args subtype, for example Args.Search to SCREEN_SEARCH.
     */
    override fun getStartData(): Any = args

    @Suppress("UNCHECKED_CAST")
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_SHARE -> ChatShareFeature.createChatShareFragment(
                data as SharedMessage
            )
            SCREEN_MERCHANT_DETAILS -> {
                val merchantDetailsData = (data as Args.MerchantDetails)
                val merchant = merchantDetailsData.merchant
                val merchantGroup = merchantDetailsData.group
                val tagId = merchantDetailsData.tagId
                // Chooses the filtered tags screen when any one of the three holds. For example, a
                // merchant whose contains is PRODUCTS, with no group and no tagId, gets
                // MerchantTags with null groupId and tagId. A null group compares as not PRODUCTS,
                // so when nothing matches the result is MerchantGroup.
                val shouldFilterProducts = merchant.contains == HomeSection.PRODUCTS
                        || merchantGroup?.contains == GroupContains.PRODUCTS
                        || tagId != null
                // Built once and shared by both variants, so the header data is the same whichever
                // args type is chosen.
                val merchantData = CatalogDetailsData.Merchant(
                    id = merchant.id,
                    title = merchant.name,
                    rating = merchant.rating,
                    backgroundImage = merchant.imageBackground,
                    logoImage = merchant.image
                )
                CatalogDetailsFeature.createFragment(
                    args = when(shouldFilterProducts) {
                        true -> CatalogDetailsFeature.Args.MerchantTags(
                            merchantData = merchantData,
                            groupId = merchantGroup?.id,
                            tagId = tagId
                        )
                        false -> CatalogDetailsFeature.Args.MerchantGroup(
                            merchantData = merchantData,
                            groupId = merchantGroup?.id
                        )
                    }
                )
            }
            SCREEN_MERCHANT_LIST -> {
                val args = data as Args.MerchantList
                MerchantListFeature.createMerchantListFragment(
                    categoryId = args.categoryId,
                    categoryTitle = args.categoryTitle,
                    isNearMe = args.isNearMe
                )
            }
            SCREEN_CATEGORY_DETAILS -> {
                val categoryDetailsData = (data as Args.CategoryDetails)
                CatalogDetailsFeature.createFragment(
                    CatalogDetailsFeature.Args.Category(
                        categoryData = CatalogDetailsData.Category(
                            id = categoryDetailsData.categoryId,
                            title = categoryDetailsData.categoryTitle,
                            isSpecialCategory = categoryDetailsData.isSpecial
                        ),
                        tagId = categoryDetailsData.tagId
                    )
                )
            }
            SCREEN_SEARCH -> {
                val args = data as Args.Search
                SearchFeature.createFragment(
                    sourceScreen = args.searchSourceScreen
                )
            }
            // A null options set becomes emptySet, because ProductDetailsFeature.Args is given a
            // non-null set here.
            SCREEN_PRODUCT_DETAILS -> {
                val args = data as Args.ProductDetails
                ProductDetailsFeature.createProductDetailsFragment(
                    args = ProductDetailsFeature.Args(
                        productId = args.productId,
                        count = args.count,
                        options = args.options ?: emptySet(),
                        note = args.note,
                        language = args.language
                    )
                )
            }

            SCREEN_CATEGORY_LIST -> {
                val args = data as Args.CategoryList
                CategoryListFeature.createFragment(
                    categoryId = args.categoryId,
                    categoryTitle = args.categoryTitle
                )
            }
            SCREEN_LOCATION_PICKER -> {
                // Null data, or any location that is not DeliveryLocation.Defined, opens the
                // picker with no initial location instead of failing the cast.
                ChangeDeliveryLocationFeature.createFragment(
                    mode = ChangeDeliveryLocationFeature.Mode.ChangeSelectedDeliveryLocation(
                        initDeliveryLocation = data as? DeliveryLocation.Defined
                    )
                )
            }
            else -> null
        }
    }


    /**
     * Receives the flow-level Action values for destinations outside the catalog screens: cart,
     * exit, login, support, subscriptions, preferences and app update.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<Action>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so that coordinator and sessionInteractor are
        // assigned before any base-class or restored child logic could read them. Reading a
        // lateinit field earlier throws UninitializedPropertyAccessException.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Leaving the flow is delegated to the coordinator with Action.Exit, not to router.exit.
     */
    override fun onExit() {
        coordinator.execute(Action.Exit())
    }

    /**
     * Set by every OpenLocationSelector handler to whether a delivery location was passed, and
     * read only when the picker exits without a change.
     */
    private var isLocationEarlierSelected = false

    /**
     * A when statement with no else branch, so an action from any other feature type is ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is CategoryListFeature.Action -> executeCategoryListAction(action)
            is MerchantListFeature.Action -> executeMerchantListAction(action)
            is CatalogDetailsFeature.Action -> executeCatalogDetailsAction(action)
            is SearchFeature.Action -> executeSearchAction(action)
            is ChatShareFeature.Action -> executeChatShareAction(action)
            is ProductDetailsFeature.Action -> executeProductDetailsAction(action)
            is ChangeDeliveryLocationFeature.Action -> executeChangeDeliveryLocationAction(action)
        }
    }

    /**
     * A changed location always pops the picker. Cancelling returns to the opening screen only if
     * a location existed when it was opened; otherwise the whole flow exits through the
     * coordinator.
     */
    private fun executeChangeDeliveryLocationAction(action: ChangeDeliveryLocationFeature.Action) {
        when (action) {
            is ChangeDeliveryLocationFeature.Action.DeliveryLocationChanged -> router.exit()
            is ChangeDeliveryLocationFeature.Action.Exit ->
                if (isLocationEarlierSelected) router.exit()
                else coordinator.execute(Action.Exit())
        }
    }

    /**
     * OpenCategory and OpenSpecialCategory both lead to the merchant list and differ only in
     * isNearMe, false and true respectively. Search opened from here is tagged with CATEGORIES as
     * its source.
     */
    private fun executeCategoryListAction(action: CategoryListFeature.Action) {
        when (action) {
            is CategoryListFeature.Action.Exit -> router.exit()
            is CategoryListFeature.Action.OpenCart -> coordinator.execute(Action.OpenCart())
            is CategoryListFeature.Action.OpenCategory -> router.navigateTo(
                SCREEN_MERCHANT_LIST, Args.MerchantList(
                    categoryId = action.category.id,
                    categoryTitle = action.category.name,
                    isNearMe = false
                )
            )
            is CategoryListFeature.Action.OpenLocationSelector -> {
                // For example, null deliveryLocation sets false, so cancelling the picker later
                // exits the whole flow.
                isLocationEarlierSelected = action.deliveryLocation != null
                router.navigateTo(
                    SCREEN_LOCATION_PICKER, action.deliveryLocation
                )
            }
            is CategoryListFeature.Action.OpenSearch -> router.navigateTo(
                SCREEN_SEARCH, Args.Search(SearchSourceScreen.OtherCatalogScreen(CategoryItemKind.CATEGORIES))
            )
            is CategoryListFeature.Action.OpenSpecialCategory -> router.navigateTo(
                SCREEN_MERCHANT_LIST,
                Args.MerchantList(
                    categoryId = action.categoryId,
                    categoryTitle = action.categoryTitle,
                    isNearMe = true
                )
            )
            is CategoryListFeature.Action.OpenCallSupport -> {
                coordinator.execute(Action.OpenCallSupport(phoneNumber = action.phoneNumber))
            }
            is CategoryListFeature.Action.OpenSupportConversation -> {
                coordinator.execute(Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    /**
     * Mirrors the category list handling, but tags search with MERCHANTS and opens merchant
     * details from a selected merchant.
     */
    private fun executeMerchantListAction(action: MerchantListFeature.Action) {
        when (action) {
            is MerchantListFeature.Action.Exit -> router.exit()
            is MerchantListFeature.Action.OpenCart -> coordinator.execute(Action.OpenCart())
            is MerchantListFeature.Action.OpenLocationSelector -> {
                isLocationEarlierSelected = action.deliveryLocation != null
                router.navigateTo(
                    SCREEN_LOCATION_PICKER, action.deliveryLocation
                )
            }
            is MerchantListFeature.Action.OpenMerchant -> router.navigateTo(
                SCREEN_MERCHANT_DETAILS, Args.MerchantDetails(action.merchant)
            )
            is MerchantListFeature.Action.OpenSearch -> router.navigateTo(
                SCREEN_SEARCH, Args.Search(SearchSourceScreen.OtherCatalogScreen(CategoryItemKind.MERCHANTS))
            )
            is MerchantListFeature.Action.OpenCallSupport -> {
                coordinator.execute(Action.OpenCallSupport(phoneNumber = action.phoneNumber))
            }
            is MerchantListFeature.Action.OpenSupportConversation -> {
                coordinator.execute(Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    /**
     * OpenProduct always starts with count 1 and passes no note. Search from merchant details uses
     * MerchantScreen as its source, and sharing sends only the merchant id.
     */
    private fun executeCatalogDetailsAction(action: CatalogDetailsFeature.Action) {
        when (action) {
            is CatalogDetailsFeature.Action.Exit -> router.exit()
            is CatalogDetailsFeature.Action.OpenCart -> coordinator.execute(Action.OpenCart())
            is CatalogDetailsFeature.Action.OpenLocationSelector -> {
                isLocationEarlierSelected = action.deliveryLocation != null
                router.navigateTo(
                    SCREEN_LOCATION_PICKER, action.deliveryLocation
                )
            }
            is CatalogDetailsFeature.Action.OpenProduct -> router.navigateTo(
                SCREEN_PRODUCT_DETAILS, Args.ProductDetails(
                    action.productId,
                    count = 1,
                    options = action.options,
                    language = action.language
                )
            )
            is CatalogDetailsFeature.Action.OpenSearch -> router.navigateTo(
                SCREEN_SEARCH, Args.Search(SearchSourceScreen.MerchantScreen)
            )
            is CatalogDetailsFeature.Action.ShareMerchant -> router.navigateTo(
                SCREEN_SHARE,
                SharedMessage.Merchant(action.merchant.id)
            )
            is CatalogDetailsFeature.Action.OpenSubscriptions -> {
                // Both subscriptionId and merchantId are forwarded, so the coordinator gets the
                // merchant context with the subscription.
                coordinator.execute(
                    Action.OpenSubscriptions(
                        subscriptionId = action.subscriptionId,
                        merchantId = action.merchantId
                    )
                )
            }
            is CatalogDetailsFeature.Action.OpenCallSupport -> {
                coordinator.execute(Action.OpenCallSupport(phoneNumber = action.phoneNumber))
            }
            is CatalogDetailsFeature.Action.OpenSupportConversation -> {
                coordinator.execute(Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    /**
     * OpenProduct passes only productId and options, so count, note and language take whatever
     * defaults Args.ProductDetails declares.
     */
    private fun executeSearchAction(action: SearchFeature.Action) {
        when (action) {
            is SearchFeature.Action.Exit -> router.exit()
            is SearchFeature.Action.OpenCart -> coordinator.execute(Action.OpenCart())
            is SearchFeature.Action.OpenLocationSelector -> {
                isLocationEarlierSelected = action.deliveryLocation != null
                router.navigateTo(
                    SCREEN_LOCATION_PICKER, action.deliveryLocation
                )
            }
            is SearchFeature.Action.OpenMerchant -> router.navigateTo(
                SCREEN_MERCHANT_DETAILS, Args.MerchantDetails(action.merchant)
            )
            is SearchFeature.Action.OpenProduct -> {
                router.navigateTo(
                    SCREEN_PRODUCT_DETAILS, Args.ProductDetails(
                        productId = action.productId,
                        options = action.options
                    )
                )
            }
            is SearchFeature.Action.OpenCallSupport -> {
                coordinator.execute(Action.OpenCallSupport(phoneNumber = action.phoneNumber))
            }
            is SearchFeature.Action.OpenSupportConversation -> {
                coordinator.execute(Action.OpenSupportConversation(action.trigger))
            }
        }
    }



    /**
     * Apart from Exit, every action here is forwarded to the coordinator, because login, system
     * preferences and app update sit outside this flow.
     */
    private fun executeChatShareAction(action: ChatShareFeature.Action) {
        when (action) {
            is ChatShareFeature.Action.Exit -> router.exit()
            is ChatShareFeature.Action.OpenLogin -> coordinator.execute(Action.OpenLogin())
            is ChatShareFeature.Action.OpenSystemPreferences -> coordinator.execute(Action.OpenSystemPreferences())
            is ChatShareFeature.Action.OpenUpdateApp -> coordinator.execute(
                Action.OpenUpdateApp(url = action.url)
            )
            is ChatShareFeature.Action.OpenCallSupport -> {
                coordinator.execute(Action.OpenCallSupport(phoneNumber = action.phoneNumber))
            }
            is ChatShareFeature.Action.OpenSupportConversation -> {
                coordinator.execute(Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    /**
     * ShareProduct carries the chosen options, note and count into the shared message, so the
     * recipient sees the same configuration.
     */
    private fun executeProductDetailsAction(action: ProductDetailsFeature.Action) {
        when (action) {
            is ProductDetailsFeature.Action.Exit -> router.exit()
            is ProductDetailsFeature.Action.OpenCart -> coordinator.execute(Action.OpenCart())
            is ProductDetailsFeature.Action.OpenMerchant -> router.navigateTo(
                SCREEN_MERCHANT_DETAILS, Args.MerchantDetails(action.merchant)
            )
            is ProductDetailsFeature.Action.ShareProduct -> router.navigateTo(
                SCREEN_SHARE,
                SharedMessage.Product(
                    action.product.id,
                    action.options,
                    action.note,
                    action.count
                )
            )
            is ProductDetailsFeature.Action.ShowMedia -> childFragmentManager.showMediaViewerListMediaItem(
                mediaList = action.mediaItems,
                canSaveImage = false,
                itemPosition = action.itemPosition,
            )
            is ProductDetailsFeature.Action.OpenCallSupport -> {
                coordinator.execute(Action.OpenCallSupport(phoneNumber = action.phoneNumber))
            }
            is ProductDetailsFeature.Action.OpenSupportConversation -> {
                coordinator.execute(Action.OpenSupportConversation(action.trigger))
            }
        }

    }
}
