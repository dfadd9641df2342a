/*
 * Runs the "more" section as a flow of child screens. It maps string screen keys to feature
 * fragments and turns each child feature's action into one of three things: navigation inside the
 * flow through router, a system intent or dialog, or a MoreFeature.Action handed to the injected
 * coordinator. The Dagger component is kept through the viewModels delegate, so it is built once
 * per ViewModelStore and reused when the fragment is recreated. The SCREEN_ keys join the two
 * halves: handlers call router.navigateTo with a key, and createFragment resolves that key to a
 * fragment.
 */
package com.ixbevex.more.ui

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.AddressListFeature
import app.route.AppScreen
import com.ixbevex.analytics.events.CityChangedSource
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.FavoriteMerchantsFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.createPhoneCallIntent
import com.ixbevex.coreui.utils.extensions.createAppSystemSettingsIntent
import com.ixbevex.coreui.utils.extensions.openSendEmailChooser
import com.ixbevex.coreui.utils.extensions.openUrl
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.more.ChooseCityFeature
import com.ixbevex.more.DaggerMoreFeature_Component
import com.ixbevex.more.MoreFeature
import com.ixbevex.more.ui.about.AboutFeature
import com.ixbevex.more.ui.chatsettings.allmedia.ChatMediaSettingsFeature
import com.ixbevex.more.ui.chatsettings.photos.ChatPhotosSettingsFeature
import com.ixbevex.more.ui.chatsettings.videos.JalsaRenFeature
import com.ixbevex.more.ui.editprofile.EditProfileFeature
import com.ixbevex.more.ui.more.MoreListFeature
import com.ixbevex.more.ui.preferreddrivers.PreferredDriversFeature
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.entity.WalletDisplayParams
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import javax.inject.Inject

class MoreFlowFragment : FlowFragment() {

    /**
     * Receives failures reported by the email chooser opened for the support address.
     */
    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var localeManager: LocaleManager

    /**
     * Target for every action that leaves this flow, including onExit; router only moves between
     * screens inside the flow.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<MoreFeature.Action>

    /**
     * Receives the image URI chosen on either capture screen just before that screen is closed.
     */
    @Inject
    internal lateinit var avatarRelay: Relay<Uri>

