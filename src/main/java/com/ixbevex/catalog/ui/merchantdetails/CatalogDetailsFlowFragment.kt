/*
 * Runs a nested navigation flow for catalog details. It chooses its first screen from the Args
 * stored in its arguments bundle and builds the merchant-group list and tags child fragments for
 * each screen key. Actions from those child features become either router navigation inside this
 * flow or CatalogDetailsFeature actions sent out through the injected coordinator. The Dagger
 * component is built lazily from parent-fragment or activity dependencies, and it must inject the
 * coordinator in onCreate before any action or result is handled. Location-selector requests from
 * either child carry one fixed request code, so the receiver registered at construction can decide
 * whether the whole flow exits.
 */
package com.ixbevex.catalog.ui.merchantdetails

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.catalog.entity.CatalogDetailsData
import com.ixbevex.catalog.ui.details.merchantgroup.CatalogMerchantGroupListFeature
import com.ixbevex.catalog.ui.details.tags.CatalogTagsFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.GroupContains
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FeatureResultReceiver
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.components
import javax.inject.Inject

class CatalogDetailsFlowFragment : FlowFragment() {

    /**
     * Built on first access, which onCreate triggers through inject. The same instance is returned
     * by both component and getComponent.
     */
    private val featureComponent by components {
        DaggerCatalogDetailsFeature_Component.factory()
            .create(
                // Dependencies come from the parent fragment first, then from the activity
                ((parentFragment as? ComponentOwner)?.component as? CatalogDetailsFeature.Dependencies)
                    ?: ((activity as? ComponentOwner)?.component as? CatalogDetailsFeature.Dependencies)
                    ?: throw Exception("ParentComponent not provided for " + javaClass.name)
            )
    }

