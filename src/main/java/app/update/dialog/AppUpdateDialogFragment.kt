/*
 * Shows a dialog fragment asking the user to update the app, built from a VersionInfo argument,
 * with text that switches between English and Arabic. onViewCreated takes the starting language
 * from LocaleManager, then applyLanguage sets the text, moves the language button to the matching
 * side and swaps its flag; each language-button click toggles and repeats this. The update button
 * and back press send FeatureActions to the coordinator, and the update link is chosen in the
 * language shown at that moment.
 */
package app.update.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics5.AnalyticsManager
import app.analytics.events.UpdateApplicationSelected
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import analytics2.ValueSource
import app.core.args.args
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.model.data.locale.LocaleManager
import app.theme.R.style as AppTheme
import app.ui.InsetsMvpFragment
import com.ixbevex.chatupdate.databinding.FragmentAppUpdateBinding
import com.ixbevex.coreentity.entity.appinfo.VersionInfo

class AppUpdateDialogFragment :
    InsetsMvpFragment() {

    private val versionInfo by args<VersionInfo>(key = ARG_VERSION_INFO)

    /**
     * Lazy binding over requireView(), so it is usable only after onCreateView has returned a
     * view.
     */
    private val binding by viewBoundValue { FragmentAppUpdateBinding.bind(requireView()) }

    /**
     * The factory returns the resolved component itself, cast unchecked to the requested type, so
     * a component that is not the presenter fails only when the cast value is used.
     */
    private val viewModel: ForceUpdateFeature.ForceUpdatePresenter by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return resolveComponent() as T
            }
        }
    }

     /**
      * Both lateinit fields must be set before onViewCreated or any click runs, or reading them
      * throws UninitializedPropertyAccessException.
      */
     lateinit var coordinator: FeatureCoordinator<FeatureAction>
     lateinit var localeManager: LocaleManager
     private lateinit var language: Language


     // Dependencies come from the parent fragment first, then from the hosting activity.
     private fun resolveComponent() = ForceUpdateComponent.factory().create(
        (parentFragment as? ValueSource)?.provide() as? ForceUpdateFeature.ComponentDependencies
            ?: (activity as? ValueSource)?.provide() as? ForceUpdateFeature.ComponentDependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    )

    /**
     * Only EN flips to AR; any other value becomes EN, so an AR start goes AR → EN → AR on
     * successive clicks.
     */
    private fun toggleLanguage() {
        language = if (language == Language.EN) Language.AR else Language.EN
        applyLanguage(language)
    }

    private fun applyLanguageConstraints(lang: Language) {
        val cs = ConstraintSet()
        // Starts from the current layout so earlier toggles' constraints carry over.
        cs.clone(binding.layout)
        when (lang) {
            Language.EN -> {
                // The opposite side is cleared first; if both left and right stayed connected, the
                // button would be centred instead of pinned to one edge.
                cs.clear(R.id.changeLanguageButton, ConstraintSet.LEFT)
                cs.connect(
                    R.id.changeLanguageButton,
                    ConstraintSet.RIGHT,
                    R.id.updateView,
                    ConstraintSet.RIGHT
                )
            }

            Language.AR -> {
                cs.clear(R.id.changeLanguageButton, ConstraintSet.RIGHT)
                cs.connect(
                    R.id.changeLanguageButton,
                    ConstraintSet.LEFT,
                    R.id.updateView,
                    ConstraintSet.LEFT
                )
            }
        }
        cs.applyTo(binding.layout)
    }


    private fun bindText(lang: Language) {
        binding.updateView.setTitle(versionInfo.title.localize(lang))
        binding.updateView.setDescription(versionInfo.description.localize(lang))
        binding.updateView.setButtonText(versionInfo.actionTitle.localize(lang))
    }

    private fun bindLanguageImage(lang: Language) {
        when (lang) {
            Language.EN -> {
                binding.changeLanguageButton.setImageResource(com.ixbevex.chatcore.R.drawable.ic_flag_gb)
            }

            Language.AR -> {
                binding.changeLanguageButton.setImageResource(com.ixbevex.chatcore.R.drawable.flag_for_usa)
            }
        }
    }

    /**
     * Text, button position and flag are always updated together, so they cannot show different
     * languages.
     */
    private fun applyLanguage(lang: Language) {
        bindText(lang)
        applyLanguageConstraints(lang)
        bindLanguageImage(lang)
    }

    private fun onUpdateClick() {
        AnalyticsManager.track(UpdateApplicationSelected)
        // Uses the current toggle state, so after switching to AR the AR URL is sent.
        val link = versionInfo.updateUrl.localize(language)
        coordinator.execute(ForceUpdateFeature.FeatureAction.UpdateClick(link))
    }

    private fun onLanguageClick(view: View) {
        toggleLanguage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which makes the first viewModel access, and so the component
        // lookup, happen here.
        viewModel.processAction(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, AppTheme.dialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the theme set by setStyle in onCreate.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // The dialog handles the back press first, then the coordinator gets BackClick.
                super.onBackPressed()
                coordinator.execute(ForceUpdateFeature.FeatureAction.BackClick())
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflated binding is used only to get the root; the binding property binds again to
        // that view on first use.
        return FragmentAppUpdateBinding.inflate(inflater)
            .also { applyBottomInsets(it.root) }
            .root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the toggle state; language must be set here before onUpdateClick or toggleLanguage
        // read it.
        language = localeManager.language
        applyLanguage(language)

        binding.updateView.setOnUpdateClickListener(::onUpdateClick)

        binding.changeLanguageButton.setDebouncedClickListener(
            action = ::onLanguageClick
        )
    }

    companion object {
        private const val ARG_VERSION_INFO = "arg_version_info"

        fun newInstance(
            versionInfo: VersionInfo
        ): AppUpdateDialogFragment = AppUpdateDialogFragment().apply {
            // The key must match the one read by the args delegate, and bundleOf throws
            // IllegalArgumentException if VersionInfo is not a type a Bundle can hold.
            arguments = bundleOf(ARG_VERSION_INFO to versionInfo)

        }
    }
}
