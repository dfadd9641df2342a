/*
 * Refreshes rules when checkout loads and, for each announcement event, builds a feedback message
 * and passes it to the session client.
 */
package app.presenters3

import announcement3.AnnouncementEvent
import app.di.providers3.RuleMessageFactory
import app.network4.SessionComponent
import app.payment.api.CheckoutRepository
import app.promo7.OrderAction

class EngagementAnnouncementHandler(
  private val rulesRepository: OrderAction,
  private val engagementWsClient: SessionComponent,
  private val feedbackFactory: RuleMessageFactory
) : CheckoutRepository {
  override suspend fun loadCheckout() {
    return rulesRepository.refresh()
  }

  override fun setCallback(announcementEvent: AnnouncementEvent) {
    // Button ids are one-based, so buttonIdx 0 is sent as 1L; a shown event carries only the rule
    // id.
    val engagementEvent = when (announcementEvent) {
      is AnnouncementEvent.ButtonClicked -> feedbackFactory.buildRuleVersion(
        ruleId = announcementEvent.ruleId,
        buttonId = announcementEvent.buttonIdx + 1L
      )
      is AnnouncementEvent.Shown -> {
        feedbackFactory.buildRule(ruleId = announcementEvent.ruleId)
      }
    }
    engagementWsClient.bindListener(engagementEvent)
  }
}
