/*
 * Shows a phone-number editing screen and passes the user's input to a Moxy presenter, which calls
 * back through the view methods to update the number field, country prefix, flag, continue button
 * and progress dialog. The presenter comes from a feature object held in a view model, which is
 * built from dependencies supplied by the parent fragment or the host activity. Title, description
 * and terms visibility come from UI params that the factory stores in the fragment arguments.
 * Every edit to the number field sends the whole text to the presenter. showPhoneNumber and
 * disableContinue turn the continue button off, and showFormattedPhone turns it back on.
 */
package editphone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.phoneeditor.presentation.editphone.EditPhonePresenter
import com.bumptech.glide.Glide
import com.ixbevex.phoneeditor.databinding.FragmentEditPhoneBinding
import com.ixbevex.phoneeditor.R
import analytics2.ValueSource
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.getString
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.showKeyboard
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import moxy.ktx.moxyPresenter
import app.phone.FormattedPhoneData
import app.di.component.EditPhoneComponent
import app.di.component.EditPhoneFeature
import app.di.component.ThemeIds
import phoneview.EditPhoneView
import app.resources.DrawableIds
import app.resources.ResourceIds
import ui.BaseFragment
import app.ui.ProgressDialogFragment
import app.core.args.ActionRunnable
import app.core.args.LazyValue
import app.core.args.StringVariable
import utils.createSpannableFromVariables

class EditPhoneFragment : BaseFragment(), EditPhoneView {

    /**
     * Number of digits before the cursor, refreshed by the watcher on single-character edits; for
     * example "12 3" with the cursor at the end gives 3.
     */
    private var digitCount: Int = 0
    override val layoutRes = R.layout.fragment_edit_phone

    companion object Factory {
        /**
         * The key "arg_ui_params" must match the one uiParams reads back.
         */
        fun newInstance(uiParams: EditPhoneFeature.UIParams): EditPhoneFragment {
            return EditPhoneFragment().apply {
                arguments = bundleOf("arg_ui_params" to uiParams)
            }
        }
    }

    /**
     * Created on first access through the factory, so createFeature needs its dependencies to be
     * reachable by then.
     */
    private val vm: EditPhoneFeature.EditPhoneScreen by viewModels { viewModelFactoryOf { createFeature() } }

