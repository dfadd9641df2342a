/*
 * Hosts one catalog navigation flow that moves between category list, category details, merchant
 * list, merchant details and product details screens inside a single flow fragment. The Args
 * passed to create picks the first screen, and createFragment turns each screen key plus its data
 * into the matching feature's fragment. Actions coming back from those child features are either
 * turned into router navigation within this flow or forwarded to the injected coordinator when
 * they leave it. featureComponent must be built and injected in onCreate before the coordinator is
 * used, and every router.navigateTo call must pair a screen key with the data type createFragment
 * casts it to.
 */
package com.ixbevex.catalog.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.DaggerTaldeMexFlowFeature_Component
import com.ixbevex.catalog.TaldeMexFlowFeature
import app.catalog.model.HomeSection
import com.ixbevex.catalog.entity.CatalogDetailsData
import com.ixbevex.catalog.ui.categorylist.CategoryListFeature
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFlowFragment
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.CategoryItemKind
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import java.io.Serializable
import javax.inject.Inject

class TaldeMexFlowFragment : FlowFragment() {

  /**
   * Serializable so an instance can be stored in the arguments Bundle by create. Only
   * CategoryList, CategoryDetails and MerchantList are accepted as start arguments by
   * getStartScreen; ProductDetails is only created when navigating inside the flow.
   */
  sealed class Args : Serializable {
    data class CategoryList(
      val categoryId: String,
      val categoryTitle: String,
    ) : Args()

    data class CategoryDetails(
      val categoryId: String,
      val categoryTitle: String,
      val isSpecialCategory: Boolean,
      val tagId: String?
    ) : Args()

    data class MerchantList(
      val categoryId: String,
      val categoryTitle: String,
      val isNearMe: Boolean,
    ) : Args()

    data class ProductDetails(
      val productId: String,
      val options: Set<CartItemOptionValue>,
      val language: Language? = null,
    ) : Args()
  }

  companion object {

    /**
     * Built from CatalogDetailsFlowFragment's simple name plus a suffix, giving
     * "CatalogDetailsFlowFragment_select_location". The category list and merchant list handlers
     * send it as the location selector request code, while catalog details forwards its own
     * requestCode.
     */
    private val SELECT_LOCATION_RC = "${CatalogDetailsFlowFragment::class.simpleName}" +
            "_select_location"
    private const val ARG_PARAMS: String = "arg_params"

    /**
     * Stores args under ARG_PARAMS, the same key the args delegate reads, so a fragment built any
     * other way has no start arguments.
     */
    fun create(args: Args): TaldeMexFlowFragment =
      TaldeMexFlowFragment()
        .apply {
          this.arguments = bundleOf(
            ARG_PARAMS to args
          )
        }

    private const val SCREEN_MAIN_CATEGORY_LIST = "screen_main_category_list"
    /**
     * Screen keys shared by getStartScreen, createFragment and the router calls; each of these
     * keys is paired in createFragment with one fixed data type.
     */
    private const val SCREEN_CATEGORY_DETAILS = "screen_category_details"
    private const val SCREEN_CATEGORY_LIST = "screen_category_list"
    private const val SCREEN_MERCHANT_LIST = "screen_merchant_list"
    private const val SCREEN_PRODUCT_DETAILS = "screen_product_details"
    private const val SCREEN_MERCHANT_DETAILS = "screen_merchant_details"
  }

  /**
   * Set by featureComponent.inject in onCreate. It receives every action that leaves this flow,
   * such as opening the cart, search, location selector, sharing, media, subscriptions, support or
   * the flow's own Exit.
   */
  @Inject
  internal lateinit var coordinator: FeatureCoordinator<TaldeMexFlowFeature.Action>

  /**
   * The component is built lazily on first access and fails hard when neither the parent fragment
   * nor the activity supplies TaldeMexFlowFeature.Dependencies.
   */
  private val featureComponent: TaldeMexFlowFeature.Component by components {
    // Dependencies come from the parent fragment, otherwise from the host activity
    val dependencies = ((parentFragment as? ComponentOwner)?.component as? TaldeMexFlowFeature.Dependencies)
      ?: ((activity as? ComponentOwner)?.component as? TaldeMexFlowFeature.Dependencies)
      ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    // Passes the dependencies found above to the generated factory; the result is cached by the
    // components delegate, so the parent and activity lookup runs only once.
    DaggerTaldeMexFlowFeature_Component.factory().create(dependencies)
  }

