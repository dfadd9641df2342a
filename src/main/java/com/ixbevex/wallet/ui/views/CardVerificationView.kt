package com.ixbevex.wallet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.ui.ContactSupportDelegate
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.utils.extensions.getExpirationDate
import com.ixbevex.wallet.databinding.ViewCardVerificationBinding

/**
 * The CVV form of the card verification screen: the card being charged, the CVV field with its
 * info icon, the proceed button and the contact-support link. init must be called before use.
 */
class CardVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = ViewCardVerificationBinding.inflate(LayoutInflater.from(context), this)

    private var supportDelegate: ContactSupportDelegate? = null

    init {
        orientation = VERTICAL
    }

    fun init(
        supportPhoneNumber: String,
        resourceManager: ResourceManager,
        onCvvInfoClicked: () -> Unit,
        onSendCvvClicked: (cvv: String) -> Unit,
        onContactSupportClicked: () -> Unit,
        onCallPhoneNumberClicked: (phoneNumber: String) -> Unit,
        onChatSupportClicked: () -> Unit,
    ) {
        supportDelegate = ContactSupportDelegate(
            binding.cardVerificationViewContactSupport,
            resourceManager,
            onContactSupportClicked,
            onCallPhoneNumberClicked,
            onChatSupportClicked,
        ).apply { setPhoneNumber(supportPhoneNumber) }
        binding.cardVerificationViewCvvInfo.setOnClickListener { onCvvInfoClicked() }
        // The button is enabled only once a CVV of at least three digits is typed.
        binding.cardVerificationViewProceedPayment.isEnabled = false
        binding.cardVerificationViewEditText.doAfterTextChanged {
            binding.cardVerificationViewProceedPayment.isEnabled = (it?.length ?: 0) >= MIN_CVV_LENGTH
        }
        binding.cardVerificationViewProceedPayment.setOnClickListener {
            onSendCvvClicked(binding.cardVerificationViewEditText.text.toString())
        }
    }

    fun setData(card: CreditCard) {
        with(binding.cardVerificationViewCard) {
            cardVerificationViewCardNumberTextView.text = card.last4
            cardVerificationViewCardExpirationTextView.text = card.getExpirationDate()
        }
    }

    fun showSupportDialog(supportChannels: SupportChannels) {
        supportDelegate?.showContactSupportDialog(context, supportChannels)
    }

    private companion object {
        const val MIN_CVV_LENGTH = 3
    }
}
