/*
 * A closed set of two actions, carrying a phone number or a nullable order.
 */
package app.paynow4

import app.autosave.SupportTopic
import coordinator.ProductListView

sealed class PayNowAction: ProductListView {

    class PhoneNumberAction(val phoneNumber: String): PayNowAction()
    class OrderAction(val order: SupportTopic?): PayNowAction()
}
