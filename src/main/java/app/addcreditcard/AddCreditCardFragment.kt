/*
 * Collects a card holder name, card number, expiry date and CVV, checks each field as it is edited
 * and all four again on save, then passes the parsed values to the presenter. The presenter
 * answers through the CardPaymentView methods, which show field errors, a progress dialog and the
 * detected card brand. Dependencies come from a view model built from a parent component, and
 * injection must run in onCreate before super. Field subscriptions live in one shared container
 * that is cleared whenever the view is destroyed.
 */
package app.addcreditcard

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import app.card.CardTypeMapper
import app.card.hideKeyboard
import app.card.viewBoundValue
import app.checkout.model2.CardBrand
import app.checkout.model2.CardValidator
import ui.BaseFragment
import app.ui.DateFormatter
import app.ui.ProgressDialogFragment
import app.view.cardform.CardPaymentView
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.paymentmethods.R
import com.ixbevex.paymentmethods.databinding.FragmentAddCreditCardBinding
import com.ixbevex.paymentmethods.presentation.addcreditcard.AddCreditCardPresenter
import app.di9.ComponentHolder
import input.masks.CardNumberEditField
import input.masks.DateEditField
import input.masks.DigitsOnlyEditField
import moxy.ktx.moxyPresenter
import java.text.SimpleDateFormat
import javax.inject.Inject

class AddCreditCardFragment : BaseFragment(), CardPaymentView {

    /**
     * Holds every subscription made in onViewCreated; clear() in onDestroyView empties it but
     * keeps it usable for the next view.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * The factory calls createViewModel, so the parent component lookup happens only when this
     * view model is first created.
     */
    private val viewModel: Router.ViewModel by viewModels {
        viewModelFactoryOf { createViewModel() }
    }
    private val presenter: AddCreditCardPresenter by moxyPresenter { viewModel.presenter() }
    /**
     * Set by viewModel.inject in onCreate; its isEnabled flag decides the card number field's
     * alignment.
     */
    @Inject lateinit var uiLocalizator: DateFormatter
    /**
     * Bound from requireView(), so it must only be read while the fragment has a view.
     */
    private val binding: FragmentAddCreditCardBinding by viewBoundValue({
        FragmentAddCreditCardBinding.bind(requireView())
    })

    override val layoutRes = R.layout.fragment_add_credit_card

    /**
     * Presenter errors go to the same fields as the local validators, so either can overwrite the
     * other's message.
     */
    override fun showCardHolderError(problem: String) {
        binding.cardHolderField.error = problem
    }

    override fun showCardNumberError(problem: String) {
        binding.cardNumberField.error = problem
    }

    override fun showCardCodeError(problem: String) {
        binding.cvvField.error = problem
    }

    override fun showCardDateError(problem: String) {
        binding.expiryDateField.error = problem
    }

    /**
     * The tag lookup makes repeated calls idempotent: showProgress(true) twice creates one dialog.
     * executePendingTransactions applies show or dismiss at once, so an immediate next call finds
     * the right state by tag.
     */
    override fun showProgress(shouldShowProgress: Boolean) {
        val tag = "progress_dialog_tag"
        var progress: ProgressDialogFragment? = childFragmentManager.findFragmentByTag(tag) as? ProgressDialogFragment
        if (shouldShowProgress && progress == null) {
            progress = ProgressDialogFragment.create(getString(R.string.loading_message))
            progress.show(childFragmentManager, tag)
            childFragmentManager.executePendingTransactions()
        } else if (!shouldShowProgress && progress != null) {
            // Allowing state loss lets the dialog close even after the fragment's state has been
            // saved.
            progress.dismissAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields are ready before the base class sets up.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.hideKeyboard()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            toolbar.Y0(R.menu.menu_add_credit_card)
            toolbar.setNavigationOnClickListener { presenter.onBackClicked() }
            cardHolderField.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }
            cardNumberField.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            expiryDateField.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            cvvField.apply {
                // The password variation masks the digits as they are typed.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            cardNumberField.formatter = CardNumberEditField()
            expiryDateField.formatter = DateEditField()
            // Right alignment is applied only when the injected formatter reports itself enabled.
            if (uiLocalizator.isEnabled) {
                cardNumberField.gravity = Gravity.RIGHT
            }

            // Spaces added by the card number formatter are stripped before validation. The
            // listener returns true in both branches, so the click is always consumed.
            toolbar.menu.findItem(R.id.save_button)?.setOnMenuItemClickListener {
                val holderName = cardHolderField.text
                val cardNumber = stripWhitespace(cardNumberField.text)
                val date = expiryDateField.text
                val cvv = cvvField.text
                // Every field is validated so that all errors are shown at once
                if(
                    arrayOf(
                        validateCvv(holderName),
                        validateCardNumber(cardNumber),
                        validateExpiry(date),
                        validateHolderName(cvv)
                    ).all { it })
                {
                    // Cannot fail here, because validateExpiry has just parsed this same text with
                    // the same format.
                    val dateObj = dateFormat.parse(date)
                    presenter.onSaveClicked(holderName, cardNumber, dateObj, cvv)
                    true
                } else {
                    true
                }
            }
            // Each field is revalidated on edit with the same validator used for it on save.
            cardHolderField.fieldEditedObservable.N0 {
                validateCvv(it)
            }.also { disposables.add(it) }
            cardNumberField.fieldEditedObservable.N0 {
                validateCardNumber(it)
            }.also { disposables.add(it) }
            expiryDateField.fieldEditedObservable.N0 {
                validateExpiry(it)
            }.also { disposables.add(it) }
            cvvField.fieldEditedObservable.N0 {
                validateHolderName(it)
            }.also { disposables.add(it) }
            // Sends every card number change, without spaces, to the presenter, which can reply
            // through showCardBrand.
            cardNumberField.textChangedObservable
                .subscribe({ presenter.onCardNumberChanged(stripWhitespace(it)) }) { }
                .also { disposables.add(it) }
        }
    }

