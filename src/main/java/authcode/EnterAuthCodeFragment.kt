/*
 * A screen for entering a code sent to a phone number, driven by a Moxy presenter through the
 * TimerCodeView callbacks. onCreate finds AuthCodeFragments.ParentComponent on the parent fragment
 * or the activity, builds the component from the raw phone number and binds this view to it.
 * onViewCreated wires the resend link, code entry and subtitle links to the presenter. The
 * presenter calls back to switch between the resend link and the countdown, update the countdown,
 * fill in a code and show success.
 */
package authcode

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import analytics2.ValueSource
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.authcode.AuthCodeFactory
import app.authcode.AuthCodeFragments
import app.authcode.LayoutIds
import app.card.getStringFormatted
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.core.args.ActionRunnable
import app.core.args.LazyValue
import app.core.args.StringVariable
import app.core.args.createSpannableFromVariables
import app.phone.FormattedPhoneData
import app.resources.ResourceIds
import ui.BaseFragment
import app.ui.DateFormatter
import com.ixbevex.authcode.databinding.FragmentEnterAuthCodeBinding
import app.verification.view.TimerCodeView
import com.ixbevex.authcode.presentation.authcode.EnterAuthCodePresenter
import java.time.Duration
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import wf.AppTheme

public class EnterAuthCodeFragment : BaseFragment(), TimerCodeView {
    @Inject
    public lateinit var uiLocalizator: DateFormatter
    public override val layoutRes: Int = LayoutIds.fragmentEnterAuthCode

    /**
     * Read through ArgumentDelegate from the "arg_phone_data" argument set by newInstance; a
     * missing argument falls to the null default and fails the cast there.
     */
    private val formattedPhoneData: FormattedPhoneData by LazyValue(ArgumentDelegate("arg_phone_data", null))

    /**
     * The factory reads the lateinit component, so the presenter must not be reached before
     * onCreate has assigned it.
     */
    private val presenter: EnterAuthCodePresenter by moxyPresenter {
        component.presenter
    }

    private val binding: FragmentEnterAuthCodeBinding by viewBoundValue {
        FragmentEnterAuthCodeBinding.bind(requireView())
    }

    private lateinit var component: AuthCodeFragments.AuthCodeFragment

    public override fun onBackPressed(): Unit = presenter.onBackPressed()

    public override fun onCreate(savedInstanceState: Bundle?) {
        val factory: AuthCodeFragments.AuthCodeFragment.Factory = AuthCodeFactory.createFactory()
        // A null raw number is passed to the factory as an empty string.
        val phoneEnteringDataValue: String = formattedPhoneData.rawPhoneNumber ?: ""
        val parent = parentFragment as? ValueSource
        // The same lookup order applies as for other hosted screens: parent fragment first, then
        // the activity, otherwise an exception.
        var parentComponent = parent?.provide() as? AuthCodeFragments.ParentComponent
        if (parentComponent == null) {
            val context = activity as? ValueSource
            parentComponent = context?.provide() as? AuthCodeFragments.ParentComponent
            if (parentComponent == null) {
                throw Exception("ParentComponent not provided for ${this::class.java.name}")
            }
        }
        val component: AuthCodeFragments.AuthCodeFragment =
            factory.create(phoneEnteringDataValue, parentComponent)
        // The component is assigned and bound before super.onCreate, so it is ready by the time
        // the presenter delegate reads component.presenter.
        this.component = component
        component.bindView(this)
        super.onCreate(savedInstanceState)
    }

    public override fun onPause() {
        super.onPause()
        hideKeyboard(binding.root)
    }

    public override fun onResume() {
        super.onResume()
        val currentBinding = binding
        // Focus is requested through a runnable posted with a 100 ms delay rather than directly;
        // the runnable uses the binding captured here.
        currentBinding.numberCodeView.postDelayed(
            ActionRunnable { currentBinding.numberCodeView.requestInputFocus() },
            100L,
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnBackClick()
        binding.resendTextView.setDebouncedClickListener { presenter.onResendClick() }
        binding.numberCodeView.setOnCodeEnteredListener { presenter.onCodeEntered(it) }
        // LinkMovementMethod lets the clickable spans react to taps. The {phoneNumber} placeholder
        // becomes the formatted number, or empty if it is null, with RTL disabled. The {edit}
        // placeholder calls onEditPhoneClicked.
        binding.subtitleText.run {
            isLinksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
            setText(
                createSpannableFromVariables(
                    getStringFormatted(ResourceIds.authCodeSentTo),
                    requireContext(),
                    StringVariable(
                        key = "{phoneNumber}",
                        value = formattedPhoneData.phoneNumber ?: "",
                        textAppearance = AppTheme.linkTextAppearance,
                        disableRtl = true,
                    ),
                    StringVariable(
                        key = "{edit}",
                        value = getStringFormatted(ResourceIds.editPhoneNumber),
                        textAppearance = AppTheme.linkTextAppearance,
                        onClickListener = presenter::onEditPhoneClicked,
                    ),
                ),
                TextView.BufferType.SPANNABLE,
            )
        }
    }

    public override fun updateTimer(duration: Duration) {
        // The countdown string embeds the duration as formatted by uiLocalizator.
        binding.counterTextView.text = getString(
            ResourceIds.resendCodeCountdown,
            uiLocalizator.formatDurationSpan(duration),
        )
    }

    public override fun showSuccessVerification() {
        binding.numberCodeView.showSuccess()
    }

    public override fun showTimer() {
        // showTimer and showResendCode toggle the same two views in opposite ways, so exactly one
        // of the resend link and the countdown is visible after either call.
        binding.resendTextView.isVisible = false
        binding.counterTextView.isVisible = true
    }

    public override fun showCode(code: String) {
        binding.numberCodeView.setCode(code)
    }

    public override fun showResendCode() {
        binding.resendTextView.isVisible = true
        binding.counterTextView.isVisible = false
    }

    public companion object {
        public fun newInstance(formattedPhoneData: FormattedPhoneData): EnterAuthCodeFragment {
            val result = EnterAuthCodeFragment()
            // The key must match the name given to ArgumentDelegate for formattedPhoneData.
            result.arguments = bundleOf(
                "arg_phone_data" to formattedPhoneData,
            )
            return result
        }
    }

    // Reads the argument stored under [name], falling back to [default].
    private class ArgumentDelegate(
        private val name: String,
        private val default: Any?,
    ) : Function1<Fragment, FormattedPhoneData> {

        /**
         * A stored value of another type throws ClassCastException with the property name. A
         * missing value, given the null default, fails the non-null cast on return.
         */
        public override fun invoke(thisRef: Fragment): FormattedPhoneData {
            val arguments = thisRef.arguments
            val value: Any? = arguments?.get(name) ?: default
            if (value != null && value !is FormattedPhoneData) {
                throw ClassCastException("Property $name has different class type")
            }
            return value as FormattedPhoneData
        }
    }
}
