package com.ixbevex.toyou.android.ui.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics2.ValueSource
import app.action2.Destination
import card.openUrlInCustomTab
import app.chat.bottomsheet.AnnouncementBottomSheetLauncher
import app.chat.state.ValueStream
import app.command.DeeplinkModule
import app.command.DeeplinkModule.DeeplinkAction
import app.command.DeeplinkModule.DeeplinkArgs
import app.command.DeeplinkModule.DeeplinkScope
import core.KeyboardStatusHandler
import app.core.args.KeyboardStatusRelay
import core.args
import core.createDialIntent
import coordinator.ActionListener
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import app.di.providers.ActivityLifecycleBinder
import providers.getAppSettingsIntent
import app.di6.AppComponent2
import app.dispatch.BaseDispatchedUseCase
import app.locale.LocaleSettings
import app.loyalty.LoyaltyRewardStateProvider
import app.navigation9.BackPressable
import results.ResultBridge
import app.results.ResultListener
import app.session.Ids
import session.Layouts
import errors.ErrorHandler
import base.BaseActivity
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiCompletingActivity
import deeplink.DeepLinkParams
import app.autosave.SettingScope
import java.io.Serializable
import java.util.Locale
import streams.flowOf
import tracking.TrackReturnOnPreviousScreenDelegate
import orders.OrderIdentity

@Deprecated("")
class FeatureActivity : BaseActivity(), ValueSource<FeatureActivity.FeatureComponent> {

    companion object {
        private fun createBridge(activity: FeatureActivity): ResultBridge {
            return ResultBridge(activity)
        }

        /**
         * Maps each deeplink action to navigation. Dismiss, OpenForceUpdate and OpenStory do
         * nothing here; NoAction closes this screen. The when is exhaustive, so a new action type
         * must be handled before this compiles.
         */
        private fun handleAction(activity: FeatureActivity, action: DeeplinkAction) {
            return when (action) {
                is DeeplinkAction.MakeCall -> activity.startActivity(createDialIntent(action.phoneNumber))
                is DeeplinkAction.DeeplinkAuthorization -> activity.startActivity(MainActivity.createBaseIntent(activity))
                is DeeplinkAction.Dismiss -> Unit
                is DeeplinkAction.OpenOrderPaymentFailed -> activity.startActivity(MainActivity.createIntent(activity, Destination.OpenDestination.OpenOrderReview(action.orderId)))
                is DeeplinkAction.OpenRateOrder -> activity.startActivity(MainActivity.createIntent(activity, Destination.OpenDestination.OpenRateOrder(action.orderId, action.taskId, action.titleRes)))
                is DeeplinkAction.OpenPayload -> activity.startActivity(MainActivity.createIntent(activity.baseContext, Destination.OpenDestination.OpenOrders()))
                is DeeplinkAction.Retry -> activity.startActivity(getAppSettingsIntent(activity))
                is DeeplinkAction.OpenValue -> activity.startActivity(TaxiActivity.createIntent(activity, action.value))
                is DeeplinkAction.OpenTaxiCompleting -> activity.startActivity(TaxiCompletingActivity.createIntent(activity, action.order))
                is DeeplinkAction.OpenUrl -> activity.openUrlInCustomTab(action.url, activity.errorHandler)
                is DeeplinkAction.NoAction -> activity.finish()
                is DeeplinkAction.Cancel -> activity.startActivity(MainActivity.createIntent(activity.baseContext, Destination.OpenDestination.OpenHistory()))
                // No navigation for these actions
                is DeeplinkAction.OpenForceUpdate -> Unit
                is DeeplinkAction.OpenStory -> Unit
                is DeeplinkAction.OpenTeldaNorCheckout -> activity.startActivity(MainActivity.createIntent(activity, Destination.OpenDestination.OpenDigitalProductCheckout(action.productId, action.merchantId)))
                is DeeplinkAction.OpenTeldaNorFinished -> activity.startActivity(MainActivity.createIntent(activity, Destination.OpenDestination.OpenOrderTask(action.orderId, action.taskId)))
                is DeeplinkAction.OpenTeldaNorPaymentRequired -> activity.startActivity(
                    MainActivity.createIntent(
                        activity,
                        Destination.OpenDestination.OpenPaymentConfirmation(
                            Destination.OpenDestination.OpenPaymentConfirmation.PaymentConfirmation.OrderPaymentConfirmation(
                                action.orderId,
                                action.taskId,
                                action.paymentRequestId
                            )
                        )
                    )
                )
            }
        }

        /**
         * Args is stored under the "args" key as a Serializable; the args delegate reads it back
         * on creation.
         */
        fun createIntent(context: Context, args: Args): Intent {
            return Intent(context, FeatureActivity::class.java).apply {
                putExtra("args", args)
            }
        }
    }

