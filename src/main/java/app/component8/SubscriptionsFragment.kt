/*
 * Hosts the subscriptions flow as a navigation container: it builds its Dagger component from the
 * nearest owner that provides SubscriptionsFeature.ParentComponent, injects itself, and opens the
 * list screen first with arguments taken from Args. Commands coming back from the list are
 * forwarded to the injected coordinator as SubscriptionsFeature actions, shown as dialogs in the
 * child fragment manager, or answered by leaving the router. The component is also what this
 * fragment provides to its children, so nested screens take their dependencies from it.
 */
package app.component8

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.card.openUrlInCustomTab
import app.components.RenewalFactory
import app.core.args.argsOf
import app.core.args.argument
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coreui.utils.extensions.viewModelsFactory
import app.core.viewmodel.BaseComponentActivity
import analytics2.ValueSource
import gallazo.GallaZoBottomSheet
import app.presenter4.HighestPlanFeature
import app.subscription.manage.ManageSubscriptionFactory
import app.component8.SubscriptionsFeature.Action.Cancel
import app.component8.SubscriptionsFeature.Action.ChangeSubscription
import app.component8.SubscriptionsFeature.Action.Dismiss
import app.component8.SubscriptionsFeature.Action.OpenSource
import app.component8.SubscriptionsFeature.Action.Renew
import app.component8.SubscriptionsFeature.Action.SwapBundle
import app.component8.SubscriptionsFeature.Action.SwitchBundle
import app.component8.SubscriptionsFeature.Action.UpgradeSubscription
import app.component8.SubscriptionsFeature.Args
import app.component8.SubscriptionsFeature.Component
import app.subscriptions.list.SubscriptionsListFeature
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import javax.inject.Inject
import subscriptions.ui.unsubscribe.UnsubscribeDialog

class SubscriptionsFragment : NavContainerFragment() {
    // The parent component comes from the parent fragment first, then from the activity.
    private val viewModel: Component by viewModelsFactory {
        // Parent fragment is checked before the activity, so a nearer host's dependencies win; if
        // neither provides a ParentComponent, building the component throws.
        val factory = ComponentFactory.createFactory()
        val parent = getParentComponent(parentFragment)
            ?: getParentComponent(activity)
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        factory.create(parent)
    }

    private val args: Args by argument()

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var coordinator: FeatureCoordinator<SubscriptionsFeature.Action>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so coordinator and errorHandler are already set
        // when the base class's creation logic runs.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The component doubles as the Cicerone host for the nested navigation.
     */
    override val ciceroneHost: BaseComponentActivity get() {
        return viewModel
    }

    /**
     * Converts the launch arguments field by field into list-screen arguments; createFragment
     * casts its params back to this type.
     */
    override val routerData: Any? get() {
        return SubscriptionsListFeature.Args(args.bundleId, args.subscriptionId, args.period)
    }

    /**
     * Must match the key handled in createFragment, otherwise no fragment is created for the first
     * screen.
     */
    override val initialScreen: String get() {
        return "screen_subscriptions_list"
    }