    // Reads the UI params from the fragment arguments
    private val uiParams: EditPhoneFeature.UIParams by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_ui_params")
        // A missing argument passes this check and then fails at the non-null cast below.
        if (value != null && value !is EditPhoneFeature.UIParams) {
            throw ClassCastException("Property arg_ui_params has different class type")
        }
        value as EditPhoneFeature.UIParams
    }

    /**
     * Reading the presenter forces the view model, and so the feature, to be created.
     */
    private val presenter: EditPhonePresenter by moxyPresenter { vm.providePresenter() }

    private val binding: FragmentEditPhoneBinding by viewBindings { FragmentEditPhoneBinding.bind(requireView()) }

    private fun createFeature(): EditPhoneFeature.EditPhoneScreen {
        val component = EditPhoneComponent.create()
        // The parent fragment is tried before the activity, and the first provide() result that is
        // EditPhoneDeps is used; if neither gives one, creation throws.
        val deps = (parentFragment as? ValueSource)?.provide() as? EditPhoneFeature.EditPhoneDeps
            ?: (activity as? ValueSource)?.provide() as? EditPhoneFeature.EditPhoneDeps
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return component.create(deps)
    }

    /**
     * setText does not leave the caret at the end, so both callers that replace the text call this
     * afterwards.
     */
    private fun moveCursorToEnd() {
        val len: Int = binding.editPhoneNumberEditView.getText().toString().length
        binding.editPhoneNumberEditView.setSelection(len)
    }

    /**
     * Counts digits in the half-open range [start, end), and a null string gives 0; "+1 (23" with
     * range 0 to 6 gives 3.
     */
    private fun countDigits(s: String?, start: Int, end: Int): Int {
        val input = s?.substring(start, end)
        var count = 0
        if (input != null) {
            for (item in input.toCharArray()) {
                if (item.isDigit()) {
                    count ++
                }
            }
        }
        return count
    }

    override fun disableContinue() {
        binding.continueButton.isEnabled = false
    }

    override fun showFormattedPhone(formattedPhoneData: FormattedPhoneData) {
        binding.continueButton.isEnabled = true
        binding.editPhoneNumberEditView.setText(formattedPhoneData.phoneNumberWithoutCountryCode)
        moveCursorToEnd()
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun showProgress(show: Boolean) {
        val tag = "edit_phone_progress_dialog_tag"
        // The dialog is found by tag, so showing twice adds no second dialog, and hiding when none
        // exists does nothing.
        val dialog = childFragmentManager.findFragmentByTag(tag) as? ProgressDialogFragment
        when {
            show && dialog == null -> {
                ProgressDialogFragment.newInstance("")
                    .show(childFragmentManager, tag)
                // Runs the transaction at once so the next findFragmentByTag sees the dialog,
                // which keeps quick show and hide calls consistent.
                childFragmentManager.executePendingTransactions()
            }
            !show && dialog != null -> {
                // The loss-allowing variant lets the dialog be hidden even after the fragment's
                // state has been saved.
                dialog.dismissAllowingStateLoss()
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    /**
     * Assigned in onViewCreated, and onDestroyView depends on that having happened.
     */
    private lateinit var watcher: TextWatcher

    override fun onDestroyView() {
        super.onDestroyView()
        binding.editPhoneNumberEditView.removeTextChangedListener(watcher)
    }

    override fun onResume() {
        super.onResume()

        // Posting with zero delay runs focus and keyboard only after onResume returns and the
        // posted message is handled.
        binding.editPhoneNumberEditView.postDelayed(ActionRunnable {
            with(binding) {
                editPhoneNumberEditView.requestFocus()
                editPhoneNumberEditView.showKeyboard()
            }
        }, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(toolbar) {
                title = getString(uiParams.titleRes)
                setOnBackClick {
                    view.hideKeyboard()
                }
            }
            val description = uiParams.descriptionRes
            // titleText is only made visible here, so without a description it keeps the
            // visibility set in the layout.
            if (description != null) {
                titleText.setText(description)
                titleText.visibility = View.VISIBLE
            }
            editPhoneTermsTextView.visibility = if (uiParams.showTermsAndConditions) View.VISIBLE else View.GONE
            with(editPhoneTermsTextView) {
                linksClickable = true
                // Clickable spans only react to taps when this movement method is set.
                movementMethod = LinkMovementMethod.getInstance()
                val text = getString(ResourceIds.termsAndPrivacyText)
                // The template's {termsOfService} and {privacyPolicy} placeholders are replaced
                // with link text whose clicks go to the matching presenter callbacks.
                setText(
                    createSpannableFromVariables(
                        text,
                        context,
                        StringVariable(
                            "{termsOfService}",
                            getString(ResourceIds.termsOfService),
                            onClick = presenter::onTermsClicked
                        ),
                        StringVariable(
                            "{privacyPolicy}",
                            getString(ResourceIds.privacyPolicy),
                            onClick = presenter::onAgreementClicked
                        )
                    ), TextView.BufferType.SPANNABLE
                )
            }
            // A tap on the country-code field is routed to presenter.onCloseClicked.
            editPhoneCountryCodeEditView.setDebouncedClickListener {
                presenter.onCloseClicked()
            }
            continueButton.setDebouncedClickListener {
                presenter.resendSmsCode()
            }

            watcher = object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    // Programmatic setText calls from showPhoneNumber and showFormattedPhone also
                    // pass through here and reach the presenter.
                    presenter.onPhoneNumberChanged(s?.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // count is the number of characters inserted, so typing one digit gives 1 and
                    // a backspace gives 0, while a paste of two or more characters leaves
                    // digitCount unchanged.
                    if (count <= 1) { // backspace or new character typed
                        digitCount = countDigits(s.toString(), 0, editPhoneNumberEditView.selectionStart)
                    }
                }
            }

            editPhoneNumberEditView.addTextChangedListener(watcher)

        }

    }

    override fun showPhoneNumber(phoneNumber: String) {
        binding.continueButton.isEnabled = false
        // Skipping identical text prevents a second watcher callback and a cursor jump when the
        // presenter echoes back what the user already typed.
        if (phoneNumber != binding.editPhoneNumberEditView.text.toString()) {
            binding.editPhoneNumberEditView.setText(phoneNumber)
            moveCursorToEnd()
        }
    }

    override fun showCountryCode(countryCode: CountryCode) {
        // The phone prefix is inserted into the countryCodeFormat string resource.
        binding.editPhoneCountryCodeEditView.setText(getString(ResourceIds.countryCodeFormat, countryCode.phonePrefix))
        val flagUrl = countryCode.flagUrl
        // A null or empty URL shows the placeholder drawable; any other URL is loaded into
        // iconView by Glide.
        if (flagUrl.isNullOrEmpty()) {
            binding.iconView.setImageDrawable(requireContext().getCompatDrawable(DrawableIds.flagPlaceholder))
        } else {
            Glide.with(requireContext()).load(flagUrl)
                .into(binding.iconView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
