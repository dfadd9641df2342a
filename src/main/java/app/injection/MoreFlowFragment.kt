/*
 * Hosts the More section as a navigation container. It builds a component from one supplied by its
 * parent, turns string screen keys into child fragments, and routes the actions those children
 * send back. Child screens report through onCommand, which dispatches by action type to a private
 * handler. Each handler either moves the router (navigateTo a key, or exit), starts an activity or
 * custom tab, or passes a MoreFragments.MoreAction to the coordinator for handling outside this
 * container. Keys passed to navigateTo must match the branches of createFragment, and some carry a
 * data object that createFragment casts back to the expected type.
 */
package app.injection

import addresspicker.AddressFragments
import addresspicker.AddressListScreens
import com.ixbevex.addresspicker.CreateFavoriteAddressFeature
import app.analytics.events.ScreenDestination
import app.availability.LocationSelection
import app.card.openUrlInCustomTab
import app.card.packageSettingsIntent
import app.card.wrapInContainer
import app.chatmedia.ChatMediaSettingsScreen
import app.chatphotos.di.ChatPhotosScreen
import jalsaren.JalsaRenScreen
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.screen.CropImageScreens
import app.di3.PhoneEditorRouter
import app.editprofile.EditProfileEntry
import app.favorites.FavoriteMerchantsEntry
import app.help.FragmentProvider
import app.help.HelpEvent
import app.injection2.AboutEntry
import app.injection5.PayLaterScreens
import com.ixbevex.core.model.data.locale.LocaleManager
import app.resources.R
import app.route.AppScreen
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import ids.AppComponents
import ids.MoreFragments
import payment.checkout.state.OrderParams
import payment.checkout.state.WalletDisplayParams
import payment.checkout.state.WalletPayParams
import map.MapConfig
import cities.CartContract
import analytics2.ValueSource
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import relay.ActionModel
import relay.AnalyticsEvent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

class MoreFlowFragment : NavContainerFragment() {

    // The parent component is taken from the parent fragment or, failing that, from the activity.
    private val viewModel: MoreFragments.Component by viewModels {
        // The factory runs only when the fragment's view model store has no Component yet, so the
        // relay and parent lookup happen once per store and are not repeated on configuration
        // changes.
        viewModelFactoryOf {
            val factory = AppComponents.factory()
            val relay = ActionModel.create()
            // Both lookups use as? casts. A parent fragment that is not a ValueSource, or that
            // provides something other than a ParentComponent, falls through to the activity. If
            // neither matches, creation throws with this class's name in the message.
            val parentComponent = (parentFragment as? ValueSource)?.provide() as? MoreFragments.ParentComponent
                ?: (activity as? ValueSource)?.provide() as? MoreFragments.ParentComponent
                ?: throw Exception("ParentComponent not provided for ${this@MoreFlowFragment::class.java.name}")

            // The relay created above and the resolved parent are the only inputs to the factory.
            factory.create(relay, parentComponent)
        }
    }

    /**
     * Like the lateinit fields below, this must be assigned before any handler uses it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    lateinit var errorHandler: ErrorHandler

    lateinit var analytics: LocaleManager

    lateinit var avatarRelay: AnalyticsEvent

    /**
     * Supplies the root fragment and is read each time createFragment is asked for "screen_more".
     */
    lateinit var moreListFeatureFragmentFactory: FragmentProvider

    /**
     * Returns the component itself, so the host and the value returned by provide() are the same
     * object for this fragment's store.
     */
    override val ciceroneHost: BaseComponentActivity get() = viewModel

    override fun provide(): Any = ciceroneHost

