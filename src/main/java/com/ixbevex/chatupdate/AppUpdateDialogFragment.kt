/*
 * Shows a modal force-update dialog built from a VersionInfo in the fragment arguments, with texts
 * in English or Arabic and a button that opens a localized update link. In onCreate, a Dagger
 * component kept in a ViewModel injects the locale manager and the coordinator, using dependencies
 * from the parent fragment or else the activity. The view starts in the locale manager's language.
 * Each language toggle rewrites the texts, moves the language button to the other side and swaps
 * the images. The update button and the back key both pass actions to the coordinator instead of
 * navigating here.
 */
package com.ixbevex.chatupdate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackAppUpdateClickedEvent
import com.ixbevex.chatupdate.databinding.FragmentAppUpdateBinding
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BaseDialogFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import javax.inject.Inject

class AppUpdateDialogFragment : BaseDialogFragment() {

    @Inject
    internal lateinit var localeManager: LocaleManager

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ForceUpdateFeature.Action>

    private lateinit var language: Language

    /**
     * Because the component lives in a ViewModel, it is built once and reused after configuration
     * changes, so findDependencies runs only on first access.
     */
    private val component: ForceUpdateFeature.Component by viewModels<ForceUpdateFeature.Component> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                DaggerForceUpdateFeature_Component.factory().create(findDependencies()) as VM
        }
    }

    /**
     * A missing argument gives null, and the final cast then throws. A value of another type
     * throws the ClassCastException below, so instances must carry ARG_VERSION_INFO, as create()
     * sets.
     */
    private val versionInfo: VersionInfo by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_VERSION_INFO)
        if (value != null && value !is VersionInfo) {
            throw ClassCastException("Property $ARG_VERSION_INFO has different class type")
        }
        value as VersionInfo
    }

    private val binding: FragmentAppUpdateBinding by viewBindings { FragmentAppUpdateBinding.bind(requireView()) }

    // Dependencies come from the parent fragment's component, falling back to the activity's.
    private fun findDependencies(): ForceUpdateFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? ForceUpdateFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? ForceUpdateFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, so localeManager and coordinator are set before any later
        // callback reads them. Touching component here also builds it, which needs the fragment
        // attached to its parent or activity.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog runs, because the dialog below is built with
        // the theme chosen here.
        setStyle(STYLE_NO_FRAME, com.ixbevex.coreui.R.style.Theme_ToYou_Dialog_ModalWindow)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(
        R.layout.fragment_app_update,
        container,
        false
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default back handling runs first, then the coordinator gets an Exit action.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                super.onBackPressed()
                coordinator.execute(ForceUpdateFeature.Action.Exit())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The language is copied into a field. Toggling changes only what this dialog shows and
        // never writes back to localeManager.
        language = localeManager.language

        updateView(language)

        binding.appUpdateView.setOnUpdateClickListener {
            Analytics.trackAppUpdateClickedEvent()
            // The link follows the language on screen. After one toggle from EN, the AR URL is
            // opened.
            val updateLink = versionInfo.updateUrl.localized(language)
            coordinator.execute(ForceUpdateFeature.Action.OpenUpdateApp(updateLink))
        }

        binding.changeLanguageButton.setThrottledClickListener {
            toggleLanguage()
        }
    }

    private fun toggleLanguage() {
        // EN becomes AR and any other value becomes EN, so repeated taps alternate between the
        // two.
        language = if (language == Language.EN) Language.AR else Language.EN
        updateView(language)
    }

    /**
     * Texts, button position and images are all refreshed together, so the dialog never shows a
     * mix of both languages.
     */
    private fun updateView(language: Language) {
        updateData(language)
        updateConstraints(language)
        updateImages(language)
    }

    private fun updateData(language: Language) {
        binding.appUpdateView.let {
            it.title = versionInfo.title.localized(language)
            it.description = versionInfo.description.localized(language)
            it.buttonText = versionInfo.actionTitle.localized(language)
        }
    }

    private fun updateConstraints(language: Language) {
        // Cloning keeps every existing constraint and changes only the button's horizontal anchor.
        // The opposite side is cleared first, so the button is never pinned to both edges: EN pins
        // it right, AR pins it left.
        val constraintSet = ConstraintSet().apply {
            clone(binding.containerLayout)
            when (language) {
                Language.EN -> {
                    clear(R.id.changeLanguageButton, ConstraintSet.LEFT)
                    connect(R.id.changeLanguageButton, ConstraintSet.RIGHT, R.id.containerLayout, ConstraintSet.RIGHT)
                }
                Language.AR -> {
                    clear(R.id.changeLanguageButton, ConstraintSet.RIGHT)
                    connect(R.id.changeLanguageButton, ConstraintSet.LEFT, R.id.containerLayout, ConstraintSet.LEFT)
                }
            }
        }
        constraintSet.applyTo(binding.containerLayout)
    }

    private fun updateImages(language: Language) {
        when (language) {
            Language.EN -> {
                binding.appUpdateView.setLogoResource(com.ixbevex.coreui.R.drawable.ic_logo_en)
                binding.changeLanguageButton.setImageResource(com.ixbevex.coreui.R.drawable.ic_language_en)
            }
            Language.AR -> {
                binding.appUpdateView.setLogoResource(com.ixbevex.coreui.R.drawable.ic_logo_ar)
                binding.changeLanguageButton.setImageResource(com.ixbevex.coreui.R.drawable.ic_language_ar)
            }
        }
    }

    companion object {
        private const val ARG_VERSION_INFO = "arg_version_info"
        /**
         * VersionInfo goes into the arguments bundle rather than a field, so it is restored when
         * the fragment is recreated.
         */
        fun create(versionInfo: VersionInfo): AppUpdateDialogFragment =
            AppUpdateDialogFragment().apply {
                arguments = bundleOf(ARG_VERSION_INFO to versionInfo)
            }
    }
}
