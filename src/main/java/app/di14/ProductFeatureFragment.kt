/*
 * Hosts a nested navigation stack for one product flow, either a regular product or a digital
 * product, and turns the results of its child screens into local navigation or feature-level
 * commands. The Args subtype picks the first screen key, and createFragment builds a fragment for
 * each key that the router asks for. Child fragments send CoordinatorAction objects back to
 * onCommand. There, each action either pops or pushes inside this container through the router, or
 * is passed to the injected FeatureCoordinator. The dependency component comes from the parent
 * fragment or the activity, and this fragment also hands it out as its Cicerone host and through
 * provide().
 */
package app.di14

import app.availability.LocationSelection
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import bundle.arg
import app.checkout.contract.ProductScreens
import app.core.viewmodel.BaseComponentActivity
import component.viewModelsScoped
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.CoordinatorAction
import app.digitalproduct.di.DigitalProductDetailsNavigation
import media.model.Media
import app.product.ProductInfo
import infocache.ProductInfoDialogDataCache
import app.productoptions.ProductInfoDialogModule
import javax.inject.Inject
import addresspicker.ChangeLocationFragments
import addresspicker.ChangeLocationFragments.ChangeLocationResult
import media.MediaType
import com.ixbevex.chatshare.entity.SharedMessage
import app.ui.NavContainerFragment
import navigation.showMediaViewer
import navigation.toPreviewItem
import product.ProductFeature.ProductAction
import app.inject4.ProductDetailsModule
import provider.ParentComponentProvider
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.chatshare.ShareFragmentFactory
import app.chatshare.ShareFragmentFactory.ShareAction
import app.card.setFullScreen
import media.model.MediaType as GalleryMediaType

class ProductFeatureFragment : NavContainerFragment() {
    /**
     * Calling ProductFeatureFragment(args) goes through this invoke and stores the args under
     * "arg_params". The args delegate reads that same key back, so the two strings must stay
     * equal. bundleOf throws IllegalArgumentException if the Args value is of a type a Bundle
     * cannot hold.
     */
    companion object Factory {
        operator fun invoke(args: ProductFeature.Args): ProductFeatureFragment =
            ProductFeatureFragment().apply {
                arguments = bundleOf("arg_params" to args)
            }
    }

    private var isInitialized = false

    /**
     * Receives every action that leaves this container, such as opening orders, payments, URLs or
     * the phone dialer, or closing the whole feature.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var sessionInteractor: SessionInteractor

    /**
     * Shared holder for the data of the product info dialog. It is filled just before that dialog
     * is shown, because the dialog is created without arguments.
     */
    @Inject
    lateinit var productInfoDialogDataCache: ProductInfoDialogDataCache

    ///////////////////////////////////////////////////////////////////////////
    // View model
    ///////////////////////////////////////////////////////////////////////////

    private val args: ProductFeature.Args by arg("arg_params")
    /**
     * The parent fragment is asked first and the activity second. The first one that is a
     * ParentComponentProvider returning a ProductFeature.ParentComponent wins. If neither does,
     * building the component throws, which names this class in the message. For example, when both
     * the enclosing fragment and the activity provide a component, the fragment's component is
     * used.
     */
    private val viewModel: ProductFeature.Component by viewModelsScoped {
        ComponentFactory.newFactory().create(
            (parentFragment as? ParentComponentProvider)?.provide() as? ProductFeature.ParentComponent
                ?: (activity as? ParentComponentProvider)?.provide() as? ProductFeature.ParentComponent
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )
    }
    /**
     * The scoped component also serves as the navigation host, so the router's lifetime follows
     * the component's scope rather than this fragment's view.
     */
    override val ciceroneHost: BaseComponentActivity
        get() = viewModel
    override val routerData: Any
        get() = args
    /**
     * The when is exhaustive over the Args subtypes, so adding a subtype requires a matching
     * screen key here and in createFragment. Both initial-screen branches in createFragment cast
     * data with a hard cast, so data that does not match the key throws ClassCastException.
     */
    override val initialScreen: String
        get() = when (args) {
            is ProductFeature.Args.ProductDetails -> "screen_product_details"
            is ProductFeature.Args.DigitalProductDetails -> "screen_digital_product_details"
        }

