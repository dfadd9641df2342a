/*
 * Shows the loyalty screen as a fragment: a Compose scaffold with a toolbar and the loyalty
 * content, placed inside a FrameLayout. A presenter from viewModels is built from the parent
 * fragment's or activity's component. It serves as this fragment's component and navigation host,
 * and it supplies the loyalty view model, which is started when that model is created. Clicks go
 * to analytics, the view model, the redeem dialog or the coordinator. Back presses are dispatched
 * through the presenter's actions, and onCommand exits the router when it gets a None action.
 */
package loyalty.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import analytics5.AnalyticsManager
import app.analytics.events.LoyaltyFaqClickEvent
import analytics2.ValueSource
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.coordinator.CoordinatorAction
import app.device.BaseComponent
import app.nav.FaqSource
import app.loyalty.tiers.LoyaltyViewModel
import app.module.RedeemSheetModule
import app.navigation9.BackPressable
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.route.AppScreen
import app.navigation8.toRoute
import app.theme5.AppTheme
import app.ui.StubNavContainerFragment
import app.ui.compose.createComposeView
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import daltetia.text.TextViewState

class MainLoyaltyFragment :
    StubNavContainerFragment(),
    BackPressable {

    companion object {

        // Builds the screen component from the parent fragment's component, falling back to the activity's.
        private fun createComponent(fragment: MainLoyaltyFragment): MainFragmentFactory.MainPresenter {
            val builder = OrderComponent.builder()

            // The parent fragment is tried first, then the activity. Each cast is a safe cast, so
            // a provider that returns some other type falls through to the next source. If neither
            // source gives an AppComponent, an Exception naming the fragment class is thrown.
            val appComponent = (fragment.parentFragment as? ValueSource)?.provide() as? MainFragmentFactory.AppComponent
                ?: (fragment.activity as? ValueSource)?.provide() as? MainFragmentFactory.AppComponent
                ?: run {
                    throw Exception("ParentComponent not provided for ${fragment::class.java.name}")
                }

            val component = builder.create(appComponent)

            return component
        }

        fun create() = MainLoyaltyFragment()

        /**
         * Being an extension inside the companion, this can read the private componentViewModel.
         * The viewModels factory runs only when the store holds no instance, so start() runs once
         * per stored view model, not on every view recreation.
         */
        private fun MainLoyaltyFragment.createLoyaltyViewModel(): LoyaltyViewModel {
            val viewModel = componentViewModel.viewModel
            viewModel.start()
            return viewModel
        }
    }

    /**
     * This is created lazily on first access and kept in the fragment's ViewModelStore, so
     * createComponent runs once per store and not after each configuration change.
     */
    private val componentViewModel: MainFragmentFactory.MainPresenter by viewModels {
        viewModelFactoryOf { createComponent(this) }
    }

    /**
     * The first access also forces componentViewModel, because the factory reads the view model
     * from it.
     */
    private val loyaltyViewModel: LoyaltyViewModel by viewModels {
        viewModelFactoryOf { createLoyaltyViewModel() }
    }

    override val component: BaseComponent
        get() = componentViewModel

    override val ciceroneHost: Any
        get() = component

    /**
     * This must be assigned before any toolbar or content click, because reading an unset lateinit
     * property throws.
     */
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    /**
     * Only the None action is handled here; every other action is ignored.
     */
    override fun onCommand(action: CoordinatorAction) {
        when (action) {
            is MainFragmentFactory.Content.None -> router.exit()
            else -> { }
        }
    }

    override fun onBackPressed() {
        // Back does not exit directly; it sends a None action, and onCommand calls router.exit()
        // when it receives None.
        componentViewModel.actions().dispatch(MainFragmentFactory.Content.None())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading componentViewModel here builds the component. Binding comes before
        // super.onCreate, so the presenter already holds the fragment while the base class is
        // being created.
        componentViewModel.bindFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            Scaffold(
                topBar = {
                    LoyaltyToolbar(
                        title = TextViewState(
                            text = stringResource(ResourceIds.loyaltyTitle),
                            color = AppTheme.colors.neutralGray800,
                            style = MaterialTheme.typography.headlineSmall,
                            maxLines = 1
                        ),
                        faqButton = {
                            val iconColor = AppTheme.colors.iconDefault
                            CircleIconButton(
                                CircleIconButtonViewState(
                                    iconResource = DrawableIds.faq,
                                    iconColor = iconColor
                                )
                            ) {
                                // The FAQ click is tracked before the coordinator opens the FAQ
                                // with the Loyalty source.
                                AnalyticsManager.track(LoyaltyFaqClickEvent)
                                coordinator.execute(MainFragmentFactory.Content.FromSource(FaqSource.Loyalty))
                            }
                        },
                        onBackButtonClick = { coordinator.execute(MainFragmentFactory.Content.None()) }
                    )
                }
            ) { paddingValues ->
                MainLoyaltyScreen(
                    modifier = Modifier.padding(paddingValues),
                    viewModel = loyaltyViewModel,
                    onPointsClick = {
                        loyaltyViewModel.logPointsClicked()
                        RedeemSheetModule.createDialog().show(childFragmentManager, null)
                    },
                    onRefreshClick = {
                        loyaltyViewModel.refresh()
                    },
                    onLearnMoreClick = {
                        coordinator.execute(MainFragmentFactory.Content.FromUrl(it))
                        loyaltyViewModel.logLearnMoreClicked()
                    },
                    onSectionClick = {
                        loyaltyViewModel.logSectionClicked(it)
                    }
                )
            }
        }.let {
            // The Compose view is wrapped in a new FrameLayout, which becomes the fragment's root
            // view.
            FrameLayout(requireContext()).also { frameLayout ->
                frameLayout.addView(it)
            }
        }
    }

    /**
     * Returns the route for the loyalty screen.
     */
    override suspend fun check() = AppScreen.LOYALTY_SCREEN.toRoute()
}
