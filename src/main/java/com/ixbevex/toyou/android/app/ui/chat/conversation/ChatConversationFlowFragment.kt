/*
 * Hosts one chat conversation as a flow of child screens, starting with the conversation itself.
 * It builds its dependency component from whichever of the parent fragment or activity provides
 * the dependencies, and injects itself from it before the base onCreate runs. Child features
 * report back through executeFeatureAction. Each action either moves the local router, pushes a
 * picked location or media URI into the injected state models, opens a chat-local screen or
 * external intent, or is handed to the coordinator for destinations outside the flow. The
 * permission resolver is bound to the activity in onCreate and released in onDestroy.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixbevex.acceptorder.AcceptOrderFeature
import com.ixbevex.addresspicker.LocationMapPickerFeature
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.entity.acceptorder.OrderTypeFactory
import com.ixbevex.analytics.events.DeepLinkEvents
import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.analytics.events.SelectedMerchantSource
import com.ixbevex.analytics.events.trackAddToCartOnProductMessage
import com.ixbevex.analytics.events.trackConversationOpened
import com.ixbevex.analytics.events.trackSelectedMerchantEvent
import com.ixbevex.analytics.events.trackTapedOnProductMessage
import com.ixbevex.chat.ChatConversationFeature
import com.ixbevex.chat.ChatGroupConversationInfoFeature
import com.ixbevex.chat.DamagedItemsFeature
import com.ixbevex.chat.MeltaDexFeature
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.entity.damaged.DamagedItemsContent
import com.ixbevex.chat.entity.message.DamagedItemsAnswerOptionAction
import com.ixbevex.chat.entity.message.MissingItemsAnswerOptionAction
import com.ixbevex.chat.ui.conversation.ConversationFragment
import com.ixbevex.chat.ui.conversation.DamagedItemsAnswerPlugin
import com.ixbevex.chat.ui.conversation.DamagedItemsQuestionPlugin
import com.ixbevex.chat.ui.conversation.MerchantMessagePlugin
import com.ixbevex.chat.ui.conversation.MissingItemsQuestionPlugin
import com.ixbevex.chat.ui.conversation.ProductMessagePlugin
import com.ixbevex.chat.ui.missingitems.MissingItemsFeature
import com.ixbevex.chat.ui.newmessage.location.LocationStateModel
import com.ixbevex.chat.ui.newmessage.media.MediaUriStateModel
import com.ixbevex.chat.ui.plugin.ImageMessagePlugin
import com.ixbevex.chat.ui.plugin.LocationMessagePlugin
import com.ixbevex.chat.ui.plugin.SelectorQuestionPlugin
import com.ixbevex.chat.ui.plugin.TextMessagePlugin
import com.ixbevex.chat.ui.plugin.UrlMessagePlugin
import com.ixbevex.chat.ui.plugin.VideoMessagePlugin
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import app.catalog.model.HomeSection
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.isPickUpUserForCourierFriendToFriend
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.showMediaViewer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.entity.MediaType
import com.ixbevex.productoptions.ProductDataCache
import com.ixbevex.productoptions.ProductOptionsDialogData
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import com.ixbevex.toyou.android.app.presentation.chat.conversation.ChatConversationFlowPresenter
import com.ixbevex.toyou.android.app.presentation.chat.conversation.ChatConversationFlowView
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkIntentParams
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessActivity
import com.ixbevex.universalcore.entity.service.MobileServices
import com.ixbevex.universalcore.model.extension.getMobileService
import com.ixbevex.universalmap.entity.LatLng

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChatConversationFlowFragment : FlowFragment(), ChatConversationFlowView {

    companion object {

        /**
         * Bundle key written by create and read back by the conversationKind delegate.
         */
        private const val ARG_CONVERSATION_KIND = "arg_conversation_type"

        private const val REQUEST_TAKE_PICTURE = 1
        private const val REQUEST_MAKE_VIDEO = 2

        /**
         * Screen keys are matched in createFragment; the router's navigateTo is given one of these
         * keys together with the data that the matching branch casts.
         */
        const val CAMERA_PICTURE_SCREEN = "camera_picture_screen"
        const val CAMERA_VIDEO_SCREEN = "camera_video_screen"
        const val LOCATION_PICKER_SCREEN = "location_picker_screen"

        private const val CHAT_UPDATE_SCREEN = "chat_update_screen"
        private const val CHAT_CONVERSATION_SCREEN = "chat_conversation_screen"
        private const val ACCEPT_ORDER_SCREEN = "accept_order_screen"
        private const val CONVERSATION_INFO_SCREEN = "conversation_info_screen"
        private const val LOCATION_MESSAGE_SCREEN = "location_message_screen"

        /**
         * Hosts whose links are sent to the deep link activity instead of an external viewer; see
         * handleUrlInChat.
         */
        private val DEEP_LINK_HOSTS = arrayOf(
            "tdk4.adj.st",
            "links.example"
        )

        /**
         * Only stores the conversation kind in the arguments; the kind is later passed into the
         * component factory, so a fragment built without this function fails when the component is
         * first created.
         */
        fun create(conversationKind: ConversationKind): ChatConversationFlowFragment {
            return ChatConversationFlowFragment().apply {
                arguments = bundleOf(ARG_CONVERSATION_KIND to conversationKind)
            }
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ChatConversationFlowFeature.Action>

    /**
     * Used as the conversation identifier in the merchant and product analytics events below.
     */
    @Inject
    internal lateinit var conversationId: String

    @Inject
    internal lateinit var locationStateModel: LocationStateModel

    /**
     * The two media state models share a type, so the qualifier decides which one receives images
     * and which receives videos.
     */
    @Inject
    @Named("TakenPicture")
    internal lateinit var takenPictureStateModel: MediaUriStateModel

    @Inject
    @Named("MadeVideo")
    internal lateinit var madeVideoStateModel: MediaUriStateModel

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var productDataCache: ProductDataCache

    @Inject
    internal lateinit var resourceManager: ResourceManager

    @Inject
    internal lateinit var permissionResolver: ChatPermissionResolver

    @InjectPresenter
    internal lateinit var presenter: ChatConversationFlowPresenter

    /**
     * A value of the wrong type fails with the explicit ClassCastException; a missing argument
     * gives null, which then fails at the cast on the last line.
     */
    private val conversationKind: ConversationKind by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_CONVERSATION_KIND)
        if (value != null && value !is ConversationKind) {
            throw ClassCastException("Property $ARG_CONVERSATION_KIND has different class type")
        }
        value as ConversationKind
    }

    /**
     * Injected through the setter and passed on to the group conversation info screen.
     */
    @set:Inject
    internal var isSupportConversation: Boolean = false

    // The component is kept in this fragment's ViewModelStore so it survives configuration changes
    private val componentDelegate = createViewModelLazy(
        ChatConversationFlowFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast to VM is unchecked because the factory always returns the Dagger
                 * component whatever class is requested; it is only used for
                 * ChatConversationFlowFeature.Component.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment first, then from the hosting activity
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? ChatConversationFlowFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? ChatConversationFlowFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
                    // If neither the parent fragment nor the activity owns a component that
                    // implements the dependencies, the exception above is thrown the first time
                    // the component is read, which at the latest is the inject call in onCreate.
                    return DaggerChatConversationFlowFeature_Component.factory()
                        .create(conversationKind, dependencies) as VM
                }
            }
        }
    )

    /**
     * Both accessors resolve to the lazily created component, so reading either one creates it on
     * first access.
     */
    override val component: Any?
        get() = getComponent()

    private val chatComponent: ChatConversationFlowFeature.Component get() = componentDelegate.value

    override fun getComponent(): HostComponent = chatComponent

    /**
     * Moxy calls this to create the presenter, which comes from the same component that injects
     * the fields.
     */
    @ProvidePresenter
    fun providePresenter(): ChatConversationFlowPresenter {
        return chatComponent.getPresenter()
    }

    private var pendingUri: String? = null

    override fun getStartScreen() = CHAT_CONVERSATION_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        chatComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Results are forwarded to whatever callback the resolver holds at that moment; when no
        // callback is set, the result is dropped.
        val launcher = registerForPermissionResult { permissionsResult ->
            permissionResolver.resultCallback?.invoke(permissionsResult)
        }
        permissionResolver.attachActivityContext(requireActivity(), launcher)

        // The false flag limits these callbacks to direct children of this flow. A notification
        // filter is added while a ConversationFragment is resumed and removed when it stops, so a
        // pause without a stop leaves the filter in place.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                when (f) {
                    is ConversationFragment -> {
                        presenter.addConversationNotificationFilter()
                    }
                }
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                when (f) {
                    is ConversationFragment -> {
                        presenter.removeConversationNotificationFilter()
                    }
                }
            }
        }, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TAKE_PICTURE && resultCode == Activity.RESULT_OK && pendingUri != null) {
            takenPictureStateModel.accept(pendingUri!!)
            pendingUri = null
        } else if (requestCode == REQUEST_MAKE_VIDEO && resultCode == Activity.RESULT_OK && pendingUri != null) {
            madeVideoStateModel.accept(pendingUri!!)
            pendingUri = null
        }
    }

    /**
     * Returns null for unknown keys. The ACCEPT_ORDER_SCREEN branch also returns null when data is
     * not a Triple. The other branches that read data use hard casts and throw if the data has the
     * wrong type or is null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            CHAT_CONVERSATION_SCREEN -> {
                // The analytics event fires every time the start screen fragment is created, not
                // only on the first launch.
                Analytics.trackConversationOpened()
                ChatConversationFeature.createFragment()
            }
            ACCEPT_ORDER_SCREEN -> {
                // The unchecked cast only checks that data is a Triple; the element types are not
                // checked until they are used. The expected value is the Triple built from the
                // OpenAcceptOrder action.
                @Suppress("UNCHECKED_CAST")
                val triple = data as? Triple<Order, String, DeliveryLocation.Defined>
                    ?: return null

                val (order, currentUserId, deliveryLocation) = triple
                // The three courier flags are reduced to one analytics order type.
                val type = OrderTypeFactory.getType(
                    order.isCourierFromUserToUser,
                    order.isCourierFriendToAddress,
                    order.isCourierFromMeToUser
                )
                // The second argument is true when the current user picks up in a friend-to-friend
                // courier order or the order is friend-to-address. The fifth is true when the user
                // either picks up or drops off.
                AcceptOrderFeature.createFragment(
                    order.id,
                    order.isPickUpUserForCourierFriendToFriend(currentUserId) || order.isCourierFriendToAddress,
                    order.isRegularOrder,
                    deliveryLocation,
                    order.isPickUpByUser || order.isDropOffByUser,
                    type
                )
            }
            CHAT_UPDATE_SCREEN -> {
                ForceUpdateFeature.createChatUpdateDialogFragment(
                    data as VersionInfo,
                    ForceUpdateFeature.UIParams(true, true)
                )
            }
            CONVERSATION_INFO_SCREEN -> {
                ChatGroupConversationInfoFeature.createFragment(
                    data as String,
                    isSupportConversation
                )
            }
            LOCATION_PICKER_SCREEN -> {
                LocationMapPickerFeature.createLocationSelectionFragment(true)
            }
            CAMERA_PICTURE_SCREEN -> {
                MediaCaptureFeature.createCaptureFragment(MediaCaptureFeature.Mode.CameraPicture())
            }
            CAMERA_VIDEO_SCREEN -> {
                MediaCaptureFeature.createCaptureFragment(MediaCaptureFeature.Mode.CameraVideo)
            }
            LOCATION_MESSAGE_SCREEN -> {
                // The flag passed here is true only when the device's mobile service resolves to
                // GMS.
                MeltaDexFeature.createFragment(
                    data as LocationContent,
                    requireContext().getMobileService() == MobileServices.GMS
                )
            }
            else -> null
        }
    }

    override fun onExit() {
        coordinator.execute(ChatConversationFlowFeature.Action.Exit())
    }

    override fun showChatUpdateRequired(versionInfo: VersionInfo) {
        router.navigateTo(CHAT_UPDATE_SCREEN, versionInfo)
    }

    /**
     * Dispatches on the feature that sent the action; an action from a feature not listed here
     * matches no branch and is silently ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is ForceUpdateFeature.Action -> executeForceUpdateAction(action)
            is ProductOptionsDialogFeature.Action -> executeProductOptionsDialogAction(action)
            is DamagedItemsFeature.Action -> executeDamagedItemsAction(action)
            is ChatConversationFeature.Action -> executeChatConversationAction(action)
            is ChatGroupConversationInfoFeature.Action -> executeChatGroupConversationInfoAction(action)
            is LocationMapPickerFeature.Action -> executeLocationMapPickerAction(action)
            is MediaCaptureFeature.Action -> executeMediaCaptureAction(action)
            is MeltaDexFeature.Action -> executeMeltaDexAction(action)
            is AcceptOrderFeature.Action -> executeAcceptOrderAction(action)
        }
    }

    private fun executeForceUpdateAction(action: ForceUpdateFeature.Action) {
        when (action) {
            is ForceUpdateFeature.Action.Exit -> router.exit()

            is ForceUpdateFeature.Action.OpenUpdateApp -> {
                // The update URL is opened by the coordinator, outside this flow.
                coordinator.execute(ChatConversationFlowFeature.Action.OpenAppUpdate(action.url))
            }

            is ForceUpdateFeature.Action.OpenCart -> {
                coordinator.execute(ChatConversationFlowFeature.Action.OpenDelivery())
            }
        }
    }

    private fun executeProductOptionsDialogAction(action: ProductOptionsDialogFeature.Action) {
        when (action) {
            // The dialog closes itself; the chat has nothing to update.
            is ProductOptionsDialogFeature.Action.Exit -> Unit
        }
    }

    private fun executeDamagedItemsAction(action: DamagedItemsFeature.Action) {
        when (action) {
            is DamagedItemsFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Exit and OpenGroupConversationInfo stay inside this flow's router. Order, support, call and
     * cart actions are passed to the coordinator as flow-level actions. View commands are handled
     * by handleCustomConversationViewCommand.
     */
    private fun executeChatConversationAction(action: ChatConversationFeature.Action) {
        when (action) {
            is ChatConversationFeature.Action.CustomConversationViewCommand -> {
                handleCustomConversationViewCommand(action.command)
            }

            is ChatConversationFeature.Action.Exit -> {
                router.exit()
            }

            is ChatConversationFeature.Action.OpenGroupConversationInfo -> {
                router.navigateTo(CONVERSATION_INFO_SCREEN, action.conversationId)
            }

            is ChatConversationFeature.Action.OpenOrder -> {
                coordinator.execute(ChatConversationFlowFeature.Action.OpenOrder(action.order.id))
            }

            is ChatConversationFeature.Action.OpenCallSupport -> {
                coordinator.execute(ChatConversationFlowFeature.Action.OpenCallSupport(action.phoneNumber))
            }

            is ChatConversationFeature.Action.OpenSupportConversation -> {
                coordinator.execute(ChatConversationFlowFeature.Action.OpenSupportConversation(action.trigger))
            }

            is ChatConversationFeature.Action.OpenAcceptOrder -> {
                // The three values are packed into a Triple because navigateTo carries a single
                // data object; createFragment unpacks it in the same order.
                router.navigateTo(
                    ACCEPT_ORDER_SCREEN,
                    Triple(action.order, action.currentUserId, action.deliveryLocation)
                )
            }

            is ChatConversationFeature.Action.OpenCart -> {
                coordinator.execute(ChatConversationFlowFeature.Action.OpenDelivery())
            }
        }
    }

    /**
     * The damaged items screen is added on top of the current child fragment rather than replacing
     * it, and it goes on the back stack, so popping it returns to the conversation unchanged. It
     * is added directly through childFragmentManager instead of the router. DamagedItemsFeature's
     * Exit action calls router.exit.
     */
    private fun showAddDamagedItemsScreen(damagedItemsContent: DamagedItemsContent) {
        view?.hideKeyboard()
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.ixbevex.toyou.android.R.anim.fade_in,
                com.ixbevex.toyou.android.R.anim.fade_out
            )
            .add(
                com.ixbevex.faq.R.id.container,
                DamagedItemsFeature.createFragment(damagedItemsContent),
                null
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * The missing items screen is shown as a dialog in childFragmentManager rather than as a
     * routed screen; the keyboard is hidden first in both cases.
     */
    private fun showAddMissingItemsScreen(orderId: String) {
        view?.hideKeyboard()
        MissingItemsFeature.createDialogFragment(orderId)
            .show(childFragmentManager, null)
    }

    private fun executeChatGroupConversationInfoAction(action: ChatGroupConversationInfoFeature.Action) {
        when (action) {
            is ChatGroupConversationInfoFeature.Action.Done -> {
                router.exit()
            }

            is ChatGroupConversationInfoFeature.Action.Exit -> {
                router.exit()
            }

            is ChatGroupConversationInfoFeature.Action.OpenCallSupport -> {
                coordinator.execute(ChatConversationFlowFeature.Action.OpenCallSupport(action.phoneNumber))
            }

            is ChatGroupConversationInfoFeature.Action.OpenSupportConversation -> {
                coordinator.execute(ChatConversationFlowFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    private fun executeLocationMapPickerAction(action: LocationMapPickerFeature.Action) {
        when (action) {
            is LocationMapPickerFeature.Action.Exit -> router.exit()
            is LocationMapPickerFeature.Action.SelectLocation -> {
                // The picker screen is closed first, and then the chosen point and zoom are pushed
                // to locationStateModel as LocationContent.
                router.exit()
                locationStateModel.accept(
                    LocationContent(
                        action.location.lat,
                        action.location.lng,
                        action.zoom
                    )
                )
            }
        }
    }

    private fun executeMediaCaptureAction(action: MediaCaptureFeature.Action) {
        when (action) {
            is MediaCaptureFeature.Action.Exit -> {
                router.exit()
            }

            is MediaCaptureFeature.Action.SelectMedia -> {
                // Only images and videos are forwarded, each to its own state model; any other
                // media type is dropped, but the capture screen is still closed.
                when (action.mediaType) {
                    com.ixbevex.coreentity.entity.MediaType.IMAGE -> {
                        takenPictureStateModel.accept(action.uri.toString())
                    }
                    com.ixbevex.coreentity.entity.MediaType.VIDEO -> {
                        madeVideoStateModel.accept(action.uri.toString())
                    }
                    else -> Unit
                }
                router.exit()
            }
        }
    }

    private fun executeAcceptOrderAction(action: AcceptOrderFeature.Action) {
        when (action) {
            is AcceptOrderFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    private fun executeMeltaDexAction(action: MeltaDexFeature.Action) {
        when (action) {
            is MeltaDexFeature.Action.Exit -> {
                router.exit()
            }

            is MeltaDexFeature.Action.OpenMap -> {
                // Without an app that can handle geo URIs, startActivity throws
                // ActivityNotFoundException, which goes to the error handler instead of crashing.
                try {
                    startActivity(getShowPointOnMapIntent(action.point))
                } catch (e: ActivityNotFoundException) {
                    errorHandler.proceed(e)
                }
            }
        }
    }

    private fun handleUrlInChat(url: String) {
        val uri = url.toUri()
        // Own deep links are routed through the deep link activity, everything else opens externally
        val intent = if (uri.host !in DEEP_LINK_HOSTS && uri.scheme != "toyou") {
            Intent(Intent.ACTION_VIEW, uri)
        } else {
            DeepLinkProcessActivity.getStartIntent(
                requireContext(),
                DeepLinkIntentParams(
                    uri,
                    true,
                    DeepLinkEvents.Source.Chat
                )
            )
        }

        // Both intent kinds share this guard, so a URL that no app can handle is reported through
        // the error handler.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            errorHandler.proceed(e)
        }
    }

    /**
     * Receives plugin commands from the conversation screen as untyped objects; commands of any
     * other type fall into the final no-op branch.
     */
    private fun handleCustomConversationViewCommand(command: Any) {
        when (command) {
            is ImageMessagePlugin.OpenImageClicked -> {
                // The same URI is passed as two fields of Media.
                childFragmentManager.showMediaViewer(
                    Media(command.imageUri, MediaType.IMAGE, command.imageUri),
                    true
                )
            }
            is VideoMessagePlugin.OpenVideoClicked -> {
                childFragmentManager.showMediaViewer(
                    Media(command.videoUri, MediaType.VIDEO, command.videoUri),
                    true
                )
            }
            is UrlMessagePlugin.UrlClicked -> {
                handleUrlInChat(command.url)
            }
            is TextMessagePlugin.UrlClicked -> {
                handleUrlInChat(command.url)
            }
            is TextMessagePlugin.PhoneNumberClicked -> {
                try {
                    // The number is appended to "tel:" unchanged and opened with ACTION_VIEW,
                    // which shows it in a dialer rather than placing the call.
                    requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + (command.phoneNumber))))
                } catch (e: ActivityNotFoundException) {
                    errorHandler.proceed(e)
                }
            }
            is LocationMessagePlugin.OpenLocationClicked -> {
                router.navigateTo(LOCATION_MESSAGE_SCREEN, command.locationContent)
            }
            is MerchantMessagePlugin.MerchantClicked -> {
                // The selection is tracked before the check below, so merchants that are rejected
                // are still counted.
                Analytics.trackSelectedMerchantEvent(
                    command.merchant,
                    SelectedMerchantSource.CONVERSATION,
                    conversationId,
                    command.firstPartMeta
                )
                // Only merchants whose contains value is PRODUCTS or GROUPS open the catalog; any
                // other value is reported to the error handler and nothing opens.
                if (command.merchant.contains == HomeSection.PRODUCTS || command.merchant.contains == HomeSection.GROUPS) {
                    coordinator.execute(ChatConversationFlowFeature.Action.OpenCatalogMerchantToTagsScreen(command.merchant))
                } else {
                    errorHandler.proceed(RuntimeException("Incorrect merchant contains"))
                }
            }
            is DamagedItemsQuestionPlugin.AddDamagedClicked -> {
                showAddDamagedItemsScreen(command.damagedItemsContent)
            }
            is DamagedItemsAnswerPlugin.OpenDamagedClicked -> {
                // Damaged item photos open in the viewer with false as the second argument, unlike
                // single image and video messages, which pass true.
                childFragmentManager.showMediaViewer(
                    command.damagedPhotos.map { Media(it, MediaType.IMAGE, it) },
                    false
                )
            }
            is MissingItemsQuestionPlugin.AddMissingItemsClicked -> {
                showAddMissingItemsScreen((command.orderId))
            }
            is SelectorQuestionPlugin.SendSelectedAnswers -> {
                // singleAnswer is null unless exactly one answer was selected. With zero or
                // several answers, or one answer whose action is neither missing nor damaged
                // items, every answer is sent as a message through the presenter. For example, one
                // answer carrying a MissingItemsAnswerOptionAction opens the missing items dialog
                // and sends nothing.
                val singleAnswer = command.answers.takeIf { it.size == 1 }?.get(0)
                when (val answerAction = singleAnswer?.action) {
                    is MissingItemsAnswerOptionAction -> {
                        showAddMissingItemsScreen(answerAction.orderId)
                    }
                    is DamagedItemsAnswerOptionAction -> {
                        // The title comes from resources, while the photo limit and order id come
                        // from the selected answer's action.
                        showAddDamagedItemsScreen(
                            DamagedItemsContent(
                                requireContext().getString(com.ixbevex.android.apps.toyou.R.string.messages_damaged_items_message_title),
                                answerAction.maxNumberOfPhotos,
                                answerAction.orderId
                            )
                        )
                    }
                    else -> {
                        presenter.sendSelectorAnswerMessage(command.answers)
                    }
                }
            }
            is ProductMessagePlugin.OpenProductClicked -> {
                // Analytics is tracked before handing the product to the coordinator.
                Analytics.trackTapedOnProductMessage(
                    command.productContent.product.id,
                    command.productContent.product.name,
                    conversationId,
                    command.firstPartMeta
                )
                coordinator.execute(ChatConversationFlowFeature.Action.OpenProduct(command.productContent))
            }
            is ProductMessagePlugin.AddProductClicked -> {
                Analytics.trackAddToCartOnProductMessage(
                    command.productContent.product.id,
                    command.productContent.product.name,
                    conversationId,
                    command.firstPartMeta
                )
                // Tracking happens even when the fragment is detached, but the dialog is only
                // shown while an activity is attached.
                if (activity != null) {
                    // The dialog factory takes no arguments, so the product is placed in the
                    // injected productDataCache before the dialog is created. A missing quantity
                    // becomes 1 and missing options become an empty set.
                    productDataCache.data = (
                        ProductOptionsDialogData.ProductData(
                            command.productContent.product,
                            command.productContent.quantity ?: 1,
                            command.productContent.note,
                            command.productContent.selectedOptions ?: emptySet(),
                            ProductAddedToCartSource.BOTTOM_SHEET_CHAT
                        )
                    )
                    ProductOptionsDialogFeature.createAddToCartDialogFragment().show(childFragmentManager, null)
                }
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Locale.ENGLISH keeps the decimal point a dot, so the comma separating latitude from
     * longitude cannot be confused with a decimal comma. For example, 24.7136 and 46.6753 give
     * "geo:24.713600,46.675300?q=24.713600,46.675300".
     */
    private fun getShowPointOnMapIntent(destPoint: LatLng): Intent {
        val location =
            String.format(Locale.ENGLISH, "%.6f,%.6f", destPoint.latitude, destPoint.longitude)
        return Intent(Intent.ACTION_VIEW, "geo:$location?q=$location".toUri())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachActivityContext call in onCreate.
        permissionResolver.detachActivityContext()
    }
}