  /**
   * Exposes the same featureComponent that getComponent returns, through the component property
   * this fragment itself reads from its parent fragment or activity.
   */
  override val component: Any?
    get() = getComponent()

  override fun getComponent(): HostComponent = featureComponent

  /**
   * Chooses the first screen from the subtype of args, e.g. Args.MerchantList(...) gives
   * SCREEN_MERCHANT_LIST. Args.ProductDetails reaches the else branch and throws RuntimeException.
   */
  override fun getStartScreen(): String =
    when (args) {
      is Args.CategoryList -> SCREEN_CATEGORY_LIST
      is Args.CategoryDetails -> SCREEN_CATEGORY_DETAILS
      is Args.MerchantList -> SCREEN_MERCHANT_LIST
      else -> throw RuntimeException("Unsupported arg type")
    }

  private val args: Args by argument(ARG_PARAMS)

  /**
   * The start data is the args object itself, so createFragment receives, e.g., an
   * Args.CategoryList together with SCREEN_CATEGORY_LIST and its cast succeeds.
   */
  override fun getStartData(): Any = args

  /**
   * Each branch casts data with a plain as, so passing the wrong type for a key throws
   * ClassCastException; keys not listed return null.
   */
  override fun createFragment(screenKey: String?, data: Any?): Fragment? =
    when (screenKey) {
      SCREEN_MAIN_CATEGORY_LIST -> throw NotImplementedError("Main screen not implemented yet")
      // Maps the flow's CategoryDetails arguments to the catalog details Category arguments; tagId
      // may be null and is passed through unchanged.
      SCREEN_CATEGORY_DETAILS -> {
        val details = data as Args.CategoryDetails
        CatalogDetailsFeature.createFragment(
          CatalogDetailsFeature.Args.Category(
            categoryData = CatalogDetailsData.Category(
              id = details.categoryId,
              title = details.categoryTitle,
              isSpecialCategory = details.isSpecialCategory,
            ),
            tagId = details.tagId,
          )
        )
      }

      SCREEN_CATEGORY_LIST -> {
        val list = data as Args.CategoryList
        CategoryListFeature.createFragment(
          categoryId = list.categoryId,
          categoryTitle = list.categoryTitle,
        )
      }

      // isNearMe is false when this screen is reached through OpenCategory and true through
      // OpenSpecialCategory.
      SCREEN_MERCHANT_LIST -> {
        val list = data as Args.MerchantList
        MerchantListFeature.createMerchantListFragment(
          categoryId = list.categoryId,
          categoryTitle = list.categoryTitle,
          isNearMe = list.isNearMe,
        )
      }

      // language defaults to null in Args.ProductDetails and is passed through as given.
      SCREEN_PRODUCT_DETAILS -> {
        val details = data as Args.ProductDetails
        ProductDetailsFeature.createProductDetailsFragment(
          args = ProductDetailsFeature.Args(
            productId = details.productId,
            1,
            options = details.options,
            null,
            language = details.language,
          )
        )
      }

      // Unlike the other keys, the data here is a Merchant rather than an Args subtype; both the
      // merchant list and product details handlers pass action.merchant. A merchant whose contains
      // equals HomeSection.GROUPS opens MerchantGroup; any other value, including null, opens
      // MerchantTags. Both branches build the same merchantData.
      SCREEN_MERCHANT_DETAILS -> {
        val merchant = data as Merchant
        CatalogDetailsFeature.createFragment(
          args = if (merchant.contains == HomeSection.GROUPS) {
            CatalogDetailsFeature.Args.MerchantGroup(
              merchantData = CatalogDetailsData.Merchant(
                id = merchant.id,
                title = merchant.name,
                backgroundImage = merchant.imageBackground,
                logoImage = merchant.image,
                rating = merchant.rating,
              ),
              null,
            )
          } else {
            CatalogDetailsFeature.Args.MerchantTags(
              merchantData = CatalogDetailsData.Merchant(
                id = merchant.id,
                title = merchant.name,
                backgroundImage = merchant.imageBackground,
                logoImage = merchant.image,
                rating = merchant.rating,
              ),
              null,
              null,
            )
          }
        )
      }

      else -> null
    }