    /**
     * Returns null for any key not listed, including a mistyped key passed to navigateTo. Keys
     * that take data cast it with as: "screen_create_favorite_address" needs
     * CreateFavoriteAddressFeature.Args and "screen_convert_history_to_favorite_address" needs
     * ConvertHistoryToFavoriteAddressData, and a null or other object throws. Some results go
     * through wrapInContainer and others are returned as built.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? = when (screenKey) {
        "screen_edit_profile" -> EditProfileEntry.createFragment()
        "screen_change_phone" -> wrapInContainer(
            fragment = PhoneEditorRouter.createFragment(),
        )
        "screen_gallery_picture" -> CropImageScreens.createFragment(
            pictureMode = CropImageScreens.PictureMode.GalleryPicture(
                carousel = true,
            ),
        )
        "screen_camera_picture" -> CropImageScreens.createFragment(
            pictureMode = CropImageScreens.PictureMode.CameraPicture(carousel = true),
        )
        "screen_cities" -> CartContract.createFragment(
            analyticsScreen = ScreenDestination.USER_SETTINGS,
            allowClose = true,
            screenForCiceroneWhenClosed = AppScreen.MORE_CITIES,
        )
        "screen_payments" ->
            PayLaterScreens.createFragment(
                walletPayParams = WalletPayParams(
                    url = getString(R.string.settings_payments),
                    walletDisplayParams = WalletDisplayParams(
                        fullscreen = true,
                        additionalReturnParams = false,
                    ),
                    isCloseComponent = true,
                    maxWalletBalance = null,
                    orderParams = OrderParams.EmptyOrderParams,
                    selectedPaymentId = null,
                ),
                screenForCiceroneWhenClosed = AppScreen.MORE_PAYMENTS,
            )
        "screen_about" -> wrapInContainer(
            fragment = AboutEntry.createFragment(),
        )
        "screen_addresses" -> AddressListScreens.createFragment(AppScreen.MORE_ADDRESSES)
        "screen_create_favorite_address" -> wrapInContainer(
            fragment = CreateFavoriteAddressFeature.createFragment(data as CreateFavoriteAddressFeature.Args),
        )
        "screen_favorite_merchants" -> FavoriteMerchantsEntry.createFragment(AppScreen.MORE_FAVORITE_MERCHANTS)
        "screen_chat_settings" -> ChatMediaSettingsScreen.createFragment()
        "screen_convert_history_to_favorite_address" -> {
            // Destructuring follows the data class's property order: historyLocation first,
            // uiParams second.
            val (historyLocation, uiParams) = data as ConvertHistoryToFavoriteAddressData
            wrapInContainer(
                fragment = AddressFragments.createHistoryFragment(historyLocation, uiParams),
            )
        }
        "screen_chat_photos_settings" -> ChatPhotosScreen.createFragment()
        "screen_chat_videos_settings" -> JalsaRenScreen.createFragment()
        "screen_more" -> moreListFeatureFragmentFactory.fragment
        else -> null
    }

    /**
     * Must match the "screen_more" branch of createFragment, which yields the fragment from
     * moreListFeatureFragmentFactory.
     */
    override val initialScreen: String get() = "screen_more"

