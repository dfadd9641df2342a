/*
 * Hosts a chat conversation and turns the chat feature's actions into screen changes. In onCreate
 * it builds a Dagger component from the app-wide AppComponent plus a coordinator that maps each
 * ChatConversationFlowFeature.Action to a Cicerone router command with a string screen key and
 * optional data. The component then injects the router, navigator holder and locale manager. A
 * navigator, attached only between onResumeFragments and onPause, resolves those keys:
 * "message_screen" becomes the chat fragment, and the other keys become intents for other
 * activities or system handlers. The conversation kind arrives as a serializable extra written by
 * getStartIntent.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.utils.createPhoneCallIntent
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.FeatureActivity
import com.ixbevex.toyou.android.ui.screens.catalog.CatalogActivity
import com.ixbevex.toyou.android.utils.SafeSupportAppNavigator
import com.bumptech.glide.R

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.universalcore.UniversalComponentProvider
import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BackClickable
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.ui.base.moxy.ToYouActivity

import dagger.BindsInstance
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Named

import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

class ChatConversationFlowActivity : ToYouActivity(), ComponentOwner {

    @Inject
    internal lateinit var localeManager: LocaleManager

    @Inject
    internal lateinit var navigatorHolder: NavigatorHolder

    @Inject
    internal lateinit var router: Router

    /**
     * Assigned in onCreate before super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chatComponent: Component

    override fun getLayoutId() = com.ixbevex.toyou.android.R.layout.activity_chat_conversation_flow

    /**
     * Read lazily, only when the navigator builds "message_screen". A missing extra fails at the
     * !! with NullPointerException, and an extra of another type throws ClassCastException.
     */
    private val conversationKind: ConversationKind by lazy {
        intent.getSerializableExtra(ARG_CONVERSATION_TYPE)!! as ConversationKind
    }

    /**
     * The component is created and injected before super.onCreate, so fragments restored inside
     * super.onCreate can already reach it through component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // создаем DI Component для Activity
        chatComponent = DaggerChatConversationFlowActivity_Component
            .factory()
            .create(
                (application as UniversalComponentProvider).component as AppComponent,
                object : FeatureCoordinator<ChatConversationFlowFeature.Action> {
                    // Because this when is an expression with no else branch, it must cover every
                    // Action subtype, so a new subtype will not compile until it is mapped here.
                    override fun execute(action: ChatConversationFlowFeature.Action) = when (action) {
                        is ChatConversationFlowFeature.Action.Exit -> {
                            router.exit()
                        }
                        is ChatConversationFlowFeature.Action.OpenOrder -> {
                            // The data sent with each key must match the cast in
                            // createActivityIntent for that key; here orderId is read back with
                            // data as String.
                            router.navigateTo("order_open_screen", action.orderId)
                        }
                        is ChatConversationFlowFeature.Action.OpenProduct -> {
                            // The key spelling "catalog_iem_info_screen" must match the navigator
                            // branch exactly, or the product screen is not resolved.
                            router.navigateTo("catalog_iem_info_screen", action.productContent)
                        }
                        is ChatConversationFlowFeature.Action.OpenCallSupport -> {
                            router.navigateTo("contact_support_phone_call_screen", action.phoneNumber)
                        }
                        is ChatConversationFlowFeature.Action.OpenSupportConversation -> {
                            // The trigger may be null, which the navigator accepts through a
                            // nullable cast.
                            router.navigateTo("contact_support_chat_screen", action.trigger)
                        }
                        is ChatConversationFlowFeature.Action.OpenAppUpdate -> {
                            router.navigateTo("app_update_screen", action.url)
                        }
                        is ChatConversationFlowFeature.Action.OpenDelivery -> {
                            router.navigateTo("delivery_screen")
                        }
                        is ChatConversationFlowFeature.Action.OpenCatalogMerchantToTagsScreen -> {
                            router.navigateTo("catalog_merchant_to_tags", action.merchant)
                        }
                    }
                }
            )

        chatComponent.inject(this)

        super.onCreate(savedInstanceState)

        // On first creation the chat fragment is installed as the root screen; a recreated activity
        // keeps the restored one. The navigator is not attached until onResumeFragments, so the
        // command is held until a navigator is set.
        if (savedInstanceState == null) router.newRootScreen("message_screen")
    }

    /**
     * The navigator is attached here rather than in onResume, so router commands run only after
     * the fragments have resumed.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        // Detaching in onPause means no fragment transaction or startActivity is attempted while
        // the activity is paused.
        navigatorHolder.removeNavigator()
    }

    /**
     * The fragment in the content container gets the back press if it implements BackClickable. If
     * no fragment is there, or it does not implement BackClickable, the default back handling
     * runs.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.content) as? BackClickable)?.let {
            it.onBackPressed()
        } ?: super.onBackPressed()
    }

    /**
     * Satisfies ComponentOwner by exposing the activity's Dagger component.
     */
    override val component: Any?
        get() = chatComponent

    /**
     * Each screen key from the coordinator must resolve in createFragment or createActivityIntent;
     * any key not listed in either yields null.
     */
    private val navigator = object : SafeSupportAppNavigator(this, R.id.content) {
        override fun createFragment(screenKey: String?, data: Any?): Fragment? =
            when (screenKey) {
                "message_screen" -> ChatConversationFlowFeature.createFragment(conversationKind)
                else -> null
            }

        // For example, OpenSupportConversation(trigger) leads to "contact_support_chat_screen",
        // which starts another instance of this same activity with
        // ConversationKind.SupportConversation(trigger).
        override fun createActivityIntent(screenKey: String?, data: Any?): Intent? =
            when (screenKey) {
                "contact_support_phone_call_screen" -> createPhoneCallIntent(data as String)
                "contact_support_chat_screen" -> getStartIntent(
                    this@ChatConversationFlowActivity,
                    ConversationKind.SupportConversation(data as SupportConversationTrigger?)
                )
                "app_update_screen" -> Intent(Intent.ACTION_VIEW, Uri.parse(data as String))
                "delivery_screen" -> {
                    FeatureActivity.getStartIntent(
                        this@ChatConversationFlowActivity,
                        FeatureActivity.Args.Delivery
                    )
                }
                "order_open_screen" -> {
                    MainActivity.getStartIntentForOrder(baseContext, data as String, orderTabIndex = null)
                }
                "catalog_merchant_to_tags" -> {
                    CatalogActivity.createIntent(
                        this@ChatConversationFlowActivity,
                        CatalogFeature.Args.MerchantDetails(merchant = data as Merchant)
                    )
                }
                "web_screen" -> Intent(Intent.ACTION_VIEW, Uri.parse((data as String).lowercase()))
                "catalog_iem_info_screen" -> {
                    // This cast also smart-casts data to ProductContent for the lines below. With
                    // quantity and selectedOptions both null, the product screen opens with count
                    // 1 and an empty option set.
                    data as ProductContent

                    CatalogActivity.createIntent(
                        this@ChatConversationFlowActivity,
                        CatalogFeature.Args.ProductDetails(
                            productId = data.product.id,
                            count = data.quantity ?: 1,
                            options = data.selectedOptions ?: emptySet(),
                            note = data.note
                        )
                    )
                }
                else -> null
            }
    }

    companion object {
        private const val ARG_CONVERSATION_TYPE = "arg_conversation_type"

        /**
         * The conversation kind is stored through the Serializable putExtra overload and read back
         * with getSerializableExtra under the same key.
         */
        fun getStartIntent(context: Context, conversationKind: ConversationKind): Intent {
            return Intent(context, ChatConversationFlowActivity::class.java).apply {
                putExtra(ARG_CONVERSATION_TYPE, conversationKind)
            }
        }
    }

    /**
     * Provides the updates stream of the named ObservableValue as a plain Observable, for
     * dependants that ask for Observable<AddCreditCard3dsResult>.
     */
    @dagger.Module
    class Module {

        @Provides
        fun provideAddCheckoutCard3dsResultObservable(
            @Named("AddCreditCard3dsResultObservableValue") observableValue: ObservableValue<AddCreditCard3dsResult>
        ): Observable<AddCreditCard3dsResult> {
            return observableValue.updates
        }
    }

    @ActivityScope
    @dagger.Component(
        dependencies = [
            AppComponent::class
        ],
        modules = [
            Module::class
        ]
    )
    interface Component : ChatConversationFlowFeature.Dependencies {
        @dagger.Component.Factory
        interface Factory {
            fun create(
                appComponent: AppComponent,
                @BindsInstance chatConversationFlowFeatureCoordinator: FeatureCoordinator<ChatConversationFlowFeature.Action>
            ): Component
        }

        fun inject(activity: ChatConversationFlowActivity)
    }
}