    private lateinit var featureComponent: FeatureComponent
    lateinit var errorHandler: ErrorHandler
    lateinit var keyboardStatusRelay: KeyboardStatusRelay
    lateinit var bottomSheetActivityBridge: ActivityLifecycleBinder
    lateinit var trackReturnOnPreviousScreenDelegate: TrackReturnOnPreviousScreenDelegate
    override val layoutResId: Int = Layouts.layout_activity_single_fragment
    private val args by args<Args>()
    /**
     * Forwards every deeplink action from the injected graph to handleAction with this activity as
     * the context.
     */
    private val actionListener = ActionListener<DeeplinkAction> { action ->
        handleAction(this, action)
    }

    /**
     * Lazy so that the bridge is created only when the component is first built in onCreate; NONE
     * is enough since access happens on the main thread.
     */
    private val bridgeComponent: ResultListener by lazy(LazyThreadSafetyMode.NONE) {
        createBridge(this)
    }

    /**
     * Valid only after onCreate has assigned featureComponent; earlier access throws because the
     * field is lateinit.
     */
    override fun provide(): FeatureComponent = featureComponent

    /**
     * Records the return first, then lets the current fragment handle back if it can; otherwise
     * the default behaviour finishes the activity.
     */
    override fun onBackPressed() {
        trackReturnOnPreviousScreenDelegate.trackReturn()
        val current = supportFragmentManager.findFragmentById(Ids.fragment_container)
        if (current is BackPressable) {
            current.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, since the base class may
        // restore fragments that read this activity's component through provide(); lateinit fields
        // must be set by then.
        featureComponent = DaggerFeatureActivity_FeatureComponent
            .factory()
            .create((application as App).provide(), bridgeComponent, actionListener)
        featureComponent.inject(this)

        // Added before super.onCreate so the handler is in place when the base class sets up
        // insets.
        addInsetsHandler(KeyboardStatusHandler(this, keyboardStatusRelay))
        super.onCreate(savedInstanceState)

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            // The when is exhaustive over the sealed Args, so a new Args subtype fails to compile
            // until it is mapped to deeplink arguments here.
            val deeplinkArgs = when (val args = args) {
                is Args.OpenConversation -> DeeplinkArgs(
                    destination = Destination.OpenDestination.OpenConversation(
                        conversationKind = args.conversationKind
                    ),
                    params = DeepLinkParams.empty()
                )
            }
            DeeplinkModule
                .createFragment(deeplinkArgs)
                .let { conversationFragment ->
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            Ids.fragment_container,
                            conversationFragment
                        )
                        .commit()
                }
        }
        // Registered on every creation, including recreation, because callbacks are bound to this
        // activity instance.
        bottomSheetActivityBridge.registerCallbacks(this)
    }

    /**
     * Serializable so it can travel as an intent extra and survive process recreation.
     */
    sealed class Args : Serializable {
        data class OpenConversation(val conversationKind: SettingScope) : Args()
    }

    @Module
    class FeatureModule {
        @Provides
        fun provideDefaultSettings(): ValueStream = ValueStream()

        /**
         * Supplies an empty stream of order identities, so consumers in this screen see no orders.
         */
        @Provides
        fun provideEmptyList() = flowOf<OrderIdentity>()

        /**
         * Exposes the loyalty reward state provider wherever the graph asks for the base use case
         * type.
         */
        @Provides
        fun provideCartMapper(cartMapper: LoyaltyRewardStateProvider): BaseDispatchedUseCase = cartMapper

        /**
         * The locale is read once each time it is provided, from the current locale settings.
         */
        @Provides
        fun provideLocale(localeManager: LocaleSettings): Locale = localeManager.locale
    }

    @Component(
        modules = [FeatureModule::class],
        dependencies = [AppComponent2::class],
    )
    interface FeatureComponent : DeeplinkScope, AnnouncementBottomSheetLauncher.Dependencies {
        fun inject(activity: FeatureActivity)

        @Component.Factory
        interface FeatureComponentFactory {
            // The result listener and action listener are bound as instances, so graph objects
            // receive exactly those created by this activity.
            fun create(
                component: AppComponent2,
                @BindsInstance resultListener: ResultListener,
                @BindsInstance actionListener: ActionListener<DeeplinkAction>,
            ): FeatureComponent
        }
    }
}