    // Dependencies come from the parent fragment, falling back to the activity.
    private val featureComponent: MoreFeature.Component by viewModels {
        // create ignores modelClass and always builds the Dagger component, so the delegate's
        // declared type must be one the component satisfies. The safe casts turn a parent fragment
        // whose component is not MoreFeature.Dependencies into null, so the lookup then falls
        // through to the activity. If neither matches, it throws an Exception naming this class.
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Runs lazily on the first read of featureComponent, which is the inject call in
                // onCreate, so parentFragment and activity are already attached. A new
                // PublishRelay is passed each time the component is built.
                return DaggerMoreFeature_Component.factory()
                    .create(
                        avatarRelay = PublishRelay.create(),
                        parentComponent = (parentFragment as? ComponentOwner)?.component
                            as? MoreFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? MoreFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@MoreFlowFragment::class.java.name}")
                    ) as VM
            }
        }
    }

    /**
     * Both overrides return the same component instance, typed for the base class here and as Any?
     * below.
     */
    override fun getComponent(): HostComponent {
        return featureComponent
    }

    /**
     * Code that reads ComponentOwner.component receives this flow's component, the same way the
     * factory above reads the parent's component.
     */
    override val component: Any?
        get() = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so every lateinit field is set before any
        // base-class code in onCreate runs. Reading one of them earlier throws
        // UninitializedPropertyAccessException.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Leaving the whole flow is delegated to the coordinator rather than handled with router.exit.
     */
    override fun onExit() {
        coordinator.execute(MoreFeature.Action.Exit())
    }

    override fun getStartScreen(): String = SCREEN_MORE

    /**
     * Returns null for a null or unknown key. For SCREEN_MERCHANT, data must be a Merchant; any
     * other value, null included, makes the cast throw.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_MORE -> MoreListFeature.createFragment()
            SCREEN_MERCHANT -> CatalogFeature.createFragment(
                CatalogFeature.Args.MerchantDetails(data as Merchant)
            )
            SCREEN_ADDRESSES -> AddressListFeature.createFragment(AppScreen.MORE_ADDRESSES)
            SCREEN_EDIT_PROFILE -> EditProfileFeature.createFragment()
            SCREEN_CITIES -> ChooseCityFeature.createChooseCityFragment(
                sourceScreen = CityChangedSource.USER_SETTINGS,
                appScreen = AppScreen.MORE_CITIES
            )
            SCREEN_DRIVERS -> PreferredDriversFeature.createFragment(AppScreen.MORE_REPRESENTATIVES_FAVOURITE)
            SCREEN_FAVORITE_MERCHANTS -> FavoriteMerchantsFeature.createFragment(AppScreen.MORE_FAVORITE_MERCHANTS)
            SCREEN_CHAT_SETTINGS -> ChatMediaSettingsFeature.createFragment()
            SCREEN_CHAT_PHOTOS_SETTINGS -> ChatPhotosSettingsFeature.createFragment()
            SCREEN_CHAT_VIDEOS_SETTINGS -> JalsaRenFeature.createFragment()
            SCREEN_CAMERA_PICTURE -> MediaCaptureFeature.createCaptureFragment(MediaCaptureFeature.Mode.CameraPicture(true))
            SCREEN_GALLERY_PICTURE -> MediaCaptureFeature.createCaptureFragment(MediaCaptureFeature.Mode.GalleryPicture(true))
            // The title comes from the shared coreui string resources. The top-up button is
            // hidden, yet OpenTopUp is still routed in executePaymentMethodsAction.
            SCREEN_PAYMENTS -> PaymentMethodsFeature.createFragment(
                SelectPaymentParams(
                    title = getString(com.ixbevex.coreui.R.string.more_credit_cards_title),
                    walletDisplayParams = WalletDisplayParams.visibleOnly(),
                    isShowTopUpButton = false,
                    orderParams = PaymentOrderParams.Simple,
                ),
                parentScreen = AppScreen.MORE_PAYMENTS
            )
            else -> null
        }
    }

    /**
     * Dispatches on the action's type to one handler per child feature. The when here is a
     * statement, so an action of any other type is silently ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is MoreListFeature.Action -> executeMoreListAction(action)
            is AddressListFeature.Action -> executeAddressListAction(action)
            is EditProfileFeature.Action -> executeEditProfileAction(action)
            is ChooseCityFeature.Action -> executeChooseCityAction(action)
            is PreferredDriversFeature.Action -> executePreferredDriversAction(action)
            is FavoriteMerchantsFeature.Action -> executeFavoriteMerchantsAction(action)
            is ChatMediaSettingsFeature.Action -> executeChatMediaSettingsAction(action)
            is ChatPhotosSettingsFeature.Action -> executeChatPhotosSettingsAction(action)
            is JalsaRenFeature.Action -> executeJalsaRenAction(action)
            is MediaCaptureFeature.Action -> executeMediaCaptureAction(action)
            is AboutFeature.Action -> executeAboutAction(action)
            is PaymentMethodsFeature.Action -> executePaymentMethodsAction(action)
        }
    }

    /**
     * Each handler is an expression-bodied when, so for a sealed Action every subtype must have a
     * branch. Adding a subtype fails to compile until it is routed. Open* screens inside this
     * section use router; flows elsewhere go through coordinator; phone, email and URL leave the
     * app through activity helpers.
     */
    private fun executeMoreListAction(action: MoreListFeature.Action) = when (action) {
        is MoreListFeature.Action.OpenProfile -> router.navigateTo(SCREEN_EDIT_PROFILE)
        is MoreListFeature.Action.OpenAddresses -> router.navigateTo(SCREEN_ADDRESSES)
        is MoreListFeature.Action.OpenPreferredDrivers -> router.navigateTo(SCREEN_DRIVERS)
        is MoreListFeature.Action.OpenCities -> router.navigateTo(SCREEN_CITIES)
        is MoreListFeature.Action.OpenFavoriteMerchants -> router.navigateTo(SCREEN_FAVORITE_MERCHANTS)
        is MoreListFeature.Action.OpenChatSettings -> router.navigateTo(SCREEN_CHAT_SETTINGS)
        is MoreListFeature.Action.OpenChangePhone -> coordinator.execute(MoreFeature.Action.OpenChangePhone())
        is MoreListFeature.Action.OpenChangeEmail -> coordinator.execute(MoreFeature.Action.OpenChangeEmail())
        is MoreListFeature.Action.OpenUrl -> requireActivity().openUrl(action.url)
        is MoreListFeature.Action.OpenSubscriptions -> coordinator.execute(MoreFeature.Action.OpenSubscriptions())
        is MoreListFeature.Action.OpenCart -> coordinator.execute(MoreFeature.Action.OpenCart())
        is MoreListFeature.Action.OpenLogin -> coordinator.execute(MoreFeature.Action.OpenLogin())
        is MoreListFeature.Action.OpenCallToSupport -> startActivity(createPhoneCallIntent(action.phoneNumber))
        is MoreListFeature.Action.OpenSupportConversation -> coordinator.execute(MoreFeature.Action.OpenSupportConversation())
        is MoreListFeature.Action.OpenEmailToSupport -> requireActivity().openSendEmailChooser(
            chooserMessage = getString(com.ixbevex.coreui.R.string.common_email_support),
            recipient = action.recipient,
        ) { errorHandler.proceed(it) }
        is MoreListFeature.Action.About -> AboutFeature.createDialog().show(childFragmentManager, DIALOG_TAG_ABOUT)
        is MoreListFeature.Action.ApplyChangedLanguage -> coordinator.execute(MoreFeature.Action.ApplyChangedLanguage())
        is MoreListFeature.Action.OpenPayments -> router.navigateTo(SCREEN_PAYMENTS)
        is MoreListFeature.Action.Exit -> router.exit()
    }

    /**
     * Only the list lives in this flow. Adding or opening an address is forwarded to the
     * coordinator with the delivery address unchanged.
     */
    private fun executeAddressListAction(action: AddressListFeature.Action) = when (action) {
        is AddressListFeature.Action.AddNewAddress -> coordinator.execute(MoreFeature.Action.AddNewAddress())
        is AddressListFeature.Action.OpenAddress -> coordinator.execute(MoreFeature.Action.OpenAddress(action.deliveryAddress))
        is AddressListFeature.Action.Exit -> router.exit()
    }

    /**
     * Camera and gallery open capture screens inside this flow. The chosen picture comes back
     * through executeMediaCaptureAction, not through this handler.
     */
    private fun executeEditProfileAction(action: EditProfileFeature.Action) = when (action) {
        is EditProfileFeature.Action.OpenChangePhone -> coordinator.execute(MoreFeature.Action.OpenChangePhone())
        is EditProfileFeature.Action.OpenChangeEmail -> coordinator.execute(MoreFeature.Action.OpenChangeEmail())
        is EditProfileFeature.Action.OpenSystemPreferences -> startActivity(requireActivity().createAppSystemSettingsIntent())
        is EditProfileFeature.Action.OpenCamera -> router.navigateTo(SCREEN_CAMERA_PICTURE)
        is EditProfileFeature.Action.OpenGallery -> router.navigateTo(SCREEN_GALLERY_PICTURE)
        is EditProfileFeature.Action.CompleteLogout -> coordinator.execute(MoreFeature.Action.CompleteLogout())
        is EditProfileFeature.Action.Exit -> router.exit()
    }

    private fun executeChooseCityAction(action: ChooseCityFeature.Action) = when (action) {
        is ChooseCityFeature.Action.Exit -> router.exit()
    }

    private fun executePreferredDriversAction(action: PreferredDriversFeature.Action) = when (action) {
        is PreferredDriversFeature.Action.Exit -> router.exit()
    }

    /**
     * Every branch except Exit copies its payload fields unchanged into the matching MoreFeature
     * action, so field order must match the target constructors. For example, requestCode and then
     * deliveryLocation for OpenLocationSelector.
     */
    private fun executeFavoriteMerchantsAction(action: FavoriteMerchantsFeature.Action) = when (action) {
        is FavoriteMerchantsFeature.Action.OpenCart -> coordinator.execute(MoreFeature.Action.OpenCart())
        is FavoriteMerchantsFeature.Action.OpenLocationSelector -> coordinator.execute(
            MoreFeature.Action.OpenLocationSelector(
                action.requestCode,
                action.deliveryLocation
            )
        )
        is FavoriteMerchantsFeature.Action.OpenMedia -> coordinator.execute(
            MoreFeature.Action.OpenMedia(
                action.mediaItems,
                action.itemPosition
            )
        )
        is FavoriteMerchantsFeature.Action.OpenSearch -> coordinator.execute(MoreFeature.Action.OpenSearch(action.searchSourceScreen))
        is FavoriteMerchantsFeature.Action.ShareMerchant -> coordinator.execute(MoreFeature.Action.ShareMerchant(action.merchant))
        is FavoriteMerchantsFeature.Action.ShareProduct -> coordinator.execute(
            MoreFeature.Action.ShareProduct(
                action.product,
                action.options,
                action.count,
                action.note,
            )
        )
        is FavoriteMerchantsFeature.Action.OpenSubscriptions -> coordinator.execute(
            MoreFeature.Action.OpenSubscriptions(action.subscriptionId)
        )
        is FavoriteMerchantsFeature.Action.Exit -> router.exit()
        is FavoriteMerchantsFeature.Action.OpenCallSupport -> coordinator.execute(
            MoreFeature.Action.OpenCallSupport(action.phoneNumber)
        )
        is FavoriteMerchantsFeature.Action.OpenSupportConversation -> coordinator.execute(
            MoreFeature.Action.OpenSupportConversation(action.trigger)
        )
    }

    /**
     * Photos and videos settings open as screens stacked inside this flow, both reached from the
     * chat settings screen.
     */
    private fun executeChatMediaSettingsAction(action: ChatMediaSettingsFeature.Action) = when (action) {
        is ChatMediaSettingsFeature.Action.OpenChatPhotosSettings -> router.navigateTo(SCREEN_CHAT_PHOTOS_SETTINGS)
        is ChatMediaSettingsFeature.Action.OpenJalsaRen -> router.navigateTo(SCREEN_CHAT_VIDEOS_SETTINGS)
        is ChatMediaSettingsFeature.Action.OpenSystemPreferences -> startActivity(requireActivity().createAppSystemSettingsIntent())
        is ChatMediaSettingsFeature.Action.Exit -> router.exit()
    }

    /**
     * System preferences are opened with the app's own settings intent, the same way as from the
     * profile and chat media screens.
     */
    private fun executeChatPhotosSettingsAction(action: ChatPhotosSettingsFeature.Action) = when (action) {
        is ChatPhotosSettingsFeature.Action.OpenSystemPreferences -> startActivity(requireActivity().createAppSystemSettingsIntent())
        is ChatPhotosSettingsFeature.Action.Exit -> router.exit()
    }

    private fun executeJalsaRenAction(action: JalsaRenFeature.Action) = when (action) {
        is JalsaRenFeature.Action.OpenSystemPreferences -> startActivity(requireActivity().createAppSystemSettingsIntent())
        is JalsaRenFeature.Action.Exit -> router.exit()
    }

    private fun executeMediaCaptureAction(action: MediaCaptureFeature.Action) = when (action) {
        is MediaCaptureFeature.Action.SelectMedia -> {
            // The URI is published before the capture screen is closed, so it is emitted while
            // that screen is still on the router's stack.
            avatarRelay.accept(action.uri)
            router.exit()
        }
        is MediaCaptureFeature.Action.Exit -> router.exit()
    }

    private fun executeAboutAction(action: AboutFeature.Action) = when (action) {
        is AboutFeature.Action.Exit -> {
            // Looks the dialog up by the tag it was shown with. If it is already gone, the safe
            // cast gives null and nothing happens. dismissAllowingStateLoss avoids the
            // IllegalStateException a plain dismiss would raise after state is saved.
            val dialogFragment = childFragmentManager.findFragmentByTag(DIALOG_TAG_ABOUT) as? DialogFragment
            dialogFragment?.dismissAllowingStateLoss()
            // The explicit Unit makes this branch Unit instead of the Unit? of the safe call,
            // matching the when's result type.
            Unit
        }
    }

    /**
     * Choosing a payment method triggers nothing in this flow, because the screen is opened here
     * only to list and manage methods.
     */
    private fun executePaymentMethodsAction(action: PaymentMethodsFeature.Action) = when (action) {
        is PaymentMethodsFeature.Action.Exit -> router.exit()
        is PaymentMethodsFeature.Action.SelectPaymentMethod -> Unit
        is PaymentMethodsFeature.Action.OpenTabby -> coordinator.execute(MoreFeature.Action.OpenTabby())
        is PaymentMethodsFeature.Action.OpenTopUp -> coordinator.execute(MoreFeature.Action.OpenTopUp())
    }

    companion object {
        /**
         * Creates the flow with no arguments; everything it needs comes from the parent component
         * at creation time.
         */
        fun create(): MoreFlowFragment = MoreFlowFragment()

        /**
         * Keys are matched by string equality in createFragment, so each value must be unique.
         * With a duplicate, only the first matching branch would ever be used.
         */
        private const val SCREEN_MORE = "screen_more"
        private const val SCREEN_MERCHANT = "screen_merchant"
        private const val SCREEN_ADDRESSES = "screen_addresses"
        private const val SCREEN_EDIT_PROFILE = "screen_edit_profile"
        private const val SCREEN_DRIVERS = "screen_drivers"
        private const val SCREEN_CITIES = "screen_cities"
        private const val SCREEN_FAVORITE_MERCHANTS = "screen_favorite_merchants"
        private const val SCREEN_CHAT_SETTINGS = "screen_chat_settings"
        private const val SCREEN_CHAT_PHOTOS_SETTINGS = "screen_chat_photos_settings"
        private const val SCREEN_CHAT_VIDEOS_SETTINGS = "screen_chat_videos_settings"
        private const val SCREEN_CAMERA_PICTURE = "screen_camera_picture"
        private const val SCREEN_GALLERY_PICTURE = "screen_gallery_picture"
        private const val SCREEN_PAYMENTS = "screen_payments"

        /**
         * Shared by the show call in executeMoreListAction and the lookup in executeAboutAction;
         * changing one without the other leaves the dialog impossible to dismiss from here.
         */
        private const val DIALOG_TAG_ABOUT = "dialog_tag_about"
    }
}