    /**
     * Type checks run top to bottom and the first match wins, which matters only if an action
     * implements more than one of these types. An action of any other type matches no branch and
     * is ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is HelpEvent -> handleMoreAction(action)
            is AddressListScreens.AddressListAction -> handleAddressAction(action)
            is ChatPhotosScreen.ChatPhotosAction -> handleSharingAction(action)
            is JalsaRenScreen.ChatVideosAction -> handleLaunchAction(action)
            is CartContract.Action -> handleCitiesAction(action)
            is EditProfileEntry.EditProfileAction -> handleEditProfileAction(action)
            is FavoriteMerchantsEntry.Action -> handleFavoriteMerchantsAction(action)
            is AboutEntry.Event -> handleAboutAction(action)
            is CreateFavoriteAddressFeature.FavoriteAddressResult -> handleCreateFavoriteAddressFeatureAction(action)
            is ChatMediaSettingsScreen.ChatMediaAction -> handleChatSettingsAction(action)
            is AddressFragments.AddressResult -> handleFeatureResult(action)
            is CropImageScreens.CropImageAction -> handlePictureAction(action)
            is PhoneEditorRouter.Action -> handleChangePhoneAction(action)
            is PayLaterScreens.State -> handlePaymentsAction(action)
        }
    }

    /**
     * Destinations inside this container go through router.navigateTo with a key from
     * createFragment. Settings, OpenFaq, Share, Help, Dismiss, Skip and Logout go to the
     * coordinator as MoreAction values instead, and OpenUrl opens a custom tab in the activity
     * with errorHandler passed along. For example, Addresses navigates to "screen_addresses",
     * which createFragment builds with AppScreen.MORE_ADDRESSES.
     */
    private fun handleMoreAction(action: HelpEvent) {
        when (action) {
            HelpEvent.Cities -> router.navigateTo("screen_cities")
            HelpEvent.ChatSettings -> router.navigateTo("screen_chat_settings")
            HelpEvent.Addresses -> router.navigateTo("screen_addresses")
            HelpEvent.Edit -> router.navigateTo("screen_edit_profile")
            HelpEvent.Favorites -> router.navigateTo("screen_favorite_merchants")
            HelpEvent.Payments -> router.navigateTo("screen_payments")
            HelpEvent.Settings -> coordinator.execute(MoreFragments.MoreAction.SettingsAction())
            HelpEvent.About -> router.navigateTo("screen_about")
            is HelpEvent.OpenFaq -> coordinator.execute(MoreFragments.MoreAction.OpenFaqAction(action.faqSource))
            HelpEvent.Share -> coordinator.execute(MoreFragments.MoreAction.OpenUrlAction())
            HelpEvent.Help -> coordinator.execute(MoreFragments.MoreAction.HelpAction())
            HelpEvent.Dismiss -> coordinator.execute(MoreFragments.MoreAction.DismissAction())
            is HelpEvent.OpenUrl -> requireActivity().openUrlInCustomTab(action.url, errorHandler)
            HelpEvent.Skip -> coordinator.execute(MoreFragments.MoreAction.AboutAction())
            HelpEvent.Refresh -> router.exit()
            HelpEvent.Logout -> coordinator.execute(MoreFragments.MoreAction.LogoutAction())
        }
    }

    /**
     * Empty forwards MediaAction to the coordinator, Payload pops the payments screen, and Loading
     * produces no response.
     */
    private fun handlePaymentsAction(action: PayLaterScreens.State) {
        when (action) {
            PayLaterScreens.State.Empty -> coordinator.execute(MoreFragments.MoreAction.MediaAction())
            PayLaterScreens.State.Payload -> router.exit()
            PayLaterScreens.State.Loading -> Unit
        }
    }

    /**
     * Adding and editing both open "screen_create_favorite_address" and differ only in the Args
     * subtype, where the edit carries the favorite's id. A history entry opens the convert screen
     * instead, and the current location causes no navigation. All three branches build identical
     * AddressUIParams, so a change to the map mode, icon or title has to be made in each.
     */
    private fun handleAddressAction(action: AddressListScreens.AddressListAction) {
        when (action) {
            AddressListScreens.AddressListAction.DefaultAction ->
                router.navigateTo(
                    "screen_create_favorite_address",
                    CreateFavoriteAddressFeature.Args.AddFavoriteAddress(
                        uiParams = AddressFragments.AddressUIParams(
                            MapConfig.Mode.DEFAULT,
                            R.drawable.address_picker_icon,
                            R.string.address_picker_title,
                        ),
                    ),
                )

            is AddressListScreens.AddressListAction.SaveDeliveryAddressAction ->
                when (val deliveryAddress = action.deliveryAddress) {
                    is LocationSelection.SavedLocation.FavoriteLocation ->
                        router.navigateTo(
                            "screen_create_favorite_address",
                            CreateFavoriteAddressFeature.Args.EditFavoriteAddress(
                                favoriteLocationId = deliveryAddress.id,
                                uiParams = AddressFragments.AddressUIParams(
                                    MapConfig.Mode.DEFAULT,
                                    R.drawable.address_picker_icon,
                                    R.string.address_picker_title,
                                ),
                            ),
                        )
                    is LocationSelection.SavedLocation.HistoryLocation ->
                        router.navigateTo(
                            "screen_convert_history_to_favorite_address",
                            ConvertHistoryToFavoriteAddressData(
                                historyLocation = deliveryAddress,
                                uiParams = AddressFragments.AddressUIParams(
                                    MapConfig.Mode.DEFAULT,
                                    R.drawable.address_picker_icon,
                                    R.string.address_picker_title,
                                ),
                            ),
                        )
                    is LocationSelection.SavedLocation.CurrentLocation -> Unit
                }

            AddressListScreens.AddressListAction.ResetAction -> router.exit()
        }
    }

