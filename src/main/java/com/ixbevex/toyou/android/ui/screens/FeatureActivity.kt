/*
 * Opens a single feature screen picked by the Args read from its own intent, and turns that
 * feature's actions into navigation, activity results or closing. onCreate builds a Dagger
 * FeatureComponent from the application's AppComponent and five coordinators, one per feature,
 * each wrapping a handler method of this activity. It then injects the fields and, on a fresh
 * start only, puts the chosen feature's fragment into R.id.content. Fragments reach the feature
 * dependencies through the component property, which holds featureComponent and so can only be
 * read after onCreate has assigned it. Each handler either starts another activity, sets a result,
 * finishes, or does a mix of these.
 */
package com.ixbevex.toyou.android.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.chat.ChatCreateConversationFeature
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.extensions.openUrl
import com.ixbevex.delivery.DeliveryFeature
import com.ixbevex.more.ui.changeemail.ChangeEmailFeature
import com.ixbevex.more.ui.changephoneflow.ChangePhoneFeature
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.app.ui.ordernotification.AlertNotificationType
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity
import com.ixbevex.toyou.android.controller.platformcomponenthelpers.AndroidPlatformExternalAppIntentFactory
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.base.moxy.ToYouActivity
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import ui.BaseFragment

/**
 * Hosts one feature flow on its own, outside the main screen: the checkout of a delivery, a new
 * chat conversation, the address selector, and the phone and e-mail changes.
 */
@Deprecated("")
class FeatureActivity : ToYouActivity(), ComponentProvider {

    companion object {
        /**
         * Args is stored under the "args" key as a Serializable and read back on creation.
         */
        fun getStartIntent(context: Context, args: Args): Intent {
            // Args is Serializable, so this picks the Serializable overload of putExtra, and every
            // Args subtype has to survive Java serialization.
            return Intent(context, FeatureActivity::class.java).apply {
                putExtra("args", args)
            }
        }
    }

    /**
     * Assigned once in onCreate and never replaced; reading it earlier, including through
     * component, throws UninitializedPropertyAccessException.
     */
    private lateinit var featureComponent: FeatureComponent

    // Set by FeatureActivity_MembersInjector (FeatureComponent.inject).
    @Inject
    lateinit var contactInteractor: ContactInteractor

    /**
     * These lateinit fields are all filled by featureComponent.inject in onCreate; touching one
     * before that throws.
     */
    @Inject
    lateinit var appSessionInteractor: AppSessionInteractor

    @Inject
    lateinit var chatInteractor: ChatInteractor

    @Inject
    lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    lateinit var appUpdateInteractor: AppUpdateInteractor

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay

    /**
     * Re-reads and casts the intent extra on every access; if the extra is missing, the cast of
     * null to the non-null Args throws. The suppression covers getSerializableExtra(String), which
     * newer Android APIs mark deprecated.
     */
    @Suppress("DEPRECATION")
    private val args: Args
        get() = intent.getSerializableExtra("args") as Args

    /**
     * Built directly per activity instance rather than injected; only openPhoneCall uses it.
     */
    private val externalAppIntentFactory = AndroidPlatformExternalAppIntentFactory()

    /**
     * The layout has to contain R.id.content, the container that onCreate fills and onBackPressed
     * queries.
     */
    override fun getLayoutId(): Int = R.layout.activity_feature

    /**
     * Exposes the whole FeatureComponent, typed as Any, to whoever asks this activity for its
     * component.
     */
    override val component: Any get() = featureComponent

