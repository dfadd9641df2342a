/*
 * Shows a full-screen dialog that cannot be cancelled and that presents the title, description and
 * button text of a VersionInfo passed in the arguments, in English or Arabic, and reports close
 * and update taps to a listener. The listener is the parent fragment or, failing that, the host
 * context; it is found in onAttach and cleared in onDetach. The language starts from the app's
 * locale manager, and a floating button switches it. Each switch reruns updateView, which
 * refreshes the texts, moves the button to the matching side and swaps the logo and button icons.
 * Build the dialog through newInstance so the version info argument exists before onViewCreated
 * reads it.
 */
package com.ixbevex.toyou.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackAppUpdateClickedEvent
import com.ixbevex.analytics.events.trackAppUpdateShownEvent
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.views.AppUpdateView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton

class AppUpdateDialogFragment : DialogFragment() {

    /**
     * Set in onAttach and reset to null in onDetach, so callbacks made after detaching are
     * skipped.
     */
    var onAppUpdateListener: AppUpdateDialogFragment.OnAppUpdateClickListener? = null

    private lateinit var versionInfo: VersionInfo
    /**
     * Read once, when the fragment object is created. Toggling changes only this field and leaves
     * the app-wide locale as it is.
     */
    private var language: Language = AppComponentHolder.getOrDie().localeManager.language

    interface OnAppUpdateClickListener {
        fun onCloseClick()
        fun onUpdateClick(url: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority over the host context. If neither implements the
        // interface, attaching fails with a RuntimeException.
        val listener = parentFragment as? OnAppUpdateClickListener
            ?: context as? OnAppUpdateClickListener
            ?: throw RuntimeException("Parent of ${this.javaClass.simpleName} should implement OnAppUpdateClickListener")
        onAppUpdateListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in each onCreate, so a fragment that is recreated tracks the shown event again.
        Analytics.trackAppUpdateShownEvent()

        // This frameless theme reaches the custom Dialog below through `theme`.
        setStyle(STYLE_NO_FRAME, com.ixbevex.android.apps.toyou.R.style.Theme_ToYou_Dialog_ModalWindow)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_update, container, false)
    }

    // Back press also notifies the listener that the dialog was closed
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
                onAppUpdateListener?.onCloseClick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are required, and the cast expects a VersionInfo. A fragment not built
        // through newInstance fails here.
        versionInfo = requireArguments().getSerializable(ARG_VERSION_INFO) as VersionInfo

        requireView().findViewById<FloatingActionButton>(R.id.changeLanguageButton).setOnClickListener {
            toggleLanguage()
        }
        updateView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then. Matching the parent in both
        // directions makes the dialog cover the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports a close on dismissal, as long as a listener is still attached.
        onAppUpdateListener?.onCloseClick()
    }

    override fun onDetach() {
        super.onDetach()
        onAppUpdateListener = null
    }

    private fun toggleLanguage() {
        // Only English gives Arabic. Arabic and any other language give English.
        language = if (language == Language.EN) Language.AR else Language.EN
        updateView()
    }

    /**
     * Uses requireView, so it is valid only after the view is created. It runs once from
     * onViewCreated and again after each toggle.
     */
    private fun updateView() {
        updateData()
        updateConstraints()
        updateImages()
    }

    private fun updateData() {
        // Each text is localized to the current language. The click listener is replaced on every
        // update.
        requireView().findViewById<AppUpdateView>(R.id.appUpdateView).title = versionInfo.title.localized(language)
        requireView().findViewById<AppUpdateView>(R.id.appUpdateView).description = versionInfo.description.localized(language)
        requireView().findViewById<AppUpdateView>(R.id.appUpdateView).buttonText = versionInfo.actionTitle.localized(language)
        requireView().findViewById<AppUpdateView>(R.id.appUpdateView).setOnUpdateClickListener {
            Analytics.trackAppUpdateClickedEvent()
            // The lambda reads the language field when tapped, so the URL matches the language
            // shown at that moment.
            onAppUpdateListener?.onUpdateClick(versionInfo.updateUrl.localized(language))
        }
    }

    // Moves the language button to the side matching the current language
    private fun updateConstraints() {
        // Copies the layout's current constraints, changes only the button's horizontal anchor,
        // then writes them back with applyTo. English pins the button to the right edge and Arabic
        // to the left; any other language leaves the layout unchanged.
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.containerLayout))

        when (language) {
            Language.EN -> {
                constraintSet.clear(com.ixbevex.android.apps.toyou.R.id.changeLanguageButton, ConstraintSet.LEFT)
                constraintSet.connect(com.ixbevex.android.apps.toyou.R.id.changeLanguageButton, ConstraintSet.RIGHT, com.ixbevex.coreui.R.id.containerLayout, ConstraintSet.RIGHT)
            }
            Language.AR -> {
                constraintSet.clear(com.ixbevex.android.apps.toyou.R.id.changeLanguageButton, ConstraintSet.RIGHT)
                constraintSet.connect(com.ixbevex.android.apps.toyou.R.id.changeLanguageButton, ConstraintSet.LEFT, com.ixbevex.coreui.R.id.containerLayout, ConstraintSet.LEFT)
            }
            else -> {}
        }

        constraintSet.applyTo(requireView().findViewById(R.id.containerLayout))
    }

    private fun updateImages() {
        // Any language other than English or Arabic keeps whatever images were set before.
        when (language) {
            Language.EN -> {
                requireView().findViewById<AppUpdateView>(R.id.appUpdateView).setLogoResource(com.ixbevex.android.apps.toyou.R.drawable.ic_logo_en)
                requireView().findViewById<FloatingActionButton>(R.id.changeLanguageButton).setImageResource(R.drawable.ic_language_en)
            }
            Language.AR -> {
                requireView().findViewById<AppUpdateView>(R.id.appUpdateView).setLogoResource(com.ixbevex.android.apps.toyou.R.drawable.ic_logo_ar)
                requireView().findViewById<FloatingActionButton>(R.id.changeLanguageButton).setImageResource(R.drawable.ic_language_ar)
            }
            else -> {}
        }
    }

    companion object {

        private const val ARG_VERSION_INFO = "version_info"

        @JvmStatic
        fun newInstance(versionInfo: VersionInfo): AppUpdateDialogFragment {
            return AppUpdateDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_VERSION_INFO, versionInfo)
                }
                // Not cancelable, so touching outside the dialog does not dismiss it. Back presses
                // are handled by the custom Dialog instead.
                isCancelable = false
            }
        }
    }

}