    /**
     * OpenSettings starts the intent from packageSettingsIntent() on the host activity, and Close
     * pops the photos screen.
     */
    private fun handleSharingAction(chatPhotosAction: ChatPhotosScreen.ChatPhotosAction) {
        when (chatPhotosAction) {
            is ChatPhotosScreen.ChatPhotosAction.OpenSettings ->
                startActivity(requireActivity().packageSettingsIntent())

            is ChatPhotosScreen.ChatPhotosAction.Close -> router.exit()
        }
    }

    /**
     * Handles the videos screen the same way handleSharingAction handles the photos screen.
     */
    private fun handleLaunchAction(chatVideosAction: JalsaRenScreen.ChatVideosAction) {
        when (chatVideosAction) {
            is JalsaRenScreen.ChatVideosAction.OpenSettings ->
                startActivity(requireActivity().packageSettingsIntent())

            is JalsaRenScreen.ChatVideosAction.Close -> router.exit()
        }
    }

    /**
     * Only Close is handled, and it pops the cities screen.
     */
    private fun handleCitiesAction(citiesAction: CartContract.Action) {
        when (citiesAction) {
            CartContract.Action.Close -> router.exit()
        }
    }

    /**
     * Picture selection and phone changes open as child screens of this container, while payment
     * methods and account deletion go to the coordinator. The picture screens report back through
     * handlePictureAction and the phone editor through handleChangePhoneAction.
     */
    private fun handleEditProfileAction(editProfileAction: EditProfileEntry.EditProfileAction) {
        when (editProfileAction) {
            EditProfileEntry.EditProfileAction.PaymentMethods -> coordinator.execute(MoreFragments.MoreAction.PaymentMethodsAction())
            EditProfileEntry.EditProfileAction.DeleteAccount -> coordinator.execute(MoreFragments.MoreAction.DeleteAccountAction())
            EditProfileEntry.EditProfileAction.GalleryPicture -> router.navigateTo("screen_gallery_picture")
            EditProfileEntry.EditProfileAction.CameraPicture -> router.navigateTo("screen_camera_picture")
            EditProfileEntry.EditProfileAction.OpenSettings -> startActivity(requireActivity().packageSettingsIntent())
            EditProfileEntry.EditProfileAction.Close -> router.exit()
            EditProfileEntry.EditProfileAction.ChangePhone -> router.navigateTo("screen_change_phone")
        }
    }

    /**
     * OpenMerchant forwards the merchant carried by the action to the coordinator, and Close pops
     * the list.
     */
    private fun handleFavoriteMerchantsAction(favoriteBrandsAction: FavoriteMerchantsEntry.Action) {
        when (favoriteBrandsAction) {
            is FavoriteMerchantsEntry.Action.Close -> router.exit()
            is FavoriteMerchantsEntry.Action.OpenMerchant ->
                coordinator.execute(MoreFragments.MoreAction.OpenMerchantAction(favoriteBrandsAction.merchant))
        }
    }

    /**
     * The back press is the only event handled, and it pops the about screen.
     */
    private fun handleAboutAction(aboutAction: AboutEntry.Event) {
        when (aboutAction) {
            is AboutEntry.Event.BackPressed -> router.exit()
        }
    }

