package com.ixbevex.coreimpl.model.data.network.json

import app.checkout.model2.CardBrand
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.CreditCardPrefixRange
import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreimpl.di.CoreModule
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** An order's or receipt's payment parts as the app's Moshi (CoreModule's factories) reads them: by "paymentMethod". */
class PaymentPartAdapterTest {

    private val moshi = Moshi.Builder().apply { CoreModule().provideMoshiAdapterFactories().forEach { add(it) } }.build()
    private val parts = moshi.adapter<List<PaymentPart>>(Types.newParameterizedType(List::class.java, PaymentPart::class.java))
    private val card = """{"brand":"mada","default_card":true,"exp_month":12,"exp_year":2030,"id":"c1","last4":"4242","name":null,"token":null}"""

    @Test
    fun eachPartIsReadAsItsPaymentMethodSays() {
        val read = parts.fromJson("""[{"paymentMethod":"WALLET","amount":10.50},{"amount":5,"paymentMethod":"CASH"},
            {"paymentMethod":"CREDIT_CARD","amount":20,"card":$card},{"paymentMethod":"TABBY","amount":null}]""")

        assertEquals(listOf(PaymentPart.Wallet(BigDecimal("10.50")), PaymentPart.Cash(BigDecimal("5")),
            PaymentPart.Card(BigDecimal("20"), CreditCard(CardBrand.MADA, true, 12, 2030, "c1", "4242", null, null)),
            PaymentPart.Tabby(null)), read)
    }

    @Test
    fun anUnknownMethodOrACardPartWithoutItsCardFails() {
        assertThrows(IllegalStateException::class.java) { parts.fromJson("""[{"paymentMethod":"APPLE_PAY","amount":"1"}]""") }
        assertThrows(IllegalStateException::class.java) { parts.fromJson("""[{"amount":"1"}]""") }
        assertThrows(JsonDataException::class.java) { parts.fromJson("""[{"paymentMethod":"CREDIT_CARD","amount":"1"}]""") }
    }

    @Test
    fun aCardTypeRuleWithKeysTheAppDoesNotKnowIsStillRead() {
        val rule = moshi.adapter(CreditCardTypeRule::class.java)
            .fromJson("""{"brand":"MasterCard","priority":2,"prefixes":["5",{"begin":"51","end":"55","label":"mc"}]}""")

        assertEquals(CreditCardTypeRule("MasterCard", listOf("5"), listOf(CreditCardPrefixRange("51", "55"))), rule)
    }
}
