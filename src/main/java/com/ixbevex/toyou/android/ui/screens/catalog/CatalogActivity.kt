/*
 * Hosts the catalog feature fragment in a single-container activity and turns the feature's
 * navigation actions into activity starts. onCreate first builds a Dagger component from the
 * application's AppComponent plus a coordinator that maps each CatalogFeature.Action to an Intent
 * or to finish(). It then injects the activity, and only after that calls super.onCreate. On a
 * fresh start it adds the fragment built from the Args extra that createIntent wrote; after
 * recreation the fragment manager restores the fragment instead. Back presses go to that fragment
 * when it implements BackClickable.
 */
package com.ixbevex.toyou.android.ui.screens.catalog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BackClickable
import com.ixbevex.coreui.ui.FeatureResultObservable
import com.ixbevex.coreui.ui.FeatureResultProvider
import com.ixbevex.coreui.utils.createPhoneCallIntent
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.app.entity.subscription.SubscriptionData
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.base.ToYouActivity
import com.ixbevex.toyou.android.ui.screens.FeatureActivity
import com.ixbevex.toyou.android.utils.getSystemToYouAppPreferencesIntent
import com.bumptech.glide.R

import dagger.BindsInstance
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named

class CatalogActivity : ToYouActivity(), ComponentOwner, FeatureResultProvider {

    /**
     * Reading this before onCreate has built the component throws, because the field is lateinit.
     */
    override lateinit var component: Component
    /**
     * featureResult is read from this holder once at construction, so subscribers through
     * FeatureResultProvider observe the holder's stream.
     */
    private val featureResultObservable = FeatureResultObservable()
    override val featureResult: Observable<FeatureResultProvider.Result> = featureResultObservable.featureResult

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the application object is not App.
        val appComponent: AppComponent = (application as App).provide()
        component = DaggerCatalogActivity_Component
            .factory()
            .create(
                appComponent = appComponent,
                catalogFeatureCoordinator = object : FeatureCoordinator<CatalogFeature.Action> {
                    // Each action becomes one startActivity call, except Exit, which finishes this
                    // activity; the coordinator captures the activity and so lives as long as the
                    // component does.
                    override fun execute(action: CatalogFeature.Action) {
                        when (action) {
                            is CatalogFeature.Action.OpenCart -> startActivity(
                                FeatureActivity.getStartIntent(
                                    this@CatalogActivity,
                                    FeatureActivity.Args.Delivery
                                )
                            )
                            is CatalogFeature.Action.OpenLogin -> startActivity(
                                AuthorizationActivity.getStartSignInIntent(
                                    this@CatalogActivity
                                )
                            )
                            is CatalogFeature.Action.OpenUpdateApp -> startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(action.url)
                                )
                            )
                            is CatalogFeature.Action.OpenSystemPreferences -> startActivity(
                                this@CatalogActivity.getSystemToYouAppPreferencesIntent()
                            )
                            is CatalogFeature.Action.OpenSubscriptions -> startActivity(
                                MainActivity.getStartIntentForSubscription(
                                    this@CatalogActivity,
                                    SubscriptionData(
                                        subscriptionSource = SubscriptionSource.MERCHANT_DETAILS_SCREEN,
                                        subscriptionId = action.subscriptionId,
                                        merchantId = action.merchantId
                                    )
                                )
                            )
                            is CatalogFeature.Action.Exit -> finish()
                            is CatalogFeature.Action.OpenSupportConversation -> startActivity(
                                ChatConversationFlowActivity.getStartIntent(
                                    this@CatalogActivity,
                                    ConversationKind.SupportConversation(action.trigger)
                                )
                            )
                            is CatalogFeature.Action.OpenCallSupport -> startActivity(
                                createPhoneCallIntent(
                                    action.phoneNumber
                                )
                            )
                        }
                    }
                }
            )
        // Injection runs before super.onCreate so the component is ready when fragments recreated
        // during super.onCreate ask this ComponentOwner for it.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Only a first creation adds the fragment; after recreation the restored fragment is kept,
        // where a second replace would discard its state.
        if (savedInstanceState == null) {
            // The cast fails if the activity was started without createIntent's extra, because
            // getSerializableExtra then returns null. commitAllowingStateLoss lets the transaction
            // go through even if state was already saved.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.content,
                    CatalogFeature.createFragment(intent.getSerializableExtra(ARGS_CATALOG) as CatalogFeature.Args)
                )
                .commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        // Only the fragment in the container is asked; if it does not implement BackClickable,
        // default back handling finishes or pops as usual.
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment is BackClickable) {
            fragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * Shared key between createIntent, which writes the Args, and onCreate, which reads them
         * back.
         */
        private const val ARGS_CATALOG = "args_catalog"

        /**
         * Args travel as a Serializable extra, so anything they hold must survive serialization
         * into the Intent.
         */
        fun createIntent(context: Context, args: CatalogFeature.Args): Intent =
            Intent(context, CatalogActivity::class.java).apply {
                putExtra(ARGS_CATALOG, args)
            }
    }

    /**
     * A new component is built on every onCreate, so ActivityScope bindings last for one activity
     * instance and are recreated after a configuration change.
     */
    @ActivityScope
    @dagger.Component(
        modules = [Module::class],
        dependencies = [AppComponent::class]
    )
    /**
     * Extending CatalogFeature.Dependencies makes Dagger satisfy every feature dependency from
     * Module, from what AppComponent exposes, or from the bound coordinator.
     */
    interface Component : CatalogFeature.Dependencies {

        fun inject(activity: CatalogActivity)

        @dagger.Component.Factory
        interface Factory {
            // AppComponent is a component dependency, while the coordinator is bound as an
            // instance so the feature can inject FeatureCoordinator<CatalogFeature.Action>.
            fun create(
                appComponent: AppComponent,
                @BindsInstance catalogFeatureCoordinator: FeatureCoordinator<CatalogFeature.Action>
            ): Component
        }
    }

    @dagger.Module
    class Module {

        /**
         * The named ObservableValue is not provided by Module, so AppComponent must expose it; the
         * feature sees only its updates stream, not the value holder.
         */
        @Provides
        fun provideAddCheckoutCard3dsResultObservable(
            @Named("AddCreditCard3dsResultObservableValue")
            observableValue: ObservableValue<AddCreditCard3dsResult>
        ): Observable<AddCreditCard3dsResult> = observableValue.updates
    }

    /**
     * Fully qualified because the imported R refers to another package's resources.
     */
    override fun getLayoutId(): Int = com.ixbevex.toyou.android.R.layout.activity_conainer
}