    /**
     * Both outcomes pop the current screen, and the picked location itself is not read here.
     */
    private fun handleFeatureResult(result: AddressFragments.AddressResult) {
        when (result) {
            is AddressFragments.AddressResult.LocationPicked -> router.exit()
            is AddressFragments.AddressResult.AddressDismissed -> router.exit()
        }
    }

    /**
     * Dismissal is the only result handled, and it pops the create or edit screen.
     */
    private fun handleCreateFavoriteAddressFeatureAction(action: CreateFavoriteAddressFeature.FavoriteAddressResult) {
        when (action) {
            CreateFavoriteAddressFeature.FavoriteAddressResult.FavoriteAddressDismissed -> router.exit()
        }
    }

    /**
     * Confirm goes to the coordinator, Dismiss pops the crop screen, and Crop delivers the image
     * before leaving.
     */
    private fun handlePictureAction(pictureAction: CropImageScreens.CropImageAction) {
        when (pictureAction) {
            is CropImageScreens.CropImageAction.Confirm -> coordinator.execute(MoreFragments.MoreAction.ConfirmPictureAction())
            is CropImageScreens.CropImageAction.Crop -> {
                // The URI is handed to avatarRelay before router.exit() pops the crop screen.
                avatarRelay.accept(pictureAction.imageUri)
                router.exit()
            }
            is CropImageScreens.CropImageAction.Dismiss -> router.exit()
        }
    }

    /**
     * Photo and video settings open as child screens of this container, while OpenSettings starts
     * the activity from packageSettingsIntent().
     */
    private fun handleChatSettingsAction(chatAction: ChatMediaSettingsScreen.ChatMediaAction) {
        when (chatAction) {
            ChatMediaSettingsScreen.ChatMediaAction.OpenPhotosSettings -> router.navigateTo("screen_chat_photos_settings")
            ChatMediaSettingsScreen.ChatMediaAction.OpenVideosSettings -> router.navigateTo("screen_chat_videos_settings")
            ChatMediaSettingsScreen.ChatMediaAction.OpenSettings -> startActivity(requireActivity().packageSettingsIntent())
            ChatMediaSettingsScreen.ChatMediaAction.Close -> router.exit()
        }
    }

    /**
     * Close and Finish are handled alike. OpenUrl opens the address in a custom tab with
     * errorHandler, in the same way as HelpEvent.OpenUrl.
     */
    private fun handleChangePhoneAction(changePhoneAction: PhoneEditorRouter.Action) {
        when (changePhoneAction) {
            PhoneEditorRouter.Action.Close -> router.exit()
            PhoneEditorRouter.Action.Finish -> router.exit()
            is PhoneEditorRouter.Action.OpenUrl -> requireActivity().openUrlInCustomTab(changePhoneAction.url, errorHandler)
        }
    }

    /**
     * Reading viewModel before super.onCreate builds the component if the store lacks one, so
     * navigateTo(this) has already run when the base class's onCreate executes. A missing
     * ParentComponent throws here at the latest.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.navigateTo(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Carries both arguments for the convert-history screen through router.navigateTo as a single
     * object. It is private, so only this class builds it and reads it back in createFragment.
     */
    private data class ConvertHistoryToFavoriteAddressData(
        val historyLocation: LocationSelection.SavedLocation.HistoryLocation,
        val uiParams: AddressFragments.AddressUIParams,
    )

    /**
     * Leaving the root screen sends EditProfileAction to the coordinator, and no local navigation
     * happens.
     */
    override fun onRootScreenExit() {
        coordinator.execute(MoreFragments.MoreAction.EditProfileAction())
    }

    companion object {
        /**
         * Takes no arguments, and the fragment must be attached under a parent fragment or
         * activity that provides a MoreFragments.ParentComponent.
         */
        fun newInstance(): MoreFlowFragment = MoreFlowFragment()
    }
}