    /**
     * Only list-screen actions are accepted; anything else reaches error(), which throws
     * IllegalStateException.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is SubscriptionsListFeature.Action -> {
                when (action) {

                    is SubscriptionsListFeature.Action.SetFlag -> {
                        // Leaves this container's own navigation instead of sending anything to
                        // the coordinator.
                        router.exit()
                    }

                    is SubscriptionsListFeature.Action.SourceSelected -> {
                        // Forwarded actions are renamed on the way out, such as BundleChange to
                        // SwitchBundle, SubscriptionDelete to Cancel, SubscriptionManage to Renew
                        // and BundleSwitch to SwapBundle.
                        coordinator.execute(OpenSource(action.source))
                    }

                    is SubscriptionsListFeature.Action.BundleChange -> {
                        coordinator.execute(
                            SwitchBundle(
                                action.subscriptionId,
                                action.bundleId
                            )
                        )
                    }

                    is SubscriptionsListFeature.Action.SubscriptionDelete -> {
                        coordinator.execute(Cancel(action.subscriptionId))
                    }

                    is SubscriptionsListFeature.Action.SubscriptionManage -> {
                        coordinator.execute(Renew(action.subscriptionId))
                    }

                    is SubscriptionsListFeature.Action.SubscriptionUpgrade -> {
                        coordinator.execute(
                            UpgradeSubscription(
                                action.upgradeFromSubscriptionId,
                                action.subscriptionId,
                                action.bundleId,
                                action.upgradeCost
                            )
                        )
                    }

                    is SubscriptionsListFeature.Action.UrlOpened -> {
                        // Opens the link in a custom tab on the host activity, falling back to a
                        // browser; errorHandler receives failures.
                        requireActivity().openUrlInCustomTab(
                            action.url,
                            errorHandler,
                            fallbackToBrowser = true
                        )
                    }

                    is SubscriptionsListFeature.Action.SubscriptionNamed -> {
                        // The list action's version value fills the position field of
                        // ChangeSubscription.
                        coordinator.execute(
                            ChangeSubscription(
                                action.subscriptionId,
                                action.subscriptionName,
                                action.version
                            )
                        )
                    }

                    is SubscriptionsListFeature.Action.SubscriptionRenew -> {
                        // Dialogs are shown in the child fragment manager with no tag, so they
                        // become children of this fragment and can reach its component as their
                        // parent.
                        ManageSubscriptionFactory.createFragment(
                            ManageSubscriptionFactory.Args(action.subscriptionId)
                        )
                            .show(childFragmentManager, null)
                    }

                    is SubscriptionsListFeature.Action.BundleSwitch -> {
                        coordinator.execute(
                            SwapBundle(
                                action.subscriptionId,
                                action.bundleId
                            )
                        )
                    }

                    is SubscriptionsListFeature.Action.SubscriptionCancel -> {
                        UnsubscribeDialog.create().show(childFragmentManager, null)
                    }

                    is SubscriptionsListFeature.Action.SubscriptionSelected -> {
                        RenewalFactory.createFragment(RenewalFactory.Args(action.subscriptionId))
                            .show(childFragmentManager, null)
                    }

                    is SubscriptionsListFeature.Action.IndexPair -> {
                        GallaZoBottomSheet.argsOf(
                            GallaZoBottomSheet.Args(
                                action.first,
                                action.second
                            )
                        ).show(childFragmentManager, null)
                    }

                    is SubscriptionsListFeature.Action.HighestPlanSelected -> {
                        HighestPlanFeature.createScreen(
                            HighestPlanFeature.Args(action.subscriptionId)
                        ).show(childFragmentManager, null)
                    }
                }
            }

            else -> {
                error("Unexpected action type: $action")
            }
        }

    }
    private fun getParentComponent(owner: Any?): SubscriptionsFeature.ParentComponent? {
        // Returns null unless the owner is a ValueSource whose provided object implements
        // ParentComponent; a null owner also gives null.
        return (owner as? ValueSource)?.provide() as? SubscriptionsFeature.ParentComponent
    }
    /**
     * Children that look up their parent through provide() receive this fragment's component.
     */
    override fun provide(): Any? {
        return ciceroneHost
    }

    override fun onRootScreenExit() {
        // Leaving the root list screen is reported upward as Dismiss so the coordinator can close
        // the whole flow.
        coordinator.execute(Dismiss())
    }

    override fun createFragment(
        screenKey: String?,
        params: Any?
    ): Fragment? {
        // Maps screen keys to fragments; any unknown key gives null.
        return when (screenKey) {
            "screen_subscriptions_list" -> {
                SubscriptionsListFeature.newFragment(params as SubscriptionsListFeature.Args)
            }

            else -> {
                null
            }
        }
    }

    companion object {
        /**
         * Stores the launch arguments on a new fragment through argsOf; the args delegate reads
         * them back.
         */
        fun create(
            args: Args
        ): Fragment {
            return SubscriptionsFragment().apply {
                argsOf(args)
            }
        }
    }
}
