/*
 * Hosts the referral screen as a Compose view inside a fragment and turns the user's actions into
 * navigation actions. The back press, the toolbar back arrow, the help icon and sharing a link
 * each send an AppStateInfoWrapper action to the injected coordinator. Sharing plain text skips
 * the coordinator and goes straight to the activity. The referral view model comes from a
 * component view model, which is built from a ParentComponent supplied by the parent fragment or,
 * failing that, by the hosting activity.
 */
package referral.ui.main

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
import app.analytics.MerchantAnalyticsEvents
import app.analytics.events.trackLinkCopied
import app.analytics.events.trackReferralFaqTapped
import app.core.coordinator.ProductListView
import app.core.extensions.shareText
import app.di.ParentComponentSource
import app.nav.FaqSource
import app.navigation9.BackPressable
import app.presenter.creator.NavigationSourceStateHolder
import app.referral.ReferralViewModel
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.compose.createComposeView
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import daltetia.text.TextViewState
import javax.inject.Inject
import referral.ui.components.ReferralToolbar
import referral.ui.main.MainReferralContract.AppStateInfoWrapper
import app.di.merchantlist.MerchantListComponent
import referral.ui.main.MainReferralContract.ParentComponent

class MainReferralFragment : BaseFragment() , BackPressable {

    @Inject
    lateinit var navigationSourceStateLegacyDelegate: NavigationSourceStateHolder

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var coordinator: ProductListView

    /**
     * The fragment itself owns this view model. The factory runs only when no stored instance
     * exists, so retry() fires once at first creation and not again after a configuration change.
     * Reading componentViewModel here creates the component first if it does not exist yet.
     */
    private val mainViewModel by viewModels<ReferralViewModel> ({this}) {
        viewModelFactoryOf {
            val viewModel = componentViewModel.referralViewModel()
            viewModel.retry()
            viewModel
        }
    }

    /**
     * Keeping the component in a ViewModel lets it outlive configuration changes. If a provider
     * returns something that is not a ParentComponent, the safe cast yields null and the lookup
     * moves on to the activity. If neither yields one, the factory throws and the fragment cannot
     * start.
     */
    private val componentViewModel by viewModels<MerchantListComponent>  {
        viewModelFactoryOf {
            val fragment = this
            val screenFactory = ScreenFactoryProvider.get()

            // The parent fragment is asked first, the hosting activity only if it provides nothing
            val parent = (fragment.parentFragment as? ParentComponentSource)?.provide() as? ParentComponent
                ?: (fragment.activity as? ParentComponentSource)?.provide() as? ParentComponent
                ?: throw Exception(
                    "ParentComponent not provided for " + fragment.javaClass.name
                )

            screenFactory.create(parent)
        }
    }

    /**
     * The system back press sends the same BackAction as the toolbar back arrow, so both leave the
     * screen the same way.
     */
    override fun onBackPressed() {
        coordinator.inject(AppStateInfoWrapper.BackAction())
    }

    /**
     * navigationSourceStateLegacyDelegate is read right after bindState(this), so it must already
     * hold a value by then. Otherwise the lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        componentViewModel.bindState(this)
        navigationSourceStateLegacyDelegate.attachTo(this, this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onShare records the link-copied event before passing the payload to the coordinator.
        // onShareText shares through the activity instead and hands errorHandler::proceed in as
        // the completion callback.
        val composeView = createComposeView {
            Scaffold(
                topBar = {
                    ReferralToolbar(
                        title = TextViewState(
                            text = stringResource(ResourceIds.title),
                            color = AppTheme.colorScheme.textPrimary,
                            style = MaterialTheme.typography.headlineSmall,
                            maxLines = 1
                        ),
                        content = {
                            CircleIconButton(
                                viewState = CircleIconButtonViewState(
                                    tint = AppTheme.colorScheme.iconPrimary,
                                    iconRes = DrawableIds.ic_help,
                                ),
                                onClick = {
                                    MerchantAnalyticsEvents.trackReferralFaqTapped()
                                    coordinator.inject(AppStateInfoWrapper.FaqAction(FaqSource.Referral))
                                }
                            )
                        },
                        onBack = {
                            coordinator.inject(AppStateInfoWrapper.BackAction())
                        },
                    )
                }
            ) { paddings ->
                MainReferralScreen(
                    modifier = Modifier.padding(paddingValues = paddings),
                    viewModel = mainViewModel,
                    onShare = {
                        MerchantAnalyticsEvents.trackLinkCopied()
                        coordinator.inject(
                            AppStateInfoWrapper.ShareAction(it)
                        )
                    },
                    onShareText = { text->
                        requireActivity().shareText(text = text, onFinish = errorHandler::proceed)
                    }
                )
            }
        }
        // The Compose view is returned wrapped in a plain FrameLayout rather than on its own.
        return FrameLayout(requireContext()).apply {
            addView(composeView)
        }
    }

    companion object {
        /**
         * No arguments Bundle is set, so the screen depends only on what its injected objects and
         * view models supply.
         */
        fun newInstance(): MainReferralFragment = MainReferralFragment()
    }
}