    override fun showCardBrand(cardBrand: CardBrand) {
        binding.run {
            cardNumberField.setDrawables(0, 0, CardTypeMapper.toCardBrandLabel(cardBrand), 0)
            // The brand's code length becomes the CVV field's digit limit.
            cvvField.formatter = DigitsOnlyEditField(length = CardTypeMapper.toCardBrandCode(cardBrand))
        }
    }

    // Builds the screen component from the dependencies exposed by the parent fragment or the activity
    private fun createViewModel(): Router.ViewModel {
        // Looks in the parent fragment first, then the activity, and throws if neither exposes a
        // ParentComponent.
        val parentComponent = ((parentFragment as? ComponentHolder)?.component as? Router.ParentComponent)
            ?: ((activity as? ComponentHolder)?.component as? Router.ParentComponent)
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return DaggerRouter_ViewModel.factory().create(parentComponent)
    }

    /**
     * Checks its argument with isValidCvv and sets or clears the CVV field error; it is the
     * validator wired to cvvField.
     */
    private fun validateHolderName(cv: String): Boolean {
        return if (CardValidator.isValidCvv(cv)) {
            binding.cvvField.error = null
            true
        } else {
            binding.cvvField.error = getString(R.string.invalid_cvv_format_message)
            false
        }
    }

    /**
     * Gives three distinct messages: an empty text is reported as empty, "13/25" fails the strict
     * parse and gets the format message, and a well-formed past month gets the expired message.
     * Every failing path returns false.
     */
    private fun validateExpiry(expiry: String): Boolean {
        binding.run {
            if (TextUtils.isEmpty(expiry)) {
                expiryDateField.error = getString(R.string.date_empty_message)
            } else {
                try {
                    // parse either returns a date or throws, and any exception is caught below as
                    // a format error.
                    val expiryDate = dateFormat.parse(expiry)!!
                    return if (CardValidator.isNotExpired(expiryDate)) {
                        expiryDateField.error = null
                        true
                    } else {
                        expiryDateField.error = getString(R.string.invalid_date_expired_message)
                        false
                    }
                } catch (exception: Exception) {
                    expiryDateField.error = getString(R.string.invalid_date_format_message)
                    false
                }
            }
            return false
        }
    }

    /**
     * Checks its argument with isValidCardHolder and sets or clears the card holder field error;
     * it is the validator wired to cardHolderField.
     */
    private fun validateCvv(cvv: String): Boolean {
        return if (CardValidator.isValidCardHolder(cvv)) {
            binding.cardHolderField.error = null
            true
        } else {
            binding.cardHolderField.error = getString(R.string.invalid_card_holder_message)
            false
        }
    }

    private fun validateCardNumber(cardNumber: String): Boolean {
        var message: String? = null
        if (!CardValidator.isValidCardNumber(cardNumber)) {
            message = getString(R.string.invalid_card_number_message)
        }
        // A null message clears any previous error, so the result is true exactly when no error is
        // shown.
        binding.cardNumberField.error = message
        return message == null
    }

    private fun stripWhitespace(cardNumber: String): String {
        // Removes every whitespace character, so "4111 1111" becomes "41111111".
        return cardNumber.replace("\\s".toRegex(), "")
    }

    companion object {
        /**
         * Non-lenient parsing rejects "13/25" instead of rolling it into the next year. One
         * instance is shared by all fragments.
         */
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("MM/yy").apply {
            isLenient = false
        }

        fun create(): AddCreditCardFragment {
            return AddCreditCardFragment()
        }
    }
}