    /**
     * Unknown or null screen keys fail with IllegalStateException through error(). The location
     * picker uses a safe cast, so missing or mismatched data simply yields a null savedLocation
     * instead of a crash.
     */
    override fun createFragment(screen: String?, data: Any?): Fragment =
        when (screen) {
            // location
            "screen_location_picker" -> {
                // Opens the picker in choose mode, preselecting the saved location if one was
                // passed, and shows it full screen.
                ChangeLocationFragments.createFragment(
                    ChangeLocationFragments.ChangeLocationArgs(
                        ChangeLocationFragments.ChangeLocationMode.ChooseMode(
                            savedLocation = data as? LocationSelection.SavedLocation
                        ),
                        false
                    )
                ).setFullScreen()
            }
            // digital product
            "screen_digital_product_details" -> DigitalProductDetailsNavigation.createFragment(
                DigitalProductDetailsNavigation.Args(
                    productId = (data as ProductFeature.Args.DigitalProductDetails).productId,
                    categoryUnitId = data.orderId,
                    language = data.language,
                )
            )
            // product
            "screen_product_details" -> ProductDetailsModule.createFragment(
                (data as ProductFeature.Args.ProductDetails).let { details ->
                    ProductDetailsModule.Args(
                        details.productId,
                        details.categoryUnitId,
                        details.quantity,
                        details.selectedOptions ?: emptySet(),
                        details.note,
                        details.language,
                        details.isRecommended,
                    )
                }
            )
            // share
            "screen_share" -> ShareFragmentFactory.createFragment(data as SharedMessage)
            else -> error("Unexpected screen: $screen")
        }

