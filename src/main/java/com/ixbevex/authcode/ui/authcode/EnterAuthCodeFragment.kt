/*
 * Shows the screen where the user types the SMS verification code sent to the phone number passed
 * in the fragment arguments. onCreate builds the feature's Dagger component from that number and
 * from dependencies found on a parent fragment or the host activity, then injects the fragment.
 * The presenter is created from that component. onViewCreated forwards toolbar, resend, code-entry
 * and edit-link events to the presenter. The presenter then drives the screen through the
 * EnterAuthCodeView methods: swapping the resend link and the countdown, and filling or clearing
 * the code field.
 */
package com.ixbevex.authcode.ui.authcode

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.ixbevex.authcode.DaggerEnterAuthCodeFeature_Component
import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.authcode.R
import com.ixbevex.authcode.databinding.FragmentEnterAuthCodeBinding
import com.ixbevex.authcode.presentation.authcode.EnterAuthCodeView
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.SafeRunnable
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import java.time.Duration
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class EnterAuthCodeFragment : BaseFragment(), EnterAuthCodeView {

    companion object {

        /**
         * The two VAR_NAME tokens are the names handed to getSpannableString to substitute into
         * the auth_sms_code_message text.
         */
        private const val ARG_PHONE_DATA = "arg_phone_data"
        private const val VAR_NAME_PHONE_NUMBER = "{phoneNumber}"
        private const val VAR_NAME_EDIT = "{edit}"

        /**
         * Use this factory to build the fragment, so the ARG_PHONE_DATA entry that
         * formattedPhoneData reads in onCreate is already in the arguments.
         */
        fun create(formattedPhoneData: FormattedPhoneData) = EnterAuthCodeFragment().apply {
            arguments = bundleOf(ARG_PHONE_DATA to formattedPhoneData)
        }
    }

    override val layoutRes: Int = R.layout.fragment_enter_auth_code

    private lateinit var component: EnterAuthCodeFeature.Component

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    private var formattedPhoneData: FormattedPhoneData by argument(ARG_PHONE_DATA)

    private val presenter by moxyPresenter { component.getPresenter() }

    private val binding by viewBindings { FragmentEnterAuthCodeBinding.bind(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null rawPhoneNumber reaches the component as an empty string. If neither parent
        // exposes EnterAuthCodeFeature.Dependencies, creation fails with an exception naming this
        // class.
        component = DaggerEnterAuthCodeFeature_Component
            .factory()
            .create(
                formattedPhoneData.rawPhoneNumber.orEmpty(),
                // Dependencies come from the parent fragment, otherwise from the hosting activity
                (parentFragment as? ComponentOwner)?.component as? EnterAuthCodeFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? EnterAuthCodeFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
        // Injection and component assignment happen before super.onCreate, because the presenter
        // delegate reads the lateinit component and would throw if it were still unset.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setThrottledNavigationOnClickListener { presenter.onBackClicked() }
            resendTextView.setThrottledClickListener { presenter.onResendAuthCodeClicked() }
            numberCodeView.setOnCodeEnteredListener { presenter.onVerificationCodeEntered(it) }
            descriptionTextView.apply {
                // LinkMovementMethod lets the clickable span on the edit text receive taps and
                // call presenter.onEditPhoneClicked.
                setLinksClickable(true)
                movementMethod = LinkMovementMethod.getInstance()
                // SPANNABLE keeps the styling and click spans that getSpannableString attaches to
                // the phone number and the edit label.
                setText(
                    getString(com.ixbevex.coreui.R.string.auth_sms_code_message).getSpannableString(
                        context = requireContext(),
                        StringVariable(
                            name = VAR_NAME_PHONE_NUMBER,
                            value = formattedPhoneData.phoneNumber.orEmpty(),
                            textAppearance = com.ixbevex.coreui.R.style.TextAppearance_ToYou_Headline5
                        ),
                        StringVariable(
                            name = VAR_NAME_EDIT,
                            value = getString(com.ixbevex.coreui.R.string.auth_sms_code_message_edit),
                            textAppearance = com.ixbevex.coreui.R.style.TextAppearance_ToYou_Headline5,
                            onClickListener = presenter::onEditPhoneClicked
                        )
                    ),
                    TextView.BufferType.SPANNABLE
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            // Focus is posted to the code field 100 ms after resume rather than requested inline,
            // and the call is wrapped in SafeRunnable.
            numberCodeView.postDelayed(
                SafeRunnable { numberCodeView.focusInput() },
                100L
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard opened by the focused code field is closed whenever the screen pauses.
        binding.root.hideKeyboard()
    }

    /**
     * System back goes to the same presenter handler as the toolbar navigation icon.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun showSuccessVerification() {
        binding.numberCodeView.clear()
    }

    /**
     * showTimer and showResendCode are mirror images: each shows exactly one of the countdown and
     * the resend link.
     */
    override fun showTimer() {
        with(binding) {
            resendTextView.isVisible = false
            counterTextView.isVisible = true
        }
    }

    override fun updateTimer(duration: Duration) {
        // The countdown text is the auth_sms_code_resend_countdown string with the duration
        // formatted by uiLocalizator.
        binding.counterTextView.text = getString(
            com.ixbevex.coreui.R.string.auth_sms_code_resend_countdown,
            uiLocalizator.formatDuration(duration)
        )
    }

    override fun showResendCode() {
        with(binding) {
            resendTextView.isVisible = true
            counterTextView.isVisible = false
        }
    }

    override fun showCode(code: String) {
        binding.numberCodeView.setCode(code)
    }
}
