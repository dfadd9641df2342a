/*
 * Loads the rules from the checkout repository and passes them to the choose interactor, returning
 * its chosen rule or null. Rules are loaded again on every call, before choosing.
 */
package app.announcement.choice

import announcement3.AnnouncementChoice
import app.announcement.interactor.AnnouncementSelector
import app.announcement.interactor.ChooseAnnouncementInteractor
import app.payment.api.CheckoutRepository

internal class AnnouncementSelectorImpl(
    private val chooseAnnouncementInteractor: ChooseAnnouncementInteractor,
    private val announcementsInteractor: CheckoutRepository,
) : AnnouncementSelector {

    override suspend fun selectAnnouncement(choice: AnnouncementChoice) =
        announcementsInteractor.loadCheckout()
            .run { chooseAnnouncementInteractor.choose(choice = choice, rules = this) }
}