    /**
     * Set only by featureComponent.inject in onCreate. Any action or result handled before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<CatalogDetailsFeature.Action>

    /**
     * Reads the Args stored under ARG_ARGS by create. Missing arguments or a missing key yield
     * null, and the cast then fails with an exception.
     */
    private val args: CatalogDetailsFeature.Args by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_ARGS)
        // A value of any other type fails here with a message naming the key, rather than at the
        // cast below.
        if (value != null && value !is CatalogDetailsFeature.Args) {
            throw ClassCastException("Property $ARG_ARGS has different class type")
        }
        value as CatalogDetailsFeature.Args
    }

    init {
        // Registered in init, so it exists from construction, before any lifecycle callback. It
        // listens only for the location-selector request code.
        FeatureResultReceiver(this, listOf(SELECT_LOCATION_RC)) { featureResult ->
            when (featureResult.requestCode) {
                SELECT_LOCATION_RC -> {
                    // Unchecked cast: data of any other type throws ClassCastException. A
                    // DeliveryLocationChange result is ignored.
                    when(val result = featureResult.data as ChangeDeliveryLocationFeature.Result) {
                        is ChangeDeliveryLocationFeature.Result.DeliveryLocationChange -> {
                            // not used
                        }
                        is ChangeDeliveryLocationFeature.Result.Exit -> {
                            // Closing the selector with a Defined location keeps the flow open.
                            // Any other location sends Exit for the whole feature through the
                            // coordinator.
                            when(result.deliveryLocation) {
                                is DeliveryLocation.Defined -> {
                                    // do nothing
                                }
                                else -> coordinator.execute(CatalogDetailsFeature.Action.Exit())
                            }
                        }
                    }
                }
                else -> {
                    // Unexpected result code
                }
            }
        }
    }

    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * Dispatches on the child feature's action type. Actions from any other feature are ignored
     * silently.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when(action) {
            is CatalogMerchantGroupListFeature.Action -> executeCatalogMerchantGroupListAction(action)
            is CatalogTagsFeature.Action -> executeCatalogTagsAction(action)
            else -> {
                // Unexpected state
            }
        }
    }

    private fun executeCatalogMerchantGroupListAction(action: CatalogMerchantGroupListFeature.Action) {
        when(action) {
            is CatalogMerchantGroupListFeature.Action.Exit -> {
                router.exit()
            }
            is CatalogMerchantGroupListFeature.Action.OpenAll -> {
                // Casts the flow's start args, not the current screen's data, so this throws
                // ClassCastException unless the flow was created with MerchantGroup args. The
                // sentinel group id is turned back into a null group by createFragment.
                val merchantArgs = (args as CatalogDetailsFeature.Args.MerchantGroup)
                router.navigateTo(
                    CATALOG_MERCHANT_TAGS_SCREEN,
                    CatalogDetailsFeature.Args.MerchantTags(
                        merchantData = merchantArgs.merchantData,
                        groupId = OPEN_ALL_GROUP_ID,
                        tagId = null
                    )
                )
            }
            is CatalogMerchantGroupListFeature.Action.OpenCart -> {
                // Actions the flow cannot handle itself are wrapped as CatalogDetailsFeature
                // actions with their fields copied unchanged and sent to the coordinator.
                coordinator.execute(CatalogDetailsFeature.Action.OpenCart())
            }
            is CatalogMerchantGroupListFeature.Action.OpenGroup -> {
                // Same start-args cast as OpenAll. A nested group opened from a nested group still
                // takes its merchantData from the original start args.
                val merchantArgs = (args as CatalogDetailsFeature.Args.MerchantGroup)
                // PRODUCTS opens the tags screen for the group. GROUPS pushes another group-list
                // screen for that group onto this same flow. Any other value does nothing.
                when(action.group.contains) {
                    GroupContains.PRODUCTS -> {
                        router.navigateTo(
                            CATALOG_MERCHANT_TAGS_SCREEN,
                            CatalogDetailsFeature.Args.MerchantTags(
                                merchantData = merchantArgs.merchantData,
                                groupId = action.group.id,
                                tagId = null
                            )
                        )
                    }
                    GroupContains.GROUPS -> {
                        router.navigateTo(
                            CATALOG_MERCHANT_GROUP_SCREEN,
                            CatalogDetailsFeature.Args.MerchantGroup(
                                merchantData = merchantArgs.merchantData,
                                groupId = action.group.id
                            )
                        )
                    }
                    else -> {
                        // Unexpected contains value
                    }
                }
            }
            is CatalogMerchantGroupListFeature.Action.OpenLocationSelector -> {
                // SELECT_LOCATION_RC ties the selector's result to the receiver registered in
                // init.
                coordinator.execute(
                    CatalogDetailsFeature.Action.OpenLocationSelector(
                        requestCode = SELECT_LOCATION_RC,
                        deliveryLocation = action.deliveryLocation
                    )
                )
            }
            is CatalogMerchantGroupListFeature.Action.OpenSearch -> {
                coordinator.execute(CatalogDetailsFeature.Action.OpenSearch())
            }
            is CatalogMerchantGroupListFeature.Action.ShareMerchant -> {
                coordinator.execute(CatalogDetailsFeature.Action.ShareMerchant(action.merchant))
            }
            is CatalogMerchantGroupListFeature.Action.OpenSubscriptions -> {
                coordinator.execute(
                    CatalogDetailsFeature.Action.OpenSubscriptions(
                        subscriptionId = action.subscriptionId,
                        merchantId = action.merchantId
                    )
                )
            }

            is CatalogMerchantGroupListFeature.Action.OpenCallSupport -> {
                coordinator.execute(
                    CatalogDetailsFeature.Action.OpenCallSupport(
                        action.phoneNumber
                    )
                )
            }

            is CatalogMerchantGroupListFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    CatalogDetailsFeature.Action.OpenSupportConversation(action.trigger)
                )
            }
        }
    }

    /**
     * Mirrors the group-list handling, except that there is no in-flow navigation other than exit.
     * OpenProduct is forwarded with productId, options and language.
     */
    private fun executeCatalogTagsAction(action: CatalogTagsFeature.Action) {
        when(action) {
            is CatalogTagsFeature.Action.Exit -> {
                router.exit()
            }
            is CatalogTagsFeature.Action.OpenCart -> {
                coordinator.execute(CatalogDetailsFeature.Action.OpenCart())
            }
            is CatalogTagsFeature.Action.OpenLocationSelector -> {
                coordinator.execute(
                    CatalogDetailsFeature.Action.OpenLocationSelector(
                        requestCode = SELECT_LOCATION_RC,
                        deliveryLocation = action.deliveryLocation
                    )
                )
            }
            is CatalogTagsFeature.Action.OpenProduct -> {
                // Product details open outside this flow, through the coordinator.
                coordinator.execute(
                    CatalogDetailsFeature.Action.OpenProduct(
                        action.productId,
                        action.options,
                        action.language
                    )
                )
            }
            is CatalogTagsFeature.Action.OpenSearch -> {
                coordinator.execute(CatalogDetailsFeature.Action.OpenSearch())
            }
            is CatalogTagsFeature.Action.ShareMerchant -> {
                coordinator.execute(
                    CatalogDetailsFeature.Action.ShareMerchant(action.merchant)
                )
            }
            is CatalogTagsFeature.Action.OpenSubscriptions -> {
                coordinator.execute(
                    CatalogDetailsFeature.Action.OpenSubscriptions(
                        subscriptionId = action.subscriptionId,
                        merchantId = action.merchantId
                    )
                )
            }

            is CatalogTagsFeature.Action.OpenCallSupport -> {
                coordinator.execute(
                    CatalogDetailsFeature.Action.OpenCallSupport(
                        action.phoneNumber
                    )
                )
            }

            is CatalogTagsFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    CatalogDetailsFeature.Action.OpenSupportConversation(action.trigger)
                )
            }
        }
    }

    /**
     * The when has no else, so every Args subtype must appear here. Category and MerchantTags both
     * start on the tags screen.
     */
    override fun getStartScreen() = when(args) {
        is CatalogDetailsFeature.Args.Category -> CATALOG_MERCHANT_TAGS_SCREEN
        is CatalogDetailsFeature.Args.MerchantTags -> CATALOG_MERCHANT_TAGS_SCREEN
        is CatalogDetailsFeature.Args.MerchantGroup -> CATALOG_MERCHANT_GROUP_SCREEN
    }

    /**
     * The router passes this back as data to createFragment for the start screen.
     */
    override fun getStartData() = args

    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        // Null data or data of another type throws ClassCastException before the screen key is
        // checked.
        val screenData = data as CatalogDetailsFeature.Args
        return when(screenKey) {
            CATALOG_MERCHANT_TAGS_SCREEN -> {
                when(screenData) {
                    is CatalogDetailsFeature.Args.MerchantTags -> {
                        // The group id becomes the group argument and a boolean flag. The sentinel
                        // gives null and true, "g1" gives "g1" and true, and null gives null and
                        // false.
                        CatalogTagsFeature.createFragment(
                            CatalogTagsFeature.Args.Merchant(
                                screenData.merchantData,
                                if (screenData.groupId == OPEN_ALL_GROUP_ID) null else screenData.groupId,
                                screenData.groupId == OPEN_ALL_GROUP_ID || screenData.groupId != null,
                                screenData.tagId
                            )
                        )
                    }
                    is CatalogDetailsFeature.Args.Category -> {
                        // Category data reaches the tags screen only through the start args,
                        // because no action in this class navigates to a Category screen.
                        CatalogTagsFeature.createFragment(
                            CatalogTagsFeature.Args.Category(screenData.categoryData, screenData.tagId)
                        )
                    }
                    else -> {
                        // Unexpected state
                        error("Unexpected state: $screenData")
                    }
                }
            }
            CATALOG_MERCHANT_GROUP_SCREEN -> {
                // The group screen accepts only MerchantGroup data. A new
                // CatalogDetailsData.Merchant is built from id, title, rating, backgroundImage and
                // logoImage.
                val merchant = (screenData as CatalogDetailsFeature.Args.MerchantGroup).merchantData
                CatalogMerchantGroupListFeature.createCatalogMerchantGroupListFragment(
                    CatalogMerchantGroupListFeature.Args(
                        merchantData = CatalogDetailsData.Merchant(
                            id = merchant.id,
                            title = merchant.title,
                            rating = merchant.rating,
                            backgroundImage = merchant.backgroundImage,
                            logoImage = merchant.logoImage
                        ),
                        groupId = screenData.groupId
                    )
                )
            }
            else -> {
                // Unexpected screen
                error("Unexpected screen: $screenKey")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the coordinator is set before FlowFragment's
        // own onCreate work.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onExit() {
        // Leaving the flow is reported outward as an Exit action.
        coordinator.execute(CatalogDetailsFeature.Action.Exit())
    }

    companion object {
        private const val ARG_ARGS = "arg:args"
        /**
         * Evaluates to "CatalogDetailsFlowFragment_select_location". It is not const, because it
         * is computed from the class's simple name.
         */
        private val SELECT_LOCATION_RC = CatalogDetailsFlowFragment::class.simpleName + "_select_location"
        private const val CATALOG_MERCHANT_GROUP_SCREEN = "catalog_merchant_group_screen"
        private const val CATALOG_MERCHANT_TAGS_SCREEN = "catalog_tags_screen"
        /**
         * Marker for "all groups". It travels as a group id only between the OpenAll navigation
         * and createFragment, which replaces it with null.
         */
        private const val OPEN_ALL_GROUP_ID = "open_all_group_id"
        fun create(args: CatalogDetailsFeature.Args) =
            CatalogDetailsFlowFragment().apply {
                // Stores args under ARG_ARGS, where the args delegate reads them back. bundleOf
                // throws IllegalArgumentException if the Args type cannot be stored in a Bundle.
                arguments = bundleOf(ARG_ARGS to args)
            }
    }
}