  /**
   * Injection runs before super.onCreate so coordinator is set before the base class's onCreate
   * runs. If nothing accessed featureComponent earlier, this call also builds it and throws when
   * no dependencies are found.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    featureComponent.inject(this)
    super.onCreate(savedInstanceState)
  }


  /**
   * Leaving the whole flow goes through the coordinator, whereas Exit actions from child screens
   * call router.exit().
   */
  override fun onExit() {
    coordinator.execute(TaldeMexFlowFeature.Action.Exit())
  }

  /**
   * Dispatches on the feature that sent the action; actions of any other type fall through
   * silently because the when has no else branch.
   */
  override fun executeFeatureAction(action: FeatureAction) {
    when (action) {
      is CategoryListFeature.Action -> executeCategoryListAction(action)

      is MerchantListFeature.Action -> executeMerchantListAction(action)

      is CatalogDetailsFeature.Action -> executeCatalogDetailsAction(action)

      is ProductDetailsFeature.Action -> executeProductDetailsAction(action)
    }
  }

  /**
   * OpenCategory and OpenSpecialCategory both open the merchant list and differ only in isNearMe,
   * false for the first and true for the second. Search is tagged with
   * CategoryItemKind.CATEGORIES, and the location selector uses SELECT_LOCATION_RC.
   */
  private fun executeCategoryListAction(action: CategoryListFeature.Action) {
    when (action) {
      is CategoryListFeature.Action.Exit -> {
        router.exit()
      }

      is CategoryListFeature.Action.OpenCart -> {
        coordinator.execute(TaldeMexFlowFeature.Action.OpenCart())
      }

      is CategoryListFeature.Action.OpenCategory -> {
        router.navigateTo(
          SCREEN_MERCHANT_LIST,
          Args.MerchantList(
            categoryId = action.category.id,
            categoryTitle = action.category.name,
            isNearMe = false
          )
        )
      }

      is CategoryListFeature.Action.OpenLocationSelector -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.OpenLocationSelector(
            requestCode = SELECT_LOCATION_RC,
            deliveryLocation = action.deliveryLocation,
          )
        )
      }