    /**
     * Dispatches first on the action family and then on the concrete action. router.exit() pops
     * only this container's stack, while coordinator.execute hands the step to the surrounding
     * feature. An action that matches none of the outer families is ignored.
     */
    override fun onCommand(action: CoordinatorAction) {
        when (action) {
            // product
            is ProductScreens.ProductAction -> when (action) {
                is ProductScreens.ProductAction.ProductDismiss -> coordinator.execute(ProductAction.Refresh())
                is ProductScreens.ProductAction.ProductBack -> router.exit()
                is ProductScreens.ProductAction.ProductResultReceived -> coordinator.execute(ProductAction.ShowItem(action.result))
                is ProductScreens.ProductAction.ProductRetry -> coordinator.execute(ProductAction.Cancel())
                is ProductScreens.ProductAction.ProductPaymentStarted -> {
                    // The nested screen is popped first, and only then is the order task opened
                    // through the coordinator.
                    router.exit()
                    coordinator.execute(
                        ProductAction.OpenOrderTask(
                            orderId = action.orderId,
                            taskId = action.taskId,
                        )
                    )
                }
                is ProductScreens.ProductAction.ProductPaymentCompleted -> {
                    // As in the branch above, the stack is popped before the coordinator opens the
                    // payment for the order, task and payment request.
                    router.exit()
                    coordinator.execute(
                        ProductAction.OpenPayment(
                            orderId = action.orderId,
                            orderTaskId = action.taskId,
                            paymentRequestId = action.paymentRequestId
                        )
                    )
                }
                is ProductScreens.ProductAction.ProductPhoneEntered -> coordinator.execute(
                    ProductAction.DialPhone(action.phoneNumber)
                )
            }
            // digital product
            is DigitalProductDetailsNavigation.Action -> when (action) {
                is DigitalProductDetailsNavigation.Action.Close -> router.exit()
                is DigitalProductDetailsNavigation.Action.OpenMerchant -> coordinator.execute(ProductAction.ShowMerchant(action.merchant))
                is DigitalProductDetailsNavigation.Action.CallPhone -> coordinator.execute(ProductAction.DialPhone(action.phoneNumber))
                is DigitalProductDetailsNavigation.Action.OpenOrder -> coordinator.execute(ProductAction.ShowOrder(action.orderId))
                is DigitalProductDetailsNavigation.Action.OpenOrderProgress -> coordinator.execute(
                    ProductAction.ShowOrderProgress(action.orderProgressInfo)
                )
                is DigitalProductDetailsNavigation.Action.OpenProduct -> {
                    // Opens another product using the id and category unit id taken from the
                    // product in the action.
                    coordinator.execute(
                        ProductAction.OpenProduct(
                            productId = action.product.id,
                            categoryUnitId = action.product.categoryUnitId,
                        )
                    )
                }

                is DigitalProductDetailsNavigation.Action.SelectOption -> coordinator.execute(ProductAction.ShowItem(action.option))
                is DigitalProductDetailsNavigation.Action.ShowMedia -> showMediaViewer(
                    childFragmentManager,
                    action.mediaItems.map { it.toPreviewItem() },
                    false,
                    action.position,
                )
            }
            // share
            is ShareAction -> when (action) {
                is ShareAction.AttachmentAction -> coordinator.execute(ProductAction.ShowItem(action.attachment))
                is ShareAction.DismissAction -> coordinator.execute(ProductAction.Cancel())
                is ShareAction.EmptyAction -> router.exit()
                is ShareAction.OrderIdAction -> coordinator.execute(ProductAction.ShowOrder(action.orderId))
                is ShareAction.OrderProgressAction -> coordinator.execute(
                    ProductAction.ShowOrderProgress(action.orderProgressInfo)
                )
                is ShareAction.PhoneNumberAction -> coordinator.execute(ProductAction.DialPhone(action.phoneNumber))
                is ShareAction.RetryAction -> coordinator.execute(ProductAction.Done())
                is ShareAction.UrlAction -> coordinator.execute(ProductAction.OpenUrl(action.url))
            }
            // main
            is ProductDetailsModule.ProductDetailsEvent -> when (action) {
                // common
                is ProductDetailsModule.ProductDetailsEvent.Dismiss -> router.exit()
                is ProductDetailsModule.ProductDetailsEvent.AddToCart -> coordinator.execute(
                    ProductAction.AddToCart(
                        productId = action.productId,
                        options = action.options,
                        recommended = action.isRecommended,
                    )
                )
                is ProductDetailsModule.ProductDetailsEvent.AddProductWithOptions -> {
                    // Pushes the share screen inside this container. createFragment hard-casts the
                    // value for "screen_share" to SharedMessage, so only a SharedMessage may be
                    // passed here.
                    router.navigateTo(
                        screen = "screen_share",
                        value = SharedMessage.SelectOptions(
                            productId = action.product.id,
                            options = action.options,
                            address = action.note,
                            price = action.count,
                        ),
                    )
                }

                is ProductDetailsModule.ProductDetailsEvent.Back -> coordinator.execute(ProductAction.Retry())
                is ProductDetailsModule.ProductDetailsEvent.OpenMerchant -> coordinator.execute(
                    ProductAction.ShowMerchant(action.merchant)
                )

                is ProductDetailsModule.ProductDetailsEvent.OpenMediaGallery -> {
                    // Each media item becomes a gallery Media. The displayed url is the thumbnail
                    // when present and otherwise the full url, while source always keeps the full
                    // url. For example, an item with thumbnail T and url U gives url = T and
                    // source = U. With no thumbnail, it gives url = U and source = U.
                    val medias = action.mediaItems.map { product ->
                        Media(
                            url = (product.thumbnail ?: product.url).toString(),
                            type = when (product.type) {
                                // Both media types are mapped in this when expression, so a new
                                // type on the product side has to be added here.
                                MediaType.IMAGE -> GalleryMediaType.IMAGE
                                MediaType.VIDEO -> GalleryMediaType.VIDEO
                            },
                            source = product.url,
                        )
                    }
                    // The gallery opens as a child of this fragment, starting at the index
                    // supplied by the event.
                    showMediaViewer(childFragmentManager, medias, false, action.index)
                }

                is ProductDetailsModule.ProductDetailsEvent.CallMerchant -> coordinator.execute(
                    ProductAction.DialPhone(
                        action.phoneNumber
                    )
                )
                is ProductDetailsModule.ProductDetailsEvent.ShowFeature -> coordinator.execute(
                    ProductAction.ShowItem(action.feature)
                )
                is ProductDetailsModule.ProductDetailsEvent.OpenOrder -> coordinator.execute(
                    ProductAction.ShowOrder(action.orderId)
                )
                is ProductDetailsModule.ProductDetailsEvent.ShowOrderProgress -> coordinator.execute(
                    ProductAction.ShowOrderProgress(
                        action.orderProgressInfo
                    )
                )

                is ProductDetailsModule.ProductDetailsEvent.ShowRecommendations -> {
                    // The dialog fragment takes no arguments, so the product id, sections and
                    // items go into the shared cache. This write must happen before show() for the
                    // dialog to see current data.
                    productInfoDialogDataCache.value = ProductInfo(
                        action.productId,
                        action.sections,
                        action.items,
                    )
                    // Shown with a null tag, so it cannot later be looked up by tag in the
                    // fragment manager.
                    ProductInfoDialogModule.createFragment().show(childFragmentManager, null)
                }
            }
            // common changeLocation results
            is ChangeLocationResult -> when (action) {
                is ChangeLocationResult.LocationChanged -> router.exit()
                is ChangeLocationResult.LocationSelected -> {
                    // When isInitialized is true, only the picker is popped. Otherwise the whole
                    // feature is closed through the coordinator.
                    if (isInitialized) router.exit() else coordinator.execute(ProductAction.Close())
                }

                is ChangeLocationResult.LocationCancelled -> Unit
            }
        }
    }

    /**
     * Returns the same component that serves as ciceroneHost, so whoever asks this fragment
     * through provide() gets the feature's component.
     */
    override fun provide(): Any = ciceroneHost

    /**
     * Reading viewModel here builds the component before super.onCreate runs. If no parent
     * supplies a ParentComponent, the exception surfaces at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.watch(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Leaving the root screen of the nested stack does not pop anything locally. Instead, the
     * whole feature is closed through the coordinator.
     */
    override fun onRootScreenExit() {
        coordinator.execute(ProductAction.Close())
    }
}
