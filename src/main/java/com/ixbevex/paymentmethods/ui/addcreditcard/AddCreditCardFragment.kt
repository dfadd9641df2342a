/*
 * Collects a card holder name, number, expiry date and CVV, checking each field as it is edited
 * and all of them together when the toolbar save item is tapped, then passes the result to the
 * presenter. The Dagger component is built lazily from the parent fragment or activity and
 * injected in onCreate; the Moxy presenter comes from the same component. Number changes go to the
 * presenter, and the brand that later arrives through showCardBrand decides whether a valid number
 * is accepted. A camera scan asks for permission through RxPermissions, starts card.io and copies
 * the scanned number into the number field. Field subscriptions live in a CompositeDisposable that
 * is cleared in onDestroyView.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSelectedToScanCardEvent
import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import com.ixbevex.coreentity.entity.payment.CreditCardValidation
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coredi.ComponentOwner
import ui.BaseFragment
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.getIconResId
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paymentmethods.R
import com.ixbevex.paymentmethods.databinding.FragmentAddCreditCardBinding
import com.ixbevex.paymentmethods.presentation.addcreditcard.AddCreditCardPresenter
import com.ixbevex.paymentmethods.presentation.addcreditcard.AddCreditCardView
import com.ixbevex.paymentmethods.ui.addcreditcard.formation.CreditCardCvvFormatter
import com.ixbevex.paymentmethods.ui.addcreditcard.formation.CreditCardDateFormatter
import com.ixbevex.paymentmethods.ui.addcreditcard.formation.CreditCardNumberFormatter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import timber.log.Timber
import com.ixbevex.coreui.R as CoreUiR

class AddCreditCardFragment : BaseFragment(), AddCreditCardView {

    companion object {
        fun create() = AddCreditCardFragment()

        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"

        /**
         * Non-lenient parsing rejects out-of-range input such as "13/25" with a ParseException
         * instead of rolling it over into January of the next year.
         */
        private val DATE_TIME_FORMATTER = SimpleDateFormat("MM/yy")
            .apply { isLenient = false }

        /**
         * Matched in onActivityResult to recognise the card.io scan result.
         */
        private const val SCAN_CARD_REQUEST_CODE = 1
    }

    override val layoutRes = R.layout.fragment_add_credit_card
    /**
     * Last brand given to showCardBrand; while it is UNKNOWN, checkCardNumber with its brand check
     * rejects even a well-formed number as not supported.
     */
    private var cardBrand: CreditCardBrand = CreditCardBrand.UNKNOWN

    private val component by components {
        DaggerAddCreditCardFeature_Component.factory()
            .create(
                // Dependencies come from the parent fragment, falling back to the activity
                dependencies = (parentFragment as? ComponentOwner)?.component as? AddCreditCardFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? AddCreditCardFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }

    /**
     * Gathers the field subscriptions through connect() so that all of them end together when the
     * view is destroyed and the binding is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    private val presenter by moxyPresenter {
        component.presenter
    }

    /**
     * Bound to requireView(), so it may only be read between onViewCreated and onDestroyView.
     */
    private val binding: FragmentAddCreditCardBinding by viewBindings {
        FragmentAddCreditCardBinding.bind(requireView())
    }

    private lateinit var rxPermissions: RxPermissions
    /**
     * Kept apart from compositeDisposable so that each scan click can drop the previous permission
     * request before it starts a new one.
     */
    private var cameraAccessPermissionDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created at attach time so that it is ready before any scan click.
        rxPermissions = RxPermissions(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets uiLocalizator before later callbacks read it, such
        // as the RTL check in onViewCreated.
        component.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scanCardButton.setThrottledClickListener {
            onScanButtonClicked()
        }

        binding.toolbar.apply {
            inflateMenu(R.menu.menu_add_card)
            setNavigationOnClickListener { presenter.onBackClicked() }
        }

        with(binding) {
            cardHolderFieldView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            cardNumberFieldView.setInputType(InputType.TYPE_CLASS_NUMBER)
            cardDateFieldView.setInputType(InputType.TYPE_CLASS_NUMBER)
            // The password variation masks the CVV digits while they are typed.
            cardCvvFieldView.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)

            cardNumberFieldView.setFormatter(CreditCardNumberFormatter())
            cardDateFieldView.setFormatter(CreditCardDateFormatter())
            cardCvvFieldView.setFormatter(CreditCardCvvFormatter())

            // In RTL locales the number field is given right gravity.
            if (uiLocalizator.isRtl()) {
                cardNumberFieldView.setGravity(Gravity.RIGHT)
            }

            toolbar.menu
                .findItem(R.id.menuAddCard)
                ?.setOnMenuItemClickListener {
                    val cardHolder = cardHolderFieldView.text
                    // Whitespace is stripped before validation and saving, so "4111 1111 1111
                    // 1111" becomes "4111111111111111".
                    val cardNumber = cardNumberFieldView.text.getOnlyDigitsFromCartNumber()
                    val cardExpired = cardDateFieldView.text
                    val cardCvv = cardCvvFieldView.text

                    // Every field is validated so that all errors are shown at once
                    if (checkCardHolder(cardHolder)
                        .and(checkCardNumber(cardNumber))
                        .and(checkCardExpired(cardExpired))
                        .and(checkCardCvv(cardCvv))
                    ) {
                        // Cannot fail here, because checkCardExpired has just parsed the same text
                        // successfully.
                        val date = DATE_TIME_FORMATTER.parse(cardExpired)

                        presenter.onSaveClicked(cardHolder, cardNumber, date, cardCvv)
                    }

                    // Returning true marks the menu click as handled, whether or not the form was
                    // valid.
                    true
                }

            // Each edited field is checked on its own, so its error appears or clears without
            // waiting for save.
            cardHolderFieldView
                .fieldEditedObservable
                .subscribe { checkCardHolder(it) }
                .connect()

            cardNumberFieldView
                .fieldEditedObservable
                // the brand of an edited number is not known yet: showCardBrand checks it
                .subscribe { checkCardNumber(it, isBrandKnown = false) }
                .connect()

            cardDateFieldView
                .fieldEditedObservable
                .subscribe { checkCardExpired(it) }
                .connect()

            cardCvvFieldView
                .fieldEditedObservable
                .subscribe { checkCardCvv(it) }
                .connect()

            // Every change sends the digits-only number to the presenter; the empty error consumer
            // ends the stream quietly instead of raising RxJava's OnErrorNotImplementedException.
            cardNumberFieldView
                .textChangedObservable
                .subscribe(
                    { presenter.onCardNumberChanged(it.getOnlyDigitsFromCartNumber()) },
                    {}
                ).connect()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        view?.hideKeyboard()

        compositeDisposable.clear()

        // Drops a pending permission request so that its callback cannot start card.io or show a
        // dialog after the view is gone.
        cameraAccessPermissionDisposable?.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with another request code, with null data or without the scan extra are ignored.
        // Only the number is copied, even though the scan was started with expiry required.
        if (requestCode == SCAN_CARD_REQUEST_CODE && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            val scanResult = data.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)!!
            binding.cardNumberFieldView.text = scanResult.formattedCardNumber
        }
    }

    /**
     * Looks the dialog up by tag, so show(true) twice shows a single dialog and show(false) with
     * no dialog does nothing. executePendingTransactions commits at once, so the next call already
     * finds the new dialog or no longer finds the dismissed one.
     */
    override fun showProgress(show: Boolean) {
        val progressDialog = childFragmentManager
            .findFragmentByTag(PROGRESS_DIALOG_TAG) as? FullscreenProgressDialogFragment

        when {
            show && progressDialog == null -> {
                FullscreenProgressDialogFragment
                    .create(getString(CoreUiR.string.common_button_saving))
                    .show(childFragmentManager, PROGRESS_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
            !show && progressDialog != null -> {
                // Allowing state loss lets the dismissal go through even after the fragment state
                // has been saved.
                progressDialog.dismissAllowingStateLoss()
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    override fun showCardBrand(brand: CreditCardBrand) {
        cardBrand = brand
        // Relative drawables put the brand icon at the end side of the field, which follows the
        // layout direction.
        binding.cardNumberFieldView
            .setCompoundDrawablesRelative(0, 0, brand.getIconResId(), 0)
        // The number is re-checked only when it is already well formed, so the "not supported"
        // error shows or clears for a complete number, while a partial number keeps the error from
        // its edit check.
        binding.cardNumberFieldView.text.takeIf { CreditCardValidation.isCardNumberValid(it) }?.let { checkCardNumber(it) }
    }

    override fun showCardHolderError(message: String) {
        binding.cardHolderFieldView.setError(message)
    }

    override fun showCardNumberError(message: String) {
        binding.cardNumberFieldView.setError(message)
    }

    override fun showCardDateError(message: String) {
        binding.cardDateFieldView.setError(message)
    }

    override fun showCardCodeError(message: String) {
        binding.cardCvvFieldView.setError(message)
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    private fun onScanButtonClicked() {
        Analytics.trackSelectedToScanCardEvent()

        val permission = Manifest.permission.CAMERA

        // Read before the request, because the system dialog can change it. A first denial turns
        // it from false to true, so no dialog is shown; when it is false both before and after,
        // the request itself showed no prompt.
        val shouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale(permission)

        // Disposing first means repeated clicks never leave more than one live request.
        cameraAccessPermissionDisposable?.dispose()

        cameraAccessPermissionDisposable = rxPermissions.request(permission)
            .subscribe(
                { granted: Boolean ->
                    if (granted) {
                        // card.io is started without its logo, without manual entry or a
                        // confirmation screen, with a themed guide colour, and with expiry
                        // required.
                        val intent: Intent = Intent(activity, CardIOActivity::class.java)
                            .putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
                            .putExtra(CardIOActivity.EXTRA_GUIDE_COLOR, requireContext().getCompatColor(CoreUiR.color.de_york))
                            .putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
                            .putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
                            .putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
                        startActivityForResult(intent, SCAN_CARD_REQUEST_CODE)
                    } else {
                        // No rationale before or after the request: point the user to the app settings
                        if (!shouldShowRequestPermissionRationale && !shouldShowRequestPermissionRationale(permission)) {
                            showCameraAccessReasonDialog()
                        }
                    }
                },
                { Timber.e(it) }
            )
    }

    /**
     * The dialog cannot be dismissed by tapping outside it; the positive button opens this app's
     * details page in system settings, and the negative button only closes the dialog.
     */
    private fun showCameraAccessReasonDialog() {
        AlertDialog.Builder(activity)
            .setTitle(CoreUiR.string.common_alert_title)
            .setMessage(CoreUiR.string.common_error_camera_access_denied_description)
            .setCancelable(false)
            .setPositiveButton(CoreUiR.string.common_access_denied_go_to_settings) { _, _ ->
                val permissionFixIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(permissionFixIntent)
            }
            .setNegativeButton(CoreUiR.string.common_button_cancel, null)
            .create()
            .show()
    }

    /**
     * Sets or clears the holder field error and returns the same verdict, so it serves both the
     * live check and the save check.
     */
    private fun checkCardHolder(cardHolder: String): Boolean {
        return if (CreditCardValidation.isCardHolderValid(cardHolder)) {
            binding.cardHolderFieldView.setError(null)
            true
        } else {
            binding.cardHolderFieldView.setError(getString(CoreUiR.string.more_payment_card_editor_name_on_card_empty_error))
            false
        }
    }

    /**
     * A malformed number takes precedence over an unsupported brand. For example, a 16-digit valid
     * number with cardBrand UNKNOWN fails with "not supported" when isBrandKnown is true, but
     * passes when it is false.
     */
    private fun checkCardNumber(cardNumber: String, isBrandKnown: Boolean = true): Boolean {
        val error = when {
            !CreditCardValidation.isCardNumberValid(cardNumber) ->
                getString(CoreUiR.string.more_payment_card_editor_card_number_not_valid_error)
            isBrandKnown && cardBrand == CreditCardBrand.UNKNOWN ->
                getString(CoreUiR.string.more_payment_card_editor_error_card_is_not_supported)
            else -> null
        }
        binding.cardNumberFieldView.setError(error)
        return error == null
    }

    /**
     * Three failures are possible: empty text gives the empty error, unparseable text such as
     * "13/25" gives the not-valid error through the catch, and a parsed date rejected by
     * isCardExpiredValid gives the date-in-past error.
     */
    private fun checkCardExpired(cardExpired: String): Boolean {
        return if (!TextUtils.isEmpty(cardExpired)) {
            try {
                val dateTime = DATE_TIME_FORMATTER.parse(cardExpired)
                if (CreditCardValidation.isCardExpiredValid(dateTime)) {
                    binding.cardDateFieldView.setError(null)
                    true
                } else {
                    binding.cardDateFieldView.setError(getString(CoreUiR.string.more_payment_card_editor_expiration_date_in_past_error))
                    false
                }
            } catch (e: Exception) {
                binding.cardDateFieldView.setError(getString(CoreUiR.string.more_payment_card_editor_expiration_date_not_valid_error))
                false
            }
        } else {
            binding.cardDateFieldView.setError(getString(CoreUiR.string.more_payment_card_editor_expiration_date_empty_error))

            false
        }
    }

    private fun checkCardCvv(cardCvv: String): Boolean {
        return if (CreditCardValidation.isCardCvvValid(cardCvv)) {
            binding.cardCvvFieldView.setError(null)
            true
        } else {
            binding.cardCvvFieldView.setError(getString(CoreUiR.string.more_payment_card_editor_cvc_code_not_valid_error))
            false
        }
    }

    /**
     * Removes only whitespace characters, so any other separator is left in place.
     */
    private fun String.getOnlyDigitsFromCartNumber() = replace("\\s".toRegex(), "")

    /**
     * Ties a field subscription to compositeDisposable so that onDestroyView clears it.
     */
    private fun Disposable.connect() {
        compositeDisposable.add(this)
    }
}
