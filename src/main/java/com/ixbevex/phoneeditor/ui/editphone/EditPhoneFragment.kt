/*
 * Shows a screen where the user types a phone number and picks a country code, passes every edit
 * and click to the presenter and draws what the presenter sends back. The component is built from
 * dependencies held by the parent fragment or the activity, and it supplies the presenter. On each
 * user edit the text watcher saves how many digits sit before the cursor and sends the raw text to
 * the presenter. The presenter replies with showFormattedPhoneNumber or showEnteredPhoneNumber,
 * which set the text while isSettingTextFromPresenter is raised and then put the cursor back after
 * the same number of digits.
 */
package com.ixbevex.phoneeditor.ui.editphone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.utils.SafeRunnable
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.showKeyboard
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.phoneeditor.DaggerEditPhoneFeature_Component
import com.ixbevex.phoneeditor.EditPhoneFeature
import com.ixbevex.phoneeditor.R
import com.ixbevex.phoneeditor.databinding.FragmentEditPhoneBinding
import com.ixbevex.phoneeditor.presentation.editphone.EditPhonePresenter
import com.ixbevex.phoneeditor.presentation.editphone.EditPhoneView
import com.bumptech.glide.Glide
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class EditPhoneFragment : BaseFragment(), EditPhoneView {

    companion object {
        private const val ARG_UI_PARAMS = "arg_ui_params"

        private const val PROGRESS_DIALOG_TAG = "edit_phone_progress_dialog_tag"

        /**
         * Placeholder names used as StringVariable names in onViewCreated, so each one is paired
         * with its clickable link text from the core strings.
         */
        private const val VAR_NAME_TERMS_OF_SERVICE = "{termsOfService}"
        private const val VAR_NAME_PRIVACY_POLICY = "{privacyPolicy}"

        /**
         * uiParams is written to the arguments bundle, where the uiParams delegate reads it back
         * under the same key; bundleOf throws for value types a Bundle cannot hold.
         */
        fun create(uiParams: EditPhoneFeature.UIParams): EditPhoneFragment =
            EditPhoneFragment().apply {
                arguments = bundleOf(ARG_UI_PARAMS to uiParams)
            }
    }

    override val layoutRes: Int = R.layout.fragment_edit_phone

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<EditPhoneFeature.Action>

    /**
     * Throws if neither the parent fragment nor the activity owns a component that implements
     * EditPhoneFeature.Dependencies.
     */
    private val component: EditPhoneFeature.Component by components {
        // Dependencies come from the parent fragment first, then from the activity
        val dependencies = (parentFragment as? ComponentOwner)?.component as? EditPhoneFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? EditPhoneFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerEditPhoneFeature_Component
            .factory()
            .create(dependencies)
    }
    private val uiParams: EditPhoneFeature.UIParams by argument(ARG_UI_PARAMS)

    /**
     * The presenter is taken from the component, so the first access to it also builds the
     * component.
     */
    private val presenter: EditPhonePresenter by moxyPresenter { component.presenter }
    private val binding by viewBindings { FragmentEditPhoneBinding.bind(requireView()) }

    /**
     * Digits, not characters, before the cursor after the last user edit. It stays correct when
     * the presenter adds or removes separators, and moveCursorToCorrectPlace reads it.
     */
    private var numbersCountBeforeCursor: Int = 0
    private lateinit var watcher: TextWatcher
    /**
     * Raised only while a show method calls setText, so the watcher does not send the presenter's
     * own text back to it.
     */
    private var isSettingTextFromPresenter: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.title = toolbar.getString(uiParams.titleRes)
            toolbar.setThrottledNavigationOnClickListener {
                view.hideKeyboard()
                presenter.onBackClicked()
            }

            // The description stays in its layout state when uiParams has no description resource.
            uiParams.descriptionRes?.let {
                editPhoneDescriptionTextView.setText(it)
                editPhoneDescriptionTextView.isVisible = true
            }

            editPhoneTermsTextView.isVisible = uiParams.showTermsAndConditions
            editPhoneTermsTextView.linksClickable = true
            // Without LinkMovementMethod the clickable spans for terms and privacy policy get no
            // taps.
            editPhoneTermsTextView.movementMethod = LinkMovementMethod.getInstance()
            editPhoneTermsTextView.setText(
                editPhoneTermsTextView.getString(CoreUiR.string.auth_enter_phone_term_of_service).getSpannableString(
                    context = editPhoneTermsTextView.context,
                    StringVariable(
                        name = VAR_NAME_TERMS_OF_SERVICE,
                        value = editPhoneTermsTextView.getString(CoreUiR.string.auth_enter_phone_terms_of_service),
                        onClickListener = presenter::onTermsClicked
                    ),
                    StringVariable(
                        name = VAR_NAME_PRIVACY_POLICY,
                        value = editPhoneTermsTextView.getString(CoreUiR.string.auth_enter_phone_privacy_policy),
                        onClickListener = presenter::onAgreementClicked
                    )
                ),
                TextView.BufferType.SPANNABLE
            )

            editPhoneCountryCodeEditView.setThrottledClickListener { presenter.onChooseCityClicked() }

            continueButton.setThrottledClickListener { presenter.onContinueClicked() }

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun afterTextChanged(s: Editable?) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Changes made by setText on behalf of the presenter are ignored
                    if (isSettingTextFromPresenter) return

                    // selectionStart already holds the post-edit cursor. Typing 5 into "12|3"
                    // gives "125|3" with selectionStart 3, so 3 digits are saved.
                    numbersCountBeforeCursor = text
                        .toString()
                        .numbersCountInSubstring(
                            0,
                            editPhoneNumberEditView.selectionStart
                        )
                    presenter.onPhoneNumberChanged(phoneNumber = text?.toString())
                }
            }
            editPhoneNumberEditView.addTextChangedListener(textWatcher)
            // The reference is kept so onDestroyView can remove this same listener.
            watcher = textWatcher
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting with zero delay runs the focus and keyboard request after the current
        // main-thread work, once the view is attached and resumed.
        binding.editPhoneNumberEditView.postDelayed(SafeRunnable {
            binding.editPhoneNumberEditView?.let {
                it.requestFocus()
                it.showKeyboard()
            }
        }, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.editPhoneNumberEditView.removeTextChangedListener(watcher)
    }

    override fun onBackPressed() = presenter.onBackClicked()

    // region EditPhoneView

    override fun showCountryCode(countryCode: CountryCode) {
        with(binding) {
            editPhoneCountryCodeEditView.setText(
                getString(
                    CoreUiR.string.common_country_selector_code_prefix,
                    countryCode.phonePrefix
                )
            )
            // A null or empty flag URL shows the earth icon; otherwise Glide loads the flag into
            // the same image view.
            if (countryCode.flagUrl.isNullOrEmpty()) {
                countryCodeFlagImageView.setImageDrawable(
                    requireContext().getDrawable(R.drawable.ic_earth)
                )
            } else {
                Glide.with(requireContext())
                    .load(countryCode.flagUrl)
                    .into(countryCodeFlagImageView)
            }
        }
    }

    /**
     * Only a formatted number enables continue. The flag is dropped before
     * moveCursorToCorrectPlace, which changes only the selection and does not fire onTextChanged.
     */
    override fun showFormattedPhoneNumber(formattedPhoneData: FormattedPhoneData) {
        binding.continueButton.isEnabled = true
        isSettingTextFromPresenter = true
        binding.editPhoneNumberEditView
            .setText(formattedPhoneData.phoneNumberWithoutCountryCode)
        isSettingTextFromPresenter = false
        moveCursorToCorrectPlace()
    }

    override fun showEnteredPhoneNumber(phoneNumber: String) {
        // Continue is disabled even when the text is unchanged.
        binding.continueButton.isEnabled = false
        // Equal text is left alone, so the user's own edit is not rewritten and the cursor does
        // not jump.
        if (phoneNumber != binding.editPhoneNumberEditView.text.toString()) {
            isSettingTextFromPresenter = true
            binding.editPhoneNumberEditView.setText(phoneNumber)
            isSettingTextFromPresenter = false
            moveCursorToCorrectPlace()
        }
    }

    /**
     * The tag lookup makes repeated calls with the same value do nothing.
     */
    override fun showLoading(toShow: Boolean) {
        val progressDialog = childFragmentManager
            .findFragmentByTag(PROGRESS_DIALOG_TAG) as? FullscreenProgressDialogFragment
        when {
            toShow && progressDialog == null -> {
                FullscreenProgressDialogFragment
                    .create("")
                    .show(childFragmentManager, PROGRESS_DIALOG_TAG)
                // executePendingTransactions makes the show or dismiss happen at once, so a quick
                // next call finds the right state through findFragmentByTag.
                childFragmentManager.executePendingTransactions()
            }

            !toShow && progressDialog != null -> {
                progressDialog.dismissAllowingStateLoss()
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    override fun disableContinueButton() {
        binding.continueButton.isEnabled = false
    }

    private fun moveCursorToCorrectPlace() {
        // Skips the search when the cursor index already equals the saved digit count.
        if (numbersCountBeforeCursor == binding.editPhoneNumberEditView.selectionStart) return

        val text = binding.editPhoneNumberEditView.text.toString()
        // The loop picks the first index whose prefix holds the saved digit count, which puts the
        // cursor right after that digit. For "123 45" and a count of 4, i=4 gives "123 " with 3
        // digits and i=5 gives "123 4" with 4, so the cursor goes to 5. A count of 0 picks index
        // 0. A count above the number of digits leaves the selection as it is.
        for (i in 0..text.length) {
            if (text.numbersCountInSubstring(0, i) == numbersCountBeforeCursor) {
                binding.editPhoneNumberEditView.setSelection(i)
                break
            }
        }
    }

    // endregion

    private fun String?.numbersCountInSubstring(startIndex: Int, endIndex: Int): Int =
        this?.substring(startIndex, endIndex)?.count { it.isDigit() } ?: 0
}