    /**
     * Lets the current fragment handle back if it can; otherwise the default behaviour finishes
     * the activity.
     */
    override fun onBackPressed() {
        // Gives null before the first fragment transaction has run, and in that case back falls
        // through to the default.
        val current = supportFragmentManager.findFragmentById(R.id.content)
        if (current is BaseFragment) {
            // super is not called here, so the activity stays open unless the fragment itself
            // triggers an action that finishes it.
            current.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, since the base class may
        // restore fragments that read this activity's component; lateinit fields must be set by then.
        featureComponent = DaggerFeatureActivity_FeatureComponent
            .factory()
            .create(
                (application as App).provide(),
                coordinator(::handleDeliveryAction),
                coordinator(::handleCreateConversationAction),
                coordinator(::handleChangeDeliveryLocationAction),
                coordinator(::handleChangePhoneAction),
                coordinator<ChangeEmailFeature.Action> { finish() },
            )
        // Must follow the create call, because inject needs the built component.
        featureComponent.inject(this)

        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so a new one is not
        // created and the flow keeps its state rather than starting over.
        if (savedInstanceState == null) {
            // The when is exhaustive over the sealed Args, so a new Args subtype fails to compile
            // until it is mapped to its feature here.
            val fragment = when (val args = args) {
                is Args.Delivery -> DeliveryFeature.createFragment()
                is Args.CreateConversation -> ChatCreateConversationFeature.createCreateConversationFragment()
                is Args.AddressSelector -> ChangeDeliveryLocationFeature.createFragment(
                    ChangeDeliveryLocationFeature.Mode.ChangeSelectedDeliveryLocation(
                        initDeliveryLocation = args.initDeliveryLocation
                    )
                )
                is Args.ChangePhone -> ChangePhoneFeature.createFragment()
                is Args.ChangeEmail -> ChangeEmailFeature.createFragment()
            }
            // The commit is asynchronous, so the fragment is attached after onCreate returns, not
            // inside this call.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
        }
    }

    /** A coordinator that hands each action of a feature to the given block. */
    private inline fun <T : FeatureAction> coordinator(crossinline block: (T) -> Unit) =
        object : FeatureCoordinator<T> {
            // Because the helper is inline and block is crossinline, the block is compiled into
            // this object's execute; method references such as ::handleDeliveryAction keep a
            // reference to this activity.
            override fun execute(action: T) = block(action)
        }

    /**
     * Most actions open another screen and leave this one in the back stack, so back returns to
     * checkout; only Done and Exit close it.
     */
    private fun handleDeliveryAction(action: DeliveryFeature.Action) {
        when (action) {
            is DeliveryFeature.Action.OpenLogin ->
                startActivity(AuthorizationActivity.getStartSignInIntent(this as Activity))
            is DeliveryFeature.Action.OpenMerchant -> startActivity(
                MainActivity.getStartIntentForCatalog(this, CatalogFeature.Args.MerchantDetails(action.merchant))
            )
            is DeliveryFeature.Action.OpenProduct -> startActivity(
                MainActivity.getStartIntentForCatalog(
                    this,
                    CatalogFeature.Args.ProductDetails(action.productId, options = action.options)
                )
            )
            is DeliveryFeature.Action.OpenOrderPaymentInProgress ->
                startActivity(MainActivity.getStartIntentForOrder(this, action.orderId))
            is DeliveryFeature.Action.OpenOrderPaymentFailed -> startActivity(
                OrderNotificationActivity.getStartIntent(
                    this, action.orderId, AlertNotificationType.ORDER_PAYMENT_FAILED, false
                )
            )
            // The placed order opens over the main screen, and this flow closes.
            is DeliveryFeature.Action.Done -> {
                // The next screen is started before finish, so the task never runs out of
                // activities in between.
                startActivity(MainActivity.getStartIntentForOrder(this, action.order.id))
                finish()
            }
            is DeliveryFeature.Action.OpenSupportConversation -> openSupportConversation(action.trigger)
            is DeliveryFeature.Action.OpenCallSupport -> openPhoneCall(action.phoneNumber)
            is DeliveryFeature.Action.OpenUrl -> openUrl(action.url)
            is DeliveryFeature.Action.Exit -> finish()
        }
    }

    /**
     * Call and support chat open on top of this screen; only OpenConversation and Exit close it.
     */
    private fun handleCreateConversationAction(action: ChatCreateConversationFeature.Action) {
        when (action) {
            // The new conversation replaces this screen.
            is ChatCreateConversationFeature.Action.OpenConversation -> {
                startActivity(
                    ChatConversationFlowActivity.getStartIntent(
                        this,
                        ConversationKind.Conversation(action.conversationId)
                    )
                )
                finish()
            }
            is ChatCreateConversationFeature.Action.OpenCallSupport -> openPhoneCall(action.phoneNumber)
            is ChatCreateConversationFeature.Action.OpenSupportConversation -> openSupportConversation(action.trigger)
            is ChatCreateConversationFeature.Action.Exit -> finish()
        }
    }

    /**
     * A changed location is reported to the caller (DeepLinkProcessActivity waits for this
     * result); leaving without a change is a cancel.
     */
    private fun handleChangeDeliveryLocationAction(action: ChangeDeliveryLocationFeature.Action) {
        // Both branches set a result before the shared finish, so the caller always gets RESULT_OK
        // or RESULT_CANCELED.
        when (action) {
            is ChangeDeliveryLocationFeature.Action.DeliveryLocationChanged -> setResult(Activity.RESULT_OK)
            is ChangeDeliveryLocationFeature.Action.Exit -> setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * Only SuccessPhoneChanged sets RESULT_OK; Exit finishes without a result, so the caller sees
     * Android's default RESULT_CANCELED.
     */
    private fun handleChangePhoneAction(action: ChangePhoneFeature.Action) {
        when (action) {
            is ChangePhoneFeature.Action.OpenUrl -> openUrl(action.url)
            is ChangePhoneFeature.Action.SuccessPhoneChanged -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is ChangePhoneFeature.Action.Exit -> finish()
        }
    }

    /**
     * The trigger, which may be null, is passed unchanged into the support conversation kind.
     */
    private fun openSupportConversation(trigger: com.ixbevex.coreentity.entity.chat.SupportConversationTrigger?) {
        startActivity(
            ChatConversationFlowActivity.getStartIntent(this, ConversationKind.SupportConversation(trigger))
        )
    }

    /**
     * Starts whatever intent the factory builds for the number, with the number passed through as
     * given.
     */
    private fun openPhoneCall(phoneNumber: String) {
        startActivity(externalAppIntentFactory.createPhoneCallIntent(phoneNumber))
    }

    /**
     * Serializable because it travels as an intent extra; the singleton subtypes are matched with
     * is in onCreate, so a copy that comes back as a new instance after serialization still
     * matches.
     */
    sealed class Args : Serializable {
        object Delivery : Args()
        object CreateConversation : Args()
        object ChangePhone : Args()
        object ChangeEmail : Args()

        /** The address selector; initDeliveryLocation is where the map starts, null for none. */
        data class AddressSelector(
            val initDeliveryLocation: com.ixbevex.coreentity.entity.delivery.DeliveryLocation.Defined?
        ) : Args()
    }

    /**
     * Adds two bindings the features need on top of what AppComponent exposes.
     */
    @Module
    class FeatureModule {
        /**
         * Unscoped, so each injection reads updates again from the named ObservableValue, which
         * AppComponent has to provide.
         */
        @Provides
        fun provideAddCheckoutCard3dsResultObservable(
            @Named("AddCreditCard3dsResultObservableValue") observableValue: ObservableValue<AddCreditCard3dsResult>
        ): Observable<AddCreditCard3dsResult> = observableValue.updates

        /**
         * The Locale is read from localeManager at injection time; a later change to localeValue
         * does not reach a Locale already injected.
         */
        @Provides
        fun provideDeviceLocale(localeManager: LocaleManager): Locale = localeManager.localeValue
    }

    /**
     * As a component dependency, AppComponent supplies only what its own provision methods expose.
     */
    @Component(
        modules = [FeatureModule::class],
        dependencies = [AppComponent::class],
    )
    /**
     * Extending each feature's Dependencies lets this one component serve all five features,
     * whichever one Args selects.
     */
    internal interface FeatureComponent :
        DeliveryFeature.Dependencies,
        ChatCreateConversationFeature.Dependencies,
        ChangeDeliveryLocationFeature.Dependencies,
        ChangePhoneFeature.Dependencies,
        ChangeEmailFeature.Dependencies {

        fun inject(activity: FeatureActivity)

        /**
         * Each coordinator is bound by its full generic type, so the five FeatureCoordinator
         * bindings stay distinct, and each feature gets the one for its own Action type.
         */
        @Component.Factory
        interface Factory {
            // The coordinators are bound as instances, so the features receive exactly those
            // created by this activity.
            fun create(
                appComponent: AppComponent,
                @dagger.BindsInstance deliveryFeatureCoordinator: FeatureCoordinator<DeliveryFeature.Action>,
                @dagger.BindsInstance createConversationFeatureCoordinator: FeatureCoordinator<ChatCreateConversationFeature.Action>,
                @dagger.BindsInstance changeDeliveryLocationFeatureCoordinator: FeatureCoordinator<ChangeDeliveryLocationFeature.Action>,
                @dagger.BindsInstance changePhoneFeatureCoordinator: FeatureCoordinator<ChangePhoneFeature.Action>,
                @dagger.BindsInstance changeEmailFeatureCoordinator: FeatureCoordinator<ChangeEmailFeature.Action>,
            ): FeatureComponent
        }
    }
}
