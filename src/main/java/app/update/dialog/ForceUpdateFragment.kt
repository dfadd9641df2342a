/*
 * Shows a frameless dialog that asks the user to update the app. newInstance packs the version
 * info and UIParams into arguments, which the argument delegates read back later. The presenter is
 * created lazily through ForceUpdateComponentHolder's factory, using dependencies from the parent
 * fragment or the activity. Once the view exists, the toolbar is set up from UIParams and the
 * update texts are resolved for the current language. Every click becomes a FeatureAction passed
 * to the injected coordinator.
 */
package app.update.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core.args.argument
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.model.data.locale.LocaleManager
import app.resources.DrawableIds
import app.ui.DateFormatter
import app.ui.InsetsMvpFragment
import app.cart2.CartContentsInteractor
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget
import databinding.FragmentForceUpdateBinding
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import javax.inject.Inject
import app.theme.R.style as AppTheme
import com.ixbevex.coreui.utils.extensions.viewBindings

class ForceUpdateFragment : InsetsMvpFragment() {

    companion object {
        fun newInstance(versionInfo: VersionInfo, uiParams: ForceUpdateFeature.UIParams): ForceUpdateFragment {
            val args = Bundle().apply {
                // These keys must match the ones the argument delegates read below.
                putSerializable("version_info", versionInfo)
                putSerializable("ui_params", uiParams)
            }
            return ForceUpdateFragment().apply {
                arguments = args
            }
        }

        private fun ForceUpdateFragment.onNavigationClick(v: View) {
            // The click handlers only forward an action to the coordinator and do no navigation
            // themselves.
            coordinator.execute(ForceUpdateFeature.FeatureAction.BackClick())
        }

        private fun ForceUpdateFragment.onCartClick(v: View) {
            coordinator.execute(ForceUpdateFeature.FeatureAction.CartClick())
        }

        private fun ForceUpdateFragment.onUpdateClick(versionInfo: VersionInfo, languageCode: Language) {
            // languageCode is the value captured in onViewCreated, so the URL follows the language
            // from when the view was built.
            coordinator.execute(ForceUpdateFeature.FeatureAction.UpdateClick(versionInfo.updateUrl.resolve(languageCode)))
        }

        /**
         * Binds to the already inflated view, so binding is usable only after onCreateView has
         * returned.
         */
        private fun ForceUpdateFragment.createBinding() = FragmentForceUpdateBinding.bind(requireView())

        // The dependencies come from the parent fragment if it provides them, otherwise from the activity.
        @Suppress("NOTHING_TO_INLINE")
        private inline fun ForceUpdateFragment.createViewModel(): ForceUpdateFeature.ForceUpdatePresenter {
            val factory = ForceUpdateComponentHolder.factory()
            // The parent fragment is checked first, then the activity; if neither component
            // implements ComponentDependencies, creation throws.
            val dependencies = (parentFragment as? ComponentProvider)?.component as? ForceUpdateFeature.ComponentDependencies
                ?: (activity as? ComponentProvider)?.component as? ForceUpdateFeature.ComponentDependencies
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
            return factory.create(dependencies)
        }
    }

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var uiLocalizator: DateFormatter

    @Inject
    lateinit var cartContentsInteractor: CartContentsInteractor

    @Inject
    lateinit var localeManager: LocaleManager

    private val versionInfo by argument<VersionInfo>("version_info")
    private val uiParams by argument<ForceUpdateFeature.UIParams>("ui_params")

    private val binding by viewBindings { createBinding() }

    /**
     * The viewModels delegate keeps one instance per ViewModelStore, so createViewModel runs only
     * on first access.
     */
    private val viewModel by viewModels<ForceUpdateFeature.ForceUpdatePresenter> {
        viewModelFactoryOf { createViewModel() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first access to viewModel, so the dependency lookup runs here and a missing
        // provider fails during onCreate.
        viewModel.attachView(this)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before the dialog is built, so the frameless style and
        // dialog theme take effect.
        setStyle(STYLE_NO_FRAME, AppTheme.dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(TierUi.fragmentForceUpdate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            // Without the flag the toolbar gets no navigation icon and no back handler.
            if (uiParams.showBackButton) {
                setNavigationIcon(DrawableIds.backIcon)
                setNavigationOnClickListener { onNavigationClick(it) }
            }
            if (uiParams.showCartButton) {
                // The menu must be inflated before the cart item's action view exists; the cast
                // throws if that view is not a CartWidget.
                inflateMenu(FavoriteAddressSource.titleRes)
                val cartWidget = menu.findItem(AnalyticsConstants.cartMenuItem).actionView as CartWidget
                cartWidget.initialize(cartContentsInteractor, uiLocalizator, mvpDelegate)
                cartWidget.setOnClickListener { onCartClick(it) }
            }
        }
        // The language is read once, so the title, description, button text and update URL all use
        // the same value.
        val languageCode = localeManager.language
        binding.updateView.apply {
            setTitle(versionInfo.title.resolve(languageCode))
            setDescription(versionInfo.description.resolve(languageCode))
            setButtonText(versionInfo.actionTitle.resolve(languageCode))
            setOnUpdateClickListener { onUpdateClick(versionInfo, languageCode) }
        }
    }
}