      is CategoryListFeature.Action.OpenSearch -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.OpenSearch(
            searchSourceScreen = CatalogFeature.SearchSourceScreen.OtherCatalogScreen(
              itemKind = CategoryItemKind.CATEGORIES
            ),
          )
        )
      }

      is CategoryListFeature.Action.OpenSpecialCategory -> {
        router.navigateTo(
          SCREEN_MERCHANT_LIST,
          Args.MerchantList(
            categoryId = action.categoryId,
            categoryTitle = action.categoryTitle,
            isNearMe = true
          )
        )
      }

      is CategoryListFeature.Action.OpenCallSupport -> coordinator.execute(
        TaldeMexFlowFeature.Action.OpenCallSupport(action.phoneNumber)
      )

      is CategoryListFeature.Action.OpenSupportConversation -> coordinator.execute(
        TaldeMexFlowFeature.Action.OpenSupportConversation(action.trigger)
      )
    }
  }

  /**
   * OpenMerchant navigates within the flow by passing the Merchant object as screen data. Search
   * is tagged with CategoryItemKind.MERCHANTS, and the location selector uses SELECT_LOCATION_RC
   * like the category list.
   */
  private fun executeMerchantListAction(action: MerchantListFeature.Action) {
    when (action) {
      is MerchantListFeature.Action.Exit -> {
        router.exit()
      }

      is MerchantListFeature.Action.OpenCart -> {
        coordinator.execute(TaldeMexFlowFeature.Action.OpenCart())
      }

      is MerchantListFeature.Action.OpenLocationSelector -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.OpenLocationSelector(
            requestCode = SELECT_LOCATION_RC,
            deliveryLocation = action.deliveryLocation,
          )
        )
      }

      is MerchantListFeature.Action.OpenMerchant -> {
        router.navigateTo(SCREEN_MERCHANT_DETAILS, action.merchant)
      }

      is MerchantListFeature.Action.OpenSearch -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.OpenSearch(
            searchSourceScreen = CatalogFeature.SearchSourceScreen.OtherCatalogScreen(
              itemKind = CategoryItemKind.MERCHANTS
            ),
          )
        )
      }

      is MerchantListFeature.Action.OpenCallSupport -> coordinator.execute(
        TaldeMexFlowFeature.Action.OpenCallSupport(action.phoneNumber)
      )

      is MerchantListFeature.Action.OpenSupportConversation -> coordinator.execute(
        TaldeMexFlowFeature.Action.OpenSupportConversation(action.trigger)
      )
    }
  }

  /**
   * OpenProduct is the only action that navigates within the flow, by wrapping the product id,
   * options and language in Args.ProductDetails. The location selector forwards the action's own
   * requestCode, and search uses MerchantScreen as its source.
   */
  private fun executeCatalogDetailsAction(action: CatalogDetailsFeature.Action) {
    when (action) {
      is CatalogDetailsFeature.Action.Exit -> {
        router.exit()
      }

      is CatalogDetailsFeature.Action.OpenCart -> {
        coordinator.execute(TaldeMexFlowFeature.Action.OpenCart())
      }

      is CatalogDetailsFeature.Action.OpenLocationSelector -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.OpenLocationSelector(
            requestCode = action.requestCode,
            deliveryLocation = action.deliveryLocation,
          )
        )
      }

      is CatalogDetailsFeature.Action.OpenProduct -> {
        router.navigateTo(
          SCREEN_PRODUCT_DETAILS,
          Args.ProductDetails(
            productId = action.productId,
            options = action.options,
            language = action.language
          )
        )
      }

      is CatalogDetailsFeature.Action.OpenSearch -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.OpenSearch(
            searchSourceScreen = CatalogFeature.SearchSourceScreen.MerchantScreen
          )
        )
      }

      is CatalogDetailsFeature.Action.ShareMerchant -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.ShareMerchant(
            merchant = action.merchant,
          )
        )
      }

      is CatalogDetailsFeature.Action.OpenSubscriptions -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.OpenSubscriptions(action.subscriptionId, action.merchantId)
        )
      }

      is CatalogDetailsFeature.Action.OpenCallSupport -> coordinator.execute(
        TaldeMexFlowFeature.Action.OpenCallSupport(action.phoneNumber)
      )

      is CatalogDetailsFeature.Action.OpenSupportConversation -> coordinator.execute(
        TaldeMexFlowFeature.Action.OpenSupportConversation(action.trigger)
      )
    }
  }

  /**
   * OpenMerchant navigates back to merchant details, so the flow can alternate between merchant
   * and product screens. ShowMedia is forwarded as OpenMedia with the same items and position, and
   * ShareProduct forwards product, options, note and count unchanged.
   */
  private fun executeProductDetailsAction(action: ProductDetailsFeature.Action) {
    when (action) {
      is ProductDetailsFeature.Action.Exit -> {
        router.exit()
      }

      is ProductDetailsFeature.Action.OpenMerchant -> {
        router.navigateTo(SCREEN_MERCHANT_DETAILS, action.merchant)
      }

      is ProductDetailsFeature.Action.ShareProduct -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.ShareProduct(
            product = action.product,
            options = action.options,
            note = action.note,
            count = action.count,
          )
        )
      }

      is ProductDetailsFeature.Action.ShowMedia -> {
        coordinator.execute(
          TaldeMexFlowFeature.Action.OpenMedia(
            mediaItems = action.mediaItems,
            itemPosition = action.itemPosition,
          )
        )
      }

      is ProductDetailsFeature.Action.OpenCart -> {
        coordinator.execute(TaldeMexFlowFeature.Action.OpenCart())
      }

      is ProductDetailsFeature.Action.OpenCallSupport -> coordinator.execute(
        TaldeMexFlowFeature.Action.OpenCallSupport(action.phoneNumber)
      )

      is ProductDetailsFeature.Action.OpenSupportConversation -> coordinator.execute(
        TaldeMexFlowFeature.Action.OpenSupportConversation(action.trigger)
      )
    }
  }
}
